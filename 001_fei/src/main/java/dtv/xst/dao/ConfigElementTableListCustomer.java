/*
 * Declares no members and inherits everything from ConfigElementTableListCountry unchanged.
 */
package dtv.xst.dao;

public class ConfigElementTableListCustomer extends ConfigElementTableListCountry {
}
