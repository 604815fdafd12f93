// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.loc;

/** A store. */
public interface IRetailLocation {

    long getRetailLocationId();

    String getStoreNbr();

    String getStoreName();

    String getAddress1();

    String getAddress2();

    String getAddress3();

    String getCity();

    String getState();

    String getPostalCode();

    String getCountry();

    String getArea();

    String getTelephone1();
}
