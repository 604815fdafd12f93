// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl;

/** Reason codes of price modifiers. */
public enum RetailPriceModifierReasonCode {
    DEAL, LINE_ITEM_DISCOUNT, TRANSACTION_DISCOUNT, GROUP_DISCOUNT;

    public String getName() {
        return name();
    }
}
