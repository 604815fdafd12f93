// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl.impl;

import dtv.xst.dao.trl.IVoucherLineItem;

import java.math.BigDecimal;

/** A sold gift card as a sale file gives it. */
public class VoucherSaleLineItem extends SaleReturnLineItem implements IVoucherLineItem {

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
