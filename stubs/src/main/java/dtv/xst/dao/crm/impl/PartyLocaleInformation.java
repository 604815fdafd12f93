// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.crm.impl;

import dtv.xst.dao.crm.IPartyLocaleInformation;

/** An address as a sale file gives it. */
public class PartyLocaleInformation implements IPartyLocaleInformation {

    private String addressType;
    private String address1;
    private String address2;
    private String address3;
    private String city;
    private String state;
    private String postalCode;
    private String country;

    public String getAddressType() {
        return addressType;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }
}
