/*
 * A mutable bean with a single first-name field, read and set directly.
 */
package com.cyteria.receipts;

/**
 * 
 * Holds a person's name.
 * 
 */
public class NameData 
{
	private String firstName;

	public String getFirstName() 
	{
		return firstName;
	}

	public void setFirstName(String firstName) 
	{
		this.firstName = firstName;
	}
}
