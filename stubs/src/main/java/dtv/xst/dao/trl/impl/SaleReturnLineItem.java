// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl.impl;

import com.fasterxml.jackson.annotation.JsonProperty;

import dtv.pos.register.type.LineItemType;
import dtv.xst.dao.itm.IItem;
import dtv.xst.dao.itm.impl.Item;
import dtv.xst.dao.trl.IRetailPriceModifier;
import dtv.xst.dao.trl.ISaleReturnLineItem;
import dtv.xst.dao.trl.ISaleTaxModifier;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** A sold item, or a returned one ("return": true), as a sale file gives it. */
public class SaleReturnLineItem extends RetailTransactionLineItem implements ISaleReturnLineItem {

    @JsonProperty("return")
    private boolean return_;
    private String itemId;
    private Item item;
    private String lineDescription;
    private String itemDescription;
    private String merchLevel1Id;
    private BigDecimal unitPrice;
    private BigDecimal extendedAmount;
    private BigDecimal quantity;
    private long originalRetailLocationId;
    private long originalWorkstationId;
    private long originalTransactionSequence;
    private List<RetailPriceModifier> retailPriceModifiers = new ArrayList<>();
    private List<SaleTaxModifier> taxModifiers = new ArrayList<>();
    private List<String> commissionedAssociates = new ArrayList<>();

    public boolean getReturn() {
        return return_;
    }

    public String getItemId() {
        return itemId;
    }

    public IItem getItem() {
        return item;
    }

    public String getLineDescription() {
        return lineDescription;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getMerchLevel1Id() {
        return merchLevel1Id;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public BigDecimal getExtendedAmount() {
        return extendedAmount;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public long getOriginalRetailLocationId() {
        return originalRetailLocationId;
    }

    public long getOriginalWorkstationId() {
        return originalWorkstationId;
    }

    public long getOriginalTransactionSequence() {
        return originalTransactionSequence;
    }

    public List<ISaleTaxModifier> getTaxModifiers() {
        return Collections.<ISaleTaxModifier>unmodifiableList(taxModifiers);
    }

    public List<String> getCommissionedAssociates() {
        return commissionedAssociates;
    }

    public String getLineItemTypeCode() {
        // This stub always gives the item type code, while the host class returns the code stored
        // with the line.
        return LineItemType.ITEM.getName();
    }

    public List<IRetailPriceModifier> getRetailPriceModifierByTypeCode(String argReasonCode) {
        return retailPriceModifiers.stream()
            .filter(m -> argReasonCode.equals(m.getRetailPriceModifierReasonCode()))
            .collect(Collectors.toList());
    }
}
