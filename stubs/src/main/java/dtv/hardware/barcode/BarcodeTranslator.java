// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.hardware.barcode;

import dtv.data2.access.IObjectId;
import dtv.xst.dao.trn.PosTransactionId;

import java.text.SimpleDateFormat;

/** Turns object ids into receipt barcode numbers. */
public final class BarcodeTranslator {

    private static final BarcodeTranslator INSTANCE = new BarcodeTranslator();

    public static BarcodeTranslator getInstance() {
        return INSTANCE;
    }

    /**
     * A transaction id as digits: store (5), register (3), business date (yyMMdd), sequence (6),
     * e.g. 00101 003 250314 000042 for store 101, register 3, 14 March 2025, transaction 42.
     * Other ids give their text.
     */
    public String encode(IObjectId argId) {
        if (argId instanceof PosTransactionId) {
            PosTransactionId id = (PosTransactionId) argId;
            return String.format("%05d%03d%s%06d", id.getRetailLocationId(), id.getWorkstationId(),
                new SimpleDateFormat("yyMMdd").format(id.getBusinessDate()), id.getTransactionSequence());
        }
        return String.valueOf(argId);
    }
}
