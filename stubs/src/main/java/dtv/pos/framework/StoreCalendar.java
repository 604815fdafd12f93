// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.framework;

import dtv.util.config.SystemPropertyConfigurationSource;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/** The store's business date. */
public final class StoreCalendar {

    private StoreCalendar() {
    }

    /** The setting dtv.business.date (yyyy-MM-dd) as a date at midnight, or null when it is empty. */
    public static Date getCurrentBusinessDate() {
        String value = SystemPropertyConfigurationSource.getInstance().getProperties().getProperty("dtv.business.date");
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return Date.from(LocalDate.parse(value.trim()).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
