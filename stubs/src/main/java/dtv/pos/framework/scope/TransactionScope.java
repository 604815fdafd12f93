// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.framework.scope;

import dtv.pos.common.TransactionType;
import dtv.xst.dao.trn.IPosTransaction;

/** Holds the register's current transaction. */
public class TransactionScope {

    private volatile IPosTransaction _transaction;

    /** The current transaction, or null. */
    public IPosTransaction getTransaction() {
        return _transaction;
    }

    /** The current transaction when it is of that type, else null. */
    public IPosTransaction getTransaction(TransactionType argType) {
        IPosTransaction trans = _transaction;
        return trans != null && argType.getName().equals(trans.getTransactionTypeCode()) ? trans : null;
    }

    public void setTransaction(IPosTransaction argTransaction) {
        _transaction = argTransaction;
    }
}
