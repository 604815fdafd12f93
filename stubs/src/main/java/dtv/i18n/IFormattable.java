// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.i18n;

/** A text that is formatted for where it is shown. */
public interface IFormattable {

    String toString(OutputContextType argContext);
}
