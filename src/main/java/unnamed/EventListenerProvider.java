package unnamed;

import okhttp3.EventListener;

/** The OkHttp event listener of the SDK's client: it listens to nothing. */
public final class EventListenerProvider {

    private EventListenerProvider() {
    }

    public static EventListener.Factory get() {
        // Every call gets the shared NONE listener, so no call events are recorded.
        return call -> EventListener.NONE;
    }
}
