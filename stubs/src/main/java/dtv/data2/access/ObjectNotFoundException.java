// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

import dtv.data2.access.exception.DtxException;

/** A query found nothing. */
public class ObjectNotFoundException extends DtxException {

    private static final long serialVersionUID = 1L;

    public ObjectNotFoundException(String argMessage) {
        super(argMessage);
    }
}
