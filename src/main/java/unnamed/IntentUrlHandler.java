/*
 * Decides whether an ad URL string is a JSON command that this handler owns and, on a match, opens
 * the target activity from the SDK's app config. canHandle parses the string as JSON and compares
 * one field with a fixed decoded value. It returns true on a match even when no target class is
 * configured, and false for non-matching or unparsable input.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class IntentUrlHandler extends AbstractAdHandler {

    @Override
    public boolean canHandle(Context context, String adUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A string that is not a JSON object throws here, and the catch below reports it as
            // not handled.
            JSONObject json = new JSONObject(adUrl);
            String value = json.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (!TextUtils.isEmpty(value) && value.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // If the app config or its target class is missing, no activity is started, but
                // the call still returns true.
                if (AppSdk.getAppConfig() != null && AppSdk.getAppConfig().getTargetClass() != null) {
                    Intent it = new Intent(context, AppSdk.getAppConfig().getTargetClass());
                    // NEW_TASK is needed because the given context may not be an Activity.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711010429845L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429845L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
