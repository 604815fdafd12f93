// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.crm.impl;

import dtv.xst.dao.cat.ICustomerLoyaltyCard;
import dtv.xst.dao.cat.impl.CustomerLoyaltyCard;
import dtv.xst.dao.crm.IParty;
import dtv.xst.dao.crm.IPartyLocaleInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A customer or operator as a sale file gives it. */
public class Party implements IParty {

    /**
     * This stub has no setters, so only deserializing a sale file fills these fields; the host
     * class also lets code set them.
     */
    private String partyTypeCode;
    private String customerId;
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String telephone1;
    private List<PartyLocaleInformation> localeInformation = new ArrayList<>();
    private CustomerLoyaltyCard primaryLoyaltyCard;

    public String getPartyTypeCode() {
        return partyTypeCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getTelephone1() {
        return telephone1;
    }

    public List<IPartyLocaleInformation> getLocaleInformation() {
        return Collections.<IPartyLocaleInformation>unmodifiableList(localeInformation);
    }

    public ICustomerLoyaltyCard getPrimaryLoyaltyCard() {
        return primaryLoyaltyCard;
    }
}
