// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trl.impl;

import dtv.data2.access.IDataProperty;

import java.math.BigDecimal;
import java.util.Date;

/** A property of a sale (such as RECEIPT_DELIVERY_METHOD) as a sale file gives it; type STRING unless said. */
public class RetailTransactionProperty implements IDataProperty {

    private String propertyCode;
    private String type = "STRING";
    private String stringValue;
    private Date dateValue;
    private BigDecimal decimalValue;

    @Override
    public String getPropertyCode() {
        return propertyCode;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getStringValue() {
        return stringValue;
    }

    @Override
    public Date getDateValue() {
        return dateValue;
    }

    @Override
    public BigDecimal getDecimalValue() {
        return decimalValue;
    }
}
