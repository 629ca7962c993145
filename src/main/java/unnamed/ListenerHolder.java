/*
 * Keeps one process-wide StatusListener in a static field that callers set, read, test and clear.
 * Each setListener call replaces the earlier listener, and no synchronization is applied.
 */
package unnamed;

public class ListenerHolder {

    private static StatusListener listener;

    public static void clearListener() {
        listener = null;
    }

    public static boolean hasListener() {
        return getListener() != null;
    }

    public static StatusListener getListener() {
        return listener;
    }

    public static void setListener(StatusListener statusListener) {
        listener = statusListener;
    }

    public interface StatusListener {

        void onLoaded(AdEvent data);

        void onShown(AdEvent data);

        void onClicked(AdEvent data);

        /**
         * Unlike the other callbacks, this one gets the slot id, a success flag and an ErrorInfo
         * rather than an AdEvent.
         */
        void onResult(int adSlotId, boolean result, ErrorInfo errorInfo);

        void onClosed(AdEvent data);

    }
}
