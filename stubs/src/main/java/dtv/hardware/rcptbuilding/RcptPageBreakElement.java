// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.hardware.rcptbuilding;

import dtv.docbuilding.IDocElement;

/** Ends a printed page. */
public class RcptPageBreakElement implements IDocElement {

    @Override
    public String toString() {
        return "page break";
    }
}
