// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util.config;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/** Turns configured locations into URLs. */
public final class UrlConfig {

    private UrlConfig() {
    }

    /** A URL text (file:, http:, classpath: ...) as it is; a file path as a file: URL. Null for null or empty. */
    public static URL makeUrl(String argLocation) {
        if (argLocation == null || argLocation.trim().isEmpty()) {
            return null;
        }
        String location = argLocation.trim();
        try {
            int colon = location.indexOf(':');
            if (colon > 1 && location.substring(0, colon).matches("[A-Za-z][A-Za-z0-9+.-]*")) {
                return new URL(location);
            }
            return new File(location).getAbsoluteFile().toURI().toURL();
        } catch (MalformedURLException ex) {
            throw new IllegalArgumentException("Not a location: " + argLocation, ex);
        }
    }
}
