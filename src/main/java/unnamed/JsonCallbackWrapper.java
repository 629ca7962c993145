/*
 * Forwards JsonFilter decisions to an optional delegate and treats a missing delegate as a filter
 * that rejects everything.
 */
package unnamed;

import org.json.JSONObject;

public class JsonCallbackWrapper implements JsonFilter {
    private final JsonFilter delegate;

    public JsonCallbackWrapper(JsonFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accept(String reportType, JSONObject extraData) {
        long currentTimeMillis = System.currentTimeMillis();
        // With a null delegate, the short-circuit returns false without a call; otherwise the
        // delegate's answer passes through unchanged.
        boolean result = delegate != null && delegate.accept(reportType, extraData);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429145L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
