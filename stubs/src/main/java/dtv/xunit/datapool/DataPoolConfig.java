// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xunit.datapool;

import java.util.Properties;

/** The configuration of a query data pool: the query's name and its parameters. */
public class DataPoolConfig {

    private final String _queryKey;
    private final Properties _params;

    public DataPoolConfig(String argQueryKey, Properties argParams) {
        _queryKey = argQueryKey;
        _params = argParams;
    }

    public String getQueryKey() {
        return _queryKey;
    }

    public Properties getParams() {
        return _params;
    }
}
