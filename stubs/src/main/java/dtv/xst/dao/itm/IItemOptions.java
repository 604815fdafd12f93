// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.itm;

/** Selling options of an item. */
public interface IItemOptions {

    String getUnitOfMeasureCode();
}
