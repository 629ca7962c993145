/*
 * Static helpers that turn ad and feed data into display text: a test for download-style native
 * ads, a relative-time formatter that buckets elapsed seconds, and a count formatter that switches
 * to units of ten thousand. Patterns and suffixes come from StringDecoder.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdFormatUtils {

    /**
     * True only when the action type equals 2 and the app version, publisher, permission link and
     * privacy link are all non-empty.
     */
    public static boolean isDownloadAd(NativeResponse response) {
        return response.getAdActionType() == 2 && !TextUtils.isEmpty(response.getAppVersion()) && !TextUtils.isEmpty(response.getPublisher())
                && !TextUtils.isEmpty(response.getAppPermissionLink()) && !TextUtils.isEmpty(response.getAppPrivacyLink());
    }

    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;
    private static final long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
    /**
     * Months are fixed at 30 days and years at 365, so ages of 360 to 364 days still fall in the
     * month bucket and print 12.
     */
    private static final long SECONDS_PER_MONTH = SECONDS_PER_DAY * 30;
    private static final long SECONDS_PER_YEAR = SECONDS_PER_DAY * 365;

    /**
     * 相对时间
     */
    public static String formatRelativeTime(String createTime) {
        String originTime = createTime;

        // Any throw, such as a parse failure or null input, skips to the final return of the
        // untouched input.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = sdf.parse(createTime);
            if (date == null) {
                return createTime;
            }

            long posTime = date.getTime();
            long curTime = System.currentTimeMillis();

            if (curTime < posTime) {
                return createTime;
            }

            long seconds = (curTime - posTime) / 1000;
            if (seconds < SECONDS_PER_MINUTE) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_HOUR) {
                // Integer division floors: 150 seconds gives 2 here, and 7,199 seconds reaches the
                // hour branch and gives 1.
                return (int)(seconds / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_DAY) {
                return (int)(seconds / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_MONTH) {
                return (int)(seconds / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_YEAR) {
                return (int)(seconds / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return (int)(seconds / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }


        } catch (Throwable t) {
        }

        return originTime;
    }

    public static String formatCount(int count) {

        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (count < 0) {
            stringBuilder.append(0);
        } else if (count < 10000) {
            stringBuilder.append(count);
        } else {

            // From 10,000 up the count is shown in ten-thousands, plus one digit for the thousands
            // of the remainder: 12,345 gives 1, a decoded separator, 2, then the decoded suffix;
            // 20,000 gives just 2 and the suffix.
            stringBuilder.append(count / 10000);
            int count2 = count % 10000;
            if (count2 > 0) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(count2 / 1000);
            }
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return stringBuilder.toString();

    }
}
