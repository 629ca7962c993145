package unnamed;

/**
 * The time the logs are dated with.
 */
public final class ServerClock {

    private static final ServerClock INSTANCE = new ServerClock();

    private ServerClock() {
    }

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the device wall clock in milliseconds, with no server offset applied.
     */
    public long getServerTime() {
        return System.currentTimeMillis();
    }
}
