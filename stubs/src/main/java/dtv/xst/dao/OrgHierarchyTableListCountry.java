// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao;

/** Base of the customer layer's org hierarchy table list; empty. */
public class OrgHierarchyTableListCountry {
}
