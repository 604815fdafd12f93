/*
 * A mutable bean of five loyalty fields, each with a plain getter and setter and no checks.
 */
package com.cyteria.receipts;

import java.math.BigDecimal;

/**
 * 
 * Holds loyalty card data.
 * 
 */
public class LoyaltyData 
{
	/**
	 * The balance is a BigDecimal; every other field is a string.
	 */
	private BigDecimal balance;
	private String customerName;
	/**
	 * The expiry is kept as unparsed text, so its format is whatever the caller sets.
	 */
	private String expirationDateTime;
	private String misc;
	private String number;

	public BigDecimal getBalance() 
	{
		return balance;
	}

	public void setBalance(BigDecimal balance) 
	{
		this.balance = balance;
	}

	public String getCustomerName() 
	{
		return customerName;
	}

	public void setCustomerName(String customerName) 
	{
		this.customerName = customerName;
	}

	public String getExpirationDateTime() 
	{
		return expirationDateTime;
	}

	public void setExpirationDateTime(String expirationDateTime) 
	{
		this.expirationDateTime = expirationDateTime;
	}

	public String getMisc() 
	{
		return misc;
	}

	public void setMisc(String misc) 
	{
		this.misc = misc;
	}

	public String getNumber() 
	{
		return number;
	}

	public void setNumber(String number) 
	{
		this.number = number;
	}
}
