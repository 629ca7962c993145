package unnamed;

import android.content.Context;

/**
 * Holds the context CacheCleanTask attaches (ContextLifecycle) until it is detached.
 */
public class ConsentStore {

    private static Context context;

    public static void onAttach(Context ctx) {
        // Keeps the application context, so the attached component itself is not held after it
        // goes away.
        context = ctx.getApplicationContext();
    }

    public static void onDetach(Context ctx) {
        // Clears whatever is held, whichever context is passed.
        context = null;
    }
}
