// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.tender;

import dtv.pos.common.ConfigurationMgr;
import dtv.xst.dao.tnd.ITender;

/** Tender questions. */
public class TenderHelper {

    /** True when the tender is in a currency other than the local one. */
    public boolean isForeignTender(ITender argTender) {
        return argTender != null && argTender.getCurrencyId() != null
            && !argTender.getCurrencyId().equalsIgnoreCase(ConfigurationMgr.getLocalCurrencyId());
    }
}
