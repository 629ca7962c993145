/*
 * Base type for handlers that receive a context, an event type string and UpdateInfo2 data.
 */
package unnamed;

import android.content.Context;

public abstract class AdEventHandler {
    public abstract void handleEvent(Context context, String eventType, UpdateInfo2 updateData);
}
