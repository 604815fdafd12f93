/*
 * A mutable bean of three fields, each read and replaced by its getter and setter with no checks.
 */
package com.cyteria.receipts;

import java.math.BigDecimal;

/**
 * 
 * Holds gift card data for a line item or a tender.
 * 
 */
public class GiftCardData 
{
	private String accountNumber;
	private String authNumber;
	/**
	 * The balance is a BigDecimal, so its scale is kept as set.
	 */
	private BigDecimal balance;

	public String getAccountNumber() 
	{
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) 
	{
		this.accountNumber = accountNumber;
	}

	public String getAuthNumber() 
	{
		return authNumber;
	}

	public void setAuthNumber(String authNumber) 
	{
		this.authNumber = authNumber;
	}

	public BigDecimal getBalance() 
	{
		return balance;
	}

	public void setBalance(BigDecimal balance) 
	{
		this.balance = balance;
	}
}
