// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.hardware.posprinting;

import dtv.hardware.rcptbuilding.IRcpt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The receipts the host prints at the end of the current sale. */
public class RcptStack {

    private boolean _shouldPrintReceipt;
    private final List<IRcpt> _receipts = new ArrayList<>();

    public RcptStack(boolean argShouldPrintReceipt) {
        _shouldPrintReceipt = argShouldPrintReceipt;
    }

    public boolean shouldPrintReceipt() {
        return _shouldPrintReceipt;
    }

    public void setShouldPrintReceipt(boolean argShouldPrintReceipt) {
        _shouldPrintReceipt = argShouldPrintReceipt;
    }

    public void addReceipt(IRcpt argRcpt) {
        _receipts.add(argRcpt);
    }

    public List<IRcpt> getReceipts() {
        return Collections.unmodifiableList(_receipts);
    }
}
