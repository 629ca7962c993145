/*
 * Implements the result callback by forwarding each event's code, url and message to an
 * EventLogger, and reports every result as retryable.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Callback result logger, for logging callback result.
 */
public class ResultLogger implements ResultCallback6 {

    @NonNull
    private final EventLogger logger;

    public ResultLogger() {
        // The logger comes from LoggerSettings and is fixed when the object is constructed.
        logger = LoggerSettings.getInstance().getLogger();
    }

    public ResultLogger(@NonNull EventLogger logger) {
        this.logger = Checks.checkNotNull(logger);
    }

    @Override
    public boolean isRetryable(int code, @Nullable String message) {
        return true;
    }

    @Override
    public void onEvent(int code, @Nullable String url, @NonNull String message) {
        logger.log(code, url, message);
    }
}
