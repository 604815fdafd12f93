// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.hardware.rcptbuilding;

import dtv.docbuilding.IDocElement;
import dtv.docbuilding.types.DocBuilderAlignmentType;

import java.io.File;

/** A printed picture read from a file. */
public class RcptPictureElement implements IDocElement {

    private final DocBuilderAlignmentType _alignment;
    private final File _file;
    private final int _width;
    private final boolean _scale;

    public RcptPictureElement(DocBuilderAlignmentType argAlignment, File argFile, int argWidth, boolean argScale) {
        _alignment = argAlignment;
        _file = argFile;
        _width = argWidth;
        _scale = argScale;
    }

    public File getFile() {
        return _file;
    }

    @Override
    public String toString() {
        return "picture: " + _file + " (" + _alignment + ", width " + _width + ", scale " + _scale + ")";
    }
}
