/*
 * A mutable bean of twenty fields with one getter and one setter each. Setters store whatever they
 * are given, null included, and nothing checks that the fields agree with each other.
 */
package com.cyteria.receipts;

import java.math.BigDecimal;
import java.util.List;

/**
 * 
 * Holds the data of a sold or returned line item.
 * 
 */
public class ItemData 
{
	private String name;
	private String description;
	private String classCode;
	/**
	 * SKU and UPC are separate string fields, and either may be set without the other.
	 */
	private String sku;
	private String upc;
	private String manufacturer;
	private String serialNumber;
	private String modelNumber;
	private String brand;
	private String industry;
	/**
	 * Price and total are independent BigDecimals; nothing here derives the total from price,
	 * quantity or discounts.
	 */
	private BigDecimal price;
	private BigDecimal total;
	/**
	 * Kept as a plain string beside the price.
	 */
	private String priceNotation;
	/**
	 * The quantity is a nested QuantityCommonData with a unit of measure code and two BigDecimal
	 * amounts.
	 */
	private QuantityCommonData quantity;
	/**
	 * The discount list as given to the setter. The same list object is returned, so edits made
	 * through either side are shared, and it is null until set.
	 */
	private List<DiscountData> discounts;
	private String miscInfo;
	private String category;
	/**
	 * Two custom category slots beside category, each a plain string.
	 */
	private String customCategory1;
	private String customCategory2;
	/**
	 * Nested GiftCardData holding an account number, an authorization number and a balance; null
	 * until set.
	 */
	private GiftCardData giftCard;

	public String getName() 
	{
		return name;
	}

	public void setName(String name) 
	{
		this.name = name;
	}

	public String getDescription() 
	{
		return description;
	}

	public void setDescription(String description) 
	{
		this.description = description;
	}

	public String getClassCode() 
	{
		return classCode;
	}

	public void setClassCode(String classCode) 
	{
		this.classCode = classCode;
	}

	public String getSku() 
	{
		return sku;
	}

	public void setSku(String sku) 
	{
		this.sku = sku;
	}

	public String getUpc() 
	{
		return upc;
	}

	public void setUpc(String upc) 
	{
		this.upc = upc;
	}

	public String getManufacturer() 
	{
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) 
	{
		this.manufacturer = manufacturer;
	}

	public String getSerialNumber() 
	{
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) 
	{
		this.serialNumber = serialNumber;
	}

	public String getModelNumber() 
	{
		return modelNumber;
	}

	public void setModelNumber(String modelNumber) 
	{
		this.modelNumber = modelNumber;
	}

	public String getBrand() 
	{
		return brand;
	}

	public void setBrand(String brand) 
	{
		this.brand = brand;
	}

	public String getIndustry() 
	{
		return industry;
	}

	public void setIndustry(String industry) 
	{
		this.industry = industry;
	}

	public BigDecimal getPrice() 
	{
		return price;
	}

	public void setPrice(BigDecimal price) 
	{
		this.price = price;
	}

	public BigDecimal getTotal() 
	{
		return total;
	}

	public void setTotal(BigDecimal total) 
	{
		this.total = total;
	}

	public String getPriceNotation() 
	{
		return priceNotation;
	}

	public void setPriceNotation(String priceNotation) 
	{
		this.priceNotation = priceNotation;
	}

	public QuantityCommonData getQuantity() 
	{
		return quantity;
	}

	public void setQuantity(QuantityCommonData quantity) 
	{
		this.quantity = quantity;
	}

	public List<DiscountData> getDiscounts() 
	{
		return discounts;
	}

	/**
	 * Stores the list reference itself, without copying it.
	 */
	public void setDiscounts(List<DiscountData> discounts) 
	{
		this.discounts = discounts;
	}

	public String getMiscInfo() 
	{
		return miscInfo;
	}

	public void setMiscInfo(String miscInfo) 
	{
		this.miscInfo = miscInfo;
	}

	public String getCategory() 
	{
		return category;
	}

	public void setCategory(String category) 
	{
		this.category = category;
	}

	public String getCustomCategory1() 
	{
		return customCategory1;
	}

	public void setCustomCategory1(String customCategory1) 
	{
		this.customCategory1 = customCategory1;
	}

	public String getCustomCategory2() 
	{
		return customCategory2;
	}

	public void setCustomCategory2(String customCategory2) 
	{
		this.customCategory2 = customCategory2;
	}

	public GiftCardData getGiftCard() 
	{
		return giftCard;
	}

	public void setGiftCard(GiftCardData giftCard) 
	{
		this.giftCard = giftCard;
	}
}
