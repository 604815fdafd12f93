// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/** Makes formattable texts: plain ones, and translations from classpath config/translations.properties. */
public class FormattableFactory {

    private final Properties _translations = new Properties();

    public FormattableFactory() {
        try (InputStream in = FormattableFactory.class.getResourceAsStream("/config/translations.properties")) {
            if (in != null) {
                _translations.load(in);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** The text as it is. */
    public IFormattable getSimpleFormattable(String argText) {
        return argContext -> argText;
    }

    /** The translation of the key; the key itself when it has none. */
    public IFormattable getTranslatable(String argKey) {
        return argContext -> _translations.getProperty(argKey, argKey);
    }
}
