// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.ttr;

import java.util.Date;

/** A signature captured for a tender line. */
public interface ITenderSignature {

    /** The image as base64 text. */
    String getSignature();

    Date getBusinessDate();
}
