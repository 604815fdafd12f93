// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

import dtv.data2.IPersistenceDefaults;

/** The field holder behind a data model; one per table row. */
public interface IDataAccessObject {

    IObjectId getObjectId();

    void setObjectId(IObjectId argObjectId);

    /** While true, setting fields does not change the object's state. */
    void suppressStateChanges(boolean argSuppress);

    String getOriginDataSource();

    void setOriginDataSource(String argDataSource);

    void setPersistenceDefaults(IPersistenceDefaults argDefaults);
}
