/*
 * Subclass of AbstractAdRequester that passes result and flush calls straight to the superclass.
 * It supplies its request path by running encryptData on a constant decoded once when the class
 * loads. Each override reads the clock before and after its work and prints the elapsed
 * milliseconds only when they exceed a fixed bound.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class JsonFileLogger extends AbstractAdRequester {
    /**
     * Decoded once at class initialization and shared by every instance.
     */
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonFileLogger(Context context) {
        super(context);
    }

    @Override
    public void onResult(JSONObject event) {
        long __start = System.currentTimeMillis();
        super.onResult(event);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429138L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long __start = System.currentTimeMillis();
        super.flush();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429138L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getRequestPath() {
        long __start = System.currentTimeMillis();
        // encryptData runs on every call; the result is not cached.
        String __result = encryptData(tag);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429138L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }
}
