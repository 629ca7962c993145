package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Formats dates (yyyy-MM-dd by default) and counts whole days between two such dates.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(Date date, DateStyle style) {
        // A new formatter per call because SimpleDateFormat is not thread-safe. It uses the
        // default time zone and locale.
        return new SimpleDateFormat(style.getValue(), Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date) {
        return format(date, DateStyle.YYYY_MM_DD);
    }

    /** Days from the first date to the second (both yyyy-MM-dd); 0 where one cannot be read. */
    public static int diffBetween(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(DateStyle.YYYY_MM_DD.getValue(), Locale.getDefault());
            // UTC has no daylight-saving shifts, so the difference is always whole days. A date to
            // the date two days later gives 2, and reversed gives -2.
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return (int) TimeUnit.MILLISECONDS.toDays(f.parse(to).getTime() - f.parse(from).getTime());
        } catch (ParseException | NullPointerException e) {
            // A null argument lands here too and also yields 0.
            return 0;
        }
    }

    /** Whole days between the two dates, whichever comes first. */
    public static int daysBetween(String first, String second) {
        // Equal dates or an unreadable one give 0.
        return Math.abs(diffBetween(first, second));
    }
}
