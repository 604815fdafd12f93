/*
 * Declares no members and inherits everything from OrgHierarchyTableListCountry unchanged.
 */
package dtv.xst.dao;

public class OrgHierarchyTableListCustomer extends OrgHierarchyTableListCountry {
}
