// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.i18n;

/** Where a text is shown. */
public enum OutputContextType {
    DEFAULT, RECEIPT
}
