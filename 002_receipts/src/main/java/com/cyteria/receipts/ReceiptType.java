package com.cyteria.receipts;

/**
 * 
 * Class to hold the translations between the four receipt types (email and
 * paper, digital only, paper only, none) in FE and XS terminology. XS
 * terminology will be parsed into FE terminology.
 * 
 */
public class ReceiptType 
{
	//Receipt type values in FE terminology.
	public static final String FE_PRINT_ONLY = "PaperOnly";
	public static final String FE_EMAIL_AND_PRINT = "DigitalAndPaper";
	public static final String FE_EMAIL_ONLY = "DigitalOnly";
	public static final String FE_NONE = "NoReceipt";
	
	//Corresponding receipt type values in XS terminology.
	public static final String XS_PRINT_ONLY = "PAPER";
	public static final String XS_EMAIL_AND_PRINT = "EMAIL+PAPER";
	public static final String XS_EMAIL_ONLY = "EMAIL";
	public static final String XS_NONE = "NONE";
	
	private ReceiptType() {}
	
	/**
	 * Null or empty input yields null, and matching ignores case, so "email" gives DigitalOnly.
	 * Any other non-empty value, including typos, falls through to NoReceipt rather than failing.
	 */
	public static String valueOf(String s)
	{
		if(s == null || s.isEmpty())
			return null;
		else if(XS_EMAIL_ONLY.equalsIgnoreCase(s))
			return FE_EMAIL_ONLY;
		else if(XS_EMAIL_AND_PRINT.equalsIgnoreCase(s))
			return FE_EMAIL_AND_PRINT;
		else if(XS_PRINT_ONLY.equalsIgnoreCase(s))
			return FE_PRINT_ONLY;
		else
			return FE_NONE;
	}
}
