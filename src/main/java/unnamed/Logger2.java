/*
 * Static logging facade that forwards each call to a single LogPrinter installed through
 * setPrinter. Calls made before a printer is set, or after it is set to null, are silently
 * dropped. Each method reads the shared field once into a local, so the null check and the
 * forwarded call use the same printer.
 */
package unnamed;

/**
 * 日志工具类，将日志转发给设置的 LogPrinter
 */
public class Logger2 {
    /**
     * Shared by every log method; stays null until setPrinter is called, and while null no output
     * happens.
     */
    private static LogPrinter printer;

    public static void logWarn(String tag, String message, Object... args) {
        // Copied to a local so a concurrent setPrinter cannot turn the checked reference into null
        // before the call.
        LogPrinter current = printer;
        if (current != null) {
            current.printInfo(tag, message, args);
        }

    }

    public static void logInfo(String tag, String message, Object... args) {
        LogPrinter current = printer;
        if (current != null) {
            current.printVerbose(tag, message, args);
        }

    }

    public static void logDebug(String tag, String message, Object... args) {
        LogPrinter current = printer;
        if (current != null) {
            current.printWarn(tag, message, args);
        }

    }

    /**
     * Replaces the printer for all later calls; passing null turns logging off.
     */
    public static void setPrinter(LogPrinter newPrinter) {
        printer = newPrinter;
    }

    public static void logTrace(String tag, String message, Object... args) {
        LogPrinter current = printer;
        if (current != null) {
            current.printDebug(tag, message, args);
        }

    }

    /**
     * The throwable is passed to the printer unchanged; this is the only entry point that carries
     * one.
     */
    public static void logError(String tag, Throwable throwable, String message, Object... args) {
        LogPrinter current = printer;
        if (current != null) {
            current.printError(tag, throwable, message, args);
        }

    }

    /**
     * Implementations receive the tag, message and arguments exactly as given to Logger2 and
     * choose how to output them.
     */
    public interface LogPrinter {
        void printError(String tag, Throwable throwable, String message, Object... args);

        void printInfo(String tag, String message, Object... args);

        void printDebug(String tag, String message, Object... args);

        void printVerbose(String tag, String message, Object... args);

        void printWarn(String tag, String message, Object... args);
    }
}
