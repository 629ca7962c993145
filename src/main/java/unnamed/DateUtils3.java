/*
 * Formats dates and epoch milliseconds as text and compares times against a reference date parsed
 * with the default pattern. Every public method reaches a SimpleDateFormat through getFormatter,
 * which keeps one ThreadLocal per pattern-and-locale key in a shared map. Each thread therefore
 * uses its own formatter instance, while the synchronized lookup guards the map. Formatting
 * failures and unusable patterns return an empty string, and parse failures return false, so
 * callers never get an exception from these paths.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils3 {

    public static final String fallbackText = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Used when a caller passes a null or empty pattern, and also to parse the reference date in
     * isBeforeDefaultDate and isAfterDefaultDate.
     */
    public static final String defaultPattern = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // one thread-local formatter per pattern and locale
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

    /**
     * A null locale is allowed: getFormatter then builds the formatter with Locale.getDefault().
     */
    public static String formatDateInLocale(Date date, String pattern, Locale locale) {
        long time = System.currentTimeMillis();
        String finalPattern=TextUtils.isEmpty(pattern) ? defaultPattern : pattern;
        String result = "";
        SimpleDateFormat f = getFormatter(finalPattern, locale);
        // A null formatter means the pattern could not be compiled, so the empty string is
        // returned.
        if (f == null) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return "";
        }
        // An IllegalArgumentException from format is swallowed, so result stays the empty string.
        try {
            result = f.format(date);
        } catch (IllegalArgumentException ex) {}
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * Same as formatDateInLocale with the device's current default locale.
     */
    public static String formatDate(Date date, String pattern) {
        long time = System.currentTimeMillis();
        String result = formatDateInLocale(date, pattern, Locale.getDefault());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * Returns true only when the parsed reference instant is strictly earlier than time. For
     * example, a reference of 1000 ms gives false for time 1000 and true for 1001. A parse failure
     * also gives false.
     */
    public static boolean isBeforeDefaultDate(long time) {
        long time1 = System.currentTimeMillis();
        boolean before = false;
        try {
            Date defaultTime = getFormatter(defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (defaultTime == null) {
                long elapsed = System.currentTimeMillis() - time1;
                if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return false;
            }
            if (defaultTime.getTime() < time) {
                before = true;
            }
        } catch (ParseException ex) {
            long elapsed = System.currentTimeMillis() - time1;
            if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return false;
        }
        long elapsed = System.currentTimeMillis() - time1;
        if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return before;
    }

    /**
     * Goes through formatDate, so the default locale applies.
     */
    public static String formatDefault(Date date) {
        long time = System.currentTimeMillis();
        String result = formatDate(date, DateUtils3.defaultPattern);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * Here format receives a boxed Long, and DateFormat.format(Object) treats any Number as epoch
     * milliseconds in the formatter's time zone.
     */
    public static String formatMillis(long millis, String pattern) {
        long time = System.currentTimeMillis();
        String finalPattern = TextUtils.isEmpty(pattern) ? defaultPattern : pattern;
        SimpleDateFormat f = getFormatter(finalPattern, Locale.getDefault());
        String result = "";
        if (f == null) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1711010429938L)
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return "";
        }
        try {
            result = f.format(millis);
        } catch (IllegalArgumentException ex) {}
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * Synchronized so concurrent callers don't corrupt the HashMap; the returned formatter belongs
     * to the calling thread and is used outside the lock.
     */
    private static synchronized SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        long time = System.currentTimeMillis();
        // The key joins the pattern with Locale.toString. For example, "yyyy-MM-dd" with Locale.US
        // gives "yyyy-MM-dden_US", and a null locale appends "null".
        ThreadLocal<SimpleDateFormat> f = formatCache.get(pattern + locale);
        if (f == null) {
            f = new ThreadLocal<SimpleDateFormat>() {

                public SimpleDateFormat createFormatter() {
                    long time = System.currentTimeMillis();
                    SimpleDateFormat f= null;
                    try {
                        // An invalid pattern makes the SimpleDateFormat constructor throw; it is
                        // caught, and null is returned.
                        f = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception ex) {}
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return f;
                }

                @Override
                public SimpleDateFormat initialValue() {
                    long time = System.currentTimeMillis();
                    SimpleDateFormat formatter = createFormatter();
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return formatter;
                }
            };
            // The entry is stored only if this thread got a formatter, so an invalid pattern is
            // never cached and is rebuilt on each call.
            if (f.get() != null) formatCache.put(pattern + locale, f);
        }
        SimpleDateFormat result = f.get();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }

    /**
     * Returns true only when date is strictly later than the parsed reference date; an equal
     * instant or a parse failure gives false.
     */
    public static boolean isAfterDefaultDate(Date date) {
        long time = System.currentTimeMillis();
        boolean after;
        try {
            Date defaultTime = getFormatter(defaultPattern, Locale.getDefault())
                    .parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            after = date.after(defaultTime);
        } catch (ParseException ex) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return false;
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return after;
    }

    /**
     * Uses the default pattern with the given locale; a null locale falls back to the device
     * default in getFormatter.
     */
    public static String formatDefaultInLocale(Date date, Locale locale) {
        long time = System.currentTimeMillis();
        String result = formatDateInLocale(date, defaultPattern, locale);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1711010429938L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return result;
    }
}
