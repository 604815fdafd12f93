// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util.protocol.classpath;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/** Opens classpath: URLs as resources of the context class loader. */
public class Handler extends URLStreamHandler {

    @Override
    protected URLConnection openConnection(URL argUrl) throws IOException {
        String path = argUrl.getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        URL resource = Thread.currentThread().getContextClassLoader().getResource(path);
        if (resource == null) {
            throw new FileNotFoundException("No classpath resource " + path);
        }
        return resource.openConnection();
    }
}
