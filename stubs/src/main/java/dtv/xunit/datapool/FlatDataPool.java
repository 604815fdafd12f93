// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xunit.datapool;

import dtv.xunit.XunitException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Test data read from a flat XML file: each child of the root element is a row, and each child of a
 * row is a column, its text the value.
 */
public class FlatDataPool {

    /** The rows of the named file, read through {@link #sanitizePath} and {@link #getInputStream}. */
    public List<Map<String, String>> load(String argFilePath) throws XunitException {
        try (InputStream in = getInputStream(sanitizePath(argFilePath))) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            List<Map<String, String>> rows = new ArrayList<>();
            for (Node row = root.getFirstChild(); row != null; row = row.getNextSibling()) {
                if (row instanceof Element) {
                    Map<String, String> columns = new LinkedHashMap<>();
                    for (Node col = row.getFirstChild(); col != null; col = col.getNextSibling()) {
                        if (col instanceof Element) {
                            columns.put(col.getNodeName(), col.getTextContent().trim());
                        }
                    }
                    rows.add(columns);
                }
            }
            return rows;
        } catch (IOException | ParserConfigurationException | SAXException ex) {
            throw new XunitException("Unable to read " + argFilePath + ": " + ex.getMessage(), ex);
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
