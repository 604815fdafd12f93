// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/** The system settings: classpath /system.properties overlaid by the JVM's system properties. */
public final class SystemPropertyConfigurationSource {

    private static final SystemPropertyConfigurationSource INSTANCE = new SystemPropertyConfigurationSource();

    public static SystemPropertyConfigurationSource getInstance() {
        return INSTANCE;
    }

    /** A fresh copy on each call. */
    public Properties getProperties() {
        Properties props = new Properties();
        try (InputStream in = SystemPropertyConfigurationSource.class.getResourceAsStream("/system.properties")) {
            if (in != null) {
                props.load(in);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        props.putAll(System.getProperties());
        return props;
    }
}
