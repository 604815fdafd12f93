// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.framework.scope;

/** The default scope of the running operations. */
public class OperationDefaultScope extends DefaultScope {
}
