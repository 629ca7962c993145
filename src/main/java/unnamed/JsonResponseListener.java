/*
 * Handles a successful config response. The JSON is logged, parsed into a BlackBoxRecord and
 * reported to the ConfigManager, then a remote config request is made whose result completes the
 * record. If the app config supplies a load callback, the record goes to it with a StateCallback
 * that later applies it on the main thread; otherwise the record is applied at once without a
 * finished flag.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseListener implements ResponseCallbacks.SuccessListener {

    public final ConfigManager configManager;

    public JsonResponseListener(ConfigManager configManager) {
        this.configManager = configManager;
    }

    /**
     * Runs from the requestConfig callback, so it may run after handleJson has returned.
     */
    private void applyResult(BlackBoxRecord record, String resultString) {
        final long downMillis = System.currentTimeMillis();
        // A non-empty result only ever sets authorized to true; an empty one leaves whatever the
        // parser set.
        if (!TextUtils.isEmpty(resultString)) {
            record.authorized = true;
        }
        if (AppSdk.getAppConfig().getLoadCallback() != null) {
            AppSdk.getAppConfig().getLoadCallback().loadConfig(record, new StateCallback(this, record));
        } else {
            // No finished flag is passed on this path, unlike the StateCallback path, which
            // supplies one.
            ConfigManager.callApplyLoadedConfig(configManager, record, null);
        }
        long upMillis = System.currentTimeMillis();
        long downs = upMillis - downMillis;
        if (downs > 1711010429869L) {
            System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object response) {
        final long downMillis = System.currentTimeMillis();
        // The cast assumes the response is a JSONObject; any other type throws ClassCastException
        // here.
        handleJson((JSONObject) response);
        long upMillis = System.currentTimeMillis();
        long downs = upMillis - downMillis;
        if (downs > 1711010429869L) {
            System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleJson(JSONObject object) {
        final long downMillis = System.currentTimeMillis();
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + object);
        BlackBoxRecord record = ConfigParser.parse(object);
        // code is forced to 200 for every parsed response.
        record.code = 200;
        String key = record.token;
        // The report reads authorized as parsed, before applyResult can set it from the remote
        // result.
        boolean hasValue = record.authorized;
        ConfigManager.callReportLoad(configManager, StringDecoder.decode(new byte[]{}, new byte[]{}), key, hasValue, record.resultCode, record.sdkEnabled);
        // The lambda keeps the record, so this same object is later updated and applied.
        RemoteConfigManager.getInstance().requestConfig(AppSdk.getApplication().getApplicationContext(),
                resultString -> applyResult(record, resultString));

        long upMillis = System.currentTimeMillis();
        long downs = upMillis - downMillis;
        if (downs > 1711010429868L) {
            System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
