// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access.exception;

/** A failure of the data layer. */
public class DtxException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DtxException(String argMessage) {
        super(argMessage);
    }

    public DtxException(String argMessage, Throwable argCause) {
        super(argMessage, argCause);
    }
}
