/*
 * Supplies values chosen by the configured environment, a description of the device and app, and
 * single-key JSON envelopes for outgoing payloads. Most string getters fetch SdkConfig2 through
 * getSdkConfig and return one of four decoded constants: one each for environments 0, 2 and 3, and
 * one for any other value. buildDeviceInfo collects SdkConfig2 settings, UserSessionApi,
 * DeviceInfo, DeviceInfo3 and Build fields into one flat JSONObject. wrapWithDeviceInfo attaches
 * that object to a caller's params and passes the params through wrapObject. The registry must
 * hold an SdkConfig2 before the environment getters run, because they call getEnvironment on it
 * without a null check.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and constant fields, so no state is carried between calls; each call
 * looks up the registry again.
 */
public class DeviceInfoHelper2 {

    /**
     * One registry lookup shared by the environment getters. It returns whatever the registry
     * yields, including null, and every caller calls getEnvironment on the result straight away.
     */
    private static SdkConfig2 getSdkConfig() {
        long startTimeMillis = System.currentTimeMillis();
        SdkConfig2 result = AdModuleRegistry.get(SdkConfig2.class);
        long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        // Prints the elapsed time with a decoded suffix only when the call ran longer than this
        // fixed threshold. The same check closes each method below and never changes what the
        // method returns.
        if (usedTimeMillis > 1711010429274L) {
            System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns one of four decoded constants picked by getEnvironment(). Values 0, 2 and 3 each
     * have their own branch, and every other value, including 1 or a negative number, takes the
     * final else. For example, environment 5 returns the else constant.
     */
    public static String getSdkToken() {
        long startTimeMillis = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        if (sdkConfig.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Uses the same 0, 2, 3 and other split as getSdkToken. An environment value given no branch
     * here falls to the else constant.
     */
    public static String getSdkSecret() {
        long startTimeMillis = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        if (sdkConfig.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Joins the three ids in argument order. It then appends one of two decoded separators,
     * depending on whether a decoded marker already occurs in that join, then a further decoded
     * string, then the current time in milliseconds. Because the time comes last, calls in
     * different milliseconds give different tokens for the same ids. StringBuilder appends a null
     * argument as the letters null.
     */
    public static String buildUniqueToken(String userId, String appId, String channelId) {
        long startTimeMillis = System.currentTimeMillis();
        StringBuilder result = new StringBuilder();
        result.append(userId);
        result.append(appId);
        result.append(channelId);
        // indexOf searches only the ids appended so far, so the separator choice depends on the
        // caller's input alone and not on the suffixes added below.
        if (result.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The clock is read again here, not reused from startTimeMillis. For example, ids u1, a2
        // and c3 give a token that starts u1a2c3 and ends with this millisecond count.
        result.append(System.currentTimeMillis());
        String result2 = result.toString();
        long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (usedTimeMillis > 1711010429274L) {
            System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * Same four-way environment switch, returning the decoded constant for this key. An
     * environment without its own branch gets the else value.
     */
    public static String getFallbackKey() {
        long startTimeMillis = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        if (sdkConfig.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns the child object stored under one decoded key. The result is null when parent is
     * null, and also, as optJSONObject does, when the key is missing or its value is not a
     * JSONObject, so callers must handle null.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject parent) {
        long startTimeMillis = System.currentTimeMillis();
        @Nullable JSONObject result = null;
        if (parent != null) {
            result = parent.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (usedTimeMillis > 1711010429274L) {
            System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Has the same value 0 as MODE_NONE, so any comparison against one of them also matches the
     * other.
     */
    @Deprecated
    public static final int MODE_LEGACY = 0;

    public static final int MODE_NONE = 0;

    /**
     * Environment-chosen constant. buildDeviceInfo takes its app id from sdkConfig.getAppId() and
     * not from this method.
     */
    public static String getAppId() {
        long startTimeMillis = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        if (sdkConfig.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Stores the buildDeviceInfo result in params under one decoded key, which changes the
     * caller's object, then returns the envelope from wrapObject. If put throws JSONException, the
     * trace is printed and params is wrapped without device info. A null params throws
     * NullPointerException, because only JSONException is caught.
     */
    public static JSONObject wrapWithDeviceInfo(JSONObject params, Context context) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wrapping runs after the put, so the device info sits one level inside the returned
        // envelope.
        JSONObject result = wrapObject(params);
        long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (usedTimeMillis > 1711010429274L) {
            System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A non-empty custom device id from SdkConfig2 takes priority, and a null or empty one falls
     * back to DeviceInfo.getDeviceId(context). This method ignores isFixedDeviceId, unlike
     * buildDeviceInfo, so the two can report different ids for the same device.
     */
    public static String getDeviceId(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        // Reads the registry directly instead of through getSdkConfig, and calls getCustomDeviceId
        // on the result, so an SdkConfig2 must be registered here too.
        SdkConfig2 sdkConfig2 = AdModuleRegistry.get(SdkConfig2.class);
        String originalDeviceId = sdkConfig2.getCustomDeviceId();
        if (TextUtils.isEmpty(originalDeviceId)) {
            originalDeviceId = DeviceInfo.getDeviceId(context);
        }
        long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (usedTimeMillis > 1711010429274L) {
            System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originalDeviceId;
    }

    /**
     * Environment-chosen constant. buildDeviceInfo reports sdkConfig.getChannel() and not this
     * value.
     */
    public static String getChannelId() {
        long startTimeMillis = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        if (sdkConfig.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Same environment switch as the other getters. Any value other than 0, 2 or 3 gets the else
     * constant.
     */
    public static String getUserAgent() {
        long startTimeMillis = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        if (sdkConfig.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Puts the argument under one decoded key in a new object and returns that envelope. object is
     * reassigned only after put succeeds, so if put throws, the caller gets its own object back
     * unwrapped. For example, {a:1} becomes an outer object with a single entry whose value is
     * {a:1}.
     */
    public static JSONObject wrapObject(JSONObject object) {
        long startTimeMillis = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
            object = result;
        } catch (Exception e) {
            // on failure the unwrapped object is returned
        }
        long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (usedTimeMillis > 1711010429274L) {
            System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Unlike wrapObject, this always returns the new object, so a failed put hands back an empty
     * JSONObject instead of the array. A null array also gives an empty object, since org.json's
     * put removes the key for a null value.
     */
    public static JSONObject wrapArray(JSONArray array) {
        long startTimeMillis = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {

        }
        long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (usedTimeMillis > 1711010429274L) {
            System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns an empty object when context is null. Otherwise it fills fields in a fixed order,
     * and when an unguarded step throws, it returns what was filled up to that point. A missing
     * SdkConfig2 makes the first call below throw; the outer catch prints it and the object stays
     * empty.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        SdkConfig2 sdkConfig = AdModuleRegistry.get(SdkConfig2.class);
        // UserSessionApi is optional. When the registry has none, only the user id field is
        // skipped.
        UserSessionApi userService = AdModuleRegistry.get(UserSessionApi.class);
        if (context != null) {
            // a failure outside the guarded blocks stops filling the remaining fields
            try {
                String originalAndroidId;
                // Picks the id in this order: a decoded constant when isFixedDeviceId is set, else
                // the custom id, else DeviceInfo's id. Apart from the fixed flag, this matches the
                // order getDeviceId uses.
                if (sdkConfig.isFixedDeviceId()) {
                    originalAndroidId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    originalAndroidId = sdkConfig.getCustomDeviceId();
                    if (TextUtils.isEmpty(originalAndroidId)) {
                        originalAndroidId = DeviceInfo.getDeviceId(context);
                    }
                }
                // Has its own try, so a failure while transforming the id is printed and the later
                // fields are still written. If encrypt throws, neither id field is stored; if
                // encodeDeviceId throws, the first field is already in place.
                try {
                    // An empty id stores empty strings in both fields instead of leaving the keys
                    // out.
                    String md5AndroidId = TextUtils.isEmpty(originalAndroidId) ? "" : CryptoHelper.encrypt(originalAndroidId);
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), md5AndroidId);
                    String androidId = TextUtils.isEmpty(originalAndroidId) ? "" : Convert.encodeDeviceId(originalAndroidId);
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The id from DeviceInfo3 goes through CryptoHelper.encrypt only when it is
                // non-empty, and an empty string is stored otherwise. An exception skips only this
                // field.
                try {
                    String imei = DeviceInfo3.getDeviceId(context);
                    String md5Imei = TextUtils.isEmpty(imei) ? "" : CryptoHelper.encrypt(imei);
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), md5Imei);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // From here through the session id, each put shares the outer try. An exception in
                // any of them, such as from getVersionName or URLEncoder, leaves every later field
                // unset.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getAppId());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getChannel());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getSubChannel());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getSdkVersionName());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getSDKVersionCode());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getAppVersionCode());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getAppName());
                // OAID is left out entirely when empty, unlike the ids above, which store an empty
                // string.
                try {
                    String oaid = sdkConfig.getOaid();
                    if (!TextUtils.isEmpty(oaid)) {
                        String md5Oaid = CryptoHelper.encrypt(oaid);
                        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), md5Oaid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String model = sdkConfig.getDeviceName();
                // The configured device name is URL-encoded with a decoded charset name. An
                // unsupported charset throws UnsupportedEncodingException, which the outer handler
                // catches, so this field and all later ones are lost.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(model) ? "" : URLEncoder.encode(model, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Build values are stored as they are, without encoding, next to the encoded
                // configured name above.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // Extra JSON is stored as a string value and not parsed into a nested object, and
                // only when it is non-empty.
                if (!TextUtils.isEmpty(sdkConfig.getExtraJson())) {
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getExtraJson());
                }
                // The user id needs both a UserSessionApi and a non-null UserInfo. If either is
                // missing, only this field is skipped.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // The session id is written last, so any earlier unguarded failure drops it as
                // well.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getSessionId());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (usedTimeMillis > 1711010429274L) {
            System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Same four-way environment switch, returning the decoded constant for this key. An
     * environment value without its own branch gets the final one.
     */
    public static String getBrandKey() {
        long startTimeMillis = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        if (sdkConfig.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (sdkConfig.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (usedTimeMillis > 1711010429274L) {
                System.out.println(usedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
