/*
 * Plain data holder for a store: id and name as text, with address and telephone in the same
 * nested holder types that SoldToData uses. WorkstationData embeds one of these.
 */
package com.cyteria.receipts;

/**
 * 
 * Holds the store identity, address and telephone.
 * 
 */
public class StoreData 
{
	/**
	 * No field is required, so any of them may stay null.
	 */
	private String id;
	private String name;
	private AddressCommonData address;
	private TelephoneCommonData telephone;

	public String getId() 
	{
		return id;
	}

	public void setId(String id) 
	{
		this.id = id;
	}

	public String getName() 
	{
		return name;
	}

	public void setName(String name) 
	{
		this.name = name;
	}

	public AddressCommonData getAddress() 
	{
		return address;
	}

	public void setAddress(AddressCommonData address) 
	{
		this.address = address;
	}

	public TelephoneCommonData getTelephone() 
	{
		return telephone;
	}

	public void setTelephone(TelephoneCommonData telephone) 
	{
		this.telephone = telephone;
	}
}
