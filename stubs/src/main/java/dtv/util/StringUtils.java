// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** String helpers. */
public final class StringUtils {

    public static final String NEW_LINE = "\n";

    private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)}");

    private StringUtils() {
    }

    public static boolean isEmpty(String argString) {
        return argString == null || argString.isEmpty();
    }

    /** Replaces each ${name} by the property of that name; unknown names stay as they are. */
    public static String replaceVariables(String argString, Properties argProperties) {
        if (argString == null) {
            return null;
        }
        Matcher m = VARIABLE.matcher(argString);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String value = argProperties.getProperty(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
