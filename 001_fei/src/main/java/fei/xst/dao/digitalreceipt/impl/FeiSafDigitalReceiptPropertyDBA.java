package fei.xst.dao.digitalreceipt.impl;

import dtv.data2.access.IDataAccessObject;
import dtv.data2.access.IObjectId;
import dtv.data2.access.impl.jdbc.IFiller;
import dtv.data2.access.impl.jdbc.IJDBCTableAdapter;
import dtv.util.DtvDate;

import fei.xst.dao.digitalreceipt.FeiSafDigitalReceiptPropertyId;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * JDBC table adapter for the <code>FEI_SAF_DIGITAL_RECEIPT_p</code> table.
 */
public class FeiSafDigitalReceiptPropertyDBA implements IJDBCTableAdapter {

    private static final long serialVersionUID = 1940938915L;

    /**
     * Key fields: organization, location, business date, workstation, transaction sequence and
     * property code together identify one row, in the order used by both WHERE clauses and
     * getObjectId.
     */
    private Long organizationId_;
    private Long retailLocationId_;
    private java.util.Date businessDate_;
    private Long wkstnId_;
    private Long transSeq_;
    private String propertyCode_;
    private String type_;
    private String stringValue_;
    private java.util.Date dateValue_;
    private java.math.BigDecimal decimalValue_;
    private java.util.Date createDate_;
    private String createUserId_;
    private java.util.Date updateDate_;
    private String updateUserId_;

    /**
     * Command to retrieve a database record by id.
     */
    private static final String SELECT_OBJECT = "SELECT t.organization_id, t.rtl_loc_id, t.business_date, t.wkstn_id, t.trans_seq, t.property_code, t.type, t.string_value, t.date_value, t.decimal_value, t.create_date, t.create_user_id, t.update_date, t.update_user_id "
        + "FROM FEI_SAF_DIGITAL_RECEIPT_p t";

    /*
     * Gets the SELECT command statement for a single record
     */
    @Override
    public String getSelect() {
        return getSelectImpl();
    }
    
    private String getSelectImpl() {
        return SELECT_OBJECT;
    }

    /**
     * Six placeholders in key order; writeObjectId binds positions 1 to 6 to match, so reordering
     * here requires reordering there.
     */
    private static final String SELECT_WHERE_OBJECT = " WHERE organization_id = ?  AND rtl_loc_id = ?  AND business_date = ?  AND wkstn_id = ?  AND trans_seq = ?  AND property_code = ?  ";

    /*
     * Gets the SELECT WHERE for a single record
     */
    @Override
    public String getSelectWhere() { return SELECT_WHERE_OBJECT; }

    /**
     * Command to add a new database record for this object.
     */
    private static final String[] INSERT_OBJECT = {
        "INSERT INTO FEI_SAF_DIGITAL_RECEIPT_p(organization_id, rtl_loc_id, business_date, wkstn_id, trans_seq, property_code, type, string_value, date_value, decimal_value, create_date, create_user_id, update_date, update_user_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
    };
    /*
     * Gets the INSERT statements for this object
     */
    @Override
    public String[] getInsert() {
        return INSERT_OBJECT;
    }

    /*
     * Gets the insert values in the same order as the insert statements in INSERT_OBJECT
     */
    @Override
    public Object[][] getInsertParameters() {
        // One inner array per statement in INSERT_OBJECT, with values in the exact column order of
        // the INSERT; a null boxed key field is passed as null rather than zero.
        Object[][] insertParameterObject = { { organizationId_, retailLocationId_, businessDate_, wkstnId_, transSeq_, propertyCode_, type_, stringValue_, dateValue_, decimalValue_, createDate_, createUserId_, updateDate_, updateUserId_ } };
        return insertParameterObject;
    }

