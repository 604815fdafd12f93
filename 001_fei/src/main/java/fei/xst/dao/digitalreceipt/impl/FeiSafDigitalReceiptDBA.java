package fei.xst.dao.digitalreceipt.impl;

import dtv.data2.access.IDataAccessObject;
import dtv.data2.access.IObjectId;
import dtv.data2.access.impl.jdbc.IFiller;
import dtv.data2.access.impl.jdbc.IJDBCTableAdapter;
import dtv.data2.access.impl.jdbc.JDBCHelper;
import dtv.util.DtvDate;

import fei.xst.dao.digitalreceipt.FeiSafDigitalReceiptId;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;

/**
 * JDBC table adapter for the FEI_SAF_DIGITAL_RECEIPT table. Provides the SQL
 * statements and parameters used to load, insert, update and delete records,
 * and moves field values between the result set, this adapter and
 * FeiSafDigitalReceiptDAO.
 * 
 */
public class FeiSafDigitalReceiptDBA implements IJDBCTableAdapter {
    private static final long serialVersionUID = -638538578L;

    /**
     * Class member variables.
     */
    private Long organizationId_;
    private Long retailLocationId_;
    private Date businessDate_;
    private Long wkstnId_;
    private Long transSeq_;
    private Date createDate_;
    private String createUserId_;
    private Date updateDate_;
    private String updateUserId_;
    private String request_;
    private String response_;
    private Integer retryFlag_;

    /**
     * Prepared statement object on how to select one record from Table.
     */
    private static final String SELECT_OBJECT = "SELECT t.organization_id, t.rtl_loc_id, t.business_date, t.wkstn_id, t.trans_seq, t.create_date, t.create_user_id, t.update_date, t.update_user_id, t.request, t.response, t.retry_flag"
        + " FROM FEI_SAF_DIGITAL_RECEIPT t";

    /** The Constant SELECT_WHERE_OBJECT. */
    private static final String SELECT_WHERE_OBJECT = " WHERE organization_id = ? "
        + " AND rtl_loc_id = ? "
        + " AND business_date = ? "
        + " AND wkstn_id = ? "
        + " AND trans_seq = ? "
        + " ";

    /**
     *  This method will get the select statement for the pl sql
     * 
     * @return the getSelect
     */
    public String getSelect() {
        // Any change to the column list in SELECT_OBJECT must be mirrored in the column indexes
        // read by the filler.
        return getSelectImpl();
    }

    /**
     * This method does the implementation for the select sql statement
     * @return the getSelectImpl
     */
    private String getSelectImpl() {
        //modification of the select will likely require modification of fill below
        return SELECT_OBJECT;
    }

    /**
     * This method will get the where statement for the pl sql
     * 
     * @return the getSelectWhere
     */
    public String getSelectWhere() {
        return SELECT_WHERE_OBJECT;
    }

    /**
     * Prepared statement object on how to insert a record into Table. The '?'
     * are place holders for parameters passed in at runtime. It is very important
     * that the order of the statement match the parameters.
     * Valid format looks like, "INSERT INTO (column name,...) values (?,...)"
     */
    private static final String[] INSERT_OBJECT =
    {"INSERT INTO FEI_SAF_DIGITAL_RECEIPT(organization_id, rtl_loc_id, business_date, wkstn_id, trans_seq, create_date, create_user_id,"
        + " update_date, update_user_id, request, response, retry_flag)"
        + " VALUES (?, ?, ?, ?, ?, ?, ?,"
        + " ?, ?, ?, ?, ?)" };

    /**
     * Gets the prepared statements for inserting an object.
     *
     * @return the insert object
     */
    public String[] getInsert() {
        return INSERT_OBJECT;
    }

    /**
     * Returns the parameter objects for inserting an object. 
     * Method is to be used by prepared statements. Array of objects for 
     * the parameters for execution of create of object
     * using prepared statement.
     * 
     * @return Object[][] for parameters for database layer
     */
    public Object[][] getInsertParameters() {
        // Value order must match both the INSERT column list and INSERT_PARAMETER_TYPES_OBJECT
        // position by position; for example the sixth value, createDate, pairs with the sixth
        // column and Types.TIMESTAMP.
        Object[][] insertParameterObject =
        {{organizationId_, retailLocationId_, businessDate_, wkstnId_, transSeq_, createDate_, createUserId_, updateDate_, updateUserId_, request_, response_, retryFlag_ }};

        return insertParameterObject;
    }

