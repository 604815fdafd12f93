/*
 * Lists the kinds of address; each constant carries a fixed code, which getType returns.
 */
package com.cyteria.receipts;

public enum AddressTypeE 
{
	HOME("Home"), 
	WORK("Work"), 
	DELIVERY("Delivery"), 
	PICKUP("Pickup"), 
	BILLING("Billing"), 
	RETAILSTORE("RetailStore"), 
	WAREHOUSE("Warehouse"), 
	ADMINISTRATION("Administration"), 
	EXPORTSALE("ExportSale");
	
	/**
	 * Set once by the constructor; the code differs in case from the constant, so RETAILSTORE
	 * gives RetailStore.
	 */
	private String typeCode;

	private AddressTypeE(String typeCode) 
	{
		this.typeCode = typeCode;
	}
	
	public String getType() 
	{
		return typeCode;
	}
}
