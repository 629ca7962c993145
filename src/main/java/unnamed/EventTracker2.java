/*
 * Collects analytics events and sends them through ApiClient3, adding a device-info map and
 * locally stored JSON to the event body. The public track methods go through dispatchEvent, or
 * straight to dispatch, which either queues the event in pendingEvents or sends it at once,
 * depending on what PolicyManager.isPrivacyAgreed returns. start(false) fills deviceId and
 * deviceInfo, then replays and empties the queue, so queued events leave only after that call.
 * clear, removeKey, getData and merge each lock on the JsonStore so their read-modify-write steps
 * do not interleave, and dispatch reads the same store under that lock when it builds an event.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResponseCallbacks.ErrorListener;
import unnamed.ResponseCallbacks.SuccessListener;

/**
 * 事件跟踪器（单例模式）
 */
public class EventTracker2 {
    /**
     * Tag passed to LogUtil when the package lookup in buildDeviceInfo fails.
     */
    private static final String logTag = SDKDefine.decode(new byte[]{}, new byte[]{});

    // ========================
    // 1️⃣ 接口 / 内部类
    // ========================

    /**
     * 字符串常量
     */
    public interface Keys {
        String keyFirst = SDKDefine.decode(new byte[]{},
                new byte[]{});
        String keySecond = SDKDefine.decode(new byte[]{},
                new byte[]{});
        String keyThird = SDKDefine.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 单例内部类
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, so the private constructor runs on the
         * first get() call, and JVM class initialization runs it once even if threads race on that
         * first call.
         */
        private static final EventTracker2 instance = new EventTracker2();

        private SingletonHolder() {}

