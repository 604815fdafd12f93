package fei.xst.dao.digitalreceipt.impl;

import dtv.data2.access.DaoUtils;
import dtv.data2.access.IObjectId;
import dtv.data2.access.impl.AbstractDAOImpl;
import dtv.util.DtvDate;

import fei.xst.dao.digitalreceipt.FeiSafDigitalReceiptId;

import java.sql.Types;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * DAO implementation for DAO class to hold information regarding a particular
 * SaF entry for a transaction to have a digital receipt generated
 * 
 */
public class FeiSafDigitalReceiptDAO extends AbstractDAOImpl {
    private static final long serialVersionUID = -638538578L;
    private static final Logger logger_ = Logger.getLogger(FeiSafDigitalReceiptDAO.class);

    /**
     * Field for: organizationId
     */
    private Long organizationId_;

    /**
     * Field for: retailLocationId
     */
    private Long retailLocationId_;

    /**
     * Field for: businessDate
     */
    private DtvDate businessDate_;

    /**
     * Field for: wkstnId
     */
    private Long wkstnId_;

    /**
     * Field for: transSeq
     */
    private Long transSeq_;

    /**
     * Field for: createDate
     */
    private DtvDate createDate_;

    /**
     * Field for: createUserId
     */
    private String createUserId_;

    /**
     * Field for: updateDate
     */
    private DtvDate updateDate_;

    /**
     * Field for: updateUserId
     */
    private String updateUserId_;

    /**
     * Field for: request
     */
    private String request_;

    /**
     * Field for: response
     */
    private String response_;

    /**
     * Field for: retryFlag
     */
    private Integer retryFlag_;

    /**
     * Getter for: organizationId
     * 
     * @return The current getter for organizationId.
     */
    public Long getOrganizationId() {
        return organizationId_;
    }

    /**
     * Setter for: organizationId
     * 
     * @param argOrganizationId
     *            new value for organizationId.
     */
    public void setOrganizationId(Long argOrganizationId) {
        // Assignment happens only when changed() reports a difference, so the dirty-state tracking
        // of the base class and the stored value stay in step; an equal value leaves both
        // untouched.
        if (changed(argOrganizationId, organizationId_, "organizationId")) {
            organizationId_ = argOrganizationId;
        }
    }

    /**
     * Getter for: retailLocationId
     * 
     * @return The current getter for retailLocationId.
     */
    public Long getRetailLocationId() {
        return retailLocationId_;
    }

    /**
     * Setter for: retailLocationId
     * 
     * @param argRetailLocationId
     *            new value for retailLocationId.
     */
    public void setRetailLocationId(Long argRetailLocationId) {
        if (changed(argRetailLocationId, retailLocationId_, "retailLocationId")) {
            retailLocationId_ = argRetailLocationId;
        }
    }

    /**
     * Getter for: businessDate
     * 
     * @return The current getter for businessDate.
     */
    public Date getBusinessDate() {
        return businessDate_;
    }

    /**
     * Setter for: businessDate
     * 
     * @param argBusinessDate
     *            new value for businessDate.
     */
    public void setBusinessDate(Date argBusinessDate) {
        // The change check runs against the stored value before any conversion, so passing the
        // same instant again as a plain Date is compared with the held DtvDate by the framework,
        // not here.
        if (changed(argBusinessDate, businessDate_, "businessDate")) {
            // Plain java.util.Date values are rewrapped as DtvDate so the field's declared type
            // holds and the cast below cannot fail; null passes through and clears the field.
            if (argBusinessDate != null && !(argBusinessDate instanceof DtvDate)) {
                argBusinessDate = new DtvDate(argBusinessDate.getTime());
            }

            // Safe cast only because the branch above guarantees either null or a DtvDate at this
            // point.
            businessDate_ = (DtvDate) argBusinessDate;
        }
    }

    /**
     * Getter for: wkstnId
     * 
     * @return The current getter for wkstnId.
     */
    public Long getWkstnId() {
        return wkstnId_;
    }

    /**
     * Setter for: wkstnId
     * 
     * @param argWkstnId
     *            new value for wkstnId.
     */
    public void setWkstnId(Long argWkstnId) {
        if (changed(argWkstnId, wkstnId_, "wkstnId")) {
            wkstnId_ = argWkstnId;
        }
    }

    /**
     * Getter for: transSeq
     * 
     * @return The current getter for transSeq.
     */
    public Long getTransSeq() {
        return transSeq_;
    }

