// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.framework.worker;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** A background job the host runs on its schedule. */
public abstract class WorkerAdapter {

    private static final Logger LOG = LogManager.getLogger(WorkerAdapter.class);

    /** Runs one round; what the round throws is logged, not passed on. */
    public void performWork() {
        try {
            performWorkImpl();
        } catch (Exception ex) {
            LOG.error("Worker " + getClass().getName() + " failed", ex);
        }
    }

    protected abstract void performWorkImpl() throws Exception;
}
