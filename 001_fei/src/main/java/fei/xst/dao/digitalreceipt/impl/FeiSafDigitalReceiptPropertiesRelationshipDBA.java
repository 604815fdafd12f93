/*
 * Loads the property rows that belong to one digital receipt over JDBC. setParent takes the five
 * key values from the parent DAO in the same order as the five placeholders in the select. This is
 * a one-to-many adapter, so asking for a single child id always throws.
 */
package fei.xst.dao.digitalreceipt.impl;

import dtv.data2.access.IDataAccessObject;
import dtv.data2.access.IObjectId;
import dtv.data2.access.exception.DtxException;
import dtv.data2.access.impl.jdbc.IJDBCRelationshipAdapter;

import java.util.ArrayList;
import java.util.List;

public class
	FeiSafDigitalReceiptPropertiesRelationshipDBA
		implements
			IJDBCRelationshipAdapter	{
							
	/**
	 * The values are bound in list order to the select's placeholders. setParent appends without
	 * clearing, so each call adds five more values.
	 */
	private List<Object>	parameterList_ = 
		new ArrayList<Object>(5);

	@Override
	public String getSelect() {
		// Keys on organization, location, business date, workstation and sequence. The
		// property_code column tells the rows of one receipt apart.
		return "SELECT organization_id, rtl_loc_id, business_date, wkstn_id, trans_seq, property_code, type, string_value, date_value, decimal_value, create_date, create_user_id, update_date, update_user_id FROM FEI_SAF_DIGITAL_RECEIPT_p WHERE organization_id = ? AND rtl_loc_id = ? AND business_date = ? AND wkstn_id = ? AND trans_seq = ?";
	}

	@Override
	public void setParent(IDataAccessObject argDAO) {
		FeiSafDigitalReceiptDAO dao = 
			(FeiSafDigitalReceiptDAO)argDAO;

		// The order here must match the WHERE clause: organization, location, business date,
		// workstation, then sequence.
		parameterList_.add(dao.getOrganizationId());
		parameterList_.add(dao.getRetailLocationId());
		parameterList_.add(dao.getBusinessDate());
		parameterList_.add(dao.getWkstnId());
		parameterList_.add(dao.getTransSeq());
	}

	@Override
	public boolean isOrgHierarchyJoinRequired() {
		return false;
	}

	@Override
	public List getParameterList() {
		return parameterList_;
	}

	@Override
	public IObjectId getChildObjectId() {
		// Always throws a DtxException naming this class, because this relationship has many
		// children.
		throw new DtxException("getChildObjectId() can only be called on ONE-ONE relationships. This is an invalid call for relationship adapter: " +
			((Object)this).getClass().getName());
	}
}
