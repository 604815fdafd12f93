// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.register.tax;

import dtv.xst.dao.trl.ISaleReturnLineItem;
import dtv.xst.dao.trl.ISaleTaxModifier;

import java.math.BigDecimal;

/** Tax of sale lines, from their tax modifiers. */
public class TaxHelper {

    /** The sum of the line's non-void tax amounts. */
    public BigDecimal getTax(ISaleReturnLineItem argLine) {
        BigDecimal tax = BigDecimal.ZERO;
        for (ISaleTaxModifier mod : argLine.getTaxModifiers()) {
            if (!mod.getVoid() && mod.getTaxAmount() != null) {
                tax = tax.add(mod.getTaxAmount());
            }
        }
        return tax;
    }

    /** True when a non-void tax of the line was overridden. */
    public boolean isLineItemTaxOverriden(ISaleReturnLineItem argLine) {
        return argLine.getTaxModifiers().stream().anyMatch(m -> !m.getVoid() && m.getTaxOverride());
    }
}