    /**
     * Setter for: transSeq
     * 
     * @param argTransSeq
     *            new value for transSeq.
     */
    public void setTransSeq(Long argTransSeq) {
        if (changed(argTransSeq, transSeq_, "transSeq")) {
            transSeq_ = argTransSeq;
        }
    }

    /**
     * Getter for: createDate
     * 
     * @return The current getter for createDate.
     */
    public Date getCreateDate() {
        return createDate_;
    }

    /**
     * Setter for: createDate
     * 
     * @param argCreateDate
     *            new value for createDate.
     */
    public void setCreateDate(Date argCreateDate) {
        // Same rule as businessDate: compare first, then wrap a plain Date into a DtvDate built
        // from its millisecond time.
        if (changed(argCreateDate, createDate_, "createDate")) {
            if (argCreateDate != null && !(argCreateDate instanceof DtvDate)) {
                argCreateDate = new DtvDate(argCreateDate.getTime());
            }

            createDate_ = (DtvDate) argCreateDate;
        }
    }

    /**
     * Getter for: createUserId
     * 
     * @return The current getter for createUserId.
     */
    public String getCreateUserId() {
        return createUserId_;
    }

    /**
     * Setter for: createUserId
     * 
     * @param argCreateUserId
     *            new value for createUserId.
     */
    public void setCreateUserId(String argCreateUserId) {
        if (changed(argCreateUserId, createUserId_, "createUserId")) {
            createUserId_ = argCreateUserId;
        }
    }

    /**
     * Getter for: updateDate
     * 
     * @return The current getter for updateDate.
     */
    public Date getUpdateDate() {
        return updateDate_;
    }

    /**
     * Setter for: updateDate
     * 
     * @param argUpdateDate
     *            new value for updateDate.
     */
    public void setUpdateDate(Date argUpdateDate) {
        // Same rule as businessDate: compare first, then wrap a plain Date into a DtvDate built
        // from its millisecond time.
        if (changed(argUpdateDate, updateDate_, "updateDate")) {
            if (argUpdateDate != null && !(argUpdateDate instanceof DtvDate)) {
                argUpdateDate = new DtvDate(argUpdateDate.getTime());
            }

            updateDate_ = (DtvDate) argUpdateDate;
        }
    }

    /**
     * Getter for: updateUserId
     * 
     * @return The current getter for updateUserId.
     */
    public String getUpdateUserId() {
        return updateUserId_;
    }

    /**
     * Setter for: updateUserId
     * 
     * @param argUpdateUserId
     *            new value for updateUserId.
     */
    public void setUpdateUserId(String argUpdateUserId) {
        if (changed(argUpdateUserId, updateUserId_, "updateUserId")) {
            updateUserId_ = argUpdateUserId;
        }
    }

    /**
     * Getter for: request
     * 
     * @return The current getter for request.
     */
    public String getRequest() {
        return request_;
    }

    /**
     * Setter for: request
     * 
     * @param argRequest
     *            new value for request.
     */
    public void setRequest(String argRequest) {
        if (changed(argRequest, request_, "request")) {
            request_ = argRequest;
        }
    }

    /**
     * Getter for: response
     * 
     * @return The current getter for response.
     */
    public String getResponse() {
        return response_;
    }

    /**
     * Setter for: response
     * 
     * @param argResponse
     *            new value for response.
     */
    public void setResponse(String argResponse) {
        if (changed(argResponse, response_, "response")) {
            response_ = argResponse;
        }
    }

    /**
     * Getter for: retryFlag
     * 
     * @return The current getter for retryFlag.
     */
    public Integer getRetryFlag() {
        return retryFlag_;
    }

    /**
     * Setter for: retryFlag
     * 
     * @param argRetryFlag
     *            new value for retryFlag.
     */
    public void setRetryFlag(Integer argRetryFlag) {
        if (changed(argRetryFlag, retryFlag_, "retryFlag")) {
            retryFlag_ = argRetryFlag;
        }
    }

