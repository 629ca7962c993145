/*
 * Adds callbacks for a Context being attached and detached to the application holder.
 */
package unnamed;

import android.content.Context;

public interface ContextLifecycle extends AppContextHolder {

    void onContextAttached(Context context);

    void onContextDetached(Context context);
}
