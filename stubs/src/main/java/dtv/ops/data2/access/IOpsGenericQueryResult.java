// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.ops.data2.access;

import java.util.Map;

/** One row of a query that gives no data model: its values by column name. */
public interface IOpsGenericQueryResult {

    /** The value of the named column (any case), or null. */
    Object getValue(String argName);

    Map<String, Object> getValues();
}
