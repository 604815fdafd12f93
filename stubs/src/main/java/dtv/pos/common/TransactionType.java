// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.common;

/** Transaction types by their type code. */
public enum TransactionType {
    RETAIL_SALE;

    public String getName() {
        return name();
    }
}
