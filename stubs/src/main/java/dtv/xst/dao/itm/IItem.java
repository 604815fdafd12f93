// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.itm;

import java.util.List;

/** An item of the catalogue. */
public interface IItem {

    List<IItemOptions> getItemOptions();
}
