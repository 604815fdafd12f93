// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Date helpers. */
public final class DateUtils {

    private DateUtils() {
    }

    /** ISO 8601 text of the date: with time and offset (2025-03-14T10:15:30+01:00), or the date alone; null for null. */
    public static String formatIso(Date argDate, boolean argIncludeTime) {
        if (argDate == null) {
            return null;
        }
        return new SimpleDateFormat(argIncludeTime ? "yyyy-MM-dd'T'HH:mm:ssXXX" : "yyyy-MM-dd").format(argDate);
    }

    public static Date dateAdd(CalendarField argField, int argAmount, Date argDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(argDate);
        cal.add(argField.getCalendarField(), argAmount);
        return cal.getTime();
    }

    /** The current date and time. */
    public static Date getNewDate() {
        return new Date();
    }
}
