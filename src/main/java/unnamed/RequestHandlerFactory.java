/*
 * Single factory method that builds a Group from a context and a RefreshLayout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface RequestHandlerFactory {
    @NonNull
    Group create(@NonNull Context context, @NonNull RefreshLayout initConfig);
}
