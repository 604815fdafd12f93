// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.docbuilding;

/** One element of a printed document; toString describes it. */
public interface IDocElement {
}
