// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

/** A stored object as the application sees it. */
public interface IDataModel {

    IObjectId getObjectId();

    /** Keeps the current values so {@link #rollbackChanges()} can restore them. */
    void startTransaction();

    void rollbackChanges();

    void commitTransaction();
}
