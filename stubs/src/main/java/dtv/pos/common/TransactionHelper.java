// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.common;

import dtv.xst.dao.tnd.TenderStatus;
import dtv.xst.dao.trl.ISaleReturnLineItem;
import dtv.xst.dao.trn.IPosTransaction;
import dtv.xst.dao.ttr.ITenderLineItem;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.Set;

/** Values computed from a transaction's lines. */
public final class TransactionHelper {

    private TransactionHelper() {
    }

    /** The change given: the non-void change lines' amounts (negative, money out) as a positive sum. */
    public static BigDecimal getChangeDue(IPosTransaction argTrans) {
        BigDecimal change = BigDecimal.ZERO;
        for (ITenderLineItem line : argTrans.getLineItems(ITenderLineItem.class)) {
            if (!line.getVoid() && TenderStatus.CHANGE.matches(line) && line.getAmount() != null) {
                change = change.add(line.getAmount());
            }
        }
        return change.negate();
    }

    /**
     * The ids of the associates earning commission on the sale's non-void, non-return item lines,
     * each once, joined by ", "; null when there are none. The three options are not used here.
     */
    public static String getCommissionedAssociatesList(IPosTransaction argTrans, boolean argOption1, boolean argOption2,
        boolean argOption3) {
        Set<String> ids = new LinkedHashSet<>();
        for (ISaleReturnLineItem line : argTrans.getLineItems(ISaleReturnLineItem.class)) {
            if (!line.getVoid() && !line.getReturn()) {
                ids.addAll(line.getCommissionedAssociates());
            }
        }
        return ids.isEmpty() ? null : String.join(", ", ids);
    }
}
