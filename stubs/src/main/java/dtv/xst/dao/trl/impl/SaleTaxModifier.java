// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl.impl;

import com.fasterxml.jackson.annotation.JsonProperty;

import dtv.xst.dao.trl.ISaleTaxModifier;

import java.math.BigDecimal;

/** The tax of a sale line as a sale file gives it. */
public class SaleTaxModifier implements ISaleTaxModifier {

    private BigDecimal taxAmount;
    private boolean taxOverride;
    @JsonProperty("void")
    private boolean void_;

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public boolean getTaxOverride() {
        return taxOverride;
    }

    public boolean getVoid() {
        return void_;
    }
}
