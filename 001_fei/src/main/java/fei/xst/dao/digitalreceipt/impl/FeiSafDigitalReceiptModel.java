/*
 * Holds one digital-receipt record by keeping its field values in a FeiSafDigitalReceiptDAO and
 * its child property models in a HistoricalList. Each public setter calls its _noev twin, which
 * writes to the DAO only when the value differs and returns whether it did. The public setter then
 * posts a change event, but only if setDependencies has created the eventor and
 * postEventsForChanges allows it. Changes to the five key fields are pushed into every loaded
 * child property, so child keys follow the parent. startTransaction takes a snapshot of the child
 * list, rollbackChanges restores it, and commitTransaction accepts the current list and starts a
 * fresh working copy.
 */
package fei.xst.dao.digitalreceipt.impl;

import dtv.data2.IPersistenceDefaults;
import dtv.data2.access.DataFactory;
import dtv.data2.access.IDataAccessObject;
import dtv.data2.access.IDataModel;
import dtv.data2.access.ModelEventor;
import dtv.data2.access.impl.AbstractDataModelWithPropertyImpl;
import dtv.data2.access.impl.IDataModelImpl;
import dtv.data2.access.impl.Relationship;
import dtv.event.EventDescriptor;
import dtv.event.EventManager;
import dtv.event.handler.CascadingHandler;
import dtv.util.HistoricalList;
import dtv.util.StringUtils;

import fei.xst.dao.digitalreceipt.FeiSafDigitalReceiptPropertyId;
import fei.xst.dao.digitalreceipt.IFeiSafDigitalReceipt;
import fei.xst.dao.digitalreceipt.IFeiSafDigitalReceiptProperty;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Model for the FeiSafDigitalReceipt object.
 *
 * @see IFeiSafDigitalReceipt
 */