    /*
     * Gets the insert parameter types in the same order as the insert statements in INSERT_OBJECT
     */
    private static final int[][] INSERT_PARAMETER_TYPES_OBJECT = {
                                {Types.BIGINT, Types.BIGINT, Types.DATE, Types.BIGINT, Types.BIGINT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.TIMESTAMP, Types.DECIMAL, Types.TIMESTAMP, Types.VARCHAR, Types.TIMESTAMP, Types.VARCHAR}
    };
    /**
     * Each type row must line up one-for-one with the matching row of getInsertParameters;
     * business_date is bound as DATE, the date value and the audit dates as TIMESTAMP.
     */
    @Override
    public int[][] getInsertParameterTypes() {
        return INSERT_PARAMETER_TYPES_OBJECT;
    }

    /**
     * Command to save a database record for this object.
     */
    private static final String[] UPDATE_OBJECT = {
        "UPDATE FEI_SAF_DIGITAL_RECEIPT_p SET type = ?, string_value = ?, date_value = ?, decimal_value = ?, update_date = ?, update_user_id = ?",
    };
    /*
     * Gets the UPDATE command text
     */
    @Override
    public String[] getUpdate() {
        // The UPDATE text has no WHERE clause of its own; the caller is expected to append
        // getWhere and its parameters, otherwise every row in the table would be updated.
        return UPDATE_OBJECT;
    }

    /*
     * Gets the update values in the same order as the update statements in UPDATE_OBJECT
     */
    @Override
    public Object[][] getUpdateParameters() {
        // Key columns and create_date/create_user_id are left out, so an update never changes a
        // row's identity or its creation audit values.
        Object[][] updateParameterObject = { {type_, stringValue_, dateValue_, decimalValue_, updateDate_, updateUserId_} };
        return updateParameterObject;
    }

    /*
     * Gets the update parameter types in the same order as the update statements in UPDATE_OBJECT
     */
    private static final int[][] UPDATE_PARAMETER_TYPE_OBJECT = {
                            {Types.VARCHAR, Types.VARCHAR, Types.TIMESTAMP, Types.DECIMAL, Types.TIMESTAMP, Types.VARCHAR}
     };

    /**
     * Six types matching the six SET placeholders in order.
     */
    @Override
    public int[][] getUpdateParameterTypes() {
        return UPDATE_PARAMETER_TYPE_OBJECT;
    }
 
    /**
     * Command to remove a database record for this object.
     */
    private static final String[] DELETE_OBJECT = {"DELETE FROM FEI_SAF_DIGITAL_RECEIPT_p"};
    /*
     * Gets the DELETE statement text
     */
    @Override
    public String[] getDelete() {
        // Like the UPDATE, this DELETE relies on getWhere being appended to limit it to one row.
        return DELETE_OBJECT;
    }

    private static final String WHERE_OBJECT = " WHERE organization_id = ?  AND rtl_loc_id = ?  AND business_date = ?  AND wkstn_id = ?  AND trans_seq = ?  AND property_code = ?  ";

    /*
     *  Gets WHERE clause for UPDATE, INSERT, and DELETE statements.
     */
    @Override
    public String getWhere() { return WHERE_OBJECT; }

    /*
     * Gets WHERE clause parameter values
     */
    @Override
    public Object[] getWhereParameters() {
        // Key values in the same order as the WHERE placeholders; these follow the update or
        // delete parameters, so their binding positions start after those.
        Object[] whereParameterObject = { organizationId_, retailLocationId_, businessDate_, wkstnId_, transSeq_, propertyCode_};
        return whereParameterObject;
    }

    /*
     * Gets the where clause parameter types
     */
    private static final int[] WHERE_PARAMETER_OBJECT = {Types.BIGINT, Types.BIGINT, Types.DATE, Types.BIGINT, Types.BIGINT, Types.VARCHAR};

    @Override
    public int[] getWhereParameterTypes() {
        return WHERE_PARAMETER_OBJECT;
    }

    /**
     * Gets table name for a database record for this object.
     */
    @Override
    public String getTableName() {
        return "FEI_SAF_DIGITAL_RECEIPT_p";
    }

    /**
     * Gets IFiller that can retrieve column values
     * returned from the SELECT statement in getSelect();
     */
    @Override
    public IFiller getFiller() {
        return getFillerImpl();
    }
    
