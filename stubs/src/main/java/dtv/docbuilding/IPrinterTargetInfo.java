// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.docbuilding;

/** The printer a document goes to, and the one used when that fails. */
public interface IPrinterTargetInfo {
}
