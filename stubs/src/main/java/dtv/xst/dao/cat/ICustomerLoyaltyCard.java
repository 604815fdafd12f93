// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.cat;

import java.util.Date;
import java.util.List;

/** A loyalty card. */
public interface ICustomerLoyaltyCard {

    String getCardNumber();

    Date getExpirationDate();

    List<ILoyaltyAccount> getLoyaltyAccounts();
}
