// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access.impl;

import dtv.data2.IPersistenceDefaults;
import dtv.data2.access.IDataAccessObject;
import dtv.data2.access.IDataModel;
import dtv.event.EventManager;

/** A data model as the data layer handles it: with its DAO and its named values. */
public interface IDataModelImpl extends IDataModel {

    IDataAccessObject getDAO();

    void setDAO(IDataAccessObject argDao);

    /** Gives the model its defaults and event manager; runs before its setters post events. */
    void setDependencies(IPersistenceDefaults argDefaults, EventManager argEventManager);

    /** The value of a named field or relationship, e.g. "Properties". */
    Object getValue(String argFieldId);

    void setValue(String argFieldId, Object argValue);
}
