// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

/** A named link from a model to its child objects. */
public interface IDataModelRelationship {

    String getName();

    /** The id type of the children; their table adapter is registered under its name. */
    Class<? extends IObjectId> getChildIdType();

    /** True when the children are only loaded, never saved with the parent. */
    boolean isReadOnly();
}
