/*
 * Plain data holder for the register side of a sale: workstation id, operator and associate as
 * text, and the store as a nested StoreData.
 */
package com.cyteria.receipts;

/**
 * 
 * Holds the workstation, its operator, the associate and the store.
 * 
 */
public class WorkstationData 
{
	private String id;
	private String operator;
	private String associate;
	/**
	 * Held by reference, so the getter returns the same StoreData that was set, and changes made
	 * through it show here.
	 */
	private StoreData store;

	public String getId() 
	{
		return id;
	}

	public void setId(String id) 
	{
		this.id = id;
	}

	public String getOperator() 
	{
		return operator;
	}

	public void setOperator(String operator) 
	{
		this.operator = operator;
	}

	public String getAssociate() 
	{
		return associate;
	}

	public void setAssociate(String associate) 
	{
		this.associate = associate;
	}

	public StoreData getStore() 
	{
		return store;
	}

	public void setStore(StoreData store) 
	{
		this.store = store;
	}
}
