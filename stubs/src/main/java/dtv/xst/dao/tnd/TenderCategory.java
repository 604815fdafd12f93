// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.tnd;

/** Tender categories. */
public enum TenderCategory {
    CURRENCY;

    public String getName() {
        return name();
    }
}
