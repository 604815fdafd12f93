// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

import dtv.data2.access.exception.DtxException;

/** Makes new instances of a registered class. */
public abstract class AbstractInstanceGenerator<T> {

    protected abstract Class<? extends T> getType();

    /** The class this generator makes. */
    public Class<? extends T> getInstanceType() {
        return getType();
    }

    public T getInstance() {
        try {
            return getType().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new DtxException("Cannot create " + getType(), ex);
        }
    }
}
