// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.framework.scope;

import java.util.HashMap;
import java.util.Map;

/** Values shared by the steps of the register's work. */
public class DefaultScope {

    private final Map<ValueKey<?>, Object> _values = new HashMap<>();

    public synchronized <T> T getValue(ValueKey<T> argKey) {
        return argKey.getType().cast(_values.get(argKey));
    }

    /** Sets the value; null removes it. */
    public synchronized <T> void setValue(ValueKey<T> argKey, T argValue) {
        if (argValue == null) {
            _values.remove(argKey);
        } else {
            _values.put(argKey, argValue);
        }
    }
}
