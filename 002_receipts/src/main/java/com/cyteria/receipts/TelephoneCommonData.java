/*
 * Plain data holder for a telephone number split into area code and local number, both kept as
 * text exactly as given.
 */
package com.cyteria.receipts;

/**
 * 
 * Holds a telephone number.
 * 
 */
public class TelephoneCommonData 
{
	private String areaCode;
	private String localNumber;

	public String getAreaCode() 
	{
		return areaCode;
	}

	public void setAreaCode(String areaCode) 
	{
		this.areaCode = areaCode;
	}

	public String getLocalNumber() 
	{
		return localNumber;
	}

	public void setLocalNumber(String localNumber) 
	{
		this.localNumber = localNumber;
	}
}
