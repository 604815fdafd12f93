// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

import java.io.Serializable;

/** The key of a stored object. */
public interface IObjectId extends Serializable {

    /** The short name of the object's type, the key its DAO and id are registered under. */
    String getDtxTypeName();

    /** Reads the key from its string form. */
    void setValue(String argObjectIdValue);

    /** True when all key fields are set. */
    boolean validate();
}
