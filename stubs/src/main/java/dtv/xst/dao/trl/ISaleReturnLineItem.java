// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl;

import dtv.xst.dao.itm.IItem;

import java.math.BigDecimal;
import java.util.List;

/** A sold or returned item. */
public interface ISaleReturnLineItem extends IRetailTransactionLineItem {

    boolean getReturn();

    String getItemId();

    IItem getItem();

    String getLineDescription();

    String getItemDescription();

    String getMerchLevel1Id();

    BigDecimal getUnitPrice();

    BigDecimal getExtendedAmount();

    BigDecimal getQuantity();

    long getOriginalRetailLocationId();

    long getOriginalWorkstationId();

    long getOriginalTransactionSequence();

    /** The price modifiers with that reason code; empty when none. */
    List<IRetailPriceModifier> getRetailPriceModifierByTypeCode(String argReasonCode);

    List<ISaleTaxModifier> getTaxModifiers();

    /** The ids of the associates that earn commission on the line. */
    List<String> getCommissionedAssociates();
}
