// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.ttr;

/** A card tender line. */
public interface ICreditDebitTenderLineItem extends ITenderLineItem {

    String getAuthorizationCode();

    String getExpirationDateStringEncrypted();

    String getAccountNumber();

    String getMaskAccountNumberDao();

    String getCustomerName();
}
