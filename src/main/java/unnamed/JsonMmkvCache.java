/*
 * Stores, removes and reads string values in one MMKV instance, taking keys and values from fields
 * of a JSONObject. Each method prefixes the JSON-supplied key with a decoded string, and skips the
 * store when MmkvUtils returns no instance. Reads fall back to the first shared preferences file
 * under the same composed key.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonMmkvCache {

    /**
     * Names the MMKV instance that all three methods open.
     */
    private static final String cacheId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean putCachedString(JSONObject json) {
        String cacheKey = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String cacheValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV value_mmkv_state = MmkvUtils.getMmkv(cacheId);
        // The result of encode is returned so callers learn whether the write succeeded; without
        // an instance the method reports false.
        if(value_mmkv_state != null)
            return value_mmkv_state.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, cacheValue);
        return false;
    }

    public static void removeCachedString(JSONObject json) {
        String cacheKey = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        MMKV value_mmkv_state = MmkvUtils.getMmkv(cacheId);
        if(value_mmkv_state != null)  value_mmkv_state.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
    }

    public static String getCachedString(JSONObject json) {
        String cacheKey = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The default is "" when the field is absent.
        String default_value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        // Stays "" without an instance, so with default "x" the method returns "" and skips the
        // preferences lookup.
        String value = "";
        MMKV value_mmkv_state = MmkvUtils.getMmkv(cacheId);
        if(value_mmkv_state != null) {
            value = value_mmkv_state.decodeString( StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey,default_value);
        }
        // Nothing stored in MMKV beyond the default: fall back to the shared preferences.
        if (default_value.equals(value))
            return SharedPrefsHelper.openFirstPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, default_value);
        else
            return value;
    }

}
