// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access.impl;

import dtv.data2.IPersistenceDefaults;
import dtv.data2.access.IDataAccessObject;
import dtv.data2.access.exception.DtxException;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Base of the DAOs: tracks whether the row is new, unchanged since loaded or saved (clean), or
 * modified, and keeps a savepoint of the subclass's field values for a rollback.
 */
public abstract class AbstractDAOImpl implements IDataAccessObject, Serializable {

    private static final long serialVersionUID = 1L;

    /** The state of a DAO against its row. */
    public enum DaoState { NEW, CLEAN, MODIFIED }

    private DaoState state_ = DaoState.NEW;
    private transient boolean suppressStateChanges_;
    private String originDataSource_;
    private transient IPersistenceDefaults persistenceDefaults_;
    private transient Map<Field, Object> savepoint_;
    private transient DaoState savepointState_;

    /**
     * True when the new value differs from the old one; a clean DAO then becomes modified, unless
     * state changes are suppressed.
     */
    protected boolean changed(Object argNewValue, Object argOldValue, String argFieldName) {
        if (Objects.equals(argNewValue, argOldValue)) {
            return false;
        }
        if (!suppressStateChanges_ && state_ == DaoState.CLEAN) {
            state_ = DaoState.MODIFIED;
        }
        return true;
    }

    @Override
    public void suppressStateChanges(boolean argSuppress) {
        suppressStateChanges_ = argSuppress;
    }

    public DaoState getObjectState() {
        return state_;
    }

    public void setObjectState(DaoState argState) {
        state_ = argState;
    }

    public String getObjectStateString() {
        return state_.name();
    }

    @Override
    public String getOriginDataSource() {
        return originDataSource_;
    }

    @Override
    public void setOriginDataSource(String argDataSource) {
        originDataSource_ = argDataSource;
    }

    public IPersistenceDefaults getPersistenceDefaults() {
        return persistenceDefaults_;
    }

    @Override
    public void setPersistenceDefaults(IPersistenceDefaults argDefaults) {
        persistenceDefaults_ = argDefaults;
    }

    /** The field values by name, as text; subclasses add theirs. */
    public Map<String, String> getValues() {
        return new HashMap<>();
    }

    /** Sets the fields named in the map; subclasses read theirs. */
    public void setValues(Map<String, String> argValues) {
    }

    /** Appends the fields of {@link #getValues()} as XML elements. */
    protected void getFieldsAsXml(StringBuilder argBuffer) {
        for (Map.Entry<String, String> e : getValues().entrySet()) {
            argBuffer.append('<').append(e.getKey()).append('>').append(xmlEscape(e.getValue()))
                .append("</").append(e.getKey()).append('>');
        }
    }

    /** Keeps the current field values and state as the savepoint. */
    public void startTransaction() {
        Map<Field, Object> values = new LinkedHashMap<>();
        try {
            for (Field f : fields()) {
                values.put(f, f.get(this));
            }
        } catch (IllegalAccessException ex) {
            throw new DtxException("Cannot read the fields of " + getClass().getName(), ex);
        }
        savepoint_ = values;
        savepointState_ = state_;
    }

    /** Puts back the field values and state of the savepoint, if any, and drops it. */
    public void rollbackChanges() {
        if (savepoint_ == null) {
            return;
        }
        try {
            for (Map.Entry<Field, Object> e : savepoint_.entrySet()) {
                e.getKey().set(this, e.getValue());
            }
        } catch (IllegalAccessException ex) {
            throw new DtxException("Cannot restore the fields of " + getClass().getName(), ex);
        }
        state_ = savepointState_;
        savepoint_ = null;
    }

    /** Drops the savepoint. */
    public void commitTransaction() {
        savepoint_ = null;
    }

    private java.util.List<Field> fields() {
        java.util.List<Field> list = new java.util.ArrayList<>();
        for (Class<?> c = getClass(); c != AbstractDAOImpl.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static String xmlEscape(String argValue) {
        return argValue == null ? "" : argValue.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
