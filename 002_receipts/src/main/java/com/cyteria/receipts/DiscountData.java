package com.cyteria.receipts;

import java.math.BigDecimal;

/**
 * 
 * Holds a discount applied to a line item.
 * 
 */
public class DiscountData 
{
	/**
	 * BigDecimal equals also compares scale, so compare amounts with compareTo.
	 */
	private BigDecimal amount;
	private String name;

	public BigDecimal getAmount() 
	{
		return amount;
	}

	public void setAmount(BigDecimal amount) 
	{
		this.amount = amount;
	}

	public String getName() 
	{
		return name;
	}

	public void setName(String name) 
	{
		this.name = name;
	}
}
