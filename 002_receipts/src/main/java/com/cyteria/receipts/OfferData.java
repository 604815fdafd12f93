package com.cyteria.receipts;

/**
 * 
 * Encapsulates the content of an offer: its content type, the content itself
 * and an image width.
 * 
 */
public class OfferData 
{
	private String offerContentType;
	private String content;
	/**
	 * A primitive long, so an unset width reads as 0 rather than null; content and content type
	 * stay null until set.
	 */
	private long imageWidth;

	public String getOfferContentType() 
	{
		return offerContentType;
	}

	public void setOfferContentType(String offerContentType) 
	{
		this.offerContentType = offerContentType;
	}

	public String getContent() 
	{
		return content;
	}

	public void setContent(String content) 
	{
		this.content = content;
	}

	public long getImageWidth() 
	{
		return imageWidth;
	}

	public void setImageWidth(long imageWidth) 
	{
		this.imageWidth = imageWidth;
	}
}
