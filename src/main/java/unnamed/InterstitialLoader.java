/*
 * Contract for per-context priority and flags, the current city, and an asynchronous Boolean
 * authorization result.
 */
package unnamed;

import android.content.Context;

public interface InterstitialLoader extends AppContextHolder {
    int getPriority(Context context);

    int getFlags(Context context);

    String getCurrentCity();

    void requestAuthorization(Context context, ResultCallback5<Boolean> callback);
}