    private IFiller getFillerImpl() {
        return new FeiSafDigitalReceiptPropertyFiller(this);
    }

    /**
     * Copies one result row into the parent adapter's fields, reading columns by position in
     * SELECT_OBJECT order (1 to 14).
     */
    private static class FeiSafDigitalReceiptPropertyFiller implements IFiller {

        private FeiSafDigitalReceiptPropertyDBA parent_;

        public FeiSafDigitalReceiptPropertyFiller(FeiSafDigitalReceiptPropertyDBA parent) {
            parent_ = parent;
        }

        public void fill(ResultSet resultSet) throws SQLException {
            // ORGANIZATION_ID
            long organizationIdValue = resultSet.getLong(1);
            // getLong returns 0 for SQL NULL, so a zero is only accepted when the column is really
            // non-null; on NULL the field keeps its previous value instead of being cleared.
            if (organizationIdValue != 0L || resultSet.getObject(1) != null) {
                parent_.organizationId_ = organizationIdValue;
            }
            // RTL_LOC_ID
            long retailLocationIdValue = resultSet.getLong(2);
            if (retailLocationIdValue != 0L || resultSet.getObject(2) != null) {
                parent_.retailLocationId_ = retailLocationIdValue;
            }
            // BUSINESS_DATE
            Timestamp businessDateTimestamp = resultSet.getTimestamp(3);
            // Dates are read as timestamps so any time part survives, and unlike the numeric keys
            // a NULL column clears the field.
            if (businessDateTimestamp != null) {
                parent_.businessDate_ = new DtvDate(businessDateTimestamp.getTime());
            } else {
                parent_.businessDate_ = null;
            }
            // WKSTN_ID
            long wkstnIdValue = resultSet.getLong(4);
            if (wkstnIdValue != 0L || resultSet.getObject(4) != null) {
                parent_.wkstnId_ = wkstnIdValue;
            }
            // TRANS_SEQ
            long transSeqValue = resultSet.getLong(5);
            if (transSeqValue != 0L || resultSet.getObject(5) != null) {
                parent_.transSeq_ = transSeqValue;
            }
            // PROPERTY_CODE
            parent_.propertyCode_ = resultSet.getString(6);
            // TYPE
            parent_.type_ = resultSet.getString(7);
            // STRING_VALUE
            parent_.stringValue_ = resultSet.getString(8);
            // DATE_VALUE
            Timestamp dateValueTimestamp = resultSet.getTimestamp(9);
            if (dateValueTimestamp != null) {
                parent_.dateValue_ = new DtvDate(dateValueTimestamp.getTime());
            } else {
                parent_.dateValue_ = null;
            }
            // DECIMAL_VALUE
            parent_.decimalValue_ = resultSet.getBigDecimal(10);
            // CREATE_DATE
            Timestamp createDateTimestamp = resultSet.getTimestamp(11);
            if (createDateTimestamp != null) {
                parent_.createDate_ = new DtvDate(createDateTimestamp.getTime());
            } else {
                parent_.createDate_ = null;
            }
            // CREATE_USER_ID
            parent_.createUserId_ = resultSet.getString(12);
            // UPDATE_DATE
            Timestamp updateDateTimestamp = resultSet.getTimestamp(13);
            if (updateDateTimestamp != null) {
                parent_.updateDate_ = new DtvDate(updateDateTimestamp.getTime());
            } else {
                parent_.updateDate_ = null;
            }
            // UPDATE_USER_ID
            parent_.updateUserId_ = resultSet.getString(14);
        }
    }

