// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.tnd;

import dtv.xst.dao.ttr.ITenderLineItem;

/** Tender line status codes. */
public enum TenderStatus {
    TENDER("Tender"), CHANGE("Change");

    private final String _name;

    TenderStatus(String argName) {
        _name = argName;
    }

    public String getName() {
        return _name;
    }

    /** True when the line has this status. */
    public boolean matches(ITenderLineItem argLine) {
        return argLine != null && _name.equalsIgnoreCase(argLine.getTenderStatusCode());
    }
}
