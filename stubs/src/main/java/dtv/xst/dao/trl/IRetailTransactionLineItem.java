// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl;

import dtv.xst.dao.trn.IPosTransaction;

/** A line of a transaction. */
public interface IRetailTransactionLineItem {

    String getLineItemTypeCode();

    boolean getVoid();

    IPosTransaction getParentTransaction();
}
