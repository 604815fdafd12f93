// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util;

/** Number helpers. */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static boolean isInteger(String argString) {
        if (argString == null) {
            return false;
        }
        try {
            Integer.parseInt(argString.trim());
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }
}
