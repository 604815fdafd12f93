// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.itm.impl;

import dtv.xst.dao.itm.IItem;
import dtv.xst.dao.itm.IItemOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An item as a sale file gives it. */
public class Item implements IItem {

    private List<ItemOptions> itemOptions = new ArrayList<>();

    public List<IItemOptions> getItemOptions() {
        return Collections.<IItemOptions>unmodifiableList(itemOptions);
    }
}
