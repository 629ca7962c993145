/*
 * Acts as the AdSdk implementation within the ServiceHolder hierarchy, receiving ad events as a
 * context, an event type string and a JSON payload through onEvent.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class AdEventReporter extends ServiceHolder implements AdSdk {
    @Override
    public void onEvent(Context context, String eventType, JSONObject payload) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