    /** The Constant INSERT_PARAMETER_TYPES_OBJECT. */
    private static final int[][] INSERT_PARAMETER_TYPES_OBJECT =
    {    {Types.BIGINT, Types.BIGINT, Types.DATE, Types.BIGINT, Types.BIGINT, Types.TIMESTAMP, Types.VARCHAR, Types.TIMESTAMP, Types.VARCHAR, Types.CLOB, Types.CLOB, Types.INTEGER}};

	/**
	 * Returns the data types for a prepared statement.
	 * The mapping of methods to SQL data types is defined in JDBC types, which are
	 * specified in java.sql.Types. A matrix is created for inserting an object.
	 * 
	 * @return array of data types
	 */
	public int[][] getInsertParameterTypes() {
        return INSERT_PARAMETER_TYPES_OBJECT;
    }

    /**
     * Gets the prepared statement for updating an object. 
     * The '?' are place holders for parameters passed in at runtime. It is very important
     * that the order of the statement match the parameters.
     * Valid format looks like, "UPDATE (column name = ?,...)"
     */
    private static final String[] UPDATE_OBJECT = {"UPDATE FEI_SAF_DIGITAL_RECEIPT"
        + " SET update_date = ?, update_user_id = ?, request = ?, response = ?, retry_flag = ?"
    };

    /**
     * Gets the prepared statement for updating an object.
     *
     * @return the update object
     */
    public String[] getUpdate() {
        // The statement has no WHERE clause of its own; it relies on getWhere and
        // getWhereParameters being appended, or every row would be updated.
        return UPDATE_OBJECT;
    }

    /**
     * Returns the parameter objects for updating an object.
     * Method is to be used by prepared statements. Array of objects for 
     * the parameters for execution of update of object
     * using prepared statement.
     * 
     * @return Object[][] for parameters for database layer
     */
    public Object[][] getUpdateParameters() {
        // Only the five mutable columns are updated; key columns and create audit fields are never
        // rewritten. The order must match the SET list and UPDATE_PARAMETER_TYPE_OBJECT.
        Object[][] updateParameterObject =
        {{updateDate_, updateUserId_, request_, response_, retryFlag_ }};

        return updateParameterObject;
    }

    /**
     * Returns the data types for a prepared statement.
     * The mapping of methods to SQL data types is defined in JDBC types, which are
     * specified in java.sql.Types. A matrix is created for updating an object.
     * 
     * @return array of data types
     */
    
    private static final int[][] UPDATE_PARAMETER_TYPE_OBJECT =
    {{Types.TIMESTAMP, Types.VARCHAR, Types.CLOB, Types.CLOB, Types.INTEGER}};
    public int[][] getUpdateParameterTypes() {
        return UPDATE_PARAMETER_TYPE_OBJECT;
    }

    /**
     * Gets the prepared statement for deleting an object.
     */ 
    private static final String[] DELETE_OBJECT = {"DELETE FROM FEI_SAF_DIGITAL_RECEIPT"
    };

    /** The Constant WHERE_OBJECT. */
    private static final String WHERE_OBJECT = " WHERE organization_id = ? "
        + " AND rtl_loc_id = ? "
        + " AND business_date = ? "
        + " AND wkstn_id = ? "
        + " AND trans_seq = ? "
        + " ";

    /**
     * @return String[] of the complete statement to delete an object.
     */
    public String[] getDelete() {
        // Like the update, this needs the WHERE clause from getWhere appended to limit the delete
        // to one record.
        return DELETE_OBJECT;
    }

    /**
     * This gets the parameter columns that are used in the where clause statement in the whereParameterObject
     * 
     * @return String object of the statement used with getWhereParameters
     */
    public String getWhere() {
        return WHERE_OBJECT;
    }

    /**
     * This is an array of object that holds the values used for the parameters in the WHERE statement
     * 
     * @return Object[] of parameter values used in the WHERE clause
     */
    public Object[] getWhereParameters() {
        // Order matches the placeholders in WHERE_OBJECT and the types in WHERE_PARAMETER_OBJECT:
        // org, location, business date, workstation, sequence.
        Object[] WHERE_PARAMETER_OBJECT =
        {organizationId_, retailLocationId_, businessDate_, wkstnId_, transSeq_ };

        return WHERE_PARAMETER_OBJECT;
    }

    /**
     * Returns an array of the parameter types in the WHERE clause
     * 
     * @return int[] of the parameter types for the WHERE clause
     */
    private static final int[] WHERE_PARAMETER_OBJECT =
        {Types.BIGINT, Types.BIGINT, Types.DATE, Types.BIGINT, Types.BIGINT }
    ;
    public int[] getWhereParameterTypes() {
        return WHERE_PARAMETER_OBJECT;
    }

