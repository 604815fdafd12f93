/*
 * Plain data holder for one tax line: the tax amount, the amount it was charged on and the rate,
 * all as BigDecimal, plus a type code and a description as text.
 */
package com.cyteria.receipts;

import java.math.BigDecimal;

/**
 * 
 * Holds one tax line of the receipt.
 * 
 */
public class TaxData 
{
	/**
	 * BigDecimal keeps the scale it is given, so equals treats 1.0 and 1.00 as different;
	 * compareTo treats them as equal.
	 */
	private BigDecimal amount;
	private BigDecimal taxableAmount;
	private String taxTypeCode;
	private String description;
	/**
	 * Nothing here ties percent, taxableAmount and amount together, so each is stored exactly as
	 * set.
	 */
	private BigDecimal percent;

	public BigDecimal getAmount() 
	{
		return amount;
	}

	public void setAmount(BigDecimal amount) 
	{
		this.amount = amount;
	}

	public BigDecimal getTaxableAmount() 
	{
		return taxableAmount;
	}

	public void setTaxableAmount(BigDecimal taxableAmount) 
	{
		this.taxableAmount = taxableAmount;
	}

	public String getTaxTypeCode() 
	{
		return taxTypeCode;
	}

	public void setTaxTypeCode(String taxTypeCode) 
	{
		this.taxTypeCode = taxTypeCode;
	}

	public String getDescription() 
	{
		return description;
	}

	public void setDescription(String description) 
	{
		this.description = description;
	}

	public BigDecimal getPercent() 
	{
		return percent;
	}

	public void setPercent(BigDecimal percent) 
	{
		this.percent = percent;
	}
}
