/*
 * Builds JSON objects that describe the device and the app, and builds string keys that join a
 * source tag, a path, an id, flag digits and the current time. buildDeviceInfo either builds a new
 * object on each call or, after setCacheEnabled(true), hands off to buildCachedDeviceInfo. That
 * method keeps one static object across calls, fills its stable fields once, rewrites the per-call
 * fields, and returns a copy parsed from its JSON text. Both paths end by hashing a string made of
 * decoded parts, the android id field, the optional device token and the timestamp, and storing
 * the lowercased hash in the object. The static cache flag, cached object and cached encrypted id
 * are shared by every caller.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {
    private static StringBuilder unusedBuilder;
    /**
     * Encrypted form of the device token, computed by the cached path and reused across calls;
     * clearCache sets it to empty, so the next cached call that asks for it encrypts again.
     */
    private static String cachedEncryptedOaid;
    /**
     * Created on the first buildCachedDeviceInfo call that gets a non-null context, then reused
     * and changed in place by later calls under that method's class lock.
     */
    private static JSONObject cachedDeviceInfo;
    /**
     * Read on every buildDeviceInfo call to choose between the fresh and the cached builder; false
     * by default, so the fresh builder runs until setCacheEnabled(true) is called.
     */
    private static boolean cacheEnabled = false;

    /**
     * Changing the flag does not clear cachedDeviceInfo, so turning caching off and then on again
     * brings back the object built earlier.
     */
    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /**
     * Goes through getDeviceInfoWithFlag with false, which ends in buildDeviceInfo(context, false,
     * true): the encrypted-id entry is added and the raw token entry is not.
     */
    public static JSONObject getDeviceInfo(Context context) {
        return getDeviceInfoWithFlag(context, false);
    }

    /**
     * With a null context the fresh path returns an empty object. A JSONException stops filling at
     * the failing put, logs it and returns the object as filled so far.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean includeDeviceToken, boolean includeOaid) {
        if (cacheEnabled) {
            return buildCachedDeviceInfo(context, includeDeviceToken, includeOaid);
        }
        long startTime = SystemClock.elapsedRealtime();
        JSONObject obj = new JSONObject();
        if (context != null) {
            try {
                // The value comes from getVersionCode below, so it depends on
                // FeatureFlags2.isPauseEnabled() at call time.
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getVersionCode());
                // The raw token entry needs both flags, while the encrypted entry below needs only
                // includeOaid.
                if (includeDeviceToken && includeOaid) {
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceToken(context));
                }
                if (includeOaid) {
                    // If the device provider throws any Exception while encrypting, the catch
                    // stores the unencrypted token instead, so an entry is still written.
                    try {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceProvider().encryptDeviceId(getDeviceToken(context)));
                    } catch (Exception e) {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceToken(context));
                    }
                }
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoHelper.getVersionCode(context, context.getPackageName()));
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoHelper.getVersionName(context, context.getPackageName()));
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getDeviceId(context));
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppProvider().getAppIdentifier());
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // Four entries that are set to -1 on every call.
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.androidIdField);
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getTimeZoneName());
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getTimeZoneId());
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getScreenSize(context));
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier());
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getNetworkType(context));
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getDeviceId(context));
                // The bean can be null, in which case neither the oaid nor the cdid entry is
                // added. The oaid entry takes the value of getOaid2, which can be a stored
                // preference or an empty string rather than the bean's own value.
                MdidInfoBean mdUtil = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo();
                if (mdUtil != null) {
                    if (mdUtil.getOaid() != null) {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdUtil.getCdid() != null) {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdUtil.getCdid());
                    }
                }
                // Font scale is read from the application's resources, not from the context that
                // was passed in.
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FontScaleManager.getInstance().getCachedScale(AppHelper.getApplication().getResources()));
                // A single timestamp is used both for the entry and for the signed string below,
                // so the two always match.
                long timeStamp = System.currentTimeMillis();
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeStamp);
                // signature over the app id, the optional device token and the timestamp
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(DeviceInfo4.androidIdField);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The token joins the signed string whenever includeOaid is true, even when
                // includeDeviceToken is false and the raw token entry was left out above.
                if (includeOaid) {
                    stringBuilder.append(getDeviceToken(context));
                }
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(timeStamp);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Lowercased so the stored signature does not depend on the letter case of the
                // hash helper's output.
                String sign = HashUtils.hashString(stringBuilder.toString()).toLowerCase();
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // elapsed-time text, built but not used
        String elapsedText = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (SystemClock.elapsedRealtime() - startTime);
        return obj;
    }

    /**
     * Delegates to the app provider held by ComponentManager; the cached path only uses it when
     * its entry is still empty.
     */
    public static String getDeviceIdentifier() {
        return ComponentManager.Companion.getInstance().getAppProvider().getDeviceIdentifier();
    }

    /**
     * Passes its argument as the token flag and true as the encrypted-id flag, so the raw token
     * entry appears only when the argument is true.
     */
    public static JSONObject getDeviceInfoWithFlag(Context context, boolean includeOaid) {
        return buildDeviceInfo(context, includeOaid, true);
    }

    /**
     * Compares the source chosen under the pause flag with a decoded constant; isSourceDefaultB
     * and isSourceDefaultC have the same shape, each with its own constant.
     */
    public static boolean isSourceDefaultA() {
        return getSource(FeatureFlags2.isPauseEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns one decoded constant whatever the argument is.
     */
    public static String getPrefixTag(boolean useSource) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Leading tag from getSource; buildSignedParams adds the path, the id, the flag digit and the
     * current time.
     */
    public static String buildSignedKey(int id, String path, boolean useSource) {
        String source = getSource(useSource);
        return buildSignedParams(id, path, source, useSource);
    }

    /**
     * Plain concatenation, so a null input ends up as the text "null" after the source.
     */
    public static String prefixWithSource(String input, boolean useSource) {
        String sourceType = getSource(useSource);
        return sourceType + input;
    }

    /**
     * Appends a decoded separator and the current millis only when the url does not already
     * contain a decoded marker; a null url comes back unchanged.
     */
    public static String appendTimestamp(String url) {
        if (url != null && !url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return url + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        }
        return url;
    }

    /**
     * Static synchronized, so calls are serialized on the class while they read and write the
     * shared cache. Stable fields are written only when the cache is first created; the later
     * steps run on every call and overwrite the per-call fields.
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean includeDeviceToken, boolean includeOaid) {
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                if (cachedDeviceInfo == null) {
                    cachedDeviceInfo = new JSONObject();
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getVersionCode());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoHelper.getVersionCode(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoHelper.getVersionName(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getDeviceId(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.androidIdField);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getTimeZoneName());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getTimeZoneId());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getScreenSize(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // Each remove clears one decoded key in the shared object before the per-call
                // values are written, so the result depends on this call's flags and not only on
                // earlier calls.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeDeviceToken && includeOaid) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceToken(context));
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeOaid) {
                    String deviceToken = getDeviceToken(context);
                    // Encryption runs only while no cached value exists and the token is
                    // non-empty; otherwise the earlier result, which may still be null, is reused.
                    if (TextUtils.isEmpty(cachedEncryptedOaid) && !TextUtils.isEmpty(deviceToken)) {
                        cachedEncryptedOaid = ComponentManager.Companion.getInstance().getDeviceProvider().encryptDeviceId(deviceToken);
                    }
                    try {
                        // With org.json, putting a null value removes the key, so while no
                        // encrypted id has been cached this entry is absent rather than null.
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedEncryptedOaid);
                    } catch (Exception e) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceToken);
                    }
                }
                // Filled only while the entry is missing or empty, so the first non-empty app
                // identifier stays in place for later calls.
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppProvider().getAppIdentifier());
                }
                // The device identifier follows the same fill-once-when-empty rule.
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier());
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getNetworkType(context));
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getDeviceId(context));
                // The same mdid handling as the fresh path, applied to the shared object.
                MdidInfoBean mdUtil = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo();
                if (mdUtil != null) {
                    if (mdUtil.getOaid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdUtil.getCdid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdUtil.getCdid());
                    }
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FontScaleManager.getInstance().getCachedScale(AppHelper.getApplication().getResources()));
                // The timestamp is refreshed on every call and reused in the signature string, so
                // a cached object never carries an earlier call's timestamp next to a new
                // signature.
                long timeStamp = System.currentTimeMillis();
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeStamp);
                // The signature string starts from decoded parts around the android id field; the
                // token joins it only when includeOaid is true.
                StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfo4.androidIdField + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeOaid) {
                    stringBuilder.append(getDeviceToken(context));
                }
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(timeStamp);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String sign = HashUtils.hashString(stringBuilder.toString()).toLowerCase();
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // Taken before the copy is made, so the measured time covers building the object and not
        // the copying.
        long endTime = SystemClock.elapsedRealtime();
        // hand out a copy so callers cannot change the cache
        JSONObject jSONObject;
        try {
            // Copied by writing the object to JSON text and parsing it back, so callers that
            // change the result do not touch the cache; if the parse fails, the shared object
            // itself is returned.
            jSONObject = new JSONObject(cachedDeviceInfo.toString());
        } catch (JSONException e) {
            return cachedDeviceInfo;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // elapsed-time text, built but not used
        String elapsedText = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);
        return jSONObject;
    }

    /**
     * With useSource and a non-empty source value, three decoded substrings are checked in order
     * and the first one found picks the returned constant. In every other case, including no
     * match, DeviceInfo4.glVersion is returned.
     */
    public static String getVersionCodeOrDefault(boolean useSource) {
        if (useSource) {
            String appId = SourceConfig.getInstance().getSourceValue();
            if (!appId.isEmpty()) {
                if (appId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                if (appId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                if (appId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                return DeviceInfo4.glVersion;
            }
        }
        return DeviceInfo4.glVersion;
    }

    /**
     * Same as buildSignedKey, but the leading tag is the fixed result of getPrefixTag.
     */
    public static String buildSignedKeyAlt(int id, String path, boolean useSource) {
        String sourceId = getPrefixTag(useSource);
        return buildSignedParams(id, path, sourceId, useSource);
    }

    /**
     * Builds new params with two ints and the given params nested inside them; flag true gives 0
     * and false gives 1. On any exception the original params come back unwrapped.
     */
    public static RequestParams wrapParams(RequestParams params, boolean flag) {
        RequestParams requestParams = new RequestParams();
        try {
            requestParams.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            requestParams.putInt(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    flag ? 0 : 1
            );
            requestParams.putParams(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (Exception e) {
            e.printStackTrace();
            return params;
        }
        return requestParams;
    }

    public static boolean isSourceDefaultB() {
        return getSource(FeatureFlags2.isPauseEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The leading tag is chosen by getVersionCodeOrDefault, so the key starts with either a
     * matched constant or DeviceInfo4.glVersion.
     */
    public static String buildSignedToken(int id, String path, boolean useSource) {
        String versionTag = getVersionCodeOrDefault(useSource);
        return buildSignedParams(id, path, versionTag, useSource);
    }

    /**
     * Resets only the encrypted id, to empty rather than null, which makes the TextUtils.isEmpty
     * check in the cached path encrypt again; cachedDeviceInfo is left as it is.
     */
    public static void clearCache() {
        cachedEncryptedOaid = "";
    }

    /**
     * With useSource, returns the configured source value, or a decoded fallback when that value
     * is empty; without it, returns DeviceInfo4.defaultSource.
     */
    public static String getSource(boolean useSource) {
        String source = "";
        if (useSource) {
            String appId = SourceConfig.getInstance().getSourceValue();
            if (!appId.isEmpty()) {
                source = appId;
            } else {
                source = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            source = DeviceInfo4.defaultSource;
        }
        return source;
    }

    /**
     * A source value equal to one decoded constant is swapped for another before the empty check.
     * An empty result falls back to DeviceInfo4.defaultSource, as does useSource false.
     */
    public static String getChannel(boolean useSource) {
        String channel = "";
        if (useSource) {
            String appId = SourceConfig.getInstance().getSourceValue();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appId)) {
                appId = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!appId.isEmpty()) {
                channel = appId;
            } else {
                channel = DeviceInfo4.defaultSource;
            }
        } else {
            channel = DeviceInfo4.defaultSource;
        }
        return channel;
    }

    /**
     * With the pause flag off, returns DeviceInfo4.sdkLevel; with it on, returns the int
     * configured in AppPrefs.
     */
    public static int getVersionCode() {
        int sdkLevel = 0;
        if (!FeatureFlags2.isPauseEnabled()) {
            sdkLevel = DeviceInfo4.sdkLevel;
        } else {
            sdkLevel = AppPrefs.getInstance().getConfiguredInt();
        }
        return sdkLevel;
    }

    /**
     * Returns an empty string unless isFlagOffByDefault is true. In that case, with the pause flag
     * on, a non-empty stored preference wins; otherwise the mdid bean's oaid is returned. Both
     * callers in this file check the bean for null before calling.
     */
    public static String getOaid2(Context context) {
        String oaid = "";
        if (AppPrefs.getInstance().isFlagOffByDefault()) {
            if (FeatureFlags2.isPauseEnabled()) {
                oaid = MediaStorePreferences.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(oaid)) {
                    return oaid;
                }
            }
            return ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo().getOaid();
        } else {
            return oaid;
        }
    }

    /**
     * Order: source, middle, path, decoded separator, flag digit (0 when useSource is true, 1 when
     * false), decoded separator, a literal "0", decoded separator, current millis.
     */
    public static String buildRawSign(String source, String path, String middle, boolean useSource) {
        String sb = source + middle + path + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (useSource ? 0 : 1)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + "0"
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
        return sb;
    }

    /**
     * Gated the same way as getOaid2: empty when isFlagOffByDefault is false, else a non-empty
     * stored preference under the pause flag, else DeviceInfo3.getDeviceId.
     */
    public static String getDeviceToken(Context context) {
        String token = "";
        if (AppPrefs.getInstance().isFlagOffByDefault()) {
            if (FeatureFlags2.isPauseEnabled()) {
                token = MediaStorePreferences.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(token)) {
                    return token;
                }
            }
            return DeviceInfo3.getDeviceId(context);
        } else {
            return token;
        }
    }

    /**
     * For example, id 7, path "p" and useSource true give source + "p" + two decoded parts + "7" +
     * a decoded part + "0" + a decoded part + "0" + a decoded part + millis. Because the current
     * time is included, two calls made in different milliseconds return different strings.
     */
    public static String buildSignedParams(int id, String path, String source, boolean useSource) {
        return source + path + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + id
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (useSource ? 0 : 1)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + "0"
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    /**
     * When the object has the checked key, one decoded key's string value is AES-encrypted and
     * stored, and one key is removed. Any exception is swallowed, so the object can come back
     * unchanged or only partly changed.
     */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        JSONObject device = getDeviceInfo(context);
        try {
            if (device.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                device.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AESUtils.encrypt(device.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                );
                device.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
        }
        return device;
    }

    /**
     * The source is chosen under the pause flag, and the result has no flag digit, unlike
     * buildSignedParams.
     */
    public static String buildTokenSuffix(int id, String path) {
        String sourceType = getSource(FeatureFlags2.isPauseEnabled());
        return sourceType + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Calls buildDeviceInfo with the token flag false, so the nested object never holds the raw
     * token entry. A failed put leaves an empty wrapper.
     */
    public static JSONObject getDeviceInfoPayload(Context context, boolean includeOaid) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, includeOaid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Source from getSource, then the same layout as buildRawSign.
     */
    public static String buildSignedRequest(String path, String middle, boolean useSource) {
        String source2 = getSource(useSource);
        return buildRawSign(source2, path, middle, useSource);
    }

    public static boolean isSourceDefaultC() {
        return getSource(FeatureFlags2.isPauseEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes true, so the nested object carries the encrypted id and the token joins the
     * signature.
     */
    public static JSONObject getFullDeviceInfoPayload(Context context) {
        return getDeviceInfoPayload(context, true);
    }

    /**
     * JSON counterpart of wrapParams, with the same 0 and flag digit entries; on an exception the
     * unwrapped payload is returned.
     */
    public static JSONObject wrapPayload(JSONObject payload, boolean flag) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? 0 : 1);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            return jSONObject;
        } catch (Exception e) {
            e.printStackTrace();
            return payload;
        }
    }

    /**
     * Reads one stored preference with a null default, so the result is null when nothing is
     * stored.
     */
    public static String getStoredValue() {
        String result = MediaStorePreferences.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        return result;
    }
}
