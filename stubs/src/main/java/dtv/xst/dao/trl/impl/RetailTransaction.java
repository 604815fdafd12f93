// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl.impl;

import dtv.data2.access.IHasDataProperty;
import dtv.pos.common.TransactionType;
import dtv.xst.dao.crm.IParty;
import dtv.xst.dao.crm.impl.Party;
import dtv.xst.dao.trl.IRetailTransaction;
import dtv.xst.dao.trl.IRetailTransactionLineItem;
import dtv.xst.dao.trl.ITaxLineItem;
import dtv.xst.dao.trn.PosTransactionId;
import dtv.xst.dao.ttr.ITenderLineItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/** A sale as a sale file gives it: its keys, parties, totals, properties and lines. */
public class RetailTransaction implements IRetailTransaction, IHasDataProperty<RetailTransactionProperty> {

    private long organizationId;
    private long retailLocationId;
    private Date businessDate;
    private long workstationId;
    private long transactionSequence;
    private String transactionTypeCode = TransactionType.RETAIL_SALE.getName();
    private Date beginDatetimestamp;
    private Party operatorParty;
    private Party customerParty;
    private BigDecimal subtotal;
    private BigDecimal total;
    private BigDecimal amountTendered;
    private BigDecimal amountDue;
    private List<RetailTransactionProperty> properties = new ArrayList<>();
    private List<RetailTransactionLineItem> lineItems = new ArrayList<>();

    /** Makes this transaction the parent of its lines. */
    public void linkLineItems() {
        // The host program links loaded lines to their parent itself; in this stub, each line's
        // getParentTransaction stays null until this runs after loading.
        lineItems.forEach(l -> l.setParentTransaction(this));
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public long getRetailLocationId() {
        return retailLocationId;
    }

    public Date getBusinessDate() {
        return businessDate;
    }

    public long getWorkstationId() {
        return workstationId;
    }

    public long getTransactionSequence() {
        return transactionSequence;
    }

    public PosTransactionId getObjectId() {
        return new PosTransactionId(organizationId, retailLocationId, businessDate, workstationId, transactionSequence);
    }

    public String getTransactionTypeCode() {
        return transactionTypeCode;
    }

    public Date getBeginDatetimestamp() {
        return beginDatetimestamp;
    }

    public IParty getOperatorParty() {
        return operatorParty;
    }

    public IParty getCustomerParty() {
        return customerParty;
    }

    public BigDecimal getSubtotal() {
        return subtotal;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public BigDecimal getAmountTendered() {
        return amountTendered;
    }

    public BigDecimal getAmountDue() {
        return amountDue;
    }

    @Override
    public List<RetailTransactionProperty> getProperties() {
        return Collections.unmodifiableList(properties);
    }

    public <T> List<T> getLineItems(Class<T> argClass) {
        return lineItems.stream().filter(argClass::isInstance).map(argClass::cast).collect(Collectors.toList());
    }

    public <T> List<T> getLineItemsByTypeCode(String argTypeCode, Class<T> argClass) {
        return getLineItems(argClass).stream()
            .filter(l -> argTypeCode.equals(((IRetailTransactionLineItem) l).getLineItemTypeCode()))
            .collect(Collectors.toList());
    }

    public List<IRetailTransactionLineItem> getTaxLineItems() {
        return new ArrayList<>(getLineItems(ITaxLineItem.class));
    }

    public List<IRetailTransactionLineItem> getTenderLineItems() {
        return new ArrayList<>(getLineItems(ITenderLineItem.class));
    }
}
