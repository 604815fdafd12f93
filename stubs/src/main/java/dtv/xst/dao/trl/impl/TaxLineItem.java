// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl.impl;

import dtv.pos.register.type.LineItemType;
import dtv.xst.dao.tax.ITaxGroupRule;
import dtv.xst.dao.tax.impl.TaxGroupRule;
import dtv.xst.dao.trl.ITaxLineItem;

import java.math.BigDecimal;

/** A tax line as a sale file gives it. */
public class TaxLineItem extends RetailTransactionLineItem implements ITaxLineItem {

    private TaxGroupRule saleTaxGroupRule;
    private BigDecimal taxAmount;
    private BigDecimal taxableAmount;
    private BigDecimal taxPercentage;

    public ITaxGroupRule getSaleTaxGroupRule() {
        return saleTaxGroupRule;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getTaxableAmount() {
        return taxableAmount;
    }

    public BigDecimal getTaxPercentage() {
        return taxPercentage;
    }

    public String getLineItemTypeCode() {
        return LineItemType.TAX.getName();
    }
}
