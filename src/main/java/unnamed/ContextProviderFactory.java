/*
 * Factory that builds a new ContextProvider bound to the given Context on each createPlayer call;
 * create() returns a fresh factory.
 */
package unnamed;

import android.content.Context;

public class ContextProviderFactory extends ProviderBase<ContextProvider> {
    public static ContextProviderFactory create() {
        return new ContextProviderFactory();
    }

    @Override
    public ContextProvider createPlayer(Context context) {
        return new ContextProvider(context);
    }
}
