/*
 * Tracks privacy-policy consent for the app through a lazily created singleton that loads a
 * revoked flag and a policy-config URL from shared-preference storage. requestPrivacyFlow is the
 * main entry: it binds the launch gate, finishes at once, or shows the privacy dialog, and reports
 * the outcome to a DialogCallback as choice codes 0, 1 and 2 and then onFinished. Revocation is
 * persisted. logoutAndExit clears stored state, finishes every activity and ends the process.
 * isPolicyRequired combines the remote app config with the current user token.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.pack.activity.LogoutTipActivity;
import com.yao.guang.pack.dialog.PrivacyPolicyDialog;
import com.yao.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.yao.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PolicyManager {
    /**
     * volatile is needed by the double-checked locking in getInstance, so that another thread
     * never sees a partly built instance.
     */
    private static volatile PolicyManager instance;

    /**
     * Kept in memory only and never written to storage, so every process starts with false.
     */
    private boolean privacyAgreed = false;
    private SharedPrefsHelper2 storage;
    /**
     * Persisted and loaded in the constructor; once true, canProceed returns false and
     * requestPrivacyFlow finishes without showing a dialog.
     */
    private boolean revoked;
    private String policyUrl;
    private String deviceId;
    private ConfigManager userManager = ConfigManager.getInstance();

    private PolicyManager() {
        Application application = AppSdk.getApplication();
        storage = new SharedPrefsHelper2(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        revoked = storage.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        policyUrl = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The pop flag defaults to false when it is absent. The new url replaces policyUrl in memory
     * and is also stored, so later fetchConfig calls use it; the tip text is shown only when the
     * flag is true.
     */
    private void onConfigReceived(Activity activity, JSONObject json) {
        boolean showPop = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String tip = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        policyUrl = url;
        if (showPop) {
            PrivacyPolicyVChangeDialog.show(activity, tip);
        }
        
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }

    public static void logout(PolicyManager manager, Activity activity) {
        manager.logoutAndExit(activity);
    }

    /**
     * Writes to both the field and storage, so the revocation survives a restart.
     */
    private void markRevoked() {
        revoked = true;
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public static void revokeAgreement(PolicyManager manager) {
        manager.markRevoked();
    }

    public static PolicyManager getInstance() {
        if (instance == null) {
            synchronized (PolicyManager.class) {
                if (instance == null) {
                    instance = new PolicyManager();
                }
            }
        }
        return instance;
    }

    public static void showPolicyFlow(PolicyManager manager, Activity activity, DialogCallback callback) {
        manager.showPrivacyDialog(activity, callback);
    }

    /**
     * The dialog logic runs only when LaunchGate calls this listener. If isAllow is true, it hands
     * off to bind. Otherwise the callback first gets 0, then either 1 and onFinished from the
     * first action or 2 from the second; onReset does nothing.
     */
    private void showPrivacyDialog(Activity activity, DialogCallback callback) {
        LaunchGate.getInstance().addListener(new PolicyDialogListener() {

            @Override
            public void onEnabledChanged(boolean isAllow) {
                if (isAllow) {
                    LaunchGate.getInstance().bind(activity, callback);
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                callback.onChoice(0);
                dialog.show(new Runnable() {

                    @Override
                    public void run() {
                        // The first action records revocation before clearing agreement;
                        // setPrivacyAgreed(false, true) only has an effect if privacyAgreed was
                        // true.
                        PolicyManager.revokeAgreement(PolicyManager.this);
                        setPrivacyAgreed(false, true);
                        callback.onChoice(1);
                        callback.onFinished();
                    }
                }, new Runnable() {

                    @Override
                    public void run() {
                        callback.onChoice(2);
                    }
                });
            }

            @Override
            public void onReset() {

            }
        });
    }

    /**
     * Writes false and null to two storage keys and resets LaunchGate's launched and locked state,
     * so the next start runs the gate from scratch. The 100 ms delay gives finishAllActivities
     * time to act before System.exit ends the process.
     */
    private void logoutAndExit(Activity activity) {
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

        LogoutTipActivity.logoutOperating(activity);
        LaunchGate.getInstance().setLaunched(false);
        LaunchGate.getInstance().setLocked(false);
        // 结束所有 Activity
        ActivityUtils.finishAllActivities();
        // 延迟 100 毫秒后结束进程
        ThreadUtils2.postMainDelayed(() -> {
            System.exit(0);
        }, 100L);// 延时后才会退出
    }

    /**
     * 配置中列出的用户返回 false,否则按配置中的标志值判断,无配置时返回 true
     *
     * @return 是否需要隐私政策流程
     */
    public boolean isPolicyRequired() {
        AdConfig config = AppSdk.getAppConfig();
        // With no app config, the policy flow is always required.
        if (config == null) return true;

        // Example: with token "u1" present in the reportEnabled list, this returns false whatever
        // the disabled flag is; otherwise a flag of 0 gives true and any other value gives false.
        if (config.reportEnabled() != null
                && !TextUtils.isEmpty(userManager.getUserToken())) {
            for (String userId : config.reportEnabled()) {
                if (userManager.getUserToken().equals(userId)) {
                    return false;
                }
            }
        }

        return config.getDisabledFlag() == 0;
    }

    /**
     * 设置隐私政策同意状态
     *
     * @param agreed
     * @param isNeedLoadConfig
     */
    public void setPrivacyAgreed(boolean agreed, boolean isNeedLoadConfig) {
        // lastRevoked holds the previous agreed value, so the branch runs only on a true-to-false
        // change; the tracker and reporter therefore always receive false, and repeated false
        // calls do nothing.
        boolean lastRevoked = privacyAgreed;
        privacyAgreed = agreed;

        if (lastRevoked && !agreed) {
            EventTracker2.getInstance().start(agreed);

            AnalyticsReporter.getInstance(AppSdk.getApplication()).flushEvents(agreed);

            // The config refresh runs only when requested and not yet loaded, and its result is
            // ignored.
            if (isNeedLoadConfig && !ConfigManager.getInstance().isLoaded()) {
                ConfigManager.getInstance().refresh(new NativeBindCallback() {
                    @Override
                    public void onNativeBound(AdSettings settings) {
                    }
                }, true);
            }
        }
    }

    public boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    public void fetchConfig(
            Activity activity
    ) {
        // Item 1 is marked accepted before the request. Errors are ignored, so a failed request
        // leaves policyUrl unchanged.
        PolicyChecker.acceptItem(1);

        SdkApiClient.getInstance().requestJson(
                policyUrl,
                json -> onConfigReceived(activity, json),
                error -> {
                }
        );
    }

    public boolean canProceed(AdSettings settings) {
        // The order matters: revocation wins, then the settings' enabled flag decides only when
        // the policy is required, and otherwise the answer is true.
        if (revoked) {
            return false;
        }
        if (isPolicyRequired()) {
            return settings.isEnabled();
        }
        return true;
    }

    public String getDeviceId() {
        // The assignment inside the condition reloads the field from storage on each call. When
        // the stored value is empty, a new id is generated and stored, so later calls return that
        // same id.
        if (TextUtils.isEmpty(deviceId = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            deviceId = IdGenerator.createUniqueId();
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        return deviceId;
    }

    public int getDefaultCode() {
        return 0;
    }

    public void requestPrivacyFlow(
            Activity activity,
            DialogCallback callback
    ) {
        // Decision order: already launched goes to bind; revoked finishes; a blocked config shows
        // the dialog and sets a 2000 ms cache time; a user with a token gets the dialog unless the
        // policy is required while info is not ready, in which case the flow revokes and finishes.
        if (LaunchGate.getInstance().isLaunched()) {
            LaunchGate.getInstance().bind(activity, callback);
            return;
        }
        if (revoked) {
            callback.onFinished();
            return;
        }

        if (AppSdk.getAppConfig().isBlocked()) {
            showPrivacyDialog(activity, callback);
            BlackBoxManager.updateCacheTime(2000L);
            return;
        }

        if (!TextUtils.isEmpty(userManager.getUserToken())) {
            if (isPolicyRequired()) {
                if (!userManager.isInfoReady()) {
                    markRevoked();
                    callback.onFinished();
                    return;
                }
                showPrivacyDialog(activity, callback);
            } else {
                showPrivacyDialog(activity, callback);
            }
        } else {
            // 先刷新配置,再决定是否展示隐私政策
            userManager.refresh(new NativeBindCallback() {
                @Override
                public void onNativeBound(AdSettings settings) {
                    // After the refresh, only a required policy with disabled settings revokes and
                    // finishes; every other case shows the dialog flow.
                    if (isPolicyRequired()) {
                        if (settings.isEnabled()) {
                            PolicyManager.showPolicyFlow(PolicyManager.this, activity, callback);
                        } else {
                            PolicyManager.revokeAgreement(PolicyManager.this);
                            callback.onFinished();
                        }
                    } else {
                        PolicyManager.showPolicyFlow(PolicyManager.this, activity, callback);
                    }
                }
            }, false);
        }
    }

    public boolean isRevoked() {
        return revoked;
    }

    public void showRevokeDialog(Activity activity) {
        // The first action does nothing. The second resets the configured policy listener, if
        // there is one, and then logs out and exits the process.
        RevokePrivacyPolicyDialog.show(activity, new Runnable() {
            @Override
            public void run() {

            }
        }, new Runnable() {
            @Override
            public void run() {

                AdConfig policy = AppSdk.getAppConfig();
                if (policy != null && policy.getPolicyListener() != null) {
                    policy.getPolicyListener().onReset();
                }
                PolicyManager.logout(PolicyManager.this, activity);
            }
        });
    }
}
