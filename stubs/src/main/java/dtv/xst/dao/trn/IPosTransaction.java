// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trn;

import dtv.xst.dao.crm.IParty;
import dtv.xst.dao.trl.IRetailTransactionLineItem;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** A register transaction. */
public interface IPosTransaction {

    long getOrganizationId();

    long getRetailLocationId();

    Date getBusinessDate();

    long getWorkstationId();

    long getTransactionSequence();

    PosTransactionId getObjectId();

    String getTransactionTypeCode();

    Date getBeginDatetimestamp();

    IParty getOperatorParty();

    BigDecimal getSubtotal();

    BigDecimal getTotal();

    BigDecimal getAmountTendered();

    BigDecimal getAmountDue();

    /** The lines of that class. */
    <T> List<T> getLineItems(Class<T> argClass);

    /** The lines of that line type code and class. */
    <T> List<T> getLineItemsByTypeCode(String argTypeCode, Class<T> argClass);

    /** The tax lines. */
    List<IRetailTransactionLineItem> getTaxLineItems();

    /** The tender lines, change lines included. */
    List<IRetailTransactionLineItem> getTenderLineItems();
}
