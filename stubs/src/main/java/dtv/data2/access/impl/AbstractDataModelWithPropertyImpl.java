// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access.impl;

import dtv.data2.access.IDataProperty;

/** Base of the data models that have coded properties of type P. */
public abstract class AbstractDataModelWithPropertyImpl<P extends IDataProperty> extends AbstractDataModelImpl {

    private static final long serialVersionUID = 1L;

    /** A new property of this model with the given code. */
    protected abstract P newProperty(String argPropertyName);
}
