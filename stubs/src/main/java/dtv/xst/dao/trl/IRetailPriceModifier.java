// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl;

import java.math.BigDecimal;

/** A price change (deal or discount) on a sale line. */
public interface IRetailPriceModifier {

    BigDecimal getAmount();

    String getDiscountCode();

    boolean getVoid();
}
