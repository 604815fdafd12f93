// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xunit.assertion;

import dtv.xunit.XunitException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** A scripted-test check configured by named parameters. */
public abstract class RunQueryAssertion {

    private static final Logger LOG = LogManager.getLogger(RunQueryAssertion.class);

    /** Takes one configured parameter; names this class does not know are logged and ignored. */
    public void setParameter(String argName, Object argValue) {
        log("Ignoring parameter " + argName);
    }

    protected void log(String argMessage) {
        LOG.info(getClass().getSimpleName() + ": " + argMessage);
    }

    protected abstract boolean evaluateImpl() throws XunitException;
}
