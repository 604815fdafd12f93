// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.ttr.impl;

import dtv.xst.dao.ttr.ITenderSignature;

import java.util.Date;

/** A signature as a sale file gives it. */
public class TenderSignature implements ITenderSignature {

    private String signature;
    private Date businessDate;

    public String getSignature() {
        return signature;
    }

    public Date getBusinessDate() {
        return businessDate;
    }
}
