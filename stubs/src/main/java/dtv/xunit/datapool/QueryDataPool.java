// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xunit.datapool;

import dtv.xunit.XunitException;

import java.util.List;
import java.util.Properties;

/** Test data read by running a configured query. */
public abstract class QueryDataPool {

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

    /** The configured parameters, as the query takes them. */
    protected Properties getEvaluatedParams() {
        Properties params = new Properties();
        if (_config.getParams() != null) {
            params.putAll(_config.getParams());
        }
        return params;
    }

    public List<?> load() throws XunitException {
        parseConfig();
        return loadImpl();
    }

    protected abstract List<?> loadImpl() throws XunitException;
}
