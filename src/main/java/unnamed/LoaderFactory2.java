/*
 * Contract for creating a PagingSource from a Context and RefreshLayout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface LoaderFactory2 {
    @NonNull
    PagingSource create(@NonNull Context context, @NonNull RefreshLayout config);
}
