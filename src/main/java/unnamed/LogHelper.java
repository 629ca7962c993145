/*
 * Writes log messages as files under per-day directories on external storage, running each write
 * on a background thread. logSlowRequest and logResponse first extract a tag from the url and skip
 * it if it is in ignoredTags. They then check FeatureFlags2.isPauseEnabled before formatting a
 * message for logInfo or logError. Those two call writeLogAsync with a level string; it builds the
 * file name from level, tag and time and prepares the directory, pruning older day folders. One
 * shared instance is reached through getInstance.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogHelper {

    /**
     * Compared with the perf value read from the response data: 499 is not logged, while 500 and
     * above are.
     */
    public static final int SLOW_THRESHOLD = 500;
    private static final Set<String> ignoredTags = new HashSet<>();

    static {
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private LogHelper() {
    }

    /**
     * When the message contains both decoded markers, keeps only the text that starts five
     * characters after the first marker's position and ends at the second marker. Otherwise the
     * whole message is kept. writeLogAsync passes the level as tag and the caller's tag as
     * message.
     */
    private String formatMessage(String tag, String message) {
        String realMessage = message;
        if (message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1 && message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            realMessage = message.substring(message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) + 5, message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + realMessage;
    }

    /**
     * replaceAll treats the first decoded string as a regular expression, turning the formatted
     * tag into a usable file name.
     */
    private String sanitizeName(String text) {
        return text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null only when the parent cannot be listed. Entries are sorted oldest first, and all
     * but the three newest are deleted before the day folder is made. With five folders, the two
     * oldest are deleted, and adding a new day leaves four.
     */
    private String prepareLogDir(String date) {
        String folderPath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File parentDir = new File(folderPath);
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        File[] childDirs = parentDir.listFiles();
        if (childDirs == null) {
            return null;
        }
        Arrays.sort(childDirs, new Comparator<File>() {

            @Override
            public int compare(File file, File file1) {
                // Returns the sign of the difference instead of casting the long to int, which
                // could overflow and flip the order.
                long diff = file.lastModified() - file1.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

        });
        int len = childDirs.length;
        int cnt = len - 3;
        if (cnt > 0) {
            for (int i = 0; i < cnt; i++) {
                FileUtils2.deleteRecursively(childDirs[i].getAbsolutePath());
            }
        }

        File logDir = new File(folderPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
        if (!logDir.exists()) {
            if (logDir.mkdirs()) {
                return logDir.getAbsolutePath();
            }
        }
        return logDir.getAbsolutePath();
    }

    private void writeLogAsync(String level, String tag, String message) {
        ExecutorService threadPool = Executors.newCachedThreadPool();
        threadPool.execute(new Runnable() {
            
            @Override
            public void run() {
                String realTag = formatMessage(level, tag);
                // The day folder follows ServerClock's server time, while the time in the file
                // name below comes from the device clock.
                String dateDir = DateFormatter.format(new Date(ServerClock.getInstance().getServerTime()), DateStyle.YYYY_MM_DD);
                String dirName = prepareLogDir(dateDir);
                if (dirName == null) {
                    return;
                }
                String date = DateFormatter.format(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE);
                realTag = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), realTag, date);
                FileUtils2.writeString(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), dirName, sanitizeName(realTag)), message, false);
            }
            
        });
    }

    /**
     * Works like formatMessage, but starts six characters after the first marker and returns null
     * when either marker is missing.
     */
    private String extractTag(String message) {
        if (message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1 && message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            return message.substring(message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) + 6, message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    public static LogHelper getInstance() {
        return LogHelper.SingletonHolder.getInstance();
    }

    public void logSlowRequest(String url, String tag, JSONObject data) {
        String api = extractTag(url);
        if (ignoredTags.contains(api)) {
            return;
        }

        // optInt yields 0 for a missing or non-numeric value, so such data is never treated as
        // slow.
        int perfTime = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int minTime = SLOW_THRESHOLD;
        if (perfTime >= minTime) {
            if (FeatureFlags2.isPauseEnabled()) {
                String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, tag, perfTime);
                logInfo(url, message);
            }
        }
    }

    public void logInfo(String tag, String message) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    public void logResponse(String url, String tag, JSONObject data) {
        String api = extractTag(url);
        if (ignoredTags.contains(api)) {
            return;
        }

        if (FeatureFlags2.isPauseEnabled()) {
            String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, tag, data.toString());
            logError(url, message);
        }
    }

    public void logError(String tag, String message) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    /**
     * INSTANCE is created once, during this class's initialization on the first getInstance call,
     * so all callers share one LogHelper.
     */
    public static class SingletonHolder {

        private static final LogHelper INSTANCE;

        static {
            INSTANCE = new LogHelper();
        }

        private SingletonHolder() {
        }

        public static LogHelper getInstance() {
            return INSTANCE;
        }

    }

}
