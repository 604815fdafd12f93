/*
 * Plain data holder for one captured signature: an image as base64 text with its MIME type, a
 * date-time kept as text and a text field. It has accessors only, with no validation or
 * conversion.
 */
package com.cyteria.receipts;

/**
 * 
 * Holds a captured signature.
 * 
 */
public class SignatureData 
{
	private String base64Image;
	/**
	 * Kept as a String, so no date format is checked or parsed here.
	 */
	private String dateTime;
	private String imageMimeType;
	private String text;

	public String getBase64Image() 
	{
		return base64Image;
	}

	public void setBase64Image(String base64Image) 
	{
		this.base64Image = base64Image;
	}

	public String getDateTime() 
	{
		return dateTime;
	}

	public void setDateTime(String dateTime) 
	{
		this.dateTime = dateTime;
	}

	public String getImageMimeType() 
	{
		return imageMimeType;
	}

	public void setImageMimeType(String imageMimeType) 
	{
		this.imageMimeType = imageMimeType;
	}

	public String getText() 
	{
		return text;
	}

	public void setText(String text) 
	{
		this.text = text;
	}
}
