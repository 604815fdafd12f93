// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.ttr.impl;

import dtv.pos.register.type.LineItemType;
import dtv.xst.dao.tnd.ITender;
import dtv.xst.dao.tnd.TenderStatus;
import dtv.xst.dao.tnd.impl.Tender;
import dtv.xst.dao.trl.impl.RetailTransactionLineItem;
import dtv.xst.dao.ttr.ITenderLineItem;
import dtv.xst.dao.ttr.ITenderSignature;

import java.math.BigDecimal;
import java.util.Date;

/** A tender line (cash, foreign currency; "tenderStatusCode": "Change" for change given) as a sale file gives it. */
public class TenderLineItem extends RetailTransactionLineItem implements ITenderLineItem {

    private Tender tender;
    private String tenderStatusCode = TenderStatus.TENDER.getName();
    private String currencyId;
    private BigDecimal amount;
    private BigDecimal foreignAmount;
    private BigDecimal exchangeRate;
    private TenderSignature signature;
    private Date businessDate;

    public ITender getTender() {
        return tender;
    }

    public String getTenderStatusCode() {
        return tenderStatusCode;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getForeignAmount() {
        return foreignAmount;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public ITenderSignature getSignature() {
        return signature;
    }

    public String getLineItemTypeCode() {
        return LineItemType.TENDER.getName();
    }

    /** The line's business date, or else the transaction's. */
    public Date getBusinessDate() {
        if (businessDate == null && getParentTransaction() != null) {
            return getParentTransaction().getBusinessDate();
        }
        return businessDate;
    }
}
