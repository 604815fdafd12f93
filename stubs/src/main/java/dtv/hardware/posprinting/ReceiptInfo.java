// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.hardware.posprinting;

/** How the customer gets the receipt of the current sale: on paper, by e-mail, or both. */
public class ReceiptInfo {

    private boolean _printReceipt;
    private final boolean _emailReceipt;

    public ReceiptInfo(boolean argPrintReceipt, boolean argEmailReceipt) {
        _printReceipt = argPrintReceipt;
        _emailReceipt = argEmailReceipt;
    }

    public boolean shouldPrintReceipt() {
        return _printReceipt;
    }

    public void setPrintReceipt(boolean argPrintReceipt) {
        _printReceipt = argPrintReceipt;
    }

    public boolean shouldEmailReceipt() {
        return _emailReceipt;
    }
}
