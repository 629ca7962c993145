/*
 * Subclasses supply a PreviewSurface built from the given Context.
 */
package unnamed;

import android.content.Context;

public abstract class ManagerFactory {
    public abstract PreviewSurface createManager(Context context);
}
