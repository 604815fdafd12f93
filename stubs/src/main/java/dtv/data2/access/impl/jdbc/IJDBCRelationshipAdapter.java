// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access.impl.jdbc;

import dtv.data2.access.IDataAccessObject;
import dtv.data2.access.IObjectId;

import java.util.List;

/** The select of a parent's children. */
public interface IJDBCRelationshipAdapter {

    String getSelect();

    /** Takes the parent's key values as the select's parameters. */
    void setParent(IDataAccessObject argParent);

    boolean isOrgHierarchyJoinRequired();

    @SuppressWarnings("rawtypes")
    List getParameterList();

    IObjectId getChildObjectId();
}
