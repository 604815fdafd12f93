package com.cyteria.receipts;

/**
 * 
 * Holds a country code and its value.
 * 
 */
public class Country 
{
	/**
	 * Both start null, and nothing checks one against the other.
	 */
	private String code;
	private String value;

	public String getCode() 
	{
		return code;
	}

	public void setCode(String code) 
	{
		this.code = code;
	}

	public String getValue() 
	{
		return value;
	}

	public void setValue(String value) 
	{
		this.value = value;
	}
}
