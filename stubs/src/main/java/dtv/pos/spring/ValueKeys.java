// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.spring;

import dtv.hardware.posprinting.RcptStack;
import dtv.hardware.posprinting.ReceiptInfo;
import dtv.pos.framework.scope.ValueKey;

/** Keys of values the host keeps in its scopes. */
public final class ValueKeys {

    public static final ValueKey<ReceiptInfo> RECEIPT_INFO = new ValueKey<>(ReceiptInfo.class, "RECEIPT_INFO");
    public static final ValueKey<RcptStack> CURRENT_RECEIPTS_STACK = new ValueKey<>(RcptStack.class, "CURRENT_RECEIPTS_STACK");

    private ValueKeys() {
    }
}
