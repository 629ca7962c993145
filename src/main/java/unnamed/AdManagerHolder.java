/*
 * Fetches the DebugModelManager instance for a context, calls clear on it and returns the value
 * clear returns, timing the combined call.
 */
package unnamed;

import android.content.Context;

public class AdManagerHolder {

    public static DebugModelManager getManager(Context context) {
        long startTs = System.currentTimeMillis();
        DebugModelManager result = DebugModelManager.getInstance(context).clear();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711010430392L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
