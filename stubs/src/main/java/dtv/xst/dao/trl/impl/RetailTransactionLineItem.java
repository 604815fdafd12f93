// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl.impl;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import dtv.xst.dao.trl.IRetailTransactionLineItem;
import dtv.xst.dao.trn.IPosTransaction;
import dtv.xst.dao.ttr.impl.CreditDebitTenderLineItem;
import dtv.xst.dao.ttr.impl.TenderLineItem;
import dtv.xst.dao.ttr.impl.VoucherTenderLineItem;

/** A line of a sale file; its "type" property names the kind of line. */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
    @JsonSubTypes.Type(value = SaleReturnLineItem.class, name = "sale"),
    @JsonSubTypes.Type(value = VoucherSaleLineItem.class, name = "voucherSale"),
    @JsonSubTypes.Type(value = TaxLineItem.class, name = "tax"),
    @JsonSubTypes.Type(value = TenderLineItem.class, name = "tender"),
    @JsonSubTypes.Type(value = CreditDebitTenderLineItem.class, name = "creditDebit"),
    @JsonSubTypes.Type(value = VoucherTenderLineItem.class, name = "voucherTender")})
public abstract class RetailTransactionLineItem implements IRetailTransactionLineItem {

    @JsonProperty("void")
    private boolean void_;
    // The sale file does not supply this field, and it stays null until linkLineItems on the
    // transaction sets it; in the host class, the parent comes with the loaded line.
    @JsonIgnore
    private IPosTransaction parentTransaction;

    public boolean getVoid() {
        return void_;
    }

    public IPosTransaction getParentTransaction() {
        return parentTransaction;
    }

    public void setParentTransaction(IPosTransaction argParentTransaction) {
        parentTransaction = argParentTransaction;
    }
}
