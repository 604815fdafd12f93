/*
 * A plain mutable bean: each of the nine private fields has a getter that returns it and a setter
 * that replaces it, with no checks, so a field stays null until it is set.
 */
package com.cyteria.receipts;

/**
 * 
 * Holds a postal address.
 * 
 */
public class AddressCommonData 
{
	private String typeCode;
	private String addressLine1;
	private String addressLine2;
	private String addressLine3;
	private String city;
	/**
	 * The postal code and its extension are kept in separate fields.
	 */
	private String postalCode;
	private String postalCodeExtension;
	private String territory;
	/**
	 * The country is a nested Country object carrying a code and a value, not a plain string.
	 */
	private Country country;

	public String getTypeCode() 
	{
		return typeCode;
	}

	public void setTypeCode(String typeCode) 
	{
		this.typeCode = typeCode;
	}

	public String getAddressLine1() 
	{
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) 
	{
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() 
	{
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) 
	{
		this.addressLine2 = addressLine2;
	}

	public String getAddressLine3() 
	{
		return addressLine3;
	}

	public void setAddressLine3(String addressLine3) 
	{
		this.addressLine3 = addressLine3;
	}

	public String getCity() 
	{
		return city;
	}

	public void setCity(String city) 
	{
		this.city = city;
	}

	public String getPostalCode() 
	{
		return postalCode;
	}

	public void setPostalCode(String postalCode) 
	{
		this.postalCode = postalCode;
	}

	public String getPostalCodeExtension() 
	{
		return postalCodeExtension;
	}

	public void setPostalCodeExtension(String postalCodeExtension) 
	{
		this.postalCodeExtension = postalCodeExtension;
	}

	public String getTerritory() 
	{
		return territory;
	}

	public void setTerritory(String territory) 
	{
		this.territory = territory;
	}

	public Country getCountry() 
	{
		return country;
	}

	/**
	 * Stores the given reference, so later changes to that Country object show through here.
	 */
	public void setCountry(Country country) 
	{
		this.country = country;
	}
}
