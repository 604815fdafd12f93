/*
 * A mutable bean whose getters return the stored fields and whose setters overwrite them without
 * checks.
 */
package com.cyteria.receipts;

/**
 * 
 * Holds the card data of a credit or debit tender.
 * 
 */
public class CreditDebitData 
{
	private String expirationDate;
	/**
	 * Only the first six and last four digits are held, both as strings.
	 */
	private String first6Digits;
	private String last4Digits;
	/**
	 * The cardholder name is a NameData, which holds only a first name.
	 */
	private NameData name;
	private String typeCode;

	public String getExpirationDate() 
	{
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) 
	{
		this.expirationDate = expirationDate;
	}

	public String getFirst6Digits() 
	{
		return first6Digits;
	}

	public void setFirst6Digits(String first6Digits) 
	{
		this.first6Digits = first6Digits;
	}

	public String getLast4Digits() 
	{
		return last4Digits;
	}

	public void setLast4Digits(String last4Digits) 
	{
		this.last4Digits = last4Digits;
	}

	public NameData getName() 
	{
		return name;
	}

	public void setName(NameData name) 
	{
		this.name = name;
	}

	public String getTypeCode() 
	{
		return typeCode;
	}

	public void setTypeCode(String typeCode) 
	{
		this.typeCode = typeCode;
	}
}
