// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access.impl;

import dtv.data2.access.IDataModelRelationship;
import dtv.data2.access.IObjectId;

/** A relationship from a model to a list of children. */
public class OneToManyRelationship implements IDataModelRelationship {

    private final String name_;
    private final Class<? extends IObjectId> childIdType_;
    private final boolean readOnly_;

    /**
     * @param argReadOnly true when the children are never saved with the parent
     * @param argDependent true when the children belong to the parent (not used by this stand-in)
     */
    public OneToManyRelationship(String argName, Class<? extends IObjectId> argChildIdType, boolean argReadOnly,
        boolean argDependent) {
        name_ = argName;
        childIdType_ = argChildIdType;
        readOnly_ = argReadOnly;
    }

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public Class<? extends IObjectId> getChildIdType() {
        return childIdType_;
    }

    @Override
    public boolean isReadOnly() {
        return readOnly_;
    }
}
