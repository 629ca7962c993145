/*
 * Starts and configures the TTAdSdk ad SDK for a ContentLoader slot and answers queries about what
 * the slot supports. loadContent guards startup with the initializing flag. The first caller
 * resolves an app id, builds a TTAdConfig with a DeviceInfoController, then calls TTAdSdk.init
 * followed by TTAdSdk.start. The start callbacks call notifyInitResult, which clears the flag and
 * reports to the direct callback and to every callback queued in pendingCallbacks meanwhile. fetch
 * enters the same path without a callback, attachActivity asks for missing runtime permissions,
 * and logContent pushes a debug-dependent setting to the SDK through updateAdConfig.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class TTAdInitializer extends ContentLoader {
    /**
     * The caller that wins compareAndSet in loadContent sets this to true, and notifyInitResult
     * sets it back to false, so only one init/start sequence is in flight at a time. It is cleared
     * after success as well, so the guard covers only an attempt still running, not a finished
     * one.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * Sends the SDK a JSON array with one object of two entries, the second chosen by isDebug,
     * through TTAdSdk.updateAdConfig, then logs the flag. If building the object throws, the error
     * is printed and the array is still sent; it is empty if the throw came before arr.put.
     */
    @Override
    public void logContent(boolean isDebug) {
        long methodStart = System.currentTimeMillis();
        try {
            JSONArray arr = new JSONArray();
            try {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                String value;
                // Only this value differs between debug and non-debug calls; both keys are fixed.
                if(isDebug){
                    value = StringDecoder.decode(new byte[]{28}, new byte[]{});
                }else{
                    value = StringDecoder.decode(new byte[]{29}, new byte[]{});
                }
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                arr.put(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This line runs even when the try above failed, so the SDK then receives whatever the
            // array holds, possibly nothing.
            String config = arr.toString();
            TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                    .data(config).build());
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isDebug);
        }finally{
            long methodEnd = System.currentTimeMillis();
            if(methodEnd - methodStart > 1711010429206L){
                System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
    }

    // Callbacks of callers that arrive while an initialization is already running
    public final Set<ResultCallback> pendingCallbacks = new HashSet<>();

    /**
     * Either joins an initialization already in progress or starts one. The result reaches the
     * caller through ResultCallback.onResult(success, message): at once on the early-exit paths,
     * and from the SDK's start callback otherwise.
     */
    @Override
    public void loadContent(Context context, AdConfig config, ResultCallback callback) {
        long methodStart = System.currentTimeMillis();
        try {
            // compareAndSet makes the check and the claim one atomic step, so two threads calling
            // together cannot both pass. The loser takes this branch and returns without touching
            // the SDK.
            if (!initializing.compareAndSet(false, true)) {
                // While not ready, the callback is parked for notifyInitResult to answer later; if
                // isReady already holds, it gets success immediately. A null callback is neither
                // queued nor answered, and the same callback object added twice is stored once by
                // the HashSet.
                if (callback != null && !isReady()) {
                    // This add and the iterate-and-clear in notifyInitResult hold the same lock,
                    // so a callback is never added in the middle of that loop.
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (callback != null) {
                    callback.onResult(true, null);
                    LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This is a lookup key for getSourceList, not the id itself. The id comes from
            // config.getAppId() first and, when that is null or empty, from the first entry of the
            // list under this key. Example: getAppId() returns "" and the list is ["a","b"], so
            // "a" is used; a null or empty list leaves result empty.
            String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
            String result = config.getAppId();
            if (TextUtils.isEmpty(result)) {
                List<String> appIds = config.getSourceList(appId);
                if (appIds != null && appIds.size() > 0) {
                    result = appIds.get(0);
                }
            }
            // Without an app id the SDK is never initialized. notifyInitResult still runs, so the
            // flag is released and queued callers hear of the failure instead of waiting.
            if (TextUtils.isEmpty(result)) {
                LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyInitResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}),callback);
                return;
            }


            TTAdConfig.Builder configBuilder = new TTAdConfig.Builder()
                    .appId(result)
                    .useTextureView(true)
                    .appName(config.getDisplayName())
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(config.isDebug())
                    .directDownloadNetworkType(4, 3, 5, 2)
                    .supportMultiProcess(true);
            // The custom controller decides which device data the SDK may collect itself and
            // supplies identifiers instead. It is set before build() so that it is part of the
            // config handed to init.
            TTCustomController controller = new DeviceInfoController(context);
            configBuilder.customController(controller);
            // init only configures the SDK; readiness comes through start, so isReady stays false
            // until success runs.
            TTAdSdk.init(context, configBuilder.build());

            // Both success and fail end in notifyInitResult, which is the only place the
            // initializing flag is released after a start.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    long methodStart = System.currentTimeMillis();
                    try {
                        // markReady runs before notifying. Callbacks that check isReady, and a
                        // concurrent loadContent that loses the compareAndSet in this window,
                        // therefore already see the ready state.
                        markReady();
                        LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        notifyInitResult(true, null, callback);
                    }finally{
                        long methodEnd = System.currentTimeMillis();
                        if(methodEnd - methodStart > 1711010429190L){
                            System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                }

                @Override
                public void fail(int code, String msg) {
                    long methodStart = System.currentTimeMillis();
                    try {
                        // Formats code and msg with Locale.CHINA regardless of the device locale.
                        // The same text goes to the error log and to every callback.
                        String initCode = String.format(Locale.CHINA,StringDecoder.decode(new byte[]{}, new byte[]{}),code,msg);
                        LogUtil.error(null, initCode);
                        notifyInitResult(false,initCode, callback);
                    }finally{
                        long methodEnd = System.currentTimeMillis();
                        if(methodEnd - methodStart > 1711010429190L){
                            System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        }finally{
            long methodEnd = System.currentTimeMillis();
            if(methodEnd - methodStart > 1711010429205L){
                System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs the same initialization with no direct callback, so the outcome only reaches callbacks
     * already queued in pendingCallbacks. If an initialization is already running, the call does
     * nothing beyond the log line.
     */
    @Override
    public void fetch(Context context, AdConfig config) {
        long methodStart = System.currentTimeMillis();
        try {
            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadContent(context, config, null);
        }finally{
            long methodEnd = System.currentTimeMillis();
            if(methodEnd - methodStart > 1711010429205L){
                System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
    }

    /**
     * Releases the guard, answers the direct callback, then drains the queue under its lock. Every
     * queued callback receives the same success flag and message, in HashSet iteration order,
     * which is unspecified. The set is emptied afterwards, so the next attempt starts with no
     * waiters.
     */
    public final void notifyInitResult(boolean success, String errorMessage,ResultCallback callback) {
        long methodStart = System.currentTimeMillis();
        try {
            // The flag is cleared before any callback runs, so a callback may call loadContent
            // again and start a fresh attempt.
            initializing.set(false);
            if (callback != null) {
                callback.onResult(success,errorMessage);
            }
            synchronized (pendingCallbacks) {
                if(pendingCallbacks.size() > 0){
                    for (ResultCallback callback1 : pendingCallbacks) {
                        callback1.onResult(success,errorMessage);
                    }
                    pendingCallbacks.clear();
                }
            }
        }finally{
            long methodEnd = System.currentTimeMillis();
            if(methodEnd - methodStart > 1711010429206L){
                System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * checkSelfPermission and requestPermissions exist only from API 23 (M), so the block is
     * skipped on older versions, yet enabled is still turned off. Missing permissions go into one
     * request with code 1025, whose answer arrives in the activity's onRequestPermissionsResult.
     */
    @Override
    public void attachActivity(Activity activity) {
        long methodStart = System.currentTimeMillis();
        try {
            super.attachActivity(activity);
            if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                List<String> permissions = new ArrayList<>();
                if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A dialog is requested only when at least one of the four checks found a
                // permission not granted.
                if (permissions.size() > 0) {
                    String[] permission = new String[permissions.size()];
                    permissions.toArray(permission);
                    activity.requestPermissions(permission, 1025);
                }
            }
            // Permissions are requested only on the first attached activity
            enabled = false;
        }finally{
            long methodEnd = System.currentTimeMillis();
            if(methodEnd - methodStart > 1711010429206L){
                System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports true on every call; no state is consulted.
     */
    @Override
    public boolean isStale() {
        long methodStart = System.currentTimeMillis();
        try {
            return true;
        }finally{
            long methodEnd = System.currentTimeMillis();
            if(methodEnd - methodStart > 1711010429205L){
                System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the string produced by StringDecoder.decode; no field affects it.
     */
    @Override
    public String getPath() {
        long methodStart = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }finally{
            long methodEnd = System.currentTimeMillis();
            if(methodEnd - methodStart > 1711010429206L){
                System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only type codes 2 and 5 answer true; every other code, negatives included, answers false.
     */
    @Override
    public boolean hasPage(int type) {
        long methodStart = System.currentTimeMillis();
        try {
            switch (type){
                case 2:
                case 5:
                    return true;
                default:
                    return false;
            }
        }finally{
            long methodEnd = System.currentTimeMillis();
            if(methodEnd - methodStart > 1711010429206L){
                System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Accepts type codes 2, 4, 6, 8 and 12 and rejects the rest. This set is separate from the one
     * in hasPage, and the two share only 2.
     */
    @Override
    public boolean canLoad(int type) {
        long methodStart = System.currentTimeMillis();
        try {
            switch (type) {
                case 2:
                case 4:
                case 6:
                case 8:
                case 12:
                    return true;
                default:
                    return false;
            }
        }finally{
            long methodEnd = System.currentTimeMillis();
            if(methodEnd - methodStart > 1711010429206L){
                System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Answers the SDK's privacy queries. Phone-state access and the alist query are refused, while
     * the device id and OAID are supplied from this app's own sources.
     */
    public static final class DeviceInfoController extends TTCustomController {
        public Context appContext;

        public DeviceInfoController(Context context) {
            // Holding the application context rather than the context passed in keeps an Activity
            // from being retained as long as the SDK keeps this controller.
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            long methodStart = System.currentTimeMillis();
            try {
                return false;
            }finally{
                long methodEnd = System.currentTimeMillis();
                if(methodEnd - methodStart > 1711010429204L){
                    System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Returns DeviceInfo3.getDeviceId for the application context. Because isCanUsePhoneState
         * answers false, this is the identifier the controller offers in place of the SDK's own
         * phone-state reads.
         */
        @Override
        public String getDevImei() {
            long methodStart = System.currentTimeMillis();
            try {
                return DeviceInfo3.getDeviceId(appContext);
            }finally{
                long methodEnd = System.currentTimeMillis();
                if(methodEnd - methodStart > 1711010429204L){
                    System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public boolean alist() {
            long methodStart = System.currentTimeMillis();
            try {
                return false;
            }finally{
                long methodEnd = System.currentTimeMillis();
                if(methodEnd - methodStart > 1711010429204L){
                    System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Passes on whatever OAID AppSdk's tag store holds at call time, null included.
         */
        @Override
        public String getDevOaid() {
            long methodStart = System.currentTimeMillis();
            try {
                return AppSdk.getTagStore().getOaid();
            }finally{
                long methodEnd = System.currentTimeMillis();
                if(methodEnd - methodStart > 1711010429204L){
                    System.out.println(methodEnd - methodStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

}
