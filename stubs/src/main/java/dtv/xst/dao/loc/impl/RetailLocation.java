// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.loc.impl;

import dtv.xst.dao.loc.IRetailLocation;

/** A store as the store data gives it. */
public class RetailLocation implements IRetailLocation {

    /**
     * This stub has no setters, so only deserialized store data fills these fields; the host class
     * also lets code set them.
     */
    private long retailLocationId;
    private String storeNbr;
    private String storeName;
    private String address1;
    private String address2;
    private String address3;
    private String city;
    private String state;
    private String postalCode;
    private String country;
    private String area;
    private String telephone1;

    public long getRetailLocationId() {
        return retailLocationId;
    }

    public String getStoreNbr() {
        return storeNbr;
    }

    public String getStoreName() {
        return storeName;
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

    public String getArea() {
        return area;
    }

    public String getTelephone1() {
        return telephone1;
    }
}
