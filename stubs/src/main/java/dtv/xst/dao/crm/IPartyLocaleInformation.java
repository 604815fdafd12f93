// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.crm;

/** An address of a party. */
public interface IPartyLocaleInformation {

    String getAddressType();

    String getAddress1();

    String getAddress2();

    String getAddress3();

    String getCity();

    String getState();

    String getPostalCode();

    String getCountry();
}
