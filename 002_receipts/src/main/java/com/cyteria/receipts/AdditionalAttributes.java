package com.cyteria.receipts;

/**
 * 
 * Holds the content of an xs:any element as a String for pass-through.
 * 
 */
public class AdditionalAttributes 
{
	/**
	 * Raw xs:any content kept as a String and never parsed here; null means no extra content was
	 * supplied.
	 */
	private String additionalProperties;

	/**
	 * Gets additional properties.
	 * @return The additional attributes as a String.
	 */
	public String getAdditionalProperties() 
	{
		return additionalProperties;
	}

	/**
	 * An element of type xs:any.
	 * 
	 * In Java, this will be modeled as a String for pass-through.
	 * 
	 * @param additionalProperties
	 *            Additional properties.
	 */
	public void setAdditionalProperties(String additionalProperties) 
	{
		this.additionalProperties = additionalProperties;
	}
}