    /**
     * Implements the toString method in order to return the object in the
     * following format#
     * classname Id:objectid Values:key=value ...
     * 
     * @return String object of class data for debugging purposes.
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder(512);
        // Only non-null fields are listed, so an absent name means null rather than empty.
        buf.append(super.toString()).append(" Id: ").append(this.getObjectId()).append(" Values: ");

        if (this.getOrganizationId() != null) {
            buf.append("organizationId").append('=').append(this.getOrganizationId()).append(' ');
        }
        if (this.getRetailLocationId() != null) {
            buf.append("retailLocationId").append('=').append(this.getRetailLocationId()).append(' ');
        }
        if (this.getBusinessDate() != null) {
            buf.append("businessDate").append('=').append(this.getBusinessDate()).append(' ');
        }
        if (this.getWkstnId() != null) {
            buf.append("wkstnId").append('=').append(this.getWkstnId()).append(' ');
        }
        if (this.getTransSeq() != null) {
            buf.append("transSeq").append('=').append(this.getTransSeq()).append(' ');
        }
        if (this.getCreateDate() != null) {
            buf.append("createDate").append('=').append(this.getCreateDate()).append(' ');
        }
        if (this.getCreateUserId() != null) {
            buf.append("createUserId").append('=').append(this.getCreateUserId()).append(' ');
        }
        if (this.getUpdateDate() != null) {
            buf.append("updateDate").append('=').append(this.getUpdateDate()).append(' ');
        }
        if (this.getUpdateUserId() != null) {
            buf.append("updateUserId").append('=').append(this.getUpdateUserId()).append(' ');
        }
        if (this.getRequest() != null) {
            // Request and response are written in full, so the string can grow well past the
            // 512-character starting capacity.
            buf.append("request").append('=').append(this.getRequest()).append(' ');
        }
        if (this.getResponse() != null) {
            buf.append("response").append('=').append(this.getResponse()).append(' ');
        }
        if (this.getRetryFlag() != null) {
            buf.append("retryFlag").append('=').append(this.getRetryFlag()).append(' ');
        }

        return buf.toString();
    }

    /**
     * This will make a copy of the object specific key fields and return an
     * object that can be used in a Map. The object should be the Id object
     * instead of the DAO.
     * Participates in the Map keys that use instances of this class.
     * 
     * @return IObjectId ID of object.
     */
    public IObjectId getObjectId() {
        // A fresh Id is built on every call from the five key fields, so later changes to this DAO
        // do not alter an Id already handed out; the remaining fields play no part in identity or
        // map keys.
        FeiSafDigitalReceiptId id = new FeiSafDigitalReceiptId();

        id.setOrganizationId(getOrganizationId());
        id.setRetailLocationId(getRetailLocationId());
        id.setBusinessDate(getBusinessDate());
        id.setWkstnId(getWkstnId());
        id.setTransSeq(getTransSeq());

        return id;
    }

    /**
     * Replaces the relevant key properties.
     * 
     * @param argObjectId
     *            to be set
     */
    public void setObjectId(IObjectId argObjectId) {
        // The argument must be a FeiSafDigitalReceiptId; any other IObjectId throws
        // ClassCastException. Each key goes through its setter, so change tracking sees key
        // changes too.
        setOrganizationId(((FeiSafDigitalReceiptId) argObjectId).getOrganizationId());

        setRetailLocationId(((FeiSafDigitalReceiptId) argObjectId).getRetailLocationId());

        setBusinessDate(((FeiSafDigitalReceiptId) argObjectId).getBusinessDate());

        setWkstnId(((FeiSafDigitalReceiptId) argObjectId).getWkstnId());

        setTransSeq(((FeiSafDigitalReceiptId) argObjectId).getTransSeq());
    }

    /**
     * @return null signifying this is not an extensible DAO, can be
     *         customized if necessary
     */
    public String getImplementingClass() {
        return null;
    }

    public String toXmlString() {
        StringBuilder buf = new StringBuilder(600);
        // The cmd attribute carries the current object state, so the same data serialises
        // differently for new, changed or deleted instances.
        buf.append('<').append("dao").append(" name=\"FeiSafDigitalReceipt\"")
            .append(" cmd=\"" + getObjectStateString() + "\">");

        getFieldsAsXml(buf);

        buf.append("</").append("dao").append('>');
        return buf.toString();
    }

