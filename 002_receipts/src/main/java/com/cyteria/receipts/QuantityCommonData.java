/*
 * A mutable bean of a unit code and two BigDecimal amounts, each with a plain getter and setter.
 */
package com.cyteria.receipts;

import java.math.BigDecimal;

/**
 * 
 * Holds a quantity with its unit of measure.
 * 
 */
public class QuantityCommonData 
{
	/**
	 * The unit of measure is a code string, not a typed unit.
	 */
	private String unitOfMeasureCode;
	private BigDecimal units;
	private BigDecimal value;

	public String getUnitOfMeasureCode() 
	{
		return unitOfMeasureCode;
	}

	public void setUnitOfMeasureCode(String unitOfMeasureCode) 
	{
		this.unitOfMeasureCode = unitOfMeasureCode;
	}

	public BigDecimal getUnits() 
	{
		return units;
	}

	public void setUnits(BigDecimal units) 
	{
		this.units = units;
	}

	public BigDecimal getValue() 
	{
		return value;
	}

	public void setValue(BigDecimal value) 
	{
		this.value = value;
	}
}
