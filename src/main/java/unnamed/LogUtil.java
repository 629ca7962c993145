/*
 * Static logging front end over android.util.Log. Each logging method first asks isLoggable, which
 * needs the global debugEnabled switch to be on and the raw tag not to be matched by the
 * LogTagFilter singleton. buildTag then prefixes the tag, and a null message is dropped. verbose,
 * info and the debugChunked pair split long text into MAX_CHUNK_LENGTH pieces. info and
 * errorAndRecord can also append the logged line to LogConfig.Settings.logFilePath through
 * FileUtils4 in the background.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Log utilities.
 *
 */
public class LogUtil {
    /**
     * buildTag returns a tag that already starts with this prefix unchanged, so tags are never
     * prefixed twice.
     */
    private static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starts false, so nothing is logged until setDebugEnabled(true) is called.
     */
    private static boolean debugEnabled = false;
    /**
     * Maximum length of a log message. Messages longer than this are split into multiple chunks
     * when written to logcat.
     */
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * Highest chunk index written before the remainder is logged in one piece.
     */
    public static final int maxChunks = 4;

    /**
     * Logs several info lines around the given title.
     *
     * @param tag   The log tag.
     * @param title A short description of the content
     */
    public static void infoWithTitle(String tag, String title) {
        // Writes five lines and appends the title to the third. It goes through infoSimple, so
        // none of the lines reach the log file, and each line passes isLoggable on its own.
        long start = System.currentTimeMillis();
        infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
        infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Output a warning message to the log
     *
     * @param tag  Log tag
     * @param msg  Log message
     */
    public static void warn(String tag, String msg) {
        // Unlike verbose and info, the message is not chunked and goes to Log.w in one call.
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            // A null message is dropped without output, after the tag has already been rebuilt.
            if (msg == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429302L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Log.w(tag, msg);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Return if debug logs should be output.
     */
    public static boolean isDebugEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = debugEnabled;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static void verbose(String tag, String msg) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (msg == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429302L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Worked example: with 9000 characters, i=0 logs characters 0–3999 and leaves 5000,
            // then i=1 logs 4000 more and leaves 1000. The loop stops, and the Log.v below writes
            // the last 1000. With 30000 characters, i=0..4 write 20000, and the remaining 10000 go
            // out in one call.
            if (msg.length() > MAX_CHUNK_LENGTH) {
                for (int i = 0;
                     msg.length() > MAX_CHUNK_LENGTH && i <= maxChunks;
                     msg = msg.substring(MAX_CHUNK_LENGTH), i++) {
                    String chunk = msg.substring(0, MAX_CHUNK_LENGTH);
                    Log.v(tag, chunk);
                }
            }
            Log.v(tag, msg);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks the raw tag, before buildTag adds any prefix.
     */
    private static boolean isLoggable(String tag) {
        long start = System.currentTimeMillis();
        // With debugging off, the result is false without consulting the tag filter.
        if (!debugEnabled) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711010429302L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }


        // The filter works as a block list: a tag it matches is suppressed, and every other tag is
        // logged.
        boolean result = !LogTagFilter.getInstance().matchesTag(tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same five-line layout as infoWithTitle, but at warning level through warn.
     */
    public static void warnWithTitle(String tag, String title) {
        long start = System.currentTimeMillis();
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never records to the log file, since errorAndRecord is called with isRecord false.
     */
    public static void error(String tag, String msg) {
        long start = System.currentTimeMillis();
        errorAndRecord(tag, msg, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Output an info message to the log
     *
     * @param tag  Log tag
     * @param msg  Log message
     * @param isRecord Should set a value of true to write log to file.
     */
    public static void info(String tag, String msg, boolean isRecord) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (msg == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429302L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The loop reassigns msg, so after it msg holds only the last piece.
            if (msg.length() > MAX_CHUNK_LENGTH) {
                for (int i = 0;
                     msg.length() > MAX_CHUNK_LENGTH && i <= maxChunks;
                     msg = msg.substring(MAX_CHUNK_LENGTH), i++) {
                    String chunk = msg.substring(0, MAX_CHUNK_LENGTH);
                    Log.i(tag, chunk);
                }
            }
            Log.i(tag, msg);
            // Only the text left after chunking is recorded. For a 9000-character message the file
            // receives just the final 1000 characters, not the whole text.
            if (isRecord) {
                // The file line is a decoded string, the prefixed tag, another decoded string and
                // the message, ending in CRLF. The write is handed to FileUtils4 to run in the
                // background.
                FileUtils4.writeTextInBackground(LogConfig.Settings.logFilePath, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String buildTag(String tag) {
        long start = System.currentTimeMillis();
        String result;
        // An empty or null tag is replaced with a decoded default, which is not checked against
        // tagPrefix.
        if (TextUtils.isEmpty(tag)) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711010429302L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (tag.startsWith(tagPrefix)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711010429302L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        }
        // A decoded string is put in front of a tag that does not already start with tagPrefix.
        result = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Output a debug message to the log
     *
     * @param tag  Log tag
     * @param msg  Log message
     * @param throwable An exception to log
     */
    public static void debug(String tag, String msg, Throwable throwable) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (msg == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429302L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Log.d(tag, msg, throwable);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Output long string to the log, multiple if necessary
     *
     * @param tag    Log tag
     * @param msgLong Log message
     */
    public static void debugChunkedLong(String tag, String msgLong) {
        // Same as debugChunked, but the loop limit is maxChunks * 2, so up to nine full chunks
        // (36000 characters) are written before the rest.
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (msgLong == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429302L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msgLong.length() > MAX_CHUNK_LENGTH) {
                for (int i = 0;
                     msgLong.length() > MAX_CHUNK_LENGTH && i <= maxChunks * 2;
                     msgLong = msgLong.substring(MAX_CHUNK_LENGTH), i++) {
                    String chunk = msgLong.substring(0, MAX_CHUNK_LENGTH);
                    Log.d(tag, chunk);
                }
            }
            Log.d(tag, msgLong);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log a throwable
     *
     * @param tag   Log tag
     * @param error An exception to log
     */
    public static void logException(String tag, Throwable error) {
        // The error argument must not be null, because getMessage is called on it right away.
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String message = error.getMessage();
            if (message == null) {
                // With no message, the stack trace goes to standard error and not to the tagged
                // log.
                error.printStackTrace();
            } else {
                // Only the message is logged here, not the stack trace, and error checks
                // isLoggable a second time.
                error(tag, message);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set debug logs enabled or not.
     */
    public static void setDebugEnabled(boolean debugEnabled) {
        long start = System.currentTimeMillis();
        LogUtil.debugEnabled = debugEnabled;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a CacheLogFile for the tag, which may be null. Unlike the log calls, this does not
     * check debugEnabled.
     */
    public static CacheLogFile newLogger(@Nullable String tag) {
        long start = System.currentTimeMillis();
        CacheLogFile cacheLogFile = new CacheLogFile(tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheLogFile;
    }

    public static void error(String tag, String msg, Throwable throwable) {
        // String concatenation turns a null msg into the text "null", so this message is never
        // dropped by the null check in errorAndRecord.
        error(tag, msg + '\n' + Log.getStackTraceString(throwable));
    }

    /**
     * The message is not chunked; it goes to Log.e in one call however long it is.
     */
    public static void errorAndRecord(String tag, String msg, boolean isRecord) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (msg == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429302L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.e(tag, msg);
            // The line is recorded only when isRecord is true and isLoggable passed, so recording
            // also depends on the debug switch and the tag filter.
            if (isRecord) {
                FileUtils4.writeTextInBackground(LogConfig.Settings.logFilePath, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as info(tag, msg): it logs at info level without recording to the file.
     */
    public static void infoSimple(String tag, String msg) {
        long start = System.currentTimeMillis();
        info(tag, msg,false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** info without writing to the log file */
    public static void info(String tag, String msg) {
        info(tag, msg, false);
    }

    /** debug without an exception */
    public static void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    /**
     * Output to the log and split long strings into multiple lines in the log
     *
     * @param tag  Log tag
     * @param msgLong Log message
     */
    public static void debugChunked(String tag, String msgLong) {
        // Uses the same chunk loop as verbose, at debug level, with up to five full chunks before
        // the rest.
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (msgLong == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429302L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msgLong.length() > MAX_CHUNK_LENGTH) {
                for (int i = 0;
                     msgLong.length() > MAX_CHUNK_LENGTH && i <= maxChunks;
                     msgLong = msgLong.substring(MAX_CHUNK_LENGTH), i++) {
                    String chunk = msgLong.substring(0, MAX_CHUNK_LENGTH);
                    Log.d(tag, chunk);
                }
            }
            Log.d(tag, msgLong);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429302L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
