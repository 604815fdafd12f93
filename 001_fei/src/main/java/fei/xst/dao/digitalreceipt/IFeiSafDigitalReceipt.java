/*
 * Data model contract for a stored digital receipt record. The record holds the five key parts of
 * FeiSafDigitalReceiptId, audit stamps, request and response text, a retry flag, an optional
 * extension model and a list of child property records. The EventEnum constants carry the names of
 * the setters, the property list operations and the transaction steps. A DAO can be attached, and
 * the key getters return primitive longs, which have no value for unset.
 */
package fei.xst.dao.digitalreceipt;

import dtv.data2.access.IDataAccessObject;
import dtv.data2.access.IDataModel;
import dtv.data2.access.IHasDataProperty;
import dtv.event.EventEnum;

import java.util.Date;
import java.util.List;

public interface IFeiSafDigitalReceipt extends IDataModel, IHasDataProperty<IFeiSafDigitalReceiptProperty> {

    /**
     * One constant for each scalar setter below; setFeiSafDigitalReceiptExt and setDAO have none.
     */
    public static final EventEnum SET_ORGANIZATIONID = new EventEnum("set organizationId");

    public static final EventEnum SET_RETAILLOCATIONID = new EventEnum("set retailLocationId");

    public static final EventEnum SET_BUSINESSDATE = new EventEnum("set businessDate");

    public static final EventEnum SET_WKSTNID = new EventEnum("set wkstnId");

    public static final EventEnum SET_TRANSSEQ = new EventEnum("set transSeq");

    public static final EventEnum SET_CREATEDATE = new EventEnum("set createDate");

    public static final EventEnum SET_CREATEUSERID = new EventEnum("set createUserId");

    public static final EventEnum SET_UPDATEDATE = new EventEnum("set updateDate");

    public static final EventEnum SET_UPDATEUSERID = new EventEnum("set updateUserId");

    public static final EventEnum SET_REQUEST = new EventEnum("set request");

    public static final EventEnum SET_RESPONSE = new EventEnum("set response");

    public static final EventEnum SET_RETRYFLAG = new EventEnum("set retryFlag");

    /**
     * Constants for the three property list operations: add, remove and replace.
     */
    public static final EventEnum ADD_PROPERTIES = new EventEnum("add Properties");

    public static final EventEnum REMOVE_PROPERTIES = new EventEnum("remove Properties");

    public static final EventEnum SET_PROPERTIES = new EventEnum("set Properties");

    /**
     * Constants paired with startTransaction, rollbackChanges and commitTransaction.
     */
    public static final EventEnum START_TRANSACTION = new EventEnum("start transaction");

    public static final EventEnum ROLLBACK_TRANSACTION = new EventEnum("rollback transaction");

    public static final EventEnum COMMIT_TRANSACTION = new EventEnum("commit transaction");

    public void setDAO(IDataAccessObject argDao);

    /**
     * These five parts are the same fields that FeiSafDigitalReceiptId holds, in the same order.
     */
    public long getOrganizationId();

    public void setOrganizationId(long argOrganizationId);

    public long getRetailLocationId();

    public void setRetailLocationId(long argRetailLocationId);

    public Date getBusinessDate();

    public void setBusinessDate(Date argBusinessDate);

    public long getWkstnId();

    public void setWkstnId(long argWkstnId);

    public long getTransSeq();

    public void setTransSeq(long argTransSeq);

    /**
     * Creation and update stamps, each a date plus a user id.
     */
    public Date getCreateDate();

    public void setCreateDate(Date argCreateDate);

    public String getCreateUserId();

    public void setCreateUserId(String argCreateUserId);

    public Date getUpdateDate();

    public void setUpdateDate(Date argUpdateDate);

    public String getUpdateUserId();

    public void setUpdateUserId(String argUpdateUserId);

    public String getRequest();

    public void setRequest(String argRequest);

    public String getResponse();

    public void setResponse(String argResponse);

    /**
     * Kept as an int, not a boolean, so it can hold values other than zero and one.
     */
    public int getRetryFlag();

    public void setRetryFlag(int argRetryFlag);

    /**
     * Typed only as IDataModel, so callers must cast it to use fields beyond the model contract.
     */
    public IDataModel getFeiSafDigitalReceiptExt();

    public void setFeiSafDigitalReceiptExt(IDataModel argFeiSafDigitalReceiptExt);

    /**
     * Child property records typed by IFeiSafDigitalReceiptProperty, matching the IHasDataProperty
     * type argument.
     */
    public List<IFeiSafDigitalReceiptProperty> getProperties();

    public void addFeiSafDigitalReceiptProperty(IFeiSafDigitalReceiptProperty argProperty);

    public void removeFeiSafDigitalReceiptProperty(IFeiSafDigitalReceiptProperty argProperty);

    public void setProperties(List<IFeiSafDigitalReceiptProperty> argProperties);

    public void startTransaction();

    public void rollbackChanges();

    public void commitTransaction();
}
