// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util.config;

/** Setting value helpers. */
public final class ConfigUtils {

    private ConfigUtils() {
    }

    /** True for Boolean.TRUE and for the texts "true", "yes", "y", "1" in any case. */
    public static boolean toBoolean(Object argValue) {
        if (argValue instanceof Boolean) {
            return (Boolean) argValue;
        }
        if (argValue == null) {
            return false;
        }
        String s = argValue.toString().trim();
        return "true".equalsIgnoreCase(s) || "yes".equalsIgnoreCase(s) || "y".equalsIgnoreCase(s) || "1".equals(s);
    }
}
