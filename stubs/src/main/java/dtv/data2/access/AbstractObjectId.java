// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

/** Base of the keys: every key starts with the organization id. */
public abstract class AbstractObjectId implements IObjectId {

    private static final long serialVersionUID = 1L;

    protected Long organizationId_;

    public Long getOrganizationId() {
        return organizationId_;
    }

    public void setOrganizationId(Long argOrganizationId) {
        organizationId_ = argOrganizationId;
    }
}
