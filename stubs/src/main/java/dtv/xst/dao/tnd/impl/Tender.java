// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.tnd.impl;

import dtv.xst.dao.tnd.ITender;

/** A tender kind as a sale file gives it. */
public class Tender implements ITender {

    private String tenderTypecode;
    private String description;
    private String currencyId;

    public String getTenderTypecode() {
        return tenderTypecode;
    }

    public String getDescription() {
        return description;
    }

    public String getCurrencyId() {
        return currencyId;
    }
}
