// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.crm;

import dtv.xst.dao.cat.ICustomerLoyaltyCard;

import java.util.List;

/** A person: customer or operator. */
public interface IParty {

    String getPartyTypeCode();

    String getCustomerId();

    String getFirstName();

    String getLastName();

    String getEmailAddress();

    String getTelephone1();

    List<IPartyLocaleInformation> getLocaleInformation();

    /** The primary loyalty card, or null. */
    ICustomerLoyaltyCard getPrimaryLoyaltyCard();
}
