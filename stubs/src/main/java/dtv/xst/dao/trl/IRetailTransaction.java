// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl;

import dtv.xst.dao.crm.IParty;
import dtv.xst.dao.trn.IPosTransaction;

/** A retail transaction (a sale). */
public interface IRetailTransaction extends IPosTransaction {

    /** The customer, or null. */
    IParty getCustomerParty();
}