        public static EventTracker2 get() {
            // Every method here wraps its body in this timing pattern: the println runs only when
            // the measured milliseconds exceed the constant, and it prints the elapsed count
            // followed by a decoded suffix.
            long t = System.currentTimeMillis();
            EventTracker2 result = instance;
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711010429936L) {
                System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 待上报事件封装
     */
    public class PendingEvent {
        /**
         * type selects the branch in dispatch; name is read only by the postEvent branch.
         */
        public String type;
        public String name;
        public JSONObject payload;
        public SuccessListener<JSONObject> successListener;
        public ErrorListener errorListener;

        /**
         * Stores the references as given, so changes the caller makes to payload before start
         * replays the event are visible in what is sent.
         */
        public PendingEvent(String type, String name, JSONObject payload,
                            SuccessListener<JSONObject> successListener, ErrorListener errorListener) {
            this.type = type;
            this.name = name;
            this.payload = payload;
            this.successListener = successListener;
            this.errorListener = errorListener;
        }
    }

    // ========================
    // 2️⃣ 核心字段 / 存储依赖
    // ========================
    private List<PendingEvent> pendingEvents;
    /**
     * Stays null until the constructor or start(false) reads the Android ID; it must be set before
     * buildDeviceInfo runs, or the map leaves out the ID.
     */
    private String deviceId = null;
    /**
     * Unmodifiable map from buildDeviceInfo, used as the base layer of every event sent through
     * postEvent.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Backing storage for the key/value JSON; it also serves as the lock object for every access
     * in this class.
     */
    private final JsonStore store;
    /**
     * Supplies the stored string that isDateMatch compares with today's formatted date.
     */
    private final StorageHelper idProvider;
    /**
     * Built lazily on the first isDateMatch call that has a non-empty stored value, then reused.
     */
    private SimpleDateFormat dateFormat;

    // ========================
    // 3️⃣ 公共 API（对外接口）
    // ========================

    /**
     * 获取单例实例
     */
    public static EventTracker2 getInstance() {
        // Delegates to the holder, so the first call here triggers construction.
        long t = System.currentTimeMillis();
        EventTracker2 result = SingletonHolder.get();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 普通事件上报（带参数）
     */
    public void trackEvent(String eventName, JSONObject eventData) {
        long t = System.currentTimeMillis();
        // Sends the caller's name and data under one decoded type constant, with no listeners.
        dispatchEvent(SDKDefine.decode(new byte[]{}, new byte[]{}), eventName, eventData);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 普通事件上报（无参数）
     */
    public void trackNamed(String eventName) {
        long t = System.currentTimeMillis();
        // Passes a fresh empty JSONObject instead of null, so the copy step in dispatch always has
        // a source object.
        dispatchEvent(SDKDefine.decode(new byte[]{}, new byte[]{}), eventName, new JSONObject());
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 仅上报 JSON 数据
     */
    public void trackPlain(JSONObject jsonData) {
        long t = System.currentTimeMillis();
        // name is null; only the postEvent branch reads name, so other branches are unaffected.
        dispatchEvent(SDKDefine.decode(new byte[]{}, new byte[]{}), null, jsonData);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 带回调的上报
     */
    public void trackWithCallbacks(JSONObject jsonData,
                                   SuccessListener<JSONObject> successListener,
                                   ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        // Calls dispatch directly rather than dispatchEvent, because dispatchEvent would replace
        // both listeners with null.
        dispatch(SDKDefine.decode(new byte[]{}, new byte[]{}), null, jsonData, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始事件上报（隐私模式）
     */
    public void start(boolean isPrivacyMode) {
        long t = System.currentTimeMillis();
        // With isPrivacyMode true this method does nothing, and any queued events stay in
        // pendingEvents.
        if (!isPrivacyMode) {
            // deviceId is assigned before buildDeviceInfo runs so the rebuilt map can include it.
            deviceId = DeviceInfo.getAndroidId(AppSdk.getApplication());
            deviceInfo = buildDeviceInfo();
            // pendingEvents is null when nothing was ever queued, because enqueue creates the list
            // only on first use.
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent e : pendingEvents) {
                        dispatch(e.type, e.name, e.payload, e.successListener, e.errorListener);
                    }
                    // Clearing after the loop means a later start call does not resend the same
                    // events.
                    pendingEvents.clear();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空本地存储数据
     */
    public void clear() {
        long t = System.currentTimeMillis();
        synchronized (store) {
            // Replaces the whole stored object with an empty one instead of removing keys one by
            // one.
            store.write(new JSONObject());
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除指定 key
     */
    public void removeKey(String key) {
        long t = System.currentTimeMillis();
        synchronized (store) {
            // Read, remove and write happen under one lock so a concurrent merge cannot be
            // overwritten. Removing an absent key leaves the object unchanged but still writes it
            // back.
            JSONObject jo = store.read();
            jo.remove(key);
            store.write(jo);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取本地存储数据
     */
    public JSONObject getData() {
        long t = System.currentTimeMillis();
        JSONObject r;
        synchronized (store) {
            // Returns whatever store.read gives; the lock only orders this read against writers in
            // this class.
            r = store.read();
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 合并数据
     */
    public void merge(JSONObject data) {
        long t = System.currentTimeMillis();
        // A null argument returns before the lock is taken, leaving the store untouched.
        if (data == null) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711010429936L) {
                System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (store) {
            JSONObject jo = store.read();
            // Both objects go to mergeJson and jo is written back, so only changes that mergeJson
            // makes to jo persist.
            DeviceInfoUtil2.mergeJson(data, jo);
            store.write(jo);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ========================
    // 4️⃣ 内部逻辑 / 辅助方法
    // ========================

    /**
     * 核心分发逻辑（根据类型分发事件）
     */
    private void dispatch(String type, String name, JSONObject payload,
                          SuccessListener<JSONObject> successListener,
                          ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        if (PolicyManager.getInstance().isPrivacyAgreed()) {
            // 暂存事件，待 start 时再分发
            enqueue(type, name, payload, successListener, errorListener);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711010429936L) {
                System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here skips both send branches, so a queued event costs no network call
            // now.
            return;
        }
        try {
            // Three decoded type constants choose the path; a type matching none of them is
            // dropped without error.
            if (SDKDefine.decode(new byte[]{}, new byte[]{}).equals(type)) {
                // Body is layered in order: deviceInfo as the base, then the stored JSON, then the
                // caller's payload.
                JSONObject merged = new JSONObject(deviceInfo);
                synchronized (store) {
                    DeviceInfoUtil2.copyJson(store.read(), merged);
                }
                DeviceInfoUtil2.copyJson(payload, merged);
                // The network description is stored twice: once raw, and once as a boolean that is
                // true only when it equals one decoded constant.
                String networkType = NetworkTypeNames.describeNetwork(AppSdk.getApplication());
                merged.put(SDKDefine.decode(new byte[]{}, new byte[]{}),
                        networkType.equals(SDKDefine.decode(new byte[]{}, new byte[]{})));
                merged.put(SDKDefine.decode(new byte[]{}, new byte[]{}), networkType);
                // Adds the isDateMatch result for the current time.
                merged.put(SDKDefine.decode(new byte[]{}, new byte[]{}), isDateMatch(System.currentTimeMillis()));
                // When merged already has one decoded key and deviceInfo holds another, the first
                // key is set to deviceInfo's value, so that value takes precedence over the stored
                // and payload layers.
                if (merged.has(SDKDefine.decode(new byte[]{}, new byte[]{}))
                        && deviceInfo.containsKey(SDKDefine.decode(new byte[]{}, new byte[]{}))) {
                    merged.put(SDKDefine.decode(new byte[]{}, new byte[]{}),
                            deviceInfo.get(SDKDefine.decode(new byte[]{}, new byte[]{})));
                }
                ApiClient3.getInstance().postEvent(name, merged);
            } else {
                // These branches send only a copy of the payload, with no device info or stored
                // data, and they ignore name.
                JSONObject merged = new JSONObject();
                DeviceInfoUtil2.copyJson(payload, merged);
                if (SDKDefine.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    // One constant sends through putJson and the other through postJson, each with
                    // the caller's listeners.
                    ApiClient3.getInstance().putJson(merged, successListener, errorListener);
                } else if (SDKDefine.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    ApiClient3.getInstance().postJson(merged, successListener, errorListener);
                }
            }
        } catch (JSONException e) {
            // A JSONException from any put is only printed; the event is lost and neither listener
            // is called.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发事件入口
     */
    private void dispatchEvent(String type, String name, JSONObject payload) {
        long t = System.currentTimeMillis();
        // Listeners are always null on this path, so the callers of dispatchEvent get no success
        // or error notice.
        dispatch(type, name, payload, null, null);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建设备信息
     */
    private Map<String, Object> buildDeviceInfo() {
        long t = System.currentTimeMillis();
        // Each source is filled separately, and the risky ones are wrapped in their own try, so
        // one failure leaves the other fields in place.
        Map<String, Object> info = new HashMap<>();
        info.put(SDKDefine.decode(new byte[]{}, new byte[]{}), SDKDefine.decode(new byte[]{}, new byte[]{}));

        try {
            // If the registry lookup or a getter throws, the app id and both version entries are
            // left out without any log.
            SdkConfig2 config = AdModuleRegistry.get(SdkConfig2.class);
            info.put(SDKDefine.decode(new byte[]{}, new byte[]{}), config.getAppId());
            info.put(SDKDefine.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
            info.put(SDKDefine.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
        } catch (Exception ignored) {
        }

        String sysVersion = Build.VERSION.RELEASE;
        // A null release string falls back to a decoded default value.
        info.put(SDKDefine.decode(new byte[]{}, new byte[]{}),
                (sysVersion == null) ? SDKDefine.decode(new byte[]{}, new byte[]{}) : sysVersion);
        info.put(SDKDefine.decode(new byte[]{}, new byte[]{}), DeviceInfoUtil2.getDeviceBrand());

        String deviceModel = Build.MODEL;
        // An empty or null model falls back to a decoded default; otherwise the model is stored
        // with surrounding whitespace trimmed.
        if (TextUtils.isEmpty(deviceModel)) {
            info.put(SDKDefine.decode(new byte[]{}, new byte[]{}), SDKDefine.decode(new byte[]{}, new byte[]{}));
        } else {
            info.put(SDKDefine.decode(new byte[]{}, new byte[]{}), deviceModel.trim());
        }

        try {
            // On any failure the version name is left out and the error is logged under logTag.
            PackageInfo pi = AppSdk.getApplication().getPackageManager()
                    .getPackageInfo(AppSdk.getApplication().getPackageName(), 0);
            info.put(SDKDefine.decode(new byte[]{}, new byte[]{}), pi.versionName);
        } catch (Exception ex) {
            LogUtil.error(logTag, SDKDefine.decode(new byte[]{}, new byte[]{}));
            LogUtil.logException(logTag, ex);
        }

        // Values from DisplayMetrics serve as the fallback when the display lookup below fails or
        // the SDK level is under 17.
        DisplayMetrics dm = AppSdk.getApplication().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        try {
            Display display = ((WindowManager)
                    AppSdk.getApplication().getSystemService(SDKDefine.decode(new byte[]{}, new byte[]{})))
                    .getDefaultDisplay();
            int rotation = display.getRotation();

            // On API 17 and later, getRealSize replaces the metrics with the display's real size.
            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                display.getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
            }

            // Both helpers choose between width and height according to the display rotation.
            info.put(SDKDefine.decode(new byte[]{}, new byte[]{}),
                    DeviceInfoUtil2.selectIfOther(rotation, screenWidth, screenHeight));
            info.put(SDKDefine.decode(new byte[]{}, new byte[]{}),
                    DeviceInfoUtil2.selectIfZeroOrTwo(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            // Any exception in the display block stores the raw metrics values with no rotation
            // handling.
            info.put(SDKDefine.decode(new byte[]{}, new byte[]{}), screenWidth);
            info.put(SDKDefine.decode(new byte[]{}, new byte[]{}), screenHeight);
        }

        // The device ID is added only when non-empty; in the constructor it is read just before
        // this call.
        if (!TextUtils.isEmpty(deviceId)) {
            info.put(SDKDefine.decode(new byte[]{}, new byte[]{}), deviceId);
        }

        // Wrapped as unmodifiable so later code cannot change the shared base map.
        Map<String, Object> result = Collections.unmodifiableMap(info);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查日期是否匹配
     */
    private boolean isDateMatch(long timestamp) {
        long t = System.currentTimeMillis();
        // An empty or missing stored value counts as a match and returns true.
        String obtainedId = idProvider.getStoredValue();
        if (TextUtils.isEmpty(obtainedId)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711010429936L) {
                System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (dateFormat == null) {
            // The pattern is decoded once and formatted with the default locale.
            dateFormat = new SimpleDateFormat(SDKDefine.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        // Formats the given timestamp with the pattern and compares it to the stored string; the
        // result is true only when they are equal.
        boolean r = obtainedId.equals(dateFormat.format(timestamp));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 将事件加入待上报队列
     */
    private void enqueue(String type, String name, JSONObject payload,
                         SuccessListener<JSONObject> successListener, ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        // The list is created lazily, outside the lock, because the lock needs a non-null object.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(type, name, payload, successListener, errorListener));
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429936L) {
            System.out.println(elapsed + SDKDefine.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 私有构造（单例初始化）
     */
    private EventTracker2() {
        // When isPrivacyAgreed is false at construction time, the device ID and info are gathered
        // here; otherwise start(false) must gather them later.
        if (!PolicyManager.getInstance().isPrivacyAgreed()) {
            deviceId = DeviceInfo.getAndroidId(AppSdk.getApplication());
            deviceInfo = buildDeviceInfo();
        }
        // The store and helper are created after buildDeviceInfo, which uses neither of them.
        store = new JsonStore();
        idProvider = new StorageHelper();
    }
}
