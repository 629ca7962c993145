/*
 * Base for factories that each build one type of VideoPlayer for a given context.
 */
package unnamed;

import android.content.Context;

public abstract class ProviderBase<P extends VideoPlayer> {

    public abstract P createPlayer(Context context);
}
