// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.common;

import dtv.util.StringUtils;
import dtv.util.config.ConfigUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Reads settings by path. The path joined by '/' (Store/SystemConfig/...) is looked up first as a
 * system property, then in the classpath file config/SystemConfig.properties. ${name} in a value
 * is replaced by the system property of that name. A missing setting reads as 0, false or null.
 */
public class ConfigurationHelper {

    private static final String SETTINGS_FILE = "/config/SystemConfig.properties";

    private final Properties _settings = new Properties();

    ConfigurationHelper() {
        try (InputStream in = ConfigurationHelper.class.getResourceAsStream(SETTINGS_FILE)) {
            if (in != null) {
                _settings.load(in);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public String getString(String[] argPath) {
        String key = String.join("/", argPath);
        String value = System.getProperty(key, _settings.getProperty(key));
        return value == null ? null : StringUtils.replaceVariables(value.trim(), System.getProperties());
    }

    public int getInt(String[] argPath) {
        String value = getString(argPath);
        return StringUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    public boolean getBoolean(String[] argPath) {
        return ConfigUtils.toBoolean(getString(argPath));
    }
}
