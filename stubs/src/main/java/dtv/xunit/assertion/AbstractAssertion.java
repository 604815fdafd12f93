// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xunit.assertion;

import dtv.xunit.XunitException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** A scripted-test check: configured by named parameters, then evaluated. */
public abstract class AbstractAssertion {

    private static final Logger LOG = LogManager.getLogger(AbstractAssertion.class);

    /** Takes one configured parameter; names this class does not know are logged and ignored. */
    public void setParameter(String argName, Object argValue) {
        log("Ignoring parameter " + argName);
    }

    /** Runs the check as the framework does; a pass is logged with the display string. */
    public boolean evaluate() throws XunitException {
        boolean passed = evaluateImpl();
        if (passed) {
            log(getDisplayString());
        }
        return passed;
    }

    protected String getDisplayString() {
        return "Passed";
    }

    protected void log(String argMessage) {
        LOG.info(getClass().getSimpleName() + ": " + argMessage);
    }

    protected abstract boolean evaluateImpl() throws XunitException;
}
