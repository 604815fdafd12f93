// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util;

import java.util.ArrayList;
import java.util.List;

/** A list of a model's children; made from a list by copying it. */
public class HistoricalList<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;

    /** A copy of the given list; empty for null. */
    public HistoricalList(List<E> argList) {
        super(argList == null ? new ArrayList<E>() : argList);
    }

    /** Replaces the elements by those of the given list (none for null). */
    public void setCurrentList(List<E> argList) {
        if (argList == this) {
            return;
        }
        List<E> copy = argList == null ? new ArrayList<E>() : new ArrayList<E>(argList);
        clear();
        addAll(copy);
    }
}
