// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

import dtv.util.DtvDate;

import java.math.BigDecimal;
import java.sql.Types;

/** Field values to and from their text form. */
public final class DaoUtils {

    private DaoUtils() {
    }

    /** The text form of a field value of that JDBC type; dates as milliseconds. */
    public static String getXmlSafeFieldValue(int argType, Object argValue) {
        if (argValue == null) {
            return null;
        }
        if (argValue instanceof java.util.Date) {
            return String.valueOf(((java.util.Date) argValue).getTime());
        }
        return argValue.toString();
    }

    /** The field value of that JDBC type read from its text form. */
    public static Object getFieldValueForXmlString(int argType, String argValue) {
        if (argValue == null) {
            return null;
        }
        switch (argType) {
            case Types.BIGINT:
                return Long.valueOf(argValue);
            case Types.INTEGER:
                return Integer.valueOf(argValue);
            case Types.DECIMAL:
            case Types.NUMERIC:
                return new BigDecimal(argValue);
            case Types.DATE:
            case Types.TIMESTAMP:
                return new DtvDate(Long.parseLong(argValue));
            default:
                return argValue;
        }
    }
}
