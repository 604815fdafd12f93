// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xunit.assertion;

/** A scripted-test check that runs a configured query; its subclasses take the query's parameters. */
public abstract class RunQueryAssertion extends AbstractAssertion {
}
