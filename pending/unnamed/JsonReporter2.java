/*
 * Each method builds a one-entry JSONObject whose key comes from StringDecoder.decode and passes
 * it to AnalyticsHelper.uploadProfile with false as the second argument. The methods share no
 * state; they differ in the value stored and in which failures they absorb. reportFlag and
 * reportPayload catch only JSONException, so other runtime exceptions from decoding or uploading
 * reach the caller, while the other three methods swallow every Exception.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报工具类
 */
public class JsonReporter2 {

    /**
     * 上报布尔标记
     * @param value 上报的值
     */
    public static void reportFlag(boolean value) {
        try {
            JSONObject json = new JSONObject();
            String str1 = StringDecoder.decode(new byte[] {}, new byte[] {});
            json.put(str1, value);
            AnalyticsHelper.uploadProfile(json, false);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报自定义 message
     * @param value 上报自定义 message
     */
    public static void reportMessage(String value) {
        try {
            JSONObject json = new JSONObject();
            String str1 = StringDecoder.decode(new byte[] {}, new byte[] {});
            json.put(str1, value);
            AnalyticsHelper.uploadProfile(json, false);
        } catch (Exception e) {
        }
    }

    /**
     * 上报not empty value
     * @param value 上报的字符串
     */
    public static void reportIfNotEmpty(String value) {
        // Both null and "" return here, so nothing is uploaded; reportMessage has no such guard
        // and puts whatever string it receives.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            String str1 = StringDecoder.decode(new byte[] {}, new byte[] {});
            json.put(str1, value);
            AnalyticsHelper.uploadProfile(json, false);
        } catch (Exception e) {
        }
    }

    /**
     * 按设备与配置状态上报对应的值
     */
    public static void reportAdState() {
        try {
            String value;
            // The checks run in order: a trusted device wins over the prompt setting, and the
            // third value is used only when both checks fail. An exception from either check is
            // swallowed and nothing is uploaded.
            if (EnvironmentChecker.isDeviceTrusted(AppHelper.getApplication())) {
                value = StringDecoder.decode(new byte[] {}, new byte[] {});
            } else if (AppPrefs.getInstance().canShowPrompt()) {
                value = StringDecoder.decode(new byte[] {}, new byte[] {});
            } else {
                value = StringDecoder.decode(new byte[] {}, new byte[] {});
            }
            JSONObject json = new JSONObject();
            String str1 = StringDecoder.decode(new byte[] {}, new byte[] {});
            json.put(str1, value);
            AnalyticsHelper.uploadProfile(json, false);
        } catch (Exception e) {
        }
    }

    /**
     * 上报payload信息
     * @param payload payload值
     */
    public static void reportPayload(String payload) {
        try {
            JSONObject json = new JSONObject();
            String str1 = StringDecoder.decode(new byte[] {}, new byte[] {});
            json.put(str1, payload);
            AnalyticsHelper.uploadProfile(json, false);
        } catch (JSONException e) {
        }
    }

}
