/*
 * Static logging facade over Android's Log. A global enabled switch silences every level, and a
 * separate debug switch also gates debug output. All public methods feed one private method that
 * formats the message and prints it.
 */
package unnamed;

import android.util.Log;

@SuppressWarnings("unused")
public final class AppLogger {

    private static final String TAG = "";

    /**
     * Volatile, so a toggle made on one thread is seen by logging calls on other threads.
     */
    private static volatile boolean enabled = true;
    private static volatile boolean debugEnabled = false;

    private AppLogger() {
    }

    public static void error(String msgFormat, Object... args) {
        log(Log.ERROR, null, msgFormat, args);
    }

    @Deprecated
    public static void disable() {
        setEnabled(false);
    }

    public static void info(String msgFormat, Object... args) {
        log(Log.INFO, null, msgFormat, args);
    }

    public static void setEnabled(boolean enabled) {
        AppLogger.enabled = enabled;
    }

    public static void debug(String msgFormat, Object... args) {
        if (debugEnabled) {
            log(Log.DEBUG, null, msgFormat, args);
        }
    }

    public static void errorWithThrowable(Throwable e, String msgFormat, Object... args) {
        log(Log.ERROR, e, msgFormat, args);
    }

    @Deprecated
    public static void enable() {
        setEnabled(true);
    }

    public static void warn(String msgFormat, Object... args) {
        log(Log.WARN, null, msgFormat, args);
    }

    /**
     * Formatting runs only when arguments are given, so a message with a literal percent sign and
     * no arguments is printed unchanged instead of throwing.
     */
    private static void log(int level, Throwable throwable, String msg, Object... args) {
        if (enabled) {
            String message;

            if (args.length > 0) {
                message = String.format(msg, args);
            } else {
                message = msg;
            }

            if (throwable != null) {
                // When no message is given, as with errorThrowable, the throwable's own message is
                // used instead.
                if (message == null) {
                    message = throwable.getMessage();
                }
                message = String.format("",
                        message,
                        Log.getStackTraceString(throwable));
            }

            Log.println(level, TAG, message);
        }
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        AppLogger.debugEnabled = debugEnabled;
    }

    public static void errorThrowable(Throwable throwable) {
        log(Log.ERROR, throwable, null);
    }

}
