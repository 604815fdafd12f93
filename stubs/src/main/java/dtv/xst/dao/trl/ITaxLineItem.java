// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl;

import dtv.xst.dao.tax.ITaxGroupRule;

import java.math.BigDecimal;

/** A tax line of the transaction. */
public interface ITaxLineItem extends IRetailTransactionLineItem {

    ITaxGroupRule getSaleTaxGroupRule();

    BigDecimal getTaxAmount();

    BigDecimal getTaxableAmount();

    BigDecimal getTaxPercentage();
}
