package fei.xst.dao.digitalreceipt.impl;

import dtv.data2.access.IObjectId;
import dtv.data2.access.impl.AbstractDAOImpl;
import dtv.util.DtvDate;

import fei.xst.dao.digitalreceipt.FeiSafDigitalReceiptPropertyId;

import java.math.BigDecimal;
import java.util.Date;

/**
 * DAO implementation holding one property row of a SaF digital receipt: the receipt's key, a
 * property code and the property's value by type.
 */
public class FeiSafDigitalReceiptPropertyDAO extends AbstractDAOImpl {
    private static final long serialVersionUID = 1940938915L;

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
     * Field for: propertyCode
     */
    private String propertyCode_;

    /**
     * Field for: type
     */
    private String type_;

    /**
     * Field for: stringValue
     */
    private String stringValue_;

    /**
     * Field for: dateValue
     */
    private DtvDate dateValue_;

    /**
     * Field for: decimalValue
     */
    private BigDecimal decimalValue_;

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
        if (changed(argBusinessDate, businessDate_, "businessDate")) {
            // A plain Date is wrapped as a DtvDate, as in FeiSafDigitalReceiptDAO.
            if (argBusinessDate != null && !(argBusinessDate instanceof DtvDate)) {
                argBusinessDate = new DtvDate(argBusinessDate.getTime());
            }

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
     * Getter for: propertyCode
     * 
     * @return The current getter for propertyCode.
     */
    public String getPropertyCode() {
        return propertyCode_;
    }

    /**
     * Setter for: propertyCode
     * 
     * @param argPropertyCode
     *            new value for propertyCode.
     */
    public void setPropertyCode(String argPropertyCode) {
        if (changed(argPropertyCode, propertyCode_, "propertyCode")) {
            propertyCode_ = argPropertyCode;
        }
    }

    /**
     * Getter for: type
     * 
     * @return The current getter for type.
     */
    public String getType() {
        return type_;
    }

    /**
     * Setter for: type
     * 
     * @param argType
     *            new value for type.
     */
    public void setType(String argType) {
        if (changed(argType, type_, "type")) {
            type_ = argType;
        }
    }

    /**
     * Getter for: stringValue
     * 
     * @return The current getter for stringValue.
     */
    public String getStringValue() {
        return stringValue_;
    }

    /**
     * Setter for: stringValue
     * 
     * @param argStringValue
     *            new value for stringValue.
     */
    public void setStringValue(String argStringValue) {
        if (changed(argStringValue, stringValue_, "stringValue")) {
            stringValue_ = argStringValue;
        }
    }

    /**
     * Getter for: dateValue
     * 
     * @return The current getter for dateValue.
     */
    public Date getDateValue() {
        return dateValue_;
    }

    /**
     * Setter for: dateValue
     * 
     * @param argDateValue
     *            new value for dateValue.
     */
    public void setDateValue(Date argDateValue) {
        if (changed(argDateValue, dateValue_, "dateValue")) {
            if (argDateValue != null && !(argDateValue instanceof DtvDate)) {
                argDateValue = new DtvDate(argDateValue.getTime());
            }

            dateValue_ = (DtvDate) argDateValue;
        }
    }

    /**
     * Getter for: decimalValue
     * 
     * @return The current getter for decimalValue.
     */
    public BigDecimal getDecimalValue() {
        return decimalValue_;
    }

    /**
     * Setter for: decimalValue
     * 
     * @param argDecimalValue
     *            new value for decimalValue.
     */
    public void setDecimalValue(BigDecimal argDecimalValue) {
        if (changed(argDecimalValue, decimalValue_, "decimalValue")) {
            decimalValue_ = argDecimalValue;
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
     * This will make a copy of the object specific key fields and return an
     * object that can be used in a Map. The object should be the Id object
     * instead of the DAO.
     * 
     * @return IObjectId ID of object.
     */
    public IObjectId getObjectId() {
        // A fresh Id from the six key fields: the receipt's five and the property code.
        FeiSafDigitalReceiptPropertyId id = new FeiSafDigitalReceiptPropertyId();

        id.setOrganizationId(getOrganizationId());
        id.setRetailLocationId(getRetailLocationId());
        id.setBusinessDate(getBusinessDate());
        id.setWkstnId(getWkstnId());
        id.setTransSeq(getTransSeq());
        id.setPropertyCode(getPropertyCode());

        return id;
    }

    /**
     * Replaces the relevant key properties.
     * 
     * @param argObjectId
     *            to be set, a FeiSafDigitalReceiptPropertyId
     */
    public void setObjectId(IObjectId argObjectId) {
        FeiSafDigitalReceiptPropertyId id = (FeiSafDigitalReceiptPropertyId) argObjectId;

        setOrganizationId(id.getOrganizationId());
        setRetailLocationId(id.getRetailLocationId());
        setBusinessDate(id.getBusinessDate());
        setWkstnId(id.getWkstnId());
        setTransSeq(id.getTransSeq());
        setPropertyCode(id.getPropertyCode());
    }
}
