// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access.impl.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Reads the current row of a result set into its table adapter. */
public interface IFiller {

    void fill(ResultSet argResultSet) throws SQLException;
}
