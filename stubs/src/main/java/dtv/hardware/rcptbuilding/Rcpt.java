// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.hardware.rcptbuilding;

import dtv.docbuilding.IDocElement;
import dtv.docbuilding.IPrinterTargetInfo;

import java.util.ArrayList;
import java.util.List;

/** A receipt held in memory. */
public class Rcpt implements IRcpt {

    private String _documentId;
    private int _printCount;
    private IPrinterTargetInfo _printerTargetInfo;
    private final List<IDocElement> _elements = new ArrayList<>();

    @Override
    public void setDocumentId(String argDocumentId) {
        _documentId = argDocumentId;
    }

    @Override
    public void setPrintCount(int argPrintCount) {
        _printCount = argPrintCount;
    }

    @Override
    public void setPrinterTargetInfo(IPrinterTargetInfo argPrinterTargetInfo) {
        _printerTargetInfo = argPrinterTargetInfo;
    }

    @Override
    public void appendElement(IDocElement argElement) {
        _elements.add(argElement);
    }

    @Override
    public IDocElement[] getElements() {
        return _elements.toArray(new IDocElement[0]);
    }

    @Override
    public String toString() {
        return "receipt " + _documentId + " x" + _printCount + " to " + _printerTargetInfo;
    }
}