    /**
     * Obtains a hash table loaded with field names prepared to be picked up by
     * either an xml
     * parser so that the object can be sent in xml format. The variables in the
     * object and their
     * corresponding values are placed in the hashtable in the string format of
     * the respective data type.
     * The data types are obtained from the java.sql.types class.
     * 
     * @return hashtable of object elements with their corresponding values
     */
    @Override
    public java.util.Map<String, String> getValues() {
        // Fields from the base class come first; entries are added only for non-null fields, so a
        // null field is sent as an absent key and setValues leaves that field as it was rather
        // than clearing it.
        java.util.Map<String, String> values = super.getValues();

        if (organizationId_ != null) {
            values.put("OrganizationId",
                DaoUtils.getXmlSafeFieldValue(Types.BIGINT, organizationId_));
        }
        if (retailLocationId_ != null) {
            values.put("RetailLocationId",
                DaoUtils.getXmlSafeFieldValue(Types.BIGINT, retailLocationId_));
        }
        if (businessDate_ != null) {
            values.put("BusinessDate",
                DaoUtils.getXmlSafeFieldValue(Types.DATE, businessDate_));
        }
        if (wkstnId_ != null) {
            values.put("WkstnId", DaoUtils.getXmlSafeFieldValue(Types.BIGINT, wkstnId_));
        }
        if (transSeq_ != null) {
            values.put("TransSeq", DaoUtils.getXmlSafeFieldValue(Types.BIGINT, transSeq_));
        }
        if (createDate_ != null) {
            values.put("CreateDate", DaoUtils.getXmlSafeFieldValue(Types.DATE, createDate_));
        }
        if (createUserId_ != null) {
            values.put("CreateUserId",
                DaoUtils.getXmlSafeFieldValue(Types.VARCHAR, createUserId_));
        }
        if (updateDate_ != null) {
            values.put("UpdateDate", DaoUtils.getXmlSafeFieldValue(Types.DATE, updateDate_));
        }
        if (updateUserId_ != null) {
            values.put("UpdateUserId",
                DaoUtils.getXmlSafeFieldValue(Types.VARCHAR, updateUserId_));
        }
        if (request_ != null) {
            // Request and response use CLOB handling on both write and read, matching their column
            // types in the table adapter.
            values.put("Request", DaoUtils.getXmlSafeFieldValue(Types.CLOB, request_));
        }
        if (response_ != null) {
            values.put("Response", DaoUtils.getXmlSafeFieldValue(Types.CLOB, response_));
        }
        if (retryFlag_ != null) {
            values.put("RetryFlag",
                DaoUtils.getXmlSafeFieldValue(Types.INTEGER, retryFlag_));
        }

        return values;
    }

