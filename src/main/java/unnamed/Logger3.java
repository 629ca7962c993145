/*
 * Defines a logging contract. The level methods take a message plus optional arguments, and
 * println takes an explicit priority, tag, message and throwable. A tag can be set with setTag, or
 * given to withTag, which returns a Logger3. logXml accepts XML text, d accepts any object, and
 * setConfig takes a ResultCallback6.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger3 {
    void flush();

    void logXml(@Nullable String xml);

    void logWarning(
            @NonNull String message, @Nullable Object... args
    );

    void logNotice(
            @NonNull String message, @Nullable Object... args
    );

    void logVerbose(
            @NonNull String message, @Nullable Object... args
    );

    void setConfig(@NonNull ResultCallback6 config);

    Logger3 withTag(@Nullable String tag);

    void logDebug(
            @NonNull String message, @Nullable Object... args
    );

    void logError(
            @NonNull String message, @Nullable Object... args
    );

    void println(
            int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable
    );

    void logThrowable(
            @Nullable Throwable throwable, @NonNull String message, @Nullable Object... args
    );

    void logInfo(
            @NonNull String message, @Nullable Object... args
    );

    void d(@Nullable Object object);

    void setTag(@Nullable String tag);
}
