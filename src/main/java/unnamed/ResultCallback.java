/*
 * Callback reporting a result code, an optional message and a payment id.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 结果回调接口
 */
public interface ResultCallback {
    void onResult(int resultCode, @Nullable String message, @NonNull String payId);
}
