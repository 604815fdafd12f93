// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.pricing.discount;

import dtv.xst.dao.trl.ISaleReturnLineItem;
import dtv.xst.dao.trl.RetailPriceModifierReasonCode;

/** Discount questions on sale lines. */
public class DiscountHelper {

    /** True when the line has a non-void transaction discount. */
    public boolean containsTransactionDiscount(ISaleReturnLineItem argLine) {
        return argLine.getRetailPriceModifierByTypeCode(RetailPriceModifierReasonCode.TRANSACTION_DISCOUNT.getName())
            .stream().anyMatch(m -> !m.getVoid());
    }
}
