/*
 * Holds a customer's contact details, an email address and a telephone record, as a mutable bean
 * whose fields stay null until set.
 */
package com.cyteria.receipts;

/**
 * 
 * Class for holding the Customer contact information.
 * 
 */
public class Customer 
{
	private String emailAddress;
	private TelephoneCommonData telephone;

	public String getEmailAddress() 
	{
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) 
	{
		this.emailAddress = emailAddress;
	}

	public TelephoneCommonData getTelephone() 
	{
		return telephone;
	}

	/**
	 * Stores the given reference itself, so later changes to that object show through here.
	 */
	public void setTelephone(TelephoneCommonData telephone) 
	{
		this.telephone = telephone;
	}
}
