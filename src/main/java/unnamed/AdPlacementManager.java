/*
 * Keeps one ad controller per key read from a JSON config, created by loadAd through the component
 * manager's ad component and wired to a callback that turns each ad event into a JSON result with
 * a numeric code for the caller's StringCallback. tryShowAd shows a controller only after its
 * loadedFlags entry has been set true by onAdLoaded. runAfterAd stores a Runnable under the key,
 * which the error callback runs when the error code equals the ad service's SDK version code.
 * adShowing and lastShownTime are static and shared by all instances. Show and pending-action work
 * is posted via ThreadUtils4 and skipped once destroy has been called.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlacementManager {
    private static final String  tag                   = StringDecoder.decode(new byte[] {},new byte[] {});
    /**
     * Static, so one flag spans every instance: set true in onAdPrepare, cleared by onAdClosed or
     * by an error whose code is not the SDK version code.
     */
    private static       boolean adShowing;
    private static       long    lastShownTime         = 0;
    /**
     * Set only by destroy and never reset; it is checked inside the posted tasks, so work queued
     * before destroy is still skipped when it runs.
     */
    private              boolean destroyed;

    private Activity activity;
    /**
     * All three maps share the same key taken from the config.
     */
    private HashMap<String, AbstractAdController> adHandlers      = new HashMap<>();
    /**
     * Holds false from each loadAd call until that controller's onAdLoaded stores true; a missing
     * entry counts as not loaded in tryShowAd.
     */
    private HashMap<String, Boolean>              loadedFlags    =new HashMap<>();
    private HashMap<String, Runnable>             pendingActions = new HashMap<>();

    public static boolean isAdShowing() {
        return adShowing;
    }
    /**
     * Reached through runAfterAd; replaces any earlier action for the key, then calls the
     * controller's onActivityCreated with the constructor's activity.
     */
    private void addPendingAction(String key, Runnable runnable, AbstractAdController adController) {
        if (destroyed) return;
        pendingActions.put(key, runnable);
        adController.onActivityCreated(activity);
    }

    /**
     * Prefers the current top activity and falls back to the constructor's activity when none is
     * found; type 1 calls onAdAttached with the controller's own callback, and any other type
     * calls onActivityResumed.
     */
    private void showAd(int type, JSONObject config, AbstractAdController adController) {
        if (destroyed) return;
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) topActivity = activity;
        if (type == 1) {
            adController.onAdAttached(topActivity, adController.getCallback());
        } else {
            adController.onActivityResumed(topActivity);
        }
    }

    public static long getLastShownTime() {
        return lastShownTime;
    }

    public AdPlacementManager(Activity activity) {
        this.activity = activity;
    }

    public void tryShowAd(JSONObject config) throws JSONException {
        if (adHandlers == null) return;
        String        key           = config.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
        // optInt yields 0 when the field is missing, which takes the onActivityResumed path in
        // showAd.
        int           type          = config.optInt(StringDecoder.decode(new byte[] {},new byte[] {}));
        AbstractAdController adController = adHandlers.get(key);
        // The null check is needed because unboxing a missing Boolean entry directly would throw a
        // NullPointerException; right after loadAd the flag is false, so this is a no-op until
        // onAdLoaded fires.
        if (adController != null && (loadedFlags.get(key) != null && loadedFlags.get(key))) {
            ThreadUtils4.postMainMaybeRun(() -> showAd(type, config, adController),false);
        }
    }

    /**
     * A null config is ignored, and if loadAd has not created a controller for the key, the
     * runnable is dropped rather than stored.
     */
    public void runAfterAd(JSONObject config, Runnable runnable) {
        if (config == null) return;
        if (adHandlers == null) return;
        String        key           = config.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
        AbstractAdController adController = adHandlers.get(key);
        if (adController != null) {
            ThreadUtils4.postMainMaybeRun(() -> addPendingAction(key, runnable, adController),false);
        }
    }

    /**
     * Returns null for a null config; otherwise reuses or creates the controller for the key. On
     * reuse no new callback is attached, so events keep going to the first call's stringCallback
     * and result object.
     */
    public AbstractAdController loadAd(JSONObject config, StringCallback stringCallback) throws JSONException {
        if (config == null || adHandlers == null) return null;
        String        key           = config.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
        AbstractAdController adController = adHandlers.get(key);
        JSONObject    resultJsonObj = new JSONObject();
        // The key goes in first, so every result string carries it beside the event code; the same
        // object is mutated and resent on each event.
        resultJsonObj.put(StringDecoder.decode(new byte[] {},new byte[] {}), key);
        // Reset before either branch, so a reload blocks tryShowAd until the next onAdLoaded.
        loadedFlags.put(key, false);
        if (adController == null) {
            final AdSlot2 adSlot = new AdSlot2();
            adSlot.setContext(activity);
            adSlot.setId(key);
            // Each event writes its code under the same field and sends the whole object:
            // onAdLoaded 1, onAdFailed 2, onAdClicked 3, onAdPrepare 4, onAdError 5, onAdClosed 6,
            // onRewardEarned 7, onAdRequested 8, onSkippedVideo 9, onAdPreloaded 10.
            AdCallback adCallback = new AdCallback() {
                @Override
                public void onAdError(NamedValue namedValue) {
                    super.onAdError(namedValue);
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    // A matching code is not reported to the caller and leaves adShowing as it is;
                    // it only runs the stored action, if any.
                    if (namedValue.getCode() == ComponentManager.Companion.getInstance().getAdService().getSDKVersionCode()) {
                        Runnable action = pendingActions.get(key);
                        if (action != null) {
                            action.run();
                            // Removal comes after run, so an exception thrown by the action leaves
                            // it stored.
                            pendingActions.remove(key);
                        }
                    } else {
                        try {
                            resultJsonObj.put(StringDecoder.decode(new byte[] {},new byte[] {}), 5);
                            resultJsonObj.put(StringDecoder.decode(new byte[] {},new byte[] {}), namedValue.getLabel());
                            stringCallback.onResult(resultJsonObj.toString());
                        } catch (JSONException e) {
                            // On a JSONException the trace is printed and this event's result is
                            // not sent.
                            e.printStackTrace();
                        }
                        adShowing = false;
                    }
                }

                @Override
                public void onRewardEarned() {
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    try {
                        resultJsonObj.put(StringDecoder.decode(new byte[] {},new byte[] {}), 7);
                        stringCallback.onResult(resultJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    try {
                        resultJsonObj.put(StringDecoder.decode(new byte[] {},new byte[] {}), 6);
                        stringCallback.onResult(resultJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a close while adShowing is true records the time, so a second close, or
                    // a close without a prior prepare, leaves lastShownTime unchanged.
                    if (isAdShowing()) {
                        adShowing = false;
                        setLastShownTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onAdRequested() {
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    try {
                        resultJsonObj.put(StringDecoder.decode(new byte[] {},new byte[] {}), 8);
                        stringCallback.onResult(resultJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    try {
                        resultJsonObj.put(StringDecoder.decode(new byte[] {},new byte[] {}), 3);
                        stringCallback.onResult(resultJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded() {
                    // Set before reporting, so a tryShowAd issued from inside the result callback
                    // already sees the controller as loaded.
                    loadedFlags.put(key, true);
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    try {
                        resultJsonObj.put(StringDecoder.decode(new byte[] {},new byte[] {}), 1);
                        stringCallback.onResult(resultJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    try {
                        resultJsonObj.put(StringDecoder.decode(new byte[] {},new byte[] {}), 9);
                        stringCallback.onResult(resultJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdPrepare() {
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    // Drops any action stored by runAfterAd without running it, so a later
                    // SDK-version error finds nothing to run.
                    Runnable action = pendingActions.get(key);
                    if (action != null) pendingActions.remove(key);
                    try {
                        resultJsonObj.put(StringDecoder.decode(new byte[] {},new byte[] {}), 4);
                        stringCallback.onResult(resultJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    adShowing = true;
                    // Tracking happens only when the stored Android ID starts with the decoded
                    // prefix; the controller is looked up again in adHandlers rather than
                    // captured.
                    if (DeviceInfo4.androidIdField.startsWith(StringDecoder.decode(new byte[] {},new byte[] {}))) {
                        SensorsMustangAD.getInstance().trackShown(adHandlers.get(key));
                        SensorsMustangAD.getInstance().trackExposed(adHandlers.get(key));
                        SensorsMustangAD.getInstance().trackPosition(adHandlers.get(key),key);
                    }
                }

                @Override
                public void onAdPreloaded() {
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    try {
                        resultJsonObj.put(StringDecoder.decode(new byte[] {},new byte[] {}), 10);
                        stringCallback.onResult(resultJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    StringDecoder.decode(new byte[] {},new byte[] {});
                    String message = StringDecoder.decode(new byte[] {},new byte[] {}) + s;
                    try {
                        // The failure text s does not go into the result; only code 2 is sent.
                        resultJsonObj.put(StringDecoder.decode(new byte[] {},new byte[] {}), 2);
                        stringCallback.onResult(resultJsonObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Defaults to -1, so a missing field takes the plain path below.
            int isSplashAd = config.optInt(StringDecoder.decode(new byte[] {},new byte[] {}), -1);
            if (isSplashAd == 1) {
                double width = config.optDouble(StringDecoder.decode(new byte[] {},new byte[] {}), (double) -1);
                double height = config.optDouble(StringDecoder.decode(new byte[] {},new byte[] {}), (double) -1);
                // Both fractions must be present; e.g. width 1.0 and height 0.8 on a 1080x2340
                // screen give right 1080 and bottom 1872, truncated by the int cast.
                if (width != -1 && height != -1) {
                    // container sized as a fraction of the screen
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setLeft(0);
                    frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * width));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * height));
                    adSlot.setContainer(frameLayout);
                    adController = ComponentManager.Companion.getInstance().getAdComponent().createAdController(adSlot);
                    // The callback is attached before the controller is stored, so its events
                    // reach stringCallback.
                    adController.dispatchEvent(adCallback);
                    String message = StringDecoder.decode(new byte[] {},new byte[] {}) + key;
                    adHandlers.put(key, adController);
                    // Returning here skips the onAdPaused call at the end, unlike the other two
                    // paths.
                    return adController;
                }
            }
            // Same creation without a container, for every other config.
            adController = ComponentManager.Companion.getInstance().getAdComponent().createAdController(adSlot);
            adController.dispatchEvent(adCallback);
            String message = StringDecoder.decode(new byte[] {},new byte[] {}) + key;
            adHandlers.put(key, adController);
        }
        // Runs for both reused controllers and those created on the path without a container.
        adController.onAdPaused();
        return adController;
    }

    /**
     * Returns false for a null config, an empty key or no controller; otherwise calls onAdLoaded
     * on the controller and returns true.
     */
    public boolean clickAd(JSONObject config) {
        if (config == null) return false;
        String        key           = config.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
        if (TextUtils.isEmpty(key)) return false;
        AbstractAdController adController = adHandlers.get(key);
        if (adController != null) {
            adController.onAdLoaded();
            StringDecoder.decode(new byte[] {},new byte[] {});
            return true;
        }
        return false;
    }

    /**
     * Same guards as clickAd, but calls onAdShown on the controller.
     */
    public boolean closeAd(JSONObject config) {
        if (config == null) return false;

        String        key           = config.optString(StringDecoder.decode(new byte[] {},new byte[] {}));
        if (TextUtils.isEmpty(key)) return false;

        AbstractAdController adController = adHandlers.get(key);
        if (adController != null) {
            adController.onAdShown();
            StringDecoder.decode(new byte[] {},new byte[] {});
            return true;
        }
        return false;
    }

    /**
     * Only sets the flag: the maps and controllers are kept, and loadAd, clickAd and closeAd still
     * act on them.
     */
    public void destroy() {
        destroyed = true;
    }

    /**
     * Returns the value passed in, so a call can be used inline.
     */
    public static boolean setAdShowing(boolean adShowing) {
        AdPlacementManager.adShowing = adShowing;
        return adShowing;
    }

    /**
     * These accessors hand out the live maps themselves, so changes made through them alter this
     * manager's state.
     */
    public static HashMap getAdHandlers(AdPlacementManager adPlacementManager) {
        return adPlacementManager.adHandlers;
    }

    public static HashMap getLoadedFlags(AdPlacementManager adPlacementManager) {
        return adPlacementManager.loadedFlags;
    }

    /**
     * Static like adShowing; written by onAdClosed and read through getLastShownTime.
     */
    public static long setLastShownTime(long lastShownTime) {
        AdPlacementManager.lastShownTime = lastShownTime;
        return lastShownTime;
    }

    public static HashMap getPendingActions(AdPlacementManager adPlacementManager) {
        return adPlacementManager.pendingActions;
    }
}
