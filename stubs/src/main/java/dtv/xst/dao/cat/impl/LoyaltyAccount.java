// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.cat.impl;

import dtv.xst.dao.cat.ILoyaltyAccount;

import java.math.BigDecimal;

/** A loyalty account as a sale file gives it. */
public class LoyaltyAccount implements ILoyaltyAccount {

    private BigDecimal accountBalance;

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }
}
