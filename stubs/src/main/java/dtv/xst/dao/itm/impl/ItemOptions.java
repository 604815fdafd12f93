// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.itm.impl;

import dtv.xst.dao.itm.IItemOptions;

/** Item options as a sale file gives them. */
public class ItemOptions implements IItemOptions {

    private String unitOfMeasureCode;

    public String getUnitOfMeasureCode() {
        return unitOfMeasureCode;
    }
}
