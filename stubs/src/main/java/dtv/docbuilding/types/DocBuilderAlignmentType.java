// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.docbuilding.types;

/** Horizontal placement of a printed element. */
public enum DocBuilderAlignmentType {
    LEFT, CENTER, RIGHT
}
