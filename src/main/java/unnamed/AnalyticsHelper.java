/*
 * Starts the Sensors Data analytics SDK and feeds it device, app and user data. initAnalytics has
 * to run first: it picks a server URL, builds the SDK options, starts the SDK, registers super
 * properties for later events, then uploads device profiles and tracks the install. Every other
 * method reaches the SDK through SensorsDataAPI.sharedInstance(), so each one relies on that
 * start. uploadProfile is the common sink for profile data: it adds one extra attribute and
 * chooses between set-once and overwrite.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {
    /**
     * Sends two profile batches. The first holds identifiers and is set-once, so values already
     * stored are kept. The second holds the version code and DeviceInfo2 data and overwrites. Each
     * batch has its own try, so a JSON failure in the first still lets the second upload.
     */
    public static void reportDeviceInfo(Context context) {
        String distinctId = ComponentManager.Companion.getInstance().getUserService().getUserId();
        String oaId = DeviceInfo3.getDeviceId(context);
        // An empty or null user id is replaced by the device id, so the profile gets the device id
        // rather than an empty distinct id.
        if (TextUtils.isEmpty(distinctId)) {
            distinctId = oaId;
        }
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo4.androidIdField);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo4.bluetoothInfo);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaId);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), distinctId);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo4.sdkLevel);
            uploadProfile(profile, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppInfoHelper.getVersionCode(context, context.getPackageName()));
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo2.getInfo());
            uploadProfile(profile, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares DeviceInfo4.androidIdField with two decoded values. That field must be non-null,
     * because equals is called on it.
     */
    private static boolean isDebugChannel() {
        String value = DeviceInfo4.androidIdField;
        return value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void initAnalytics(Application application) {
        String source = DeviceInfoHelper.getSource(FeatureFlags2.isPauseEnabled());
        // The first decoded URL is used unless the source string equals DeviceInfo4.glVendor; in
        // that case the second URL is used.
        String serverUrl = !DeviceInfo4.glVendor.equals(source)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        SAConfigOptions saConfigOptions = new SAConfigOptions(serverUrl);
        saConfigOptions.setAutoTrackEventType(3)
                .enableLog(FeatureFlags2.isPauseEnabled());
        // The options are read by startWithConfigOptions, so they must be set before that call.
        // When isFlagOffByDefault returns false, the SDK starts disabled.
        if (!AppPrefs.getInstance().isFlagOffByDefault()) {
            saConfigOptions.disableSDK(true);
        }
        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);
        // This block must come after the SDK start, because it uses sharedInstance(). Any
        // exception is swallowed, so a failure here still lets the profile upload and install
        // tracking below run.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo4.androidIdField);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo3.getDeviceId(application));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppInfoHelper.getVersionCode(application,
                            application.getPackageName()));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo4.sdkLevel);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception ignored) {
        }
        reportDeviceInfo(application);
        trackInstallation2();
    }

    /**
     * Always tracks the event. Only when isPauseEnabled is true does it also build a JSON object
     * pairing the name with the properties and format it.
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        if (FeatureFlags2.isPauseEnabled()) {
            try {
                JSONObject logMessage = new JSONObject();
                logMessage.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        eventName);
                logMessage.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        properties);
                // The decoded tag and the formatted JSON are computed but not used
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(logMessage.toString());
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Stores the user id under one decoded key as a set-once profile property, so an existing
     * server value is not replaced.
     */
    public static void setUserProfile(String userId) {
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            uploadProfile(profile, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null argument is ignored. The extra attribute is written into the caller's own object, so
     * the JSONObject passed in is changed. With setOnce true, values already on the server are
     * kept; with false, they are overwritten.
     */
    public static void uploadProfile(JSONObject properties, boolean setOnce) {
        if (properties == null) {
            return;
        }
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ProfileAttributes.currentValue());
            if (setOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 退出登录：清除神策的登录 id */
    public static void reset() {
        SensorsDataAPI.sharedInstance().logout();
    }

    /**
     * Records the app install with the SDK under a decoded event name.
     */
    public static void trackInstallation2() {
        SensorsDataAPI.sharedInstance().trackInstallation(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null web view is skipped. Otherwise the view is connected to the SDK, with both boolean
     * options passed as true.
     */
    public static void showWebView(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    public static void placeholder() {
    }
}
