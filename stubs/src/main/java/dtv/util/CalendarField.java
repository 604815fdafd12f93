// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util;

import java.util.Calendar;

/** Calendar fields for DateUtils.dateAdd. */
public enum CalendarField {
    DAY(Calendar.DAY_OF_MONTH);

    private final int _calendarField;

    CalendarField(int argCalendarField) {
        _calendarField = argCalendarField;
    }

    public int getCalendarField() {
        return _calendarField;
    }
}
