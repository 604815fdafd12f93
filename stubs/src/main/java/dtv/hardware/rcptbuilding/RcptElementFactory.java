// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.hardware.rcptbuilding;

import dtv.docbuilding.IDocElement;

import java.util.List;

/** Makes receipt elements. */
public class RcptElementFactory {

    private static final RcptElementFactory INSTANCE = new RcptElementFactory();

    public static RcptElementFactory getInstance() {
        return INSTANCE;
    }

    public IDocElement makeTextElement(List<String> argLines) {
        return new RcptTextElement(argLines);
    }
}
