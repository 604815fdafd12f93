package fei.xunit.datapool;

import dtv.util.StringUtils;
import dtv.util.protocol.classpath.Handler;
import dtv.xunit.XunitException;
import dtv.xunit.datapool.FlatDataPool;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * You can use this class when the XML structure is a simple flat hierarchy, that is, no children elements beyond the
 * column level.  When your XML is more complex, you should use HierarchicalDataPool.
 */
public class FeiFlatDataPool extends FlatDataPool {

    private static final Logger _logger = LogManager.getLogger(FeiFlatDataPool.class);

    // ---------------------------------------
    // Method(s): ( alphabetical by access )
    // ---------------------------------------

    /**
     * @throws XunitException if the specified file was not found.
     */
    protected InputStream getInputStream(String argFilePath)
        throws XunitException {

        _logger.info("Loading resource: " + argFilePath);

        //
        // Do it inside a try block so we can catch any exception and throw our own
        //
        InputStream is = null;
        try {
            try {
                is =
                    getURL(argFilePath).openStream();
                // The stream is wrapped with a 264440-byte buffer; if this return succeeds the raw
                // stream is handed off and the caller owns closing it.
                return new BufferedInputStream(is, 264440);
            }
            catch (Exception e) {
                // Any failure to resolve or open, including a null URL from getURL, is turned into
                // FileNotFoundException so the handler below sees one exception type.
                throw new FileNotFoundException(
                    "Unable to find file or resource: '" + argFilePath + "'");
            }
        }
        catch (FileNotFoundException ex) {
            _logger.error(ex.getMessage());
            // Reaching here means openStream never returned, so is is still null and a missing
            // resource always ends in XunitException rather than a null stream.
            if (is == null) {
                throw new XunitException(
                    "Resource not found: " + argFilePath);
            }
            return is;
        }

    } // end of getInputStream(String)



    protected String sanitizePath(String argFilePath) {
        // Backslashes become forward slashes, e.g. "data\\pool.xml" becomes "data/pool.xml", so
        // Windows-style paths also work as classpath or URL paths.
        return argFilePath.replaceAll("\\\\", "/");
    }

    /*
     * Get the URL for a specified file name.
     * if the argFileName contains path to specific directory then create URL from it, else get the
     * URL from the classpath
     */
    private URL getURL(String argFileName) {


        if (_logger.isDebugEnabled())
            _logger.debug("Getting URL for '" + argFileName + "'");

        URL url = null;
        try {

            if (StringUtils.isEmpty(argFileName)) {
                throw new MalformedURLException();
            }
            // The prefix test is case-sensitive and comes first, so any name beginning with "http"
            // is parsed as a URL and never looked up on disk.
            if (argFileName.startsWith("http")) {
                //select url from http
                url = new URL(argFileName);
            } else if (argFileName.startsWith("classpath")) {
                //select url from classpath
                //TODO: we may want to add "classpath:" to be backward compatible
                url = new URL((URL) null, argFileName, new Handler());
            } else {
                //select url from disk
                File file = new File(argFileName);
                // A file that exists on disk wins over a classpath resource of the same relative
                // name.
                if (file.exists()) {
                    url = file.toURI().toURL();
                } else {
                    //TODO: we may want to check this does come from the classpath
                    url = Thread.currentThread().getContextClassLoader().getResource(argFileName);
                }
                if (url == null) {
                    // A null URL from the disk or classpath lookup is routed to the warn branch
                    // below; getURL then returns null rather than throwing.
                    throw new NullPointerException();
                }
            }

            //TODO: how do we test that the URL is good?

        } catch (MalformedURLException e) {
            // Empty or malformed names are logged and null is returned; callers must handle a null
            // URL.
            _logger.error("Could not determine URL from " + ((argFileName != null) ? "'" + argFileName + "'" : "null"), e);
        } catch (NullPointerException npe) {
            //logging exception as warning instead of error - ClassLoader.getResource returns null if no such resource can be found
            _logger.warn("Could not find resource " + ((argFileName != null) ? "'" + argFileName + "'" : "null"));
        }
        return url;
    }

} // end of class FeiFlatDataPool
