// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.register.type;

/** Line item type codes. */
public enum LineItemType {
    ITEM, TAX, TENDER;

    public String getName() {
        return name();
    }
}
