// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2;

/** Defaults that persisted objects take, such as the user stamped on new rows. */
public interface IPersistenceDefaults {

    /** The user id stamped as create or update user. */
    String getUserId();
}
