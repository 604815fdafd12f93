// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.ttr.impl;

import dtv.xst.dao.ttr.ICreditDebitTenderLineItem;

/** A card tender line as a sale file gives it. */
public class CreditDebitTenderLineItem extends TenderLineItem implements ICreditDebitTenderLineItem {

    private String authorizationCode;
    private String expirationDateStringEncrypted;
    private String accountNumber;
    private String maskAccountNumberDao;
    private String customerName;

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getExpirationDateStringEncrypted() {
        return expirationDateStringEncrypted;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getMaskAccountNumberDao() {
        return maskAccountNumberDao;
    }

    public String getCustomerName() {
        return customerName;
    }
}
