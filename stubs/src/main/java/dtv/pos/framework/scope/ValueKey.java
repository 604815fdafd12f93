// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.framework.scope;

import java.util.Objects;

/** A typed name of a scope value; keys are equal by name. */
public class ValueKey<T> {

    private final Class<T> _type;
    private final String _name;

    public ValueKey(Class<T> argType, String argName) {
        _type = argType;
        _name = argName;
    }

    public Class<T> getType() {
        return _type;
    }

    public String getName() {
        return _name;
    }

    @Override
    public boolean equals(Object argOther) {
        return argOther instanceof ValueKey && _name.equals(((ValueKey<?>) argOther)._name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(_name);
    }

    @Override
    public String toString() {
        return _name;
    }
}
