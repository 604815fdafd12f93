// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access.impl.jdbc;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;

/** JDBC helpers. */
public final class JDBCHelper {

    private JDBCHelper() {
    }

    /** The text of a CLOB column, or null. */
    public static String clobToString(ResultSet argResultSet, int argColumn) throws SQLException {
        Clob clob = argResultSet.getClob(argColumn);
        return clobToString(clob);
    }

    /** The text of a CLOB, or null. */
    public static String clobToString(Clob argClob) throws SQLException {
        if (argClob == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try (Reader r = argClob.getCharacterStream()) {
            char[] buf = new char[4096];
            for (int n; (n = r.read(buf)) > 0;) {
                sb.append(buf, 0, n);
            }
        } catch (IOException ex) {
            throw new SQLException("Cannot read CLOB", ex);
        }
        return sb.toString();
    }
}
