/*
 * Lists barcode symbologies; toString returns the stored code rather than the constant name, so
 * EAN128 prints as EAN-128.
 */
package com.cyteria.receipts;

public enum BarcodeType 
{
	GTIN("GTIN"), 
	EAN128("EAN-128"), 
	CODE39("Code39"), 
	CODE128("Code128");
	
	private String barcodeType;

	private BarcodeType(String barcodeType) 
	{
		this.barcodeType = barcodeType;
	}	

	public String getBarcodeType() 
	{
		return barcodeType;
	}
	
	@Override
	public String toString() 
	{
		return barcodeType;
	}
}
