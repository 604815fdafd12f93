// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trn;

import dtv.data2.access.AbstractObjectId;
import dtv.data2.access.exception.DtxException;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Objects;

/** The key of a transaction: organization, store, business date, register and sequence, joined by "::". */
public class PosTransactionId extends AbstractObjectId {

    private static final long serialVersionUID = 1L;

    private Long retailLocationId_;
    private Date businessDate_;
    private Long workstationId_;
    private Long transactionSequence_;

    public PosTransactionId() {
    }

    public PosTransactionId(long argOrganizationId, long argRetailLocationId, Date argBusinessDate, long argWorkstationId,
        long argTransactionSequence) {
        organizationId_ = argOrganizationId;
        retailLocationId_ = argRetailLocationId;
        businessDate_ = argBusinessDate;
        workstationId_ = argWorkstationId;
        transactionSequence_ = argTransactionSequence;
    }

    public Long getRetailLocationId() {
        return retailLocationId_;
    }

    public Date getBusinessDate() {
        return businessDate_;
    }

    public Long getWorkstationId() {
        return workstationId_;
    }

    public Long getTransactionSequence() {
        return transactionSequence_;
    }

    /** Reads the form toString writes, the date as yyyy-MM-dd. */
    @Override
    public void setValue(String argObjectIdValue) {
        try {
            String[] tokens = argObjectIdValue.split("::");
            organizationId_ = Long.valueOf(tokens[0]);
            retailLocationId_ = Long.valueOf(tokens[1]);
            businessDate_ = "null".equals(tokens[2]) ? null
                : Date.from(LocalDate.parse(tokens[2]).atStartOfDay(ZoneId.systemDefault()).toInstant());
            workstationId_ = Long.valueOf(tokens[3]);
            transactionSequence_ = Long.valueOf(tokens[4]);
        } catch (RuntimeException ex) {
            throw new DtxException("An exception occured while parsing object id string: " + argObjectIdValue, ex);
        }
    }

    @Override
    public String getDtxTypeName() {
        return "PosTransaction";
    }

    @Override
    public boolean validate() {
        return retailLocationId_ != null && businessDate_ != null && workstationId_ != null && transactionSequence_ != null;
    }

    @Override
    public boolean equals(Object argOther) {
        return argOther instanceof PosTransactionId && toString().equals(argOther.toString());
    }

    @Override
    public int hashCode() {
        return Objects.hash(toString());
    }

    @Override
    public String toString() {
        String date = businessDate_ == null ? "null"
            : businessDate_.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().toString();
        return organizationId_ + "::" + retailLocationId_ + "::" + date + "::" + workstationId_ + "::" + transactionSequence_;
    }
}
