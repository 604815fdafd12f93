// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl.impl;

import com.fasterxml.jackson.annotation.JsonProperty;

import dtv.xst.dao.trl.IRetailPriceModifier;

import java.math.BigDecimal;

/** A deal or discount on a sale line as a sale file gives it. */
public class RetailPriceModifier implements IRetailPriceModifier {

    private String retailPriceModifierReasonCode;
    private BigDecimal amount;
    private String discountCode;
    @JsonProperty("void")
    private boolean void_;

    public String getRetailPriceModifierReasonCode() {
        return retailPriceModifierReasonCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public boolean getVoid() {
        return void_;
    }
}
