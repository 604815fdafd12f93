/*
 * Composite key for a FeiSafDigitalReceipt record, made of the inherited organization id plus
 * retail location, business date, workstation and transaction sequence. toString writes these five
 * parts joined by "::" and setValue parses that form back. equals and hashCode compare all five
 * parts null-safely, so ids that hold equal values match as map keys.
 */
package fei.xst.dao.digitalreceipt;

import dtv.data2.access.AbstractObjectId;
import dtv.data2.access.exception.DtxException;
import dtv.util.DtvDate;
import dtv.util.StringUtils;

public class FeiSafDigitalReceiptId extends AbstractObjectId {

    private static final long serialVersionUID = -638538578;

    /**
     * Key parts added to the inherited organizationId_; each may be null until set.
     */
    private java.lang.Long retailLocationId_;

    private dtv.util.DtvDate businessDate_;

    private java.lang.Long wkstnId_;

    private java.lang.Long transSeq_;

    /**
     * Default constructor
     */
    public FeiSafDigitalReceiptId() {
    }

    /**
     * Generate the object from serialized string
     */
    public FeiSafDigitalReceiptId(String argObjectIdValue) {
        setValue(argObjectIdValue);
    }

    public java.lang.Long getRetailLocationId() {
        return retailLocationId_;
    }

    public void setRetailLocationId(java.lang.Long argRetailLocationId) {
        retailLocationId_ = argRetailLocationId;
    }

    public java.util.Date getBusinessDate() {
        return businessDate_;
    }

    /**
     * A plain Date is copied into a new DtvDate with the same milliseconds. A DtvDate or null is
     * stored as the same reference, so later changes to a passed DtvDate also change this key.
     */
    public void setBusinessDate(java.util.Date argBusinessDate) {
        if (argBusinessDate != null && !(argBusinessDate instanceof DtvDate)) {
            businessDate_ = new DtvDate(argBusinessDate.getTime());
        } else {
            businessDate_ = (DtvDate)argBusinessDate;
        }
    }

    public java.lang.Long getWkstnId() {
        return wkstnId_;
    }

    public void setWkstnId(java.lang.Long argWkstnId) {
        wkstnId_ = argWkstnId;
    }

    public java.lang.Long getTransSeq() {
        return transSeq_;
    }

    public void setTransSeq(java.lang.Long argTransSeq) {
        transSeq_ = argTransSeq;
    }

    /**
     * <p>If the given string is not in the proper format, will
     * throw an exception and the field values will be undefined.</p>
     *
     * @param argObjectIdValue The String representation of the identifier value
     */
    public void setValue(String argObjectIdValue) {

        String str = argObjectIdValue;

        if (StringUtils.isEmpty(str)) {
            throw new DtxException("argument passed to setValue() is null or empty - a valid value must be passed");
        }

        try {
            // Tokens past the fifth are ignored. Fewer than five tokens makes the array access
            // fail, and that failure is rethrown below as a DtxException.
            String tokens[] = str.split("::");

            str = tokens[0];
            // Fields are assigned in order, so a failure on a later token leaves the earlier
            // fields already overwritten.
            organizationId_ = Long.valueOf(str);

            str = tokens[1];
            retailLocationId_ = Long.valueOf(str);

            str = tokens[2];
            // Only the date token accepts the literal null. Any other token that is not a valid
            // long, including null, makes Long.valueOf throw.
            if ("null".equals(str)) {
                businessDate_ = null;
            } else {
                businessDate_ = new DtvDate();
                businessDate_.setTimeFromSerialization(Long.parseLong(str));
            }

            str = tokens[3];
            wkstnId_ = Long.valueOf(str);

            str = tokens[4];
            transSeq_ = Long.valueOf(str);

        } catch (Exception ee) {
            throw new DtxException("An exception occured while parsing object id string: " + argObjectIdValue, ee);
        }
    }

    @Override
    public boolean equals(Object ob) {

        if (this == ob) {
            return true;
        }

        if (!(ob instanceof FeiSafDigitalReceiptId)) {
            return false;
        }

        FeiSafDigitalReceiptId other = (FeiSafDigitalReceiptId) ob;

        return
            (organizationId_ == null && other.organizationId_ == null
                || organizationId_ != null && organizationId_.equals(other.organizationId_)) // organizationId
            &&
            (retailLocationId_ == null && other.retailLocationId_ == null
                || retailLocationId_ != null && retailLocationId_.equals(other.retailLocationId_)) // retailLocationId
            &&
            (businessDate_ == null && other.businessDate_ == null
                || businessDate_ != null && businessDate_.equals(other.businessDate_)) // businessDate
            &&
            (wkstnId_ == null && other.wkstnId_ == null
                || wkstnId_ != null && wkstnId_.equals(other.wkstnId_)) // wkstnId
            &&
            (transSeq_ == null && other.transSeq_ == null
                || transSeq_ != null && transSeq_.equals(other.transSeq_)) // transSeq
            ;
    }

    @Override
    public int hashCode() {
        // Sums the field hashes, with null counting as 0. Because a small Long hashes to its own
        // value, organization 1 with location 2 and organization 2 with location 1 get the same
        // hash while equals still tells them apart.
        return ((organizationId_ == null) ? 0 : organizationId_.hashCode()) + // organizationId
        ((retailLocationId_ == null) ? 0 : retailLocationId_.hashCode()) + // retailLocationId
        ((businessDate_ == null) ? 0 : businessDate_.hashCode()) + // businessDate
        ((wkstnId_ == null) ? 0 : wkstnId_.hashCode()) + // wkstnId
        ((transSeq_ == null) ? 0 : transSeq_.hashCode()) // transSeq
        ;
    }

    public String getDtxTypeName() {
        return "FeiSafDigitalReceipt";
    }

    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder(60);

        // Organization 1, location 101, a null business date, workstation 2 and sequence 345 give
        // 1::101::null::2::345, which setValue parses back to the same fields.
        return buff
            .append(String.valueOf(organizationId_))
            .append("::").append(String.valueOf(retailLocationId_))
            .append("::").append(businessDate_ == null ? "null" : String.valueOf(businessDate_.getTimeSerializable()))
            .append("::").append(String.valueOf(wkstnId_))
            .append("::").append(String.valueOf(transSeq_))
            .toString()
            ;
    }

    /**
     * Returns false if any key field other than the organization id is unset.
     */
    public boolean validate() {

        // An id parsed from a string whose date token is null fails this check.
        if (
            retailLocationId_ == null) {
            return false;
        }
        if (
            businessDate_ == null) {
            return false;
        }
        if (
            wkstnId_ == null) {
            return false;
        }
        if (
            transSeq_ == null) {
            return false;
        }
        return true;
    }
}
