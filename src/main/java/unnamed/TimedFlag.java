package unnamed;

/** A time in the audit config (AdSettings.timeFlag): the user session's timeout, in milliseconds. */
public class TimedFlag {
    public long timeMillis;
}
