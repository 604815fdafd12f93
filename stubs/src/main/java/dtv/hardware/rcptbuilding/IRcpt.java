// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.hardware.rcptbuilding;

import dtv.docbuilding.IDocElement;
import dtv.docbuilding.IPrinterTargetInfo;

import java.io.IOException;

/** A receipt: printed elements in order, with its document id, copy count and printer. */
public interface IRcpt {

    void setDocumentId(String argDocumentId);

    void setPrintCount(int argPrintCount);

    void setPrinterTargetInfo(IPrinterTargetInfo argPrinterTargetInfo);

    void appendElement(IDocElement argElement) throws IOException;

    IDocElement[] getElements();
}
