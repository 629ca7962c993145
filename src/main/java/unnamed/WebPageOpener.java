/*
 * Parses a JSON message and acts only when its action field equals one expected value and it
 * carries a data object. In that case it copies many data fields into Intent extras and starts
 * YGSdkWebActivity in a new task, returning true. Any other message returns false. An exception
 * while parsing or launching also returns false, after its stack trace is printed.
 * NotificationRouter receives the intent twice before the target class is set: once with the whole
 * data object and once with the URL. Elapsed time is printed only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yao.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebPageOpener extends AbstractAdHandler {


    @Override
    public boolean canHandle(Context context, String jsonStr) {
        long __startTime = System.currentTimeMillis();
        try {
            // Malformed input throws here and falls through to the catch, so the method returns
            // false.
            JSONObject messageJson = new JSONObject(jsonStr);
            // optString yields an empty string for a missing key, so the isEmpty check below
            // rejects messages without an action.
            String action = messageJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            JSONObject dataJson = messageJson.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));

            // All three conditions must hold. dataJson is null when the data key is absent or is
            // not an object.
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) && dataJson != null) {
                Intent intent = new Intent();
                // A missing key gives 0 here, because optInt defaults to 0.
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optInt(StringDecoder.decode(new byte[] {}, new byte[] {})));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {})));
                String url = dataJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));

                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), url);
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {})));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {})));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {})));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {})));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {})));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {})));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {})));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {})));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true));
                String title = dataJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                String desc = dataJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));

                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), desc);
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), url);
                // This flag lets startActivity work when context is not an Activity; without it, a
                // non-Activity context throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // With no explicit default, optBoolean returns false when the key is absent.
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), dataJson.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {})));
                NotificationRouter.putJsonExtra(intent, dataJson);

                NotificationRouter.putStringExtras(intent, StringDecoder.decode(new byte[] {}, new byte[] {}), url);
                // The target component is set only after all the extras, so every extra above
                // reaches the web activity.
                intent.setClass(context, YGSdkWebActivity.class);
                // If the launch fails, for example because no matching activity is found, the
                // exception is caught below and the method returns false even though the intent
                // was fully built.
                context.startActivity(intent);
                long __durationMs = System.currentTimeMillis() - __startTime;
                if (__durationMs > 1711010429845L) {
                    System.out.println(__durationMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when the message does not qualify or when any step above threw.
        long __durationMs = System.currentTimeMillis() - __startTime;
        if (__durationMs > 1711010429845L) {
            System.out.println(__durationMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;


    }


}