    /**
     * Fills the given data object from the values of this data object.
     */
    @Override
    public IDataAccessObject loadDAO(IDataAccessObject result) {
        // State-change tracking is suppressed while the setters run so that loading from the
        // database does not mark the object as modified; it is turned back on before returning.
        result.suppressStateChanges(true);
        FeiSafDigitalReceiptPropertyDAO typedResult = (FeiSafDigitalReceiptPropertyDAO) result;
        typedResult.setOrganizationId(organizationId_);
        typedResult.setRetailLocationId(retailLocationId_);
        typedResult.setBusinessDate(businessDate_);
        typedResult.setWkstnId(wkstnId_);
        typedResult.setTransSeq(transSeq_);
        typedResult.setPropertyCode(propertyCode_);
        typedResult.setType(type_);
        typedResult.setStringValue(stringValue_);
        typedResult.setDateValue(dateValue_);
        typedResult.setDecimalValue(decimalValue_);
        typedResult.setCreateDate(createDate_);
        typedResult.setCreateUserId(createUserId_);
        typedResult.setUpdateDate(updateDate_);
        typedResult.setUpdateUserId(updateUserId_);

        result.suppressStateChanges(false);
        return typedResult;      
    }

    @Override
    public IDataAccessObject loadDefaultDAO() {
        return loadDAO(new FeiSafDigitalReceiptPropertyDAO());
    }

    /**
     * Fills this data object from the fields found in the given data object.
     */
    @Override
    public void fill(IDataAccessObject obj) {
        // Throws ClassCastException for any other object type; the adapter only handles this one
        // DAO.
        FeiSafDigitalReceiptPropertyDAO objectToLoad = (FeiSafDigitalReceiptPropertyDAO) obj;
        organizationId_ = objectToLoad.getOrganizationId();
        retailLocationId_ = objectToLoad.getRetailLocationId();
        businessDate_ = objectToLoad.getBusinessDate();
        wkstnId_ = objectToLoad.getWkstnId();
        transSeq_ = objectToLoad.getTransSeq();
        propertyCode_ = objectToLoad.getPropertyCode();
        type_ = objectToLoad.getType();
        stringValue_ = objectToLoad.getStringValue();
        dateValue_ = objectToLoad.getDateValue();
        decimalValue_ = objectToLoad.getDecimalValue();
        createDate_ = objectToLoad.getCreateDate();
        createUserId_ = objectToLoad.getCreateUserId();
        updateDate_ = objectToLoad.getUpdateDate();
        updateUserId_ = objectToLoad.getUpdateUserId();
    }

    /**
     * Filling from another table adapter is not supported; does nothing.
     */
    @Override
    public void fill(IJDBCTableAdapter jdbcSadp) {

    }

    /**
     * Writes the given object id to the given prepared statement for JDBC
     * database access.
     */
    @Override
    public PreparedStatement writeObjectId(IObjectId objectId_, PreparedStatement statement_)
            throws SQLException {
        FeiSafDigitalReceiptPropertyId id = (FeiSafDigitalReceiptPropertyId) objectId_;
        // The id's key parts are all dereferenced; a null part of the id causes a
        // NullPointerException here instead of a NULL binding.
        statement_.setLong(1, (long) id.getOrganizationId());
        statement_.setLong(2, (long) id.getRetailLocationId());
        // Business date is bound as a timestamp, keeping the time part of the id's date.
        statement_.setTimestamp(3, new Timestamp(id.getBusinessDate().getTime()));
        statement_.setLong(4, (long) id.getWkstnId());
        statement_.setLong(5, (long) id.getTransSeq());
        statement_.setString(6, (String) id.getPropertyCode());
        return statement_;
    }

    /**
     * Gets the data object id corresponding to the field values in this
     * data object.
     */
    @Override
    public IObjectId getObjectId() {
        FeiSafDigitalReceiptPropertyId id = new FeiSafDigitalReceiptPropertyId();
        id.setOrganizationId(organizationId_);
        id.setRetailLocationId(retailLocationId_);
        id.setBusinessDate(businessDate_);
        id.setWkstnId(wkstnId_);
        id.setTransSeq(transSeq_);
        id.setPropertyCode(propertyCode_);
        return id;
    }

    /**
     * Returns "true" if a custom data subclass is to be used; "false"
     * otherwise.
     */
    @Override
    public boolean isExtensible() {
        // No custom subclass is used, so getImplementingClass returning null is consistent.
        return false;
    }

    /**
     * Returns the name of the fully qualified class name,
     * or null if no custom class exists.
     */
    @Override
    public String getImplementingClass() {
        return null;
    }
}
