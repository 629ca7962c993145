package unnamed;

import androidx.annotation.Nullable;

/**
 * Receives an AdRateConfig result, which may be null.
 */
public interface ResultListener2 {
    void onResult(@Nullable AdRateConfig result);
}
