// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xunit.datapool;

import dtv.xunit.XunitException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Test data read from a flat file. */
public class FlatDataPool {

    /** Reads the named file as text, through {@link #sanitizePath} and {@link #getInputStream}. */
    public String load(String argFilePath) throws XunitException {
        try (InputStream in = getInputStream(sanitizePath(argFilePath))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new XunitException("Unable to read " + argFilePath, ex);
        }
    }

    protected InputStream getInputStream(String argFilePath) throws XunitException {
        try {
            return new FileInputStream(argFilePath);
        } catch (IOException ex) {
            throw new XunitException("Resource not found: " + argFilePath, ex);
        }
    }

    protected String sanitizePath(String argFilePath) {
        return argFilePath;
    }
}
