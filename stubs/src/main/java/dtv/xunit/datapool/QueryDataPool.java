// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xunit.datapool;

import dtv.xunit.XunitException;
import dtv.xunit.eval.EvaluationMethods;

import java.util.List;
import java.util.Properties;

import javax.inject.Inject;

/** Test data read by running a configured query. */
public abstract class QueryDataPool {

    @Inject
    private EvaluationMethods _evaluationMethods;

    private DataPoolConfig _config;

    public void setDataPoolConfig(DataPoolConfig argConfig) {
        _config = argConfig;
    }

    public DataPoolConfig getDataPoolConfig() {
        return _config;
    }

    /** Reads the configuration; called before loading. */
    public void parseConfig() {
        if (_config == null) {
            throw new IllegalStateException("No data pool configuration");
        }
    }

    /** The configured parameters, each value an expression evaluated against the current sale. */
    protected Properties getEvaluatedParams() throws XunitException {
        Properties params = new Properties();
        if (_config.getParams() != null) {
            for (String name : _config.getParams().stringPropertyNames()) {
                params.put(name, _evaluationMethods.evaluate(_config.getParams().getProperty(name)));
            }
        }
        return params;
    }

    public List<?> load() throws XunitException {
        parseConfig();
        return loadImpl();
    }

    protected abstract List<?> loadImpl() throws XunitException;
}
