// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access.impl.jdbc;

import dtv.data2.access.IDataAccessObject;
import dtv.data2.access.IObjectId;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/** The SQL of one table and the moving of its values between rows and DAOs. */
public interface IJDBCTableAdapter {

    String getSelect();

    String getSelectWhere();

    String[] getInsert();

    Object[][] getInsertParameters();

    int[][] getInsertParameterTypes();

    /** Update statements without their where clause; {@link #getWhere()} is appended. */
    String[] getUpdate();

    Object[][] getUpdateParameters();

    int[][] getUpdateParameterTypes();

    String[] getDelete();

    String getWhere();

    Object[] getWhereParameters();

    int[] getWhereParameterTypes();

    String getTableName();

    IFiller getFiller();

    /** Copies the adapter's values into the DAO. */
    IDataAccessObject loadDAO(IDataAccessObject argDao);

    IDataAccessObject loadDefaultDAO();

    /** Copies the DAO's values into the adapter. */
    void fill(IDataAccessObject argDao);

    void fill(IJDBCTableAdapter argAdapter);

    PreparedStatement writeObjectId(IObjectId argId, PreparedStatement argStatement) throws SQLException;

    IObjectId getObjectId();

    boolean isExtensible();

    String getImplementingClass();
}
