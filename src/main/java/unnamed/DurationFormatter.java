/*
 * Formats a millisecond span as whole days, hours, minutes and seconds joined by fixed decoded
 * separators, dropping the remainder under one second.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {
    private DurationFormatter() {
    }

    /**
     * If to is earlier than from, the duration is negative.
     */
    public static String formatBetween(Date from, Date to) {
        return formatDuration(to.getTime() - from.getTime());
    }

    /**
     * Each unit takes the remainder of the next larger unit. Example: 90061500 ms gives 1 day, 1
     * hour, 1 minute and 1 second, and the last 500 ms are dropped. Negative input gives
     * components of zero or below, since Java division truncates toward zero.
     */
    public static String formatDuration(long durationMs) {
        long days = (durationMs / 86400000);
        long hours = (durationMs % 86400000) / 3600000;
        long minutes = (durationMs % 3600000) / 60000;
        long seconds = (durationMs % 60000) / 1000;
        return days + StringDecoder.decode(new byte[]{}, new byte[]{})
                + hours
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + minutes
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
