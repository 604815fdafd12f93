// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.itm;

/** Another code (UPC) of an item. */
public interface IItemCrossReference {

    String getManufacturerUpc();

    String getManufacturer();
}
