// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.cat;

import java.math.BigDecimal;

/** An account on a loyalty card. */
public interface ILoyaltyAccount {

    BigDecimal getAccountBalance();
}
