// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util;

import java.util.Date;

/** A date as the data layer holds it. */
public class DtvDate extends Date {

    private static final long serialVersionUID = 1L;

    public DtvDate() {
        super();
    }

    public DtvDate(long argTime) {
        super(argTime);
    }

    /** The form written into object id strings. */
    public long getTimeSerializable() {
        return getTime();
    }

    public void setTimeFromSerialization(long argTime) {
        setTime(argTime);
    }
}