@SuppressWarnings("unused")
public class FeiSafDigitalReceiptModel
    extends AbstractDataModelWithPropertyImpl<IFeiSafDigitalReceiptProperty>
    implements IFeiSafDigitalReceipt {

    private static final long serialVersionUID = -638538578L;

    /**
     * Stops startTransaction from running again while it is already running. It is transient, so
     * it is false again after deserialization.
     */
    private transient boolean alreadyInStart_ = false;
    /**
     * Stops commitTransaction from running again while it is already running. It is transient, so
     * it is false again after deserialization.
     */
    private transient boolean alreadyInCommit_ = false;

    /**
     * Extension model. It is set and read both by the typed accessors and by getValue/setValue
     * under the name "FeiSafDigitalReceiptExtension".
     */
    private IDataModel myExtension_;

    /**
     * Child property models. The list is created lazily by getProperties, setProperties or the add
     * method, so it stays null until the first of those is called.
     */
    private HistoricalList<IFeiSafDigitalReceiptProperty> properties_;

    /**
     * Copy of the child list taken in startTransaction and put back by rollbackChanges. It is null
     * when there was no list at the savepoint.
     */
    private transient HistoricalList<IFeiSafDigitalReceiptProperty> propertiesSavepoint_;

    @Override
    public String toString() {
        return super.toString() +
            " Id: " +
            this.getObjectId();
    }

    /**
     * Every getter and setter goes through getDAO_(), so a DAO must be installed before any field
     * is touched.
     */
    public void initDAO() {
        setDAO(new FeiSafDigitalReceiptDAO());
    }

    /**
     * The DAO is cast to the concrete type, so a DAO of any other class fails here with a
     * ClassCastException.
     */
    private FeiSafDigitalReceiptDAO getDAO_() {
        return (FeiSafDigitalReceiptDAO)daoImpl_;
    }

    @Override
    public long getOrganizationId() {
        // A null key in the DAO is reported as 0, so callers cannot tell an unset value from a
        // real zero.
        if(this.getDAO_().getOrganizationId() != null)
            return this.getDAO_().getOrganizationId().longValue();
        else
            return (long)0;
    }

    @Override
    public void setOrganizationId(long argOrganizationId) {
        // Posts the event only when the value actually changed. Setting the same id twice posts
        // once.
        if(setOrganizationId_noev(argOrganizationId)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceipt.SET_ORGANIZATIONID, argOrganizationId);
        }
    }

    /**
     * @see #setOrganizationId(long)
     */
    public boolean setOrganizationId_noev(long argOrganizationId) {
        boolean ev_postable = false;

        // A boxed primitive is never null, so this counts as a change when the stored value is
        // null or differs by equals. For example, a DAO holding 5 with an argument of 5 returns
        // false and nothing cascades.
        if(((this.getDAO_().getOrganizationId() == null) && (((Long)argOrganizationId) != null)) || ((this.getDAO_().getOrganizationId() != null) && (!this.getDAO_().getOrganizationId().equals(argOrganizationId)))) {
            this.getDAO_().setOrganizationId(argOrganizationId);
            ev_postable = true;
            // Copies the new key into each loaded child through its _noev setter, so the children
            // post no events of their own. Every child must be a
            // FeiSafDigitalReceiptPropertyModel, or the cast fails.
            if(properties_ != null)
                for(Iterator it = properties_.iterator(); it.hasNext(); ) {
                    FeiSafDigitalReceiptPropertyModel bo = (FeiSafDigitalReceiptPropertyModel)it.next();
                    bo.setOrganizationId_noev(argOrganizationId);
                }
        }

        return ev_postable;
    }

    @Override
    public long getRetailLocationId() {
        // A null value in the DAO is reported as 0.
        if(this.getDAO_().getRetailLocationId() != null)
            return this.getDAO_().getRetailLocationId().longValue();
        else
            return (long)0;
    }

    @Override
    public void setRetailLocationId(long argRetailLocationId) {
        if(setRetailLocationId_noev(argRetailLocationId)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceipt.SET_RETAILLOCATIONID, argRetailLocationId);
        }
    }

    /**
     * @see #setRetailLocationId(long)
     */
    public boolean setRetailLocationId_noev(long argRetailLocationId) {
        boolean ev_postable = false;

        // Same change test as the organization id. A change is cascaded into each loaded child.
        if(((this.getDAO_().getRetailLocationId() == null) && (((Long)argRetailLocationId) != null)) || ((this.getDAO_().getRetailLocationId() != null) && (!this.getDAO_().getRetailLocationId().equals(argRetailLocationId)))) {
            this.getDAO_().setRetailLocationId(argRetailLocationId);
            ev_postable = true;
            if(properties_ != null)
                for(Iterator it = properties_.iterator(); it.hasNext(); ) {
                    FeiSafDigitalReceiptPropertyModel bo = (FeiSafDigitalReceiptPropertyModel)it.next();
                    bo.setRetailLocationId_noev(argRetailLocationId);
                }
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
                events_.post(IFeiSafDigitalReceipt.SET_BUSINESSDATE, argBusinessDate);
        }
    }

    /**
     * @see #setBusinessDate(Date)
     */
    public boolean setBusinessDate_noev(Date argBusinessDate) {
        boolean ev_postable = false;

        // Dates are compared with equals. Passing null while a date is stored counts as a change:
        // it clears the DAO value and the children's values.
        if(((this.getDAO_().getBusinessDate() == null) && (argBusinessDate != null)) || ((this.getDAO_().getBusinessDate() != null) && (!this.getDAO_().getBusinessDate().equals(argBusinessDate)))) {
            this.getDAO_().setBusinessDate(argBusinessDate);
            ev_postable = true;
            if(properties_ != null)
                for(Iterator it = properties_.iterator(); it.hasNext(); ) {
                    FeiSafDigitalReceiptPropertyModel bo = (FeiSafDigitalReceiptPropertyModel)it.next();
                    bo.setBusinessDate_noev(argBusinessDate);
                }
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
                events_.post(IFeiSafDigitalReceipt.SET_WKSTNID, argWkstnId);
        }
    }

    /**
     * @see #setWkstnId(long)
     */
    public boolean setWkstnId_noev(long argWkstnId) {
        boolean ev_postable = false;

        // Same change test and child cascade as the other key fields.
        if(((this.getDAO_().getWkstnId() == null) && (((Long)argWkstnId) != null)) || ((this.getDAO_().getWkstnId() != null) && (!this.getDAO_().getWkstnId().equals(argWkstnId)))) {
            this.getDAO_().setWkstnId(argWkstnId);
            ev_postable = true;
            if(properties_ != null)
                for(Iterator it = properties_.iterator(); it.hasNext(); ) {
                    FeiSafDigitalReceiptPropertyModel bo = (FeiSafDigitalReceiptPropertyModel)it.next();
                    bo.setWkstnId_noev(argWkstnId);
                }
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
                events_.post(IFeiSafDigitalReceipt.SET_TRANSSEQ, argTransSeq);
        }
    }

    /**
     * @see #setTransSeq(long)
     */
    public boolean setTransSeq_noev(long argTransSeq) {
        boolean ev_postable = false;

        // Same change test and child cascade as the other key fields. The sequence is the last of
        // the key values copied to children.
        if(((this.getDAO_().getTransSeq() == null) && (((Long)argTransSeq) != null)) || ((this.getDAO_().getTransSeq() != null) && (!this.getDAO_().getTransSeq().equals(argTransSeq)))) {
            this.getDAO_().setTransSeq(argTransSeq);
            ev_postable = true;
            if(properties_ != null)
                for(Iterator it = properties_.iterator(); it.hasNext(); ) {
                    FeiSafDigitalReceiptPropertyModel bo = (FeiSafDigitalReceiptPropertyModel)it.next();
                    bo.setTransSeq_noev(argTransSeq);
                }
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
                events_.post(IFeiSafDigitalReceipt.SET_CREATEDATE, argCreateDate);
        }
    }

    /**
     * @see #setCreateDate(Date)
     */
    public boolean setCreateDate_noev(Date argCreateDate) {
        boolean ev_postable = false;

        // The audit fields (create/update date and user) are written only to this record and are
        // not copied to children.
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
                events_.post(IFeiSafDigitalReceipt.SET_CREATEUSERID, argCreateUserId);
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
                events_.post(IFeiSafDigitalReceipt.SET_UPDATEDATE, argUpdateDate);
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
                events_.post(IFeiSafDigitalReceipt.SET_UPDATEUSERID, argUpdateUserId);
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

    @Override
    public String getRequest() {
        return this.getDAO_().getRequest();
    }

    @Override
    public void setRequest(String argRequest) {
        if(setRequest_noev(argRequest)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceipt.SET_REQUEST, argRequest);
        }
    }

    /**
     * @see #setRequest(String)
     */
    public boolean setRequest_noev(String argRequest) {
        boolean ev_postable = false;

        // A plain string equals check. Replacing the request with an equal string does not mark a
        // change.
        if(((this.getDAO_().getRequest() == null) && (argRequest != null)) || ((this.getDAO_().getRequest() != null) && (!this.getDAO_().getRequest().equals(argRequest)))) {
            this.getDAO_().setRequest(argRequest);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public String getResponse() {
        return this.getDAO_().getResponse();
    }

    @Override
    public void setResponse(String argResponse) {
        if(setResponse_noev(argResponse)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceipt.SET_RESPONSE, argResponse);
        }
    }

    /**
     * @see #setResponse(String)
     */
    public boolean setResponse_noev(String argResponse) {
        boolean ev_postable = false;

        if(((this.getDAO_().getResponse() == null) && (argResponse != null)) || ((this.getDAO_().getResponse() != null) && (!this.getDAO_().getResponse().equals(argResponse)))) {
            this.getDAO_().setResponse(argResponse);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    public int getRetryFlag() {
        // A null retry flag in the DAO is read as 0.
        if(this.getDAO_().getRetryFlag() != null)
            return this.getDAO_().getRetryFlag().intValue();
        else
            return (int)0;
    }

    @Override
    public void setRetryFlag(int argRetryFlag) {
        if(setRetryFlag_noev(argRetryFlag)) {
            if(events_ != null && this.postEventsForChanges())
                events_.post(IFeiSafDigitalReceipt.SET_RETRYFLAG, argRetryFlag);
        }
    }

    /**
     * @see #setRetryFlag(int)
     */
    public boolean setRetryFlag_noev(int argRetryFlag) {
        boolean ev_postable = false;

        // Same pattern with a boxed Integer. The left clause holds only when no flag is stored
        // yet.
        if(((this.getDAO_().getRetryFlag() == null) && (((Integer)argRetryFlag) != null)) || ((this.getDAO_().getRetryFlag() != null) && (!this.getDAO_().getRetryFlag().equals(argRetryFlag)))) {
            this.getDAO_().setRetryFlag(argRetryFlag);
            ev_postable = true;
        }

        return ev_postable;
    }

    @Override
    protected IFeiSafDigitalReceiptProperty newProperty(String argPropertyName) {
        // Builds the child key from this record's location, business date, workstation and
        // sequence, plus the property name. The object comes from DataFactory and is not added to
        // properties_ by this method.
        FeiSafDigitalReceiptPropertyId id = new FeiSafDigitalReceiptPropertyId();
        id.setRetailLocationId(this.getRetailLocationId());
        id.setBusinessDate(this.getBusinessDate());
        id.setWkstnId(this.getWkstnId());
        id.setTransSeq(this.getTransSeq());
        id.setPropertyCode(argPropertyName);

        IFeiSafDigitalReceiptProperty prop =
            (IFeiSafDigitalReceiptProperty)DataFactory.getInstance().createNewObject(id, IFeiSafDigitalReceiptProperty.class);

        return prop;
    }

    @Override
    @Relationship(name="Properties")
    public List<IFeiSafDigitalReceiptProperty> getProperties() {
        // Starts an empty list on first access, so callers never get null.
        if(properties_ == null)
            properties_ = new HistoricalList (null);

        return properties_;
    }

    @Override
    public void setProperties(List<IFeiSafDigitalReceiptProperty> rels) {
        // The first call wraps rels. Later calls swap the current contents of the existing
        // HistoricalList instead of replacing the object.
        if(properties_ == null)
            properties_ = new HistoricalList (rels);
        else
            properties_.setCurrentList(rels);

        // Each incoming child gets the parent's keys through _noev setters, so it posts no events.
        for(IFeiSafDigitalReceiptProperty child : properties_) {
            FeiSafDigitalReceiptPropertyModel model =
                (FeiSafDigitalReceiptPropertyModel)child;
            model.setOrganizationId_noev(this.getOrganizationId());
            model.setRetailLocationId_noev(this.getRetailLocationId());
            model.setBusinessDate_noev(this.getBusinessDate());
            model.setWkstnId_noev(this.getWkstnId());
            model.setTransSeq_noev(this.getTransSeq());

            if(child instanceof IDataModelImpl) {
                IDataAccessObject childDao = ((IDataModelImpl)child).getDAO();

                // Inherits the parent's origin data source only when the child has none and the
                // parent has one. A child's own value is never overwritten.
                if(StringUtils.isEmpty(childDao.getOriginDataSource()) && !StringUtils.isEmpty(this.getDAO().getOriginDataSource()))
                    childDao.setOriginDataSource(this.getDAO().getOriginDataSource());
            }

            // Uses the event manager stored by setDependencies. Children join the cascade only
            // when change posting is enabled.
            if(this.postEventsForChanges()) {
                this._eventManager.registerEventHandler(eventCascade_, child);
            }
        }
    }

    @Override
    public void addFeiSafDigitalReceiptProperty(IFeiSafDigitalReceiptProperty rel) {
        if(properties_ == null)
            properties_ = new HistoricalList (null);

        // Unlike setProperties, this uses the child's public setters. The child may therefore post
        // its own change events if its eventor is set.
        rel.setOrganizationId(this.getOrganizationId());
        rel.setRetailLocationId(this.getRetailLocationId());
        rel.setBusinessDate(this.getBusinessDate());
        rel.setWkstnId(this.getWkstnId());
        rel.setTransSeq(this.getTransSeq());

        if(rel instanceof IDataModelImpl) {
            IDataAccessObject childDao = ((IDataModelImpl)rel).getDAO();

            if(StringUtils.isEmpty(childDao.getOriginDataSource()) && !StringUtils.isEmpty(this.getDAO().getOriginDataSource()))
                childDao.setOriginDataSource(this.getDAO().getOriginDataSource());
        }

        // The handler is registered before the add. The ADD_PROPERTIES event is posted after it,
        // so listeners already see rel in the list.
        if(this.postEventsForChanges()) {
            this._eventManager.registerEventHandler(eventCascade_, new EventDescriptor(rel));
        }

        properties_.add(rel);

        if(this.postEventsForChanges()) {
            events_.post(IFeiSafDigitalReceipt.ADD_PROPERTIES, rel);
        }
    }

    @Override
    public void removeFeiSafDigitalReceiptProperty(IFeiSafDigitalReceiptProperty rel) {
        // With no list loaded, removal does nothing and posts no event.
        if(properties_ != null) {
            if(this.postEventsForChanges()) {
                this._eventManager.deregisterEventHandler(eventCascade_, new EventDescriptor(rel));
            }

            properties_.remove(rel);

            if(this.postEventsForChanges()) {
                events_.post(IFeiSafDigitalReceipt.REMOVE_PROPERTIES, rel);
            }
        }
    }

    @Override
    public Object getValue(String argFieldId) {
        // Handles the two relationship-style names here. Any other field id goes to the
        // superclass.
        if("Properties".equals(argFieldId)) {
            return getProperties();
        } else if("FeiSafDigitalReceiptExtension".equals(argFieldId)) {
            return myExtension_;
        } else {
            return super.getValue(argFieldId);
        }
    }

    @Override
    public void setValue(String argFieldId, Object argValue) {
        if("Properties".equals(argFieldId)) {
            // The raw value is converted to a typed list and goes through setProperties, so keys,
            // origin and event wiring are applied just as with a direct call.
            setProperties(changeToList(argValue, IFeiSafDigitalReceiptProperty.class));
        } else if("FeiSafDigitalReceiptExtension".equals(argFieldId)) {
            myExtension_ = (IDataModel)argValue;
        } else {
            super.setValue(argFieldId, argValue);
        }
    }

    /**
     * Stores the persistence defaults and passes them to the DAO. It then creates the eventor and
     * cascade handler that the setters and list methods use.
     */
    public void setDependencies(IPersistenceDefaults argPD, EventManager argEM) {
        this._persistenceDefaults = argPD;
        this.daoImpl_.setPersistenceDefaults(argPD);

        this._eventManager = argEM;
        this.events_ = new ModelEventor(this, argEM);
        this.eventCascade_ = new CascadingHandler(this);

        // Passes the same dependencies down to every loaded child. Each child must implement
        // IDataModelImpl.
        if(properties_ != null)
            for(IFeiSafDigitalReceiptProperty relationship : properties_)
                ((IDataModelImpl)relationship).setDependencies(argPD, argEM);
    }

    @Override
    public IDataModel getFeiSafDigitalReceiptExt() {
        return myExtension_;
    }

    @Override
    public void setFeiSafDigitalReceiptExt(IDataModel ext) {
        myExtension_ = ext;
    }

    @Override
    public void startTransaction() {
        // Returns at once if a start is already in progress on this instance.
        if(alreadyInStart_)
            return;

        alreadyInStart_ = true;
        super.startTransaction();
        // With no list loaded, the savepoint becomes null. A later rollback then returns
        // properties_ to null.
        propertiesSavepoint_ = properties_;

        if(properties_ != null) {
            // Takes a separate copy, so adds and removes after this point leave the snapshot
            // unchanged. Each child then sets its own savepoint.
            propertiesSavepoint_ = new HistoricalList (properties_);

            for(Iterator i = properties_.iterator(); i.hasNext(); ) {
                ((IDataModel)i.next()).startTransaction();
            }
        }

        alreadyInStart_ = false;
    }

    @Override
    public void rollbackChanges() {
        // Does nothing if this model was already rolled back.
        if(this.isAlreadyRolledBack())
            return;

        super.rollbackChanges();
        // Puts the snapshot list back and clears it. For example, with [A] saved and B added
        // afterwards, properties_ becomes [A], and only A is rolled back because B is no longer in
        // the list.
        properties_ = propertiesSavepoint_;
        propertiesSavepoint_ = null;

        if(properties_ != null) {
            for(Iterator i = properties_.iterator(); i.hasNext(); ) {
                ((IDataModel)i.next()).rollbackChanges();
            }
        }
    }

    @Override
    public void commitTransaction() {
        // Returns at once if a commit is already in progress on this instance.
        if(alreadyInCommit_)
            return;

        alreadyInCommit_ = true;
        super.commitTransaction();
        // The committed list becomes the savepoint. Each child commits, and then properties_ is
        // replaced by a new copy so that later edits do not touch the savepoint object.
        propertiesSavepoint_ = properties_;

        if(properties_ != null) {
            for(Iterator i = properties_.iterator(); i.hasNext(); ) {
                ((IDataModel)i.next()).commitTransaction();
            }

            properties_ = new HistoricalList (properties_);
        }

        alreadyInCommit_ = false;
    }

    private void readObject(ObjectInputStream argStream)
        throws IOException, ClassNotFoundException {
        // Only the default fields are read. The transient flags come back false and
        // propertiesSavepoint_ comes back null.
        argStream.defaultReadObject();
    }
}
