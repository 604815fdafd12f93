package fei.xunit.eval;

import dtv.pos.framework.scope.DefaultScope;
import dtv.pos.pricing.discount.DiscountHelper;
import dtv.pos.register.tax.TaxHelper;
import dtv.xst.dao.crm.IParty;
import dtv.xst.dao.trl.IRetailPriceModifier;
import dtv.xst.dao.trl.ISaleReturnLineItem;
import dtv.xst.dao.trl.RetailPriceModifierReasonCode;
import dtv.xunit.eval.EvaluationMethods;

import fei.pos.common.FeiValueKeys;
import fei.pos.digital.receipt.service.IFeiDigitalReceiptResponse;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class FeiEvaluationMethods extends EvaluationMethods{

    @Inject
    private Provider<DefaultScope> _defaultScope;

    @Inject
    private TaxHelper _taxHelper;

    @Inject
    private DiscountHelper _discountHelper;

    public boolean checkErrorCode(String _errorCode){

        // The service response is read from the default scope; a missing response or missing error
        // part counts as no match.
        IFeiDigitalReceiptResponse _response = _defaultScope.get().getValue(FeiValueKeys.FEI_SERVICE_RESPONSE);

        if(_response!=null){
            if(_response.getErrorResponse()!=null){

                // Calling equalsIgnoreCase on the argument means a null _errorCode throws, while a
                // null code on the response just gives false.
                if(_errorCode.equalsIgnoreCase(_response.getErrorResponse().getCode())){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Gets the tax of the line item.
     * @param index Index of the sale line.
     * @return Tax of the line item.
     */
    public BigDecimal getSaleLineTax(int index) {

        ISaleReturnLineItem lineItem = super.getSaleLine(index);
        return _taxHelper.getTax(lineItem);
    }

    /**
     * Checks if the line item tax is overridden.
     * @param index Index of the sale line.
     * @return True if the line item tax is overridden. False otherwise.
     */
    public boolean isLineItemTaxOverriden(int index)
    {
        ISaleReturnLineItem lineItem = super.getSaleLine(index);
        return _taxHelper.isLineItemTaxOverriden(lineItem);
    }

    /**
     * Checks if the tax of all non-void transaction line items is overridden.
     * @return True if all transaction tax is overriden. False otherwise.
     */
    public boolean isTransTaxOverriden()
    {
        List<ISaleReturnLineItem> lineItems = super.getTransaction().getLineItems(ISaleReturnLineItem.class);
        // Void lines are skipped; with no non-void lines this returns true.
        for(ISaleReturnLineItem lineItem : lineItems)
        {
            if(!lineItem.getVoid())
            {
                if(!_taxHelper.isLineItemTaxOverriden(lineItem))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Gets the quantity of the line item.
     * @param index Index of the sale line.
     * @return The quantity of the line item.
     */
    public BigDecimal getLineItemQuantity(int index){
        return super.getSaleLine(index).getQuantity();
    }

    /**
     * Checks if the line item has a line item discount.
     * @param index Index of the sale line.
     * @return True if the line item is discounted. False otherwise.
     */
    public boolean isLineItemDiscounted(int index)
    {
        ISaleReturnLineItem lineItem = super.getSaleLine(index);
        List<IRetailPriceModifier> _discounts = lineItem.getRetailPriceModifierByTypeCode(RetailPriceModifierReasonCode.LINE_ITEM_DISCOUNT.getName());
        // A null or empty list of line item discount modifiers both mean not discounted.
        if (_discounts != null && ! _discounts.isEmpty()) {
            return true;
        }
        
        return false;

    }

    /**
     * Checks if any non-void transaction line item carries a transaction discount.
     * @return True if any line item has a transaction discount.  False otherwise.
     */
    public boolean isTransDiscounted()
    {
        List<ISaleReturnLineItem> lineItems = super.getTransaction().getLineItems(ISaleReturnLineItem.class);
        // Void lines are skipped; with no non-void lines this returns false.
        for(ISaleReturnLineItem lineItem : lineItems)
        {
            if(!lineItem.getVoid())
            {
                if(_discountHelper.containsTransactionDiscount(lineItem))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isReceiptTypeValid(String _receiptType){


        // At the sale-complete prompt every receipt type is accepted, including null.
        if(super.promptEquals("SALE_COMPLETE_CHECK")){
            return true;
        }

        if(super.promptEquals("EMAIL_RECEIPTS")){
            // At the email prompt all four receipt types are valid whether or not a customer is
            // attached.
            if("PRINT_ONLY".equals(_receiptType)
                    || "EMAIL_ONLY".equals(_receiptType)
                    || "EMAIL_AND_PRINT".equals(_receiptType)
                    || "PRINT_EMAIL".equals(_receiptType)){

                return true;
            }
        }



        // Receipt types allowed at the print prompt depend on whether a customer is attached
        IParty _party = super.getCustomerParty();
        // Without a customer only print-only is valid at the print prompt, and with one only the
        // email variants are, so PRINT_ONLY fails once a customer is attached.
        if(_party == null){
            if(super.promptEquals("PRINT_RECEIPTS")){
                if("PRINT_ONLY".equals(_receiptType)){
                    return true;
                }
            }
        }
        else{
            if(super.promptEquals("PRINT_RECEIPTS")){
                if("EMAIL_ONLY".equals(_receiptType)
                        || "PRINT_EMAIL".equals(_receiptType)
                        ){
                    return true;
                }
            }
        }


        // Any other prompt or receipt type is rejected, and EMAIL_AND_PRINT is never valid at the
        // print prompt.
        return false;
    }


}
