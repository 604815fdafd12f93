// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.tax.impl;

import dtv.xst.dao.tax.ITaxGroupRule;

/** A tax rule as a sale file gives it. */
public class TaxGroupRule implements ITaxGroupRule {

    private String taxTypeCode;
    private String description;

    public String getTaxTypeCode() {
        return taxTypeCode;
    }

    public String getDescription() {
        return description;
    }
}
