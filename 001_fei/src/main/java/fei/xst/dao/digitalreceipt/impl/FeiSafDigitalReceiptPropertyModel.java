package fei.xst.dao.digitalreceipt.impl;

import dtv.data2.IPersistenceDefaults;
import dtv.data2.access.ModelEventor;
import dtv.data2.access.impl.AbstractDataModelImpl;
import dtv.event.EventManager;
import dtv.event.handler.CascadingHandler;

import fei.xst.dao.digitalreceipt.IFeiSafDigitalReceiptProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Model for the FeiSafDigitalReceiptProperty object.
 *
 * @see IFeiSafDigitalReceiptProperty
 */
public class FeiSafDigitalReceiptPropertyModel
    extends AbstractDataModelImpl
    implements IFeiSafDigitalReceiptProperty {

    private static final long serialVersionUID = 1940938915L;

    private FeiSafDigitalReceiptPropertyDAO getDAO_() {
        return (FeiSafDigitalReceiptPropertyDAO)daoImpl_;
    }

    @Override
    public long getOrganizationId() {
        if(this.getDAO_().getOrganizationId() != null)
            return this.getDAO_().getOrganizationId().longValue();
        else
            return (long)0;
    }

    @Override
    public void setOrganizationId(long argOrganizationId) {
        if(setOrganizationId_noev(argOrganizationId)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_ORGANIZATIONID, argOrganizationId);
        }
    }

    /**
     * @see #setOrganizationId(long)
     */
    public boolean setOrganizationId_noev(long argOrganizationId) {
        boolean ev_postable = false;

        if(((this.getDAO_().getOrganizationId() == null) && (((Long)argOrganizationId) != null)) || ((this.getDAO_().getOrganizationId() != null) && (!this.getDAO_().getOrganizationId().equals(argOrganizationId)))) {
            this.getDAO_().setOrganizationId(argOrganizationId);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public long getRetailLocationId() {
        if(this.getDAO_().getRetailLocationId() != null)
            return this.getDAO_().getRetailLocationId().longValue();
        else
            return (long)0;
    }

    @Override
    public void setRetailLocationId(long argRetailLocationId) {
        if(setRetailLocationId_noev(argRetailLocationId)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_RETAILLOCATIONID, argRetailLocationId);
        }
    }

    /**
     * @see #setRetailLocationId(long)
     */
    public boolean setRetailLocationId_noev(long argRetailLocationId) {
        boolean ev_postable = false;

        if(((this.getDAO_().getRetailLocationId() == null) && (((Long)argRetailLocationId) != null)) || ((this.getDAO_().getRetailLocationId() != null) && (!this.getDAO_().getRetailLocationId().equals(argRetailLocationId)))) {
            this.getDAO_().setRetailLocationId(argRetailLocationId);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public Date getBusinessDate() {
        return this.getDAO_().getBusinessDate();
    }

    @Override
    public void setBusinessDate(Date argBusinessDate) {
        if(setBusinessDate_noev(argBusinessDate)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_BUSINESSDATE, argBusinessDate);
        }
    }

    /**
     * @see #setBusinessDate(Date)
     */
    public boolean setBusinessDate_noev(Date argBusinessDate) {
        boolean ev_postable = false;

        if(((this.getDAO_().getBusinessDate() == null) && (argBusinessDate != null)) || ((this.getDAO_().getBusinessDate() != null) && (!this.getDAO_().getBusinessDate().equals(argBusinessDate)))) {
            this.getDAO_().setBusinessDate(argBusinessDate);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public long getWkstnId() {
        if(this.getDAO_().getWkstnId() != null)
            return this.getDAO_().getWkstnId().longValue();
        else
            return (long)0;
    }

    @Override
    public void setWkstnId(long argWkstnId) {
        if(setWkstnId_noev(argWkstnId)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_WKSTNID, argWkstnId);
        }
    }

    /**
     * @see #setWkstnId(long)
     */
    public boolean setWkstnId_noev(long argWkstnId) {
        boolean ev_postable = false;

        if(((this.getDAO_().getWkstnId() == null) && (((Long)argWkstnId) != null)) || ((this.getDAO_().getWkstnId() != null) && (!this.getDAO_().getWkstnId().equals(argWkstnId)))) {
            this.getDAO_().setWkstnId(argWkstnId);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public long getTransSeq() {
        if(this.getDAO_().getTransSeq() != null)
            return this.getDAO_().getTransSeq().longValue();
        else
            return (long)0;
    }

    @Override
    public void setTransSeq(long argTransSeq) {
        if(setTransSeq_noev(argTransSeq)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_TRANSSEQ, argTransSeq);
        }
    }

    /**
     * @see #setTransSeq(long)
     */
    public boolean setTransSeq_noev(long argTransSeq) {
        boolean ev_postable = false;

        if(((this.getDAO_().getTransSeq() == null) && (((Long)argTransSeq) != null)) || ((this.getDAO_().getTransSeq() != null) && (!this.getDAO_().getTransSeq().equals(argTransSeq)))) {
            this.getDAO_().setTransSeq(argTransSeq);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public String getPropertyCode() {
        return this.getDAO_().getPropertyCode();
    }

    @Override
    public void setPropertyCode(String argPropertyCode) {
        if(setPropertyCode_noev(argPropertyCode)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_PROPERTYCODE, argPropertyCode);
        }
    }

    /**
     * @see #setPropertyCode(String)
     */
    public boolean setPropertyCode_noev(String argPropertyCode) {
        boolean ev_postable = false;

        if(((this.getDAO_().getPropertyCode() == null) && (argPropertyCode != null)) || ((this.getDAO_().getPropertyCode() != null) && (!this.getDAO_().getPropertyCode().equals(argPropertyCode)))) {
            this.getDAO_().setPropertyCode(argPropertyCode);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public String getType() {
        return this.getDAO_().getType();
    }

    @Override
    public void setType(String argType) {
        if(setType_noev(argType)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_TYPE, argType);
        }
    }

    /**
     * @see #setType(String)
     */
    public boolean setType_noev(String argType) {
        boolean ev_postable = false;

        if(((this.getDAO_().getType() == null) && (argType != null)) || ((this.getDAO_().getType() != null) && (!this.getDAO_().getType().equals(argType)))) {
            this.getDAO_().setType(argType);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public String getStringValue() {
        return this.getDAO_().getStringValue();
    }

    @Override
    public void setStringValue(String argStringValue) {
        if(setStringValue_noev(argStringValue)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_STRINGVALUE, argStringValue);
        }
    }

    /**
     * @see #setStringValue(String)
     */
    public boolean setStringValue_noev(String argStringValue) {
        boolean ev_postable = false;

        if(((this.getDAO_().getStringValue() == null) && (argStringValue != null)) || ((this.getDAO_().getStringValue() != null) && (!this.getDAO_().getStringValue().equals(argStringValue)))) {
            this.getDAO_().setStringValue(argStringValue);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public Date getDateValue() {
        return this.getDAO_().getDateValue();
    }

    @Override
    public void setDateValue(Date argDateValue) {
        if(setDateValue_noev(argDateValue)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_DATEVALUE, argDateValue);
        }
    }

    /**
     * @see #setDateValue(Date)
     */
    public boolean setDateValue_noev(Date argDateValue) {
        boolean ev_postable = false;

        if(((this.getDAO_().getDateValue() == null) && (argDateValue != null)) || ((this.getDAO_().getDateValue() != null) && (!this.getDAO_().getDateValue().equals(argDateValue)))) {
            this.getDAO_().setDateValue(argDateValue);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public BigDecimal getDecimalValue() {
        return this.getDAO_().getDecimalValue();
    }

    @Override
    public void setDecimalValue(BigDecimal argDecimalValue) {
        if(setDecimalValue_noev(argDecimalValue)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_DECIMALVALUE, argDecimalValue);
        }
    }

    /**
     * @see #setDecimalValue(BigDecimal)
     */
    public boolean setDecimalValue_noev(BigDecimal argDecimalValue) {
        boolean ev_postable = false;

        if(((this.getDAO_().getDecimalValue() == null) && (argDecimalValue != null)) || ((this.getDAO_().getDecimalValue() != null) && (!this.getDAO_().getDecimalValue().equals(argDecimalValue)))) {
            this.getDAO_().setDecimalValue(argDecimalValue);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public Date getCreateDate() {
        return this.getDAO_().getCreateDate();
    }

    @Override
    public void setCreateDate(Date argCreateDate) {
        if(setCreateDate_noev(argCreateDate)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_CREATEDATE, argCreateDate);
        }
    }

    /**
     * @see #setCreateDate(Date)
     */
    public boolean setCreateDate_noev(Date argCreateDate) {
        boolean ev_postable = false;

        if(((this.getDAO_().getCreateDate() == null) && (argCreateDate != null)) || ((this.getDAO_().getCreateDate() != null) && (!this.getDAO_().getCreateDate().equals(argCreateDate)))) {
            this.getDAO_().setCreateDate(argCreateDate);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public String getCreateUserId() {
        return this.getDAO_().getCreateUserId();
    }

    @Override
    public void setCreateUserId(String argCreateUserId) {
        if(setCreateUserId_noev(argCreateUserId)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_CREATEUSERID, argCreateUserId);
        }
    }

    /**
     * @see #setCreateUserId(String)
     */
    public boolean setCreateUserId_noev(String argCreateUserId) {
        boolean ev_postable = false;

        if(((this.getDAO_().getCreateUserId() == null) && (argCreateUserId != null)) || ((this.getDAO_().getCreateUserId() != null) && (!this.getDAO_().getCreateUserId().equals(argCreateUserId)))) {
            this.getDAO_().setCreateUserId(argCreateUserId);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public Date getUpdateDate() {
        return this.getDAO_().getUpdateDate();
    }

    @Override
    public void setUpdateDate(Date argUpdateDate) {
        if(setUpdateDate_noev(argUpdateDate)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_UPDATEDATE, argUpdateDate);
        }
    }

    /**
     * @see #setUpdateDate(Date)
     */
    public boolean setUpdateDate_noev(Date argUpdateDate) {
        boolean ev_postable = false;

        if(((this.getDAO_().getUpdateDate() == null) && (argUpdateDate != null)) || ((this.getDAO_().getUpdateDate() != null) && (!this.getDAO_().getUpdateDate().equals(argUpdateDate)))) {
            this.getDAO_().setUpdateDate(argUpdateDate);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public String getUpdateUserId() {
        return this.getDAO_().getUpdateUserId();
    }

    @Override
    public void setUpdateUserId(String argUpdateUserId) {
        if(setUpdateUserId_noev(argUpdateUserId)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceiptProperty.SET_UPDATEUSERID, argUpdateUserId);
        }
    }

    /**
     * @see #setUpdateUserId(String)
     */
    public boolean setUpdateUserId_noev(String argUpdateUserId) {
        boolean ev_postable = false;

        if(((this.getDAO_().getUpdateUserId() == null) && (argUpdateUserId != null)) || ((this.getDAO_().getUpdateUserId() != null) && (!this.getDAO_().getUpdateUserId().equals(argUpdateUserId)))) {
            this.getDAO_().setUpdateUserId(argUpdateUserId);
            ev_postable = true;
        }

        return ev_postable;
    }

    /**
     * This must run before setters can post events.
     */
    public void setDependencies(IPersistenceDefaults argPD, EventManager argEM) {
        this._persistenceDefaults = argPD;
        this.daoImpl_.setPersistenceDefaults(argPD);

        this._eventManager = argEM;
        this.events_ = new ModelEventor(this, argEM);
        this.eventCascade_ = new CascadingHandler(this);
    }
}
