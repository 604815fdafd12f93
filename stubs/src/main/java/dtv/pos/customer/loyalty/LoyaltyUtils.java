// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.customer.loyalty;

import dtv.xst.dao.cat.ICustomerLoyaltyCard;
import dtv.xst.dao.cat.ILoyaltyAccount;

import java.math.BigDecimal;

/** Loyalty card values. */
public class LoyaltyUtils {

    /** The sum of the card's account balances. */
    public BigDecimal getAvailableLoyaltyBalance(ICustomerLoyaltyCard argCard) {
        BigDecimal balance = BigDecimal.ZERO;
        for (ILoyaltyAccount account : argCard.getLoyaltyAccounts()) {
            if (account.getAccountBalance() != null) {
                balance = balance.add(account.getAccountBalance());
            }
        }
        return balance;
    }
}
