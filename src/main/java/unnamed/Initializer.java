/*
 * Single hook that sets up a component from a Context and a RefreshLayout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface Initializer {

    void initialize(@NonNull Context context, @NonNull RefreshLayout config2);

}
