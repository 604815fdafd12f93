// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

/** A result row of a query that gives no data model. */
public interface IQueryResult {
}
