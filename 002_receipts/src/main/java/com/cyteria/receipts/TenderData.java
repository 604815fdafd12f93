/*
 * Describes one tender used at the point of sale as a mutable bean: a type code, amount, currency,
 * timestamp and authorization code, plus nested records for card, gift card, signature, EMV and
 * supporting documents. Every field starts null until its setter runs. Each setter stores the
 * given value as is, with no validation or conversion.
 */
package com.cyteria.receipts;

import java.math.BigDecimal;

/**
 * 
 * Holds tender data specific to the point of sale.
 * 
 */
public class TenderData 
{
	private String tenderTypeCode;
	/**
	 * Kept as plain text; no date format is parsed or checked here.
	 */
	private String dateTime;
	/**
	 * BigDecimal keeps the exact decimal scale of the amount, so 10.50 stays 10.50.
	 */
	private BigDecimal amount;
	private CreditDebitData creditDebit;
	/**
	 * Card and gift card details sit in separate fields; nothing here stops both from being set.
	 */
	private GiftCardData giftCard;
	private String authorizationCode;
	private String miscInfo;
	private SignatureData signature;
	private TenderEmvData emv;
	/**
	 * Free-form string; nothing here checks it against the amount or a currency list.
	 */
	private String currency;
	private SupportingDocumentData supportingDocuments;

	public String getTenderTypeCode() 
	{
		return tenderTypeCode;
	}

	/**
	 * Type of tender being used.
	 * 
	 * @param tenderTypeCode
	 */
	public void setTenderTypeCode(String tenderTypeCode) 
	{
		this.tenderTypeCode = tenderTypeCode;
	}

	public String getDateTime() 
	{
		return dateTime;
	}

	public void setDateTime(String dateTime) 
	{
		this.dateTime = dateTime;
	}

	public BigDecimal getAmount() 
	{
		return amount;
	}

	public void setAmount(BigDecimal amount) 
	{
		this.amount = amount;
	}

	public CreditDebitData getCreditDebit() 
	{
		return creditDebit;
	}

	public void setCreditDebit(CreditDebitData creditDebit) 
	{
		this.creditDebit = creditDebit;
	}

	public GiftCardData getGiftCard() 
	{
		return giftCard;
	}

	public void setGiftCard(GiftCardData giftCard) 
	{
		this.giftCard = giftCard;
	}

	public String getAuthorizationCode() 
	{
		return authorizationCode;
	}

	public void setAuthorizationCode(String authorizationCode) 
	{
		this.authorizationCode = authorizationCode;
	}

	public String getMiscInfo() 
	{
		return miscInfo;
	}

	public void setMiscInfo(String miscInfo) 
	{
		this.miscInfo = miscInfo;
	}

	public SignatureData getSignature() 
	{
		return signature;
	}

	public void setSignature(SignatureData signature) 
	{
		this.signature = signature;
	}

	public TenderEmvData getEmv() 
	{
		return emv;
	}

	public void setEmv(TenderEmvData emv) 
	{
		this.emv = emv;
	}

	public String getCurrency() 
	{
		return currency;
	}

	public void setCurrency(String currency) 
	{
		this.currency = currency;
	}

	public SupportingDocumentData getSupportingDocuments() 
	{
		return supportingDocuments;
	}

	public void setSupportingDocuments(SupportingDocumentData supportingDocuments) 
	{
		this.supportingDocuments = supportingDocuments;
	}
}
