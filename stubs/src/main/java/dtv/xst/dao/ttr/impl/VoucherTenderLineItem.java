// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.ttr.impl;

import dtv.xst.dao.trl.IVoucherLineItem;

import java.math.BigDecimal;

/** A gift card tender line as a sale file gives it. */
public class VoucherTenderLineItem extends TenderLineItem implements IVoucherLineItem {

    private String serialNumber;
    private String authorizationToken;
    private BigDecimal unspentBalanceAmount;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    public BigDecimal getUnspentBalanceAmount() {
        return unspentBalanceAmount;
    }
}
