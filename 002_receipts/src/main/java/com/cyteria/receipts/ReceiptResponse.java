package com.cyteria.receipts;

import java.util.List;

/**
 * 
 * Holds the receipt id and the offers returned by the receipts service.
 * 
 */
public class ReceiptResponse 
{
	/**
	 * Both fields stay null until set; getOffers hands back the list that was set, not a copy.
	 */
	private String receiptId;
	private List<OfferData> offers;

	public String getReceiptId() 
	{
		return receiptId;
	}

	public void setReceiptId(String receiptId) 
	{
		this.receiptId = receiptId;
	}

	public List<OfferData> getOffers() 
	{
		return offers;
	}

	public void setOffers(List<OfferData> offers) 
	{
		this.offers = offers;
	}
}
