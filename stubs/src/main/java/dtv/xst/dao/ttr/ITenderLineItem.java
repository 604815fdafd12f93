// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.ttr;

import dtv.xst.dao.tnd.ITender;
import dtv.xst.dao.trl.IRetailTransactionLineItem;

import java.math.BigDecimal;
import java.util.Date;

/** A tender line: money taken in, or change given. */
public interface ITenderLineItem extends IRetailTransactionLineItem {

    ITender getTender();

    /** "Tender", or "Change" for change given. */
    String getTenderStatusCode();

    String getCurrencyId();

    /** The amount in local currency. */
    BigDecimal getAmount();

    /** The amount in the tender's currency. */
    BigDecimal getForeignAmount();

    BigDecimal getExchangeRate();

    Date getBusinessDate();

    ITenderSignature getSignature();
}
