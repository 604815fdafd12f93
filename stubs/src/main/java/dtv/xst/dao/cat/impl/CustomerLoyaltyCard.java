// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.cat.impl;

import dtv.xst.dao.cat.ICustomerLoyaltyCard;
import dtv.xst.dao.cat.ILoyaltyAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** A loyalty card as a sale file gives it. */
public class CustomerLoyaltyCard implements ICustomerLoyaltyCard {

    private String cardNumber;
    private Date expirationDate;
    private List<LoyaltyAccount> loyaltyAccounts = new ArrayList<>();

    public String getCardNumber() {
        return cardNumber;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public List<ILoyaltyAccount> getLoyaltyAccounts() {
        return Collections.<ILoyaltyAccount>unmodifiableList(loyaltyAccounts);
    }
}
