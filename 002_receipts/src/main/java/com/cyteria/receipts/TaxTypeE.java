/*
 * Lists tax kinds, each with a fixed code that getType returns; USETAX yields UseTax.
 */
package com.cyteria.receipts;

public enum TaxTypeE 
{
	SALES("Sales"), 
	VAT("VAT"), 
	GST("GST"), 
	PST("PST"), 
	HST("HST"), 
	EXCISE("Excise"), 
	USETAX("UseTax");
	
	private String typeCode;

	private TaxTypeE(String typeCode) 
	{
		this.typeCode = typeCode;
	}
	
	public String getType() 
	{
		return typeCode;
	}
}
