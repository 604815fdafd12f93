// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access.impl;

import dtv.data2.IPersistenceDefaults;
import dtv.data2.access.IDataAccessObject;
import dtv.data2.access.IObjectId;
import dtv.data2.access.ModelEventor;
import dtv.data2.access.exception.DtxException;
import dtv.event.EventManager;
import dtv.event.handler.CascadingHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Base of the data models: a DAO, its events, and a savepoint of the DAO's values. */
public abstract class AbstractDataModelImpl implements IDataModelImpl, Serializable {

    private static final long serialVersionUID = 1L;

    protected IDataAccessObject daoImpl_;
    protected transient ModelEventor events_;
    protected transient CascadingHandler eventCascade_;
    protected transient EventManager _eventManager;
    protected transient IPersistenceDefaults _persistenceDefaults;
    private transient boolean alreadyRolledBack_;

    @Override
    public IDataAccessObject getDAO() {
        return daoImpl_;
    }

    @Override
    public void setDAO(IDataAccessObject argDao) {
        daoImpl_ = argDao;
    }

    @Override
    public IObjectId getObjectId() {
        return daoImpl_.getObjectId();
    }

    /** True once the model has an event manager (see setDependencies). */
    protected boolean postEventsForChanges() {
        return _eventManager != null;
    }

    /** Keeps the DAO's values for {@link #rollbackChanges()}. */
    @Override
    public void startTransaction() {
        alreadyRolledBack_ = false;
        ((AbstractDAOImpl) daoImpl_).startTransaction();
    }

    /** Puts back the DAO's values kept at the start. */
    @Override
    public void rollbackChanges() {
        alreadyRolledBack_ = true;
        ((AbstractDAOImpl) daoImpl_).rollbackChanges();
    }

    @Override
    public void commitTransaction() {
        ((AbstractDAOImpl) daoImpl_).commitTransaction();
    }

    /** True after a rollback until the next start. */
    protected boolean isAlreadyRolledBack() {
        return alreadyRolledBack_;
    }

    /** No named fields beyond those a subclass handles. */
    @Override
    public Object getValue(String argFieldId) {
        throw new DtxException("No field " + argFieldId + " on " + getClass().getName());
    }

    @Override
    public void setValue(String argFieldId, Object argValue) {
        throw new DtxException("No field " + argFieldId + " on " + getClass().getName());
    }

    /** The value as a modifiable list of that type: a collection, an array or a single element. */
    @SuppressWarnings("unchecked")
    protected <T> List<T> changeToList(Object argValue, Class<T> argType) {
        List<T> list = new ArrayList<>();
        if (argValue instanceof Collection) {
            list.addAll((Collection<T>) argValue);
        } else if (argValue instanceof Object[]) {
            list.addAll(Arrays.asList((T[]) argValue));
        } else if (argValue != null) {
            list.add(argType.cast(argValue));
        }
        return list;
    }
}
