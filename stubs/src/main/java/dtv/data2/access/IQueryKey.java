// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

/** Names a configured query and the type of its results. */
public interface IQueryKey<T> {

    String getName();

    Class<T> getResultClass();
}