    /**
     * Populates the object with the values in the parameters hash table.
     * 
     * @param argValues
     *            contains the data to be set where the field names are the key.
     */
    @Override
    public void setValues(java.util.Map<String, String> argValues) {
        // The base class applies its own keys first; keys it also uses are not matched here unless
        // their hash appears below.
        super.setValues(argValues);
        // Iteration follows the map's key order, so the order fields are set in depends on the map
        // passed in.
        java.util.Set<String> fieldNames = argValues.keySet();
        for (String fieldName : fieldNames) {

            // Dispatch is on the String hash of the incoming key, so each case constant must equal
            // the hashCode of the exact key string written by getValues; renaming a key there
            // without recomputing its constant here makes that field silently ignored, since
            // unmatched keys fall through with no default.
            switch (fieldName.hashCode()) {

                // Each branch converts the XML-safe string back with the same java.sql.Types code
                // getValues used to write it; the type code and the cast must change together or
                // the cast throws.
                case -1929035314: //Organization Id
                    try {
                        Object value = DaoUtils.getFieldValueForXmlString(Types.BIGINT, argValues.get(fieldName));
                        this.setOrganizationId((Long) value);
                    } catch (Exception ee) {
                        // Any conversion or cast failure is rethrown as DtxException carrying the
                        // raw value and this object's toString, so one bad field aborts the whole
                        // load, leaving fields handled earlier in the loop already set.
                        throw new dtv.data2.access.exception.DtxException("An exception occurred while calling setOrganizationId() with " + argValues.get(fieldName) + " on: " + this + " " + ee.toString(), ee);
                    }
                    break;
                case 931100979: //Rtl Loc Id
                    try {
                        Object value = DaoUtils.getFieldValueForXmlString(Types.BIGINT, argValues.get(fieldName));
                        this.setRetailLocationId((Long) value);
                    } catch (Exception ee) {
                        throw new dtv.data2.access.exception.DtxException("An exception occurred while calling setRetailLocationId() with " + argValues.get(fieldName) + " on: " + this + " " + ee.toString(), ee);
                    }
                    break;
                case -508913746: //Business Date
                    try {
                        Object value = DaoUtils.getFieldValueForXmlString(Types.DATE, argValues.get(fieldName));
                        this.setBusinessDate((Date) value);
                    } catch (Exception ee) {
                        throw new dtv.data2.access.exception.DtxException("An exception occurred while calling setBusinessDate() with " + argValues.get(fieldName) + " on: " + this + " " + ee.toString(), ee);
                    }
                    break;
                case -1218470476: //Wkstn Id
                    try {
                        Object value = DaoUtils.getFieldValueForXmlString(Types.BIGINT, argValues.get(fieldName));
                        this.setWkstnId((Long) value);
                    } catch (Exception ee) {
                        throw new dtv.data2.access.exception.DtxException("An exception occurred while calling setWkstnId() with " + argValues.get(fieldName) + " on: " + this + " " + ee.toString(), ee);
                    }
                    break;
                case 1345508535: //Trans Seq
                    try {
                        Object value = DaoUtils.getFieldValueForXmlString(Types.BIGINT, argValues.get(fieldName));
                        this.setTransSeq((Long) value);
                    } catch (Exception ee) {
                        throw new dtv.data2.access.exception.DtxException("An exception occurred while calling setTransSeq() with " + argValues.get(fieldName) + " on: " + this + " " + ee.toString(), ee);
                    }
                    break;
                case -932773142: //Create Date
                    try {
                        Object value = DaoUtils.getFieldValueForXmlString(Types.DATE, argValues.get(fieldName));
                        this.setCreateDate((Date) value);
                    } catch (Exception ee) {
                        throw new dtv.data2.access.exception.DtxException("An exception occurred while calling setCreateDate() with " + argValues.get(fieldName) + " on: " + this + " " + ee.toString(), ee);
                    }
                    break;
                case 1756062338: //Create User Id
                    try {
                        Object value = DaoUtils.getFieldValueForXmlString(Types.VARCHAR, argValues.get(fieldName));
                        this.setCreateUserId((String) value);
                    } catch (Exception ee) {
                        throw new dtv.data2.access.exception.DtxException("An exception occurred while calling setCreateUserId() with " + argValues.get(fieldName) + " on: " + this + " " + ee.toString(), ee);
                    }
                    break;
                case 1697049655: //Update Date
                    try {
                        Object value = DaoUtils.getFieldValueForXmlString(Types.DATE, argValues.get(fieldName));
                        this.setUpdateDate((Date) value);
                    } catch (Exception ee) {
                        throw new dtv.data2.access.exception.DtxException("An exception occurred while calling setUpdateDate() with " + argValues.get(fieldName) + " on: " + this + " " + ee.toString(), ee);
                    }
                    break;
                case -719967089: //Update User Id
                    try {
                        Object value = DaoUtils.getFieldValueForXmlString(Types.VARCHAR, argValues.get(fieldName));
                        this.setUpdateUserId((String) value);
                    } catch (Exception ee) {
                        throw new dtv.data2.access.exception.DtxException("An exception occurred while calling setUpdateUserId() with " + argValues.get(fieldName) + " on: " + this + " " + ee.toString(), ee);
                    }
                    break;
                case -1534621073: //Request
                    try {
                        Object value = DaoUtils.getFieldValueForXmlString(Types.CLOB, argValues.get(fieldName));
                        this.setRequest((String) value);
                    } catch (Exception ee) {
                        throw new dtv.data2.access.exception.DtxException("An exception occurred while calling setRequest() with " + argValues.get(fieldName) + " on: " + this + " " + ee.toString(), ee);
                    }
                    break;
                case -275679135: //Response
                    try {
                        Object value = DaoUtils.getFieldValueForXmlString(Types.CLOB, argValues.get(fieldName));
                        this.setResponse((String) value);
                    } catch (Exception ee) {
                        throw new dtv.data2.access.exception.DtxException("An exception occurred while calling setResponse() with " + argValues.get(fieldName) + " on: " + this + " " + ee.toString(), ee);
                    }
                    break;
                case 996680212: //Retry Flag
                    try {
                        Object value = DaoUtils.getFieldValueForXmlString(Types.INTEGER, argValues.get(fieldName));
                        this.setRetryFlag((Integer) value);
                    } catch (Exception ee) {
                        throw new dtv.data2.access.exception.DtxException("An exception occurred while calling setRetryFlag() with " + argValues.get(fieldName) + " on: " + this + " " + ee.toString(), ee);
                    }
                    break;
            }
        }
    }
}
