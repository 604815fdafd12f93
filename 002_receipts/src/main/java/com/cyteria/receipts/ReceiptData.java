/*
 * A mutable bean whose twenty-seven fields each have a getter returning the field and a setter
 * replacing it. Nested parts are their own beans: items, returns, taxes, tenders, loyalty,
 * sold-to, workstation and customer. Lists are stored by reference, and nothing checks that the
 * amounts agree with the lines or with each other.
 */
package com.cyteria.receipts;

import java.math.BigDecimal;
import java.util.List;

/**
 * 
 * Holds the whole receipt sent to the receipts service: customer, workstation,
 * items, returns, totals, taxes and tenders.
 * 
 */
public class ReceiptData 
{
	/**
	 * Customer and soldTo are separate fields, so a receipt can carry either, both or neither.
	 */
	private Customer customer;
	private WorkstationData workstation;
	private String header;
	private String receiptType;
	/**
	 * The receipt date and time is a string, kept exactly as set, with no parsing.
	 */
	private String receiptDateTime;
	/**
	 * Barcode type and number are two strings, and no link between them is enforced.
	 */
	private String barcodeType;
	private String barcodeNumber;
	/**
	 * Loyalty card data for the receipt, null until set.
	 */
	private LoyaltyData loyalty;
	private String transactionType;
	private String transactionNumber;
	/**
	 * Sold items and returns are held in two separate lists of different types.
	 */
	private List<ItemData> items;
	private List<ReturnData> returns;
	/**
	 * Gross, net and grand amounts are independent BigDecimals; none is computed from the others
	 * or from the items.
	 */
	private BigDecimal grossAmount;
	private BigDecimal netAmount;
	/**
	 * Taxes are a list, so several tax entries can sit on one receipt.
	 */
	private List<TaxData> taxes;
	private BigDecimal grandAmount;
	/**
	 * Tender applied, balance due and change due are stored as given; nothing here subtracts one
	 * from another.
	 */
	private BigDecimal tenderApplied;
	private BigDecimal balanceDue;
	private BigDecimal changeDue;
	private List<TenderData> tenders;
	private SoldToData soldTo;
	/**
	 * Four numbered free-text slots, each an independent string.
	 */
	private String additionalInfo1;
	private String additionalInfo2;
	private String additionalInfo3;
	private String additionalInfo4;
	/**
	 * The POS receipt text travels as one raw string.
	 */
	private String rawPosReceipt;
	/**
	 * The currency is a plain string, and no amount field in this class refers to it.
	 */
	private String currency;

	public Customer getCustomer() 
	{
		return customer;
	}

	public void setCustomer(Customer customer) 
	{
		this.customer = customer;
	}

	public WorkstationData getWorkstation() 
	{
		return workstation;
	}

	public void setWorkstation(WorkstationData workstation) 
	{
		this.workstation = workstation;
	}

	public String getHeader() 
	{
		return header;
	}

	public void setHeader(String header) 
	{
		this.header = header;
	}

	public String getReceiptType() 
	{
		return receiptType;
	}

	public void setReceiptType(String receiptType) 
	{
		this.receiptType = receiptType;
	}

	public String getReceiptDateTime() 
	{
		return receiptDateTime;
	}

	public void setReceiptDateTime(String receiptDateTime) 
	{
		this.receiptDateTime = receiptDateTime;
	}

	public String getBarcodeType() 
	{
		return barcodeType;
	}

	public void setBarcodeType(String barcodeType) 
	{
		this.barcodeType = barcodeType;
	}

	public String getBarcodeNumber() 
	{
		return barcodeNumber;
	}

	public void setBarcodeNumber(String barcodeNumber) 
	{
		this.barcodeNumber = barcodeNumber;
	}

	public LoyaltyData getLoyalty() 
	{
		return loyalty;
	}

	public void setLoyalty(LoyaltyData loyalty) 
	{
		this.loyalty = loyalty;
	}

	public String getTransactionType() 
	{
		return transactionType;
	}

	public void setTransactionType(String transactionType) 
	{
		this.transactionType = transactionType;
	}

	public String getTransactionNumber() 
	{
		return transactionNumber;
	}

	public void setTransactionNumber(String transactionNumber) 
	{
		this.transactionNumber = transactionNumber;
	}

	public List<ItemData> getItems() 
	{
		return items;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show in this receipt.
	 */
	public void setItems(List<ItemData> items) 
	{
		this.items = items;
	}

	public List<ReturnData> getReturns() 
	{
		return returns;
	}

	public void setReturns(List<ReturnData> returns) 
	{
		this.returns = returns;
	}

	public BigDecimal getGrossAmount() 
	{
		return grossAmount;
	}

	public void setGrossAmount(BigDecimal grossAmount) 
	{
		this.grossAmount = grossAmount;
	}

	public BigDecimal getNetAmount() 
	{
		return netAmount;
	}

	public void setNetAmount(BigDecimal netAmount) 
	{
		this.netAmount = netAmount;
	}

	public List<TaxData> getTaxes() 
	{
		return taxes;
	}

	public void setTaxes(List<TaxData> taxes) 
	{
		this.taxes = taxes;
	}

	public BigDecimal getGrandAmount() 
	{
		return grandAmount;
	}

	public void setGrandAmount(BigDecimal grandAmount) 
	{
		this.grandAmount = grandAmount;
	}

	public BigDecimal getTenderApplied() 
	{
		return tenderApplied;
	}

	public void setTenderApplied(BigDecimal tenderApplied) 
	{
		this.tenderApplied = tenderApplied;
	}

	public BigDecimal getBalanceDue() 
	{
		return balanceDue;
	}

	public void setBalanceDue(BigDecimal balanceDue) 
	{
		this.balanceDue = balanceDue;
	}

	public BigDecimal getChangeDue() 
	{
		return changeDue;
	}

	public void setChangeDue(BigDecimal changeDue) 
	{
		this.changeDue = changeDue;
	}

	public List<TenderData> getTenders() 
	{
		return tenders;
	}

	public void setTenders(List<TenderData> tenders) 
	{
		this.tenders = tenders;
	}

	public SoldToData getSoldTo() 
	{
		return soldTo;
	}

	public void setSoldTo(SoldToData soldTo) 
	{
		this.soldTo = soldTo;
	}

	public String getAdditionalInfo1() 
	{
		return additionalInfo1;
	}

	public void setAdditionalInfo1(String additionalInfo1) 
	{
		this.additionalInfo1 = additionalInfo1;
	}

	public String getAdditionalInfo2() 
	{
		return additionalInfo2;
	}

	public void setAdditionalInfo2(String additionalInfo2) 
	{
		this.additionalInfo2 = additionalInfo2;
	}

	public String getAdditionalInfo3() 
	{
		return additionalInfo3;
	}

	public void setAdditionalInfo3(String additionalInfo3) 
	{
		this.additionalInfo3 = additionalInfo3;
	}

	public String getAdditionalInfo4() 
	{
		return additionalInfo4;
	}

	public void setAdditionalInfo4(String additionalInfo4) 
	{
		this.additionalInfo4 = additionalInfo4;
	}

	public String getRawPosReceipt() 
	{
		return rawPosReceipt;
	}

	public void setRawPosReceipt(String rawPosReceipt) 
	{
		this.rawPosReceipt = rawPosReceipt;
	}

	public String getCurrency() 
	{
		return currency;
	}

	public void setCurrency(String currency) 
	{
		this.currency = currency;
	}
}
