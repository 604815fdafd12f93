/*
 * Data model contract for one property row attached to a digital receipt record. Its key is the
 * receipt's five key parts plus a property code, the same six fields that
 * FeiSafDigitalReceiptPropertyId holds. A type string comes with three value slots: text, date and
 * decimal. The EventEnum constants carry the names of each setter and the transaction steps. A DAO
 * can be attached, and audit stamps record creation and update.
 */
package fei.xst.dao.digitalreceipt;

import dtv.data2.access.IDataAccessObject;
import dtv.data2.access.IDataModel;
import dtv.data2.access.IDataProperty;
import dtv.event.EventEnum;

import java.math.BigDecimal;
import java.util.Date;

public interface IFeiSafDigitalReceiptProperty extends IDataModel, IDataProperty {

    /**
     * One constant for each setter below except setDAO.
     */
    public static final EventEnum SET_ORGANIZATIONID = new EventEnum("set organizationId");

    public static final EventEnum SET_RETAILLOCATIONID = new EventEnum("set retailLocationId");

    public static final EventEnum SET_BUSINESSDATE = new EventEnum("set businessDate");

    public static final EventEnum SET_WKSTNID = new EventEnum("set wkstnId");

    public static final EventEnum SET_TRANSSEQ = new EventEnum("set transSeq");

    public static final EventEnum SET_PROPERTYCODE = new EventEnum("set propertyCode");

    public static final EventEnum SET_TYPE = new EventEnum("set type");

    public static final EventEnum SET_STRINGVALUE = new EventEnum("set stringValue");

    public static final EventEnum SET_DATEVALUE = new EventEnum("set dateValue");

    public static final EventEnum SET_DECIMALVALUE = new EventEnum("set decimalValue");

    public static final EventEnum SET_CREATEDATE = new EventEnum("set createDate");

    public static final EventEnum SET_CREATEUSERID = new EventEnum("set createUserId");

    public static final EventEnum SET_UPDATEDATE = new EventEnum("set updateDate");

    public static final EventEnum SET_UPDATEUSERID = new EventEnum("set updateUserId");

    /**
     * Constants paired with startTransaction, rollbackChanges and commitTransaction.
     */
    public static final EventEnum START_TRANSACTION = new EventEnum("start transaction");

    public static final EventEnum ROLLBACK_TRANSACTION = new EventEnum("rollback transaction");

    public static final EventEnum COMMIT_TRANSACTION = new EventEnum("commit transaction");

    public void setDAO(IDataAccessObject argDao);

    /**
     * These key parts match the parent receipt's key, which ties the property to one receipt
     * record.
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
     * Completes the property key; an id whose code is null fails
     * FeiSafDigitalReceiptPropertyId.validate.
     */
    public String getPropertyCode();

    public void setPropertyCode(String argPropertyCode);

    /**
     * A type string comes with separate text, date and decimal value slots.
     */
    public String getType();

    public void setType(String argType);

    public String getStringValue();

    public void setStringValue(String argStringValue);

    public Date getDateValue();

    public void setDateValue(Date argDateValue);

    public BigDecimal getDecimalValue();

    public void setDecimalValue(BigDecimal argDecimalValue);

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

    public void startTransaction();

    public void rollbackChanges();

    public void commitTransaction();
}
