// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.hardware.rcptbuilding;

import dtv.docbuilding.IDocElement;

import java.util.ArrayList;
import java.util.List;

/** Printed text, line by line. */
public class RcptTextElement implements IDocElement {

    private final List<String> _lines;

    public RcptTextElement(List<String> argLines) {
        _lines = new ArrayList<>(argLines);
    }

    @Override
    public String toString() {
        return "text: " + String.join("\n", _lines);
    }
}
