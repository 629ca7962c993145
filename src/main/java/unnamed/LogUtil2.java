package unnamed;

/**
 * Checks of the log printers: a null message or handler is a programming error.
 */
public final class LogUtil2 {

    private LogUtil2() {
    }

    /**
     * Returns its argument, so a value can be checked and used in the same expression; throws
     * NullPointerException on null.
     */
    public static <T> T checkNotNull(T obj) {
        if (obj == null) throw new NullPointerException();
        return obj;
    }

    /** A message to print must not be null. */
    public static void log(String message) {
        // A null message throws NullPointerException here.
        checkNotNull(message);
    }
}
