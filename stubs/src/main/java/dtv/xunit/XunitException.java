// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xunit;

/** A scripted test step could not be carried out. */
public class XunitException extends Exception {

    private static final long serialVersionUID = 1L;

    public XunitException(String argMessage) {
        super(argMessage);
    }

    public XunitException(String argMessage, Throwable argCause) {
        super(argMessage, argCause);
    }
}
