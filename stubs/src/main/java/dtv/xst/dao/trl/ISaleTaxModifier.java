// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl;

import java.math.BigDecimal;

/** The tax on one sale line. */
public interface ISaleTaxModifier {

    BigDecimal getTaxAmount();

    /** True when the operator overrode the tax of the line. */
    boolean getTaxOverride();

    boolean getVoid();
}
