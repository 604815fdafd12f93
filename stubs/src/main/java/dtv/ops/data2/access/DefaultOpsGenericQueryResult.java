// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.ops.data2.access;

import dtv.data2.access.IQueryResult;

import java.util.Map;
import java.util.TreeMap;

/** A result row: column values by name, names in any case. */
public class DefaultOpsGenericQueryResult implements IOpsGenericQueryResult, IQueryResult {

    private final Map<String, Object> values_ = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    @Override
    public Object getValue(String argName) {
        return values_.get(argName);
    }

    public void setValue(String argName, Object argValue) {
        values_.put(argName, argValue);
    }

    @Override
    public Map<String, Object> getValues() {
        return values_;
    }

    @Override
    public String toString() {
        return values_.toString();
    }
}
