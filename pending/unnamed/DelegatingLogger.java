/*
 * Passes every event to an EventReporter, either the registry's default or one given to the
 * constructor, and reports every event as retryable.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DelegatingLogger implements ResultCallback6 {
    @NonNull
    private final EventReporter delegate;

    public DelegatingLogger() {
        this.delegate = EventReporterRegistry.getInstance().getDefaultReporter();
    }

    public DelegatingLogger(@NonNull EventReporter logReport) {
        this.delegate = NullChecks.checkNotNull(logReport);
    }

    @Override
    public void onEvent(int eventId, @Nullable String eventName, @NonNull String extraInfo) {
        delegate.onEvent(eventId, eventName, extraInfo);
    }

    @Override
    public boolean isRetryable(int eventId, @Nullable String eventName) {
        // Answers true for any event id and name, without consulting the delegate.
        return true;
    }
}
