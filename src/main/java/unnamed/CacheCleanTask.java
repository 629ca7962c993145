/*
 * Component that relays context attach and detach callbacks to ConsentStore. It also has a private
 * helper that starts a given activity class from any context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class CacheCleanTask extends BaseAppComponent implements ContextLifecycle {

    private void launchActivity(Context context, Class<?> cls, Intent intent) {
        long begin = System.currentTimeMillis();
        // A null intent is replaced by an empty one, so callers can pass only the target class;
        // setClass changes only the component, so extras in a supplied intent are kept.
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        // NEW_TASK is needed because the context may not be an Activity, and such contexts cannot
        // start an activity otherwise; setFlags replaces any flags the caller had already set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils3.startActivitySafely(context, intent);
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429161L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onContextAttached(Context context) {
        long st = System.currentTimeMillis();
        ConsentStore.onAttach(context);
        long delta = System.currentTimeMillis() - st;
        if (delta > 1711010429162L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onContextDetached(Context context) {
        long st = System.currentTimeMillis();
        ConsentStore.onDetach(context);
        long delta = System.currentTimeMillis() - st;
        if (delta > 1711010429162L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