    /**
     * The table name.
     */
    private static final String TABLE_NAME = "FEI_SAF_DIGITAL_RECEIPT";

    /**
     * Gets the name of the table.
     *
     * @return Table name
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Keep as a method call so future refactoring can be easier.
     *
     * @return IFiller of the ResultSet to place values in parent object
     */    
    public IFiller getFiller() {
        return getFillerImpl();
    }

    /**
     * Returns the fillerImpl.
     * @return IFiller of the ResultSet to place values in parent object
     */
    private IFiller getFillerImpl() {
        return new FeiSafDigitalReceiptFiller(this);
    }

    /**
     * Inner class for the Filler layer.
     */
    private static class FeiSafDigitalReceiptFiller implements IFiller {
        private FeiSafDigitalReceiptDBA parent_;

        /**
         * Instantiates a new FeiSafDigitalReceiptFiller.
         *
         * @param argParent db layer to be filled
         */    
        public FeiSafDigitalReceiptFiller(FeiSafDigitalReceiptDBA argParent) {
            parent_ = argParent;
        }

        public void fill(ResultSet argResultSet) throws SQLException {
            long ORGANIZATION_ID_COL00 = argResultSet.getLong(1);
            // getLong returns 0 for SQL NULL, so a zero is only accepted when getObject shows a
            // real value; a NULL column leaves the previous field value in place instead of
            // storing 0.
            if (ORGANIZATION_ID_COL00 != 0 || argResultSet.getObject(1) != null) {
                parent_.organizationId_ = ORGANIZATION_ID_COL00;
            }
            long RETAIL_LOCATION_ID_COL01 = argResultSet.getLong(2);
            if (RETAIL_LOCATION_ID_COL01 != 0 || argResultSet.getObject(2) != null) {
                parent_.retailLocationId_ = RETAIL_LOCATION_ID_COL01;
            }
            // Dates are read as timestamps so any time part stored in the column is kept; unlike
            // the numeric columns, NULL here explicitly clears the field.
            java.sql.Timestamp BUSINESS_DATE_COL02 = argResultSet.getTimestamp(3);
            if (BUSINESS_DATE_COL02 != null) {
                parent_.businessDate_ = new DtvDate(BUSINESS_DATE_COL02.getTime());
            } else {
                parent_.businessDate_ = null;
            }
            long WKSTN_ID_COL03 = argResultSet.getLong(4);
            if (WKSTN_ID_COL03 != 0 || argResultSet.getObject(4) != null) {
                parent_.wkstnId_ = WKSTN_ID_COL03;
            }
            long TRANS_SEQ_COL04 = argResultSet.getLong(5);
            if (TRANS_SEQ_COL04 != 0 || argResultSet.getObject(5) != null) {
                parent_.transSeq_ = TRANS_SEQ_COL04;
            }
            java.sql.Timestamp CREATE_DATE_COL05 = argResultSet.getTimestamp(6);
            if (CREATE_DATE_COL05 != null) {
                parent_.createDate_ = new DtvDate(CREATE_DATE_COL05.getTime());
            } else {
                parent_.createDate_ = null;
            }
            // Strings and CLOBs are assigned directly, so NULL columns become null fields.
            parent_.createUserId_ = argResultSet.getString(7);
            java.sql.Timestamp UPDATE_DATE_COL07 = argResultSet.getTimestamp(8);
            if (UPDATE_DATE_COL07 != null) {
                parent_.updateDate_ = new DtvDate(UPDATE_DATE_COL07.getTime());
            } else {
                parent_.updateDate_ = null;
            }
            parent_.updateUserId_ = argResultSet.getString(9);
            parent_.request_ = JDBCHelper.clobToString(argResultSet, 10);
            parent_.response_ = JDBCHelper.clobToString(argResultSet, 11);
            // Same zero-versus-NULL check as the numeric keys: retry flag 0 is kept only if the
            // column is not NULL.
            int RETRY_FLAG_COL11 = argResultSet.getInt(12);
            if (RETRY_FLAG_COL11 != 0 || argResultSet.getObject(12) != null) {
                parent_.retryFlag_ = RETRY_FLAG_COL11;
            }
        }
    }

