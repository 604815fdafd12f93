// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.common;

/** The register's settings (see ConfigurationHelper for where they are read). */
public class ConfigurationMgr {

    private static final ConfigurationHelper HELPER = new ConfigurationHelper();

    protected ConfigurationMgr() {
    }

    public static ConfigurationHelper getHelper() {
        return HELPER;
    }

    /** Setting Store/SystemConfig/LocalCurrencyId, such as USD. */
    public static String getLocalCurrencyId() {
        return HELPER.getString(new String[] {"Store", "SystemConfig", "LocalCurrencyId"});
    }

    /** Setting Store/SystemConfig/OrganizationId. */
    public static long getOrganizationId() {
        return HELPER.getInt(new String[] {"Store", "SystemConfig", "OrganizationId"});
    }
}
