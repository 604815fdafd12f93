/*
 * Plain data holder for the customer of a sale: name and number as text, plus an address and one
 * telephone held as nested holders. Setters store what they are given with no checks.
 */
package com.cyteria.receipts;

/**
 * 
 * Holds the customer the sale was made to.
 * 
 */
public class SoldToData 
{
	private String customerName;
	private String customerNumber;
	private AddressCommonData address;
	/**
	 * There is only this one telephone slot, so a second number has no place in this holder.
	 */
	private TelephoneCommonData telephone1;

	public String getCustomerName() 
	{
		return customerName;
	}

	public void setCustomerName(String customerName) 
	{
		this.customerName = customerName;
	}

	public String getCustomerNumber() 
	{
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) 
	{
		this.customerNumber = customerNumber;
	}

	public AddressCommonData getAddress() 
	{
		return address;
	}

	public void setAddress(AddressCommonData address) 
	{
		this.address = address;
	}

	public TelephoneCommonData getTelephone1() 
	{
		return telephone1;
	}

	public void setTelephone1(TelephoneCommonData telephone1) 
	{
		this.telephone1 = telephone1;
	}
}
