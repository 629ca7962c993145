/*
 * Routes log calls to android.util.Log, tagging each line with a fixed prefix plus the simple name
 * of the caller's class. Every public method funnels into the five-argument log. That method drops
 * VERBOSE, DEBUG and INFO unless the static enabled flag is set, while WARN and ERROR are always
 * printed.
 */
package unnamed;

import android.util.Log;

/**
 * Logging
 */
public class FileDownloadLog {
    private static final String TAG = "FileDownloader.";

    @SuppressWarnings("WeakerAccess")
    public static boolean enabled = false;

    public static void errorWithCause(final Object who, final Throwable cause, String msg, Object... args) {
        log(Log.ERROR, who, cause, msg, args);
    }

    public static void error(final Object who, String msg, Object... args) {
        log(Log.ERROR, who, msg, args);
    }

    private static String buildTag(final Object object) {
        // A Class argument is used as given, so static callers can pass SomeType.class, giving the
        // tag "FileDownloader.SomeType". Any other object contributes its runtime class, and a
        // null one throws here.
        Class<?> cla = object instanceof Class ? (Class<?>) object : object.getClass();
        final String logTag = TAG + cla.getSimpleName();
        return logTag;
    }

    public static void debug(final Object who, String msg, Object... args) {
        log(Log.DEBUG, who, msg, args);
    }

    public static void info(final Object who, String msg, Object... args) {
        log(Log.INFO, who, msg, args);
    }

    private static void log(int priority, final Object object, String msg, Object... args) {
        log(priority, object, null, msg, args);
    }

    public static void warn(final Object who, String msg, Object... args) {
        log(Log.WARN, who, msg, args);
    }

    public static void verbose(final Object who, String msg, Object... args) {
        log(Log.VERBOSE, who, msg, args);
    }

    private static void log(int priority, final Object object, final Throwable throwable, String msg, Object... args) {
        if (priority < Log.WARN && !enabled) {
            return;
        }

        final String logTag = buildTag(object);
        final String logInfo = PathUtils.format(msg, args);

        Log.println(priority, logTag, logInfo);
        if (throwable != null) {
            // The stack trace goes to standard error, separately from the Log line and without its
            // tag.
            throwable.printStackTrace();
        }
    }
}
