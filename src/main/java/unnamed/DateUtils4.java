/*
 * Counts calendar days between two times by truncating each one to local midnight.
 */
package unnamed;

import java.util.Calendar;

/** 日期工具：按日历日计算两个时间点相隔的天数 */
public class DateUtils4 {

    public static long calendarDaysBetween(long startMillis, long endMillis) {
        // Rounding absorbs the 23- or 25-hour days of daylight-saving shifts. For example, 23:00
        // to 01:00 the next day gives 1, and an end before the start gives a negative count.
        return Math.round((startOfDay(endMillis) - startOfDay(startMillis)) / (24d * 60 * 60 * 1000));
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
