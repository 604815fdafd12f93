// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl;

import java.math.BigDecimal;

/** A line with a voucher (gift card): sold, or used as tender. */
public interface IVoucherLineItem {

    String getSerialNumber();

    String getAuthorizationToken();

    BigDecimal getUnspentBalanceAmount();
}