    /**
     * Loads the field information from the parent object (DBA) into the FeiSafDigitalReceiptDAO object.
     * @param argDAO to load
     * @return IDataAccessObject DAO object to set
     */
    public IDataAccessObject loadDAO(IDataAccessObject argDAO) {
        // State changes are suppressed while copying so loading from the database does not mark
        // the DAO as modified; they are re-enabled before returning, but an exception in a setter
        // would leave them suppressed.
        argDAO.suppressStateChanges(true);

        FeiSafDigitalReceiptDAO dao = (FeiSafDigitalReceiptDAO) argDAO;
        dao.setOrganizationId(organizationId_);
        dao.setRetailLocationId(retailLocationId_);
        dao.setBusinessDate(businessDate_);
        dao.setWkstnId(wkstnId_);
        dao.setTransSeq(transSeq_);
        dao.setCreateDate(createDate_);
        dao.setCreateUserId(createUserId_);
        dao.setUpdateDate(updateDate_);
        dao.setUpdateUserId(updateUserId_);
        dao.setRequest(request_);
        dao.setResponse(response_);
        dao.setRetryFlag(retryFlag_);

        argDAO.suppressStateChanges(false);

        return argDAO;
    }

    /**
     * This creates the DAO object field values from the default DAO
     * 
     * @return IDataAccessObject newly created DAO object with loaded data
     * @see dtv.data2.access.impl.jdbc.IJDBCTableAdapter#loadDefaultDAO()
     */
    public IDataAccessObject loadDefaultDAO() {
        return loadDAO(new FeiSafDigitalReceiptDAO());
    }

    /**
     * Populate the local object with the prepared statement values.
     * @param argDAO to fill
     * @see dtv.data2.access.impl.jdbc.IJDBCTableAdapter#fill(dtv.data2.access.IDataAccessObject)
     */
    public void fill(IDataAccessObject argDAO) {
        FeiSafDigitalReceiptDAO dao = (FeiSafDigitalReceiptDAO) argDAO;
        organizationId_ = dao.getOrganizationId();
        retailLocationId_ = dao.getRetailLocationId();
        businessDate_ = dao.getBusinessDate();
        wkstnId_ = dao.getWkstnId();
        transSeq_ = dao.getTransSeq();
        createDate_ = dao.getCreateDate();
        createUserId_ = dao.getCreateUserId();
        updateDate_ = dao.getUpdateDate();
        updateUserId_ = dao.getUpdateUserId();
        request_ = dao.getRequest();
        response_ = dao.getResponse();
        retryFlag_ = dao.getRetryFlag();
    }

    /**
     This sets the object id value to the SQL statement used to filter the query.
     * @param argId to set
     * @param argStatement to set for result set
     * @return PreparedStatement
     * @throws SQLException if error occurs
     * @see dtv.data2.access.impl.jdbc.IJDBCTableAdapter#writeObjectId(dtv.data2.access.IObjectId, java.sql.PreparedStatement)
     */    
    public PreparedStatement writeObjectId(IObjectId argId, PreparedStatement argStatement) throws SQLException {
        FeiSafDigitalReceiptId id = (FeiSafDigitalReceiptId) argId;
        // setLong unboxes each key; a null key field in the Id throws NullPointerException, so all
        // five parts must be set before this call.
        argStatement.setLong(1, id.getOrganizationId());
        argStatement.setLong(2, id.getRetailLocationId());
        // The parameter order 1 to 5 must match the placeholder order in SELECT_WHERE_OBJECT and
        // WHERE_OBJECT.
        argStatement.setTimestamp(3, new java.sql.Timestamp(id.getBusinessDate().getTime()));
        argStatement.setLong(4, id.getWkstnId());
        argStatement.setLong(5, id.getTransSeq());

        return argStatement;
    }

    /**
     * This method builds the object id with ids.
     * 
     * @return IObjectId id with object values
     */
    public IObjectId getObjectId() {
        FeiSafDigitalReceiptId id = new FeiSafDigitalReceiptId();
        id.setOrganizationId(organizationId_);
        id.setRetailLocationId(retailLocationId_);
        id.setBusinessDate(businessDate_);
        id.setWkstnId(wkstnId_);
        id.setTransSeq(transSeq_);

        return id;
    }

    /**
     * Does nothing; this adapter is not filled from another adapter.
     * @param argAdapter to fill
     */
    public void fill(IJDBCTableAdapter argAdapter) {
        ;
    }

    /**
     * @return false always (not extensible)
     */
    public boolean isExtensible() {
        return false;
    }

    /**
     * @return null String always (not extensible)
     */
    public String getImplementingClass() {
        return null;
    }
}
