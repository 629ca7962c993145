/*
 * Builds one-entry JSON payloads of a key and a value and passes them to AppSdk.recordEvent under
 * a fixed event name. It also maps an integer code to one of two strings. reportAllFields logs all
 * three of its arguments through LogUtil, then reports the boolean through reportNamedBoolean.
 * reportLongEvent reports only the long through reportNamedLong. Every method measures its own
 * elapsed milliseconds with System.currentTimeMillis and prints them only when they exceed a fixed
 * constant.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger {

    public static void reportNamedBoolean(String key, boolean value) {
        final long startMillis = System.currentTimeMillis();
        JSONObject p = new JSONObject();
        // JSONObject.put declares JSONException; a failure only prints the stack trace, and the
        // partly filled object is still recorded below.
        try {
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload goes out even when a put above failed, so receivers may see an object
        // missing the key or the value.
        AppSdk.recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);

        long cost = System.currentTimeMillis() - startMillis;
        // cost is the elapsed milliseconds since startMillis, and the message prints only when it
        // is greater than this constant.
        if (cost > 1711010429933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportNamedLong(String key, long value) {
        final long startMillis = System.currentTimeMillis();
        JSONObject p = new JSONObject();
        try {
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            // The long is stored as a JSON number, not as text.
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSdk.recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);

        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1711010429933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String describeCode(int code) {
        final long startMillis = System.currentTimeMillis();
        // Only code 1 selects the first string; any other value, including 0 or a negative number,
        // gets the second.
        String description = code == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1711010429933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public static void reportLongEvent(boolean is64Bit, long dateOrTime, int networkType) {
        final long startMillis = System.currentTimeMillis();
        // Only dateOrTime is forwarded, paired with a decoded key name inside reportNamedLong.
        reportNamedLong(StringDecoder.decode(new byte[]{}, new byte[]{}), dateOrTime);
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1711010429933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAllFields(boolean is64Bit, int networkType, long dateOrTime) {
        final long startMillis = System.currentTimeMillis();
        // The message joins decoded labels with each argument's string form, e.g. "true", the
        // network type as a decimal number, then the long.
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + is64Bit
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + networkType + StringDecoder.decode(new byte[]{}, new byte[]{}) + dateOrTime);
        reportNamedBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), is64Bit);
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1711010429933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
