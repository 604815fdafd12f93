package com.cyteria.receipts;

import java.util.List;

/**
 * 
 * Holds return data for a given 'return' line item. 
 * 
 */
public class ReturnData 
{
	/**
	 * The original store, register and transaction number identify the sale being returned and are
	 * kept as strings, so leading zeros survive. None are checked for null.
	 */
	private String originalStoreNumber;
	private String originalRegister;
	private String originalTransactionNumber;
	/**
	 * The list is stored and returned by reference, so changes made by a caller through it are
	 * visible here. Null means no items were set.
	 */
	private List<ItemData> items;
	private String miscText;

	public String getOriginalStoreNumber() 
	{
		return originalStoreNumber;
	}

	/**
	 * Store number of the original sale transaction.
	 * 
	 * @param originalStoreNumber
	 */
	public void setOriginalStoreNumber(String originalStoreNumber) 
	{
		this.originalStoreNumber = originalStoreNumber;
	}

	public String getOriginalRegister() 
	{
		return originalRegister;
	}

	/**
	 * Register of the original sale transaction.
	 * 
	 * @param originalRegister
	 */
	public void setOriginalRegister(String originalRegister) 
	{
		this.originalRegister = originalRegister;
	}

	public String getOriginalTransactionNumber() 
	{
		return originalTransactionNumber;
	}

	/**
	 * Transaction number of the original sale transaction.
	 * 
	 * @param originalTransactionNumber
	 */
	public void setOriginalTransactionNumber(String originalTransactionNumber) 
	{
		this.originalTransactionNumber = originalTransactionNumber;
	}

	public List<ItemData> getItems() 
	{
		return items;
	}

	/**
	 * References a list of items to be returned.
	 * 
	 * @param items
	 */
	public void setItems(List<ItemData> items) 
	{
		this.items = items;
	}

	public String getMiscText() 
	{
		return miscText;
	}

	/**
	 * String that represents text as fit by the retailer.
	 * 
	 * @param miscText
	 */
	public void setMiscText(String miscText) 
	{
		this.miscText = miscText;
	}	
}
