/*
 * Compares two epoch-millisecond times by calendar year and day of year in the default time zone.
 */
package unnamed;

import java.util.Calendar;

public class DateHelper {

    /** 两个时间戳是否在本地时区的同一天 */
    public static boolean isSameDay(long time1, long time2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time2);
        // Both fields are needed, since day 45 of two different years must not match.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
