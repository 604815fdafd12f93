// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

/** A query name with its result type. */
public class QueryKey<T> implements IQueryKey<T> {

    private final String name_;
    private final Class<T> resultClass_;

    public QueryKey(String argName, Class<T> argResultClass) {
        name_ = argName;
        resultClass_ = argResultClass;
    }

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public Class<T> getResultClass() {
        return resultClass_;
    }

    @Override
    public String toString() {
        return name_;
    }
}
