package fei.xunit.datapool;

import dtv.data2.access.DataFactory;
import dtv.data2.access.IQueryKey;
import dtv.data2.access.ObjectNotFoundException;
import dtv.data2.access.QueryKey;
import dtv.ops.data2.access.DefaultOpsGenericQueryResult;
import dtv.ops.data2.access.IOpsGenericQueryResult;
import dtv.xunit.XunitException;
import dtv.xunit.datapool.QueryDataPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * This class is analogous to, yet differs slightly from, the concept of a stored procedure in a database.  It facilities the
 * retrieval of data based on a specified set of parameters.
 */
public class FeiQueryDataPool extends QueryDataPool {

    // ---------------------------------------
    // Data Member(s): ( alphabetical by access )
    // ---------------------------------------

    private IQueryKey<IOpsGenericQueryResult> _queryKey;

    // ---------------------------------------
    // Method(s): ( alphabetical by access )
    // ---------------------------------------

    @Override
    public void parseConfig() {
        super.parseConfig();
        // Runs after super.parseConfig() because the query key name comes from the data pool
        // config, which is only available once the base class has parsed it.
        this._queryKey =
                new QueryKey<>(getDataPoolConfig().getQueryKey(),
                        IOpsGenericQueryResult.class);
    } // parseConfig()

    /**
     * Run the configured query with the evaluated parameters
     *
     * @return list of query results
     * @throws XunitException on error
     */
    protected List<IOpsGenericQueryResult> loadImpl()
            throws XunitException {
        try {
            Map<String, Object> queryParams = new HashMap<String, Object>();
            Properties p = getEvaluatedParams();
            // Properties keys are copied as strings into a plain map, because the query takes a
            // String-keyed map rather than a Properties object.
            for (Object key : p.keySet()) {
                queryParams.put(String.valueOf(key), p.get(key));
            }
            List<IOpsGenericQueryResult> _results = DataFactory.getObjectByQueryNoThrow(this._queryKey, queryParams);
            // An empty result is padded with one default result, so the pool always yields at
            // least one row when the query runs without error.
            if (_results.isEmpty()) {
                _results.add(new DefaultOpsGenericQueryResult());
            }
            return _results;
        }
        catch (ObjectNotFoundException e) {
            // A not-found condition gives an empty list instead of an error, unlike other failures
            // below.
            return new ArrayList<IOpsGenericQueryResult>(0);
        }
        catch (Exception e) {
            // Only the exception's text is kept in the message; its stack trace is not chained.
            throw new XunitException("Unable to load data pool: " + e);
        }
    } // end of loadImpl()

} // end of class FeiQueryDataPool
