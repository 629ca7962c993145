package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Asks whether a result code warrants a retry, and receives events that carry a non-null detail.
 */
public interface ResultCallback6 {
    boolean isRetryable(int code, @Nullable String message);
    void onEvent(int code, @Nullable String message, @NonNull String detail);
}
