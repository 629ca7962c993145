/*
 * Builds ad and app analytics events as JSON and routes them to a local event store, or holds them
 * in memory while the SDK config module asks for queuing. It is a process-wide singleton: the
 * constructor captures the application context, creates the EventStore and binds a lifecycle
 * object to the AnalyticsTracker. Most report methods assemble a JSONObject and funnel it through
 * reportEventInternal, which either queues the event or posts it. flushEvents later replays the
 * queued events through that same method. The ad show, click, load, error and request calls skip
 * this path and go straight to EventReporter2.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.yao.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers reach it only through getInstance, since the constructor is private.
 */
public class AnalyticsReporter {

    /**
     * Lazily created by getInstance and never reset, so every caller shares one reporter.
     */
    private static AnalyticsReporter instance;
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * keep an Activity or Service alive.
     */
    private Context appContext;
    private EventStore eventStore;
    /**
     * Stays null until queueEvent adds the first entry, which is why flushEvents checks for null
     * before iterating.
     */
    private List<QueuedEvent> pendingEvents;
    /**
     * Static and shared by all callers, and only reportPendingEvent reads it.
     */
    private static volatile String pendingValue; // 待处理字符串值，使用一次后清空

    /**
     * 队列化事件结构
     */
    public class QueuedEvent {
        /**
         * The event name to hand back to reportEventInternal on replay; data may be null, as
         * reportLaunch shows.
         */
        public String name;
        public JSONObject data;

        /**
         * Because this is an inner, non-static class, each instance also holds a reference to the
         * enclosing reporter.
         */
        public QueuedEvent(String name, JSONObject data) {
            this.name = name;
            this.data = data;
        }
    }

    private AnalyticsReporter(Context context) {
        // The stored context and the EventStore must exist before uploadPendingLogs runs, because
        // that call reads appContext.
        this.appContext = context.getApplicationContext();
        this.eventStore = new EventStore(appContext);
        // Runs once per process, from the single constructor call made by getInstance.
        uploadPendingLogs();
    }

    /**
     * 设置待处理值
     */
    public static void setPendingValue(String value) {
        long start = System.currentTimeMillis();
        // Overwrites any earlier value that has not yet been consumed, so only the last value set
        // before reportPendingEvent is sent.
        pendingValue = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 加入待发队列
     */
    private void queueEvent(String eventName, JSONObject params) {
        long start = System.currentTimeMillis();
        // Created on demand, so a reporter that never queues allocates no list.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new QueuedEvent(eventName, params));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断时间戳与当前时间是否为一年中的同一天
     */
    private boolean isSameDay(long timestamp) {
        long start = System.currentTimeMillis();
        // Both calendars use the default time zone and locale, so the day boundary is the device's
        // local midnight.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timestamp);
        Calendar calendar2 = Calendar.getInstance();
        // Only the day number within the year is compared, not the year. A timestamp on day 45 of
        // any year matches a current time on day 45.
        boolean sameDay = calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sameDay;
    }

    /**
     * 添加JSON字段（key-value）
     */
    public static String putJsonFields(String jsonString, String filedName, String fieldValue) {
        long start = System.currentTimeMillis();
        try {
            // Throws for malformed or null input; the catch below then returns the original string
            // unchanged.
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject jsonObject1 = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reuses the nested object when one exists, otherwise creates and attaches it. Either
            // way the two puts below land inside that nested object.
            if (jsonObject1 == null) {
                jsonObject1 = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject1);
            }
            // Both fields go into the nested object, not the top-level one, and a second call
            // replaces both values.
            jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filedName);
            jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fieldValue);
            String result = jsonObject.toString();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return jsonString;
        }
    }

    /**
     * 字符串映射为广告网络枚举
     */
    private UROIAdEnum.ADN parseAdNetwork(String sAdn) {
        long start = System.currentTimeMillis();
        // The constant is the receiver of equals, so a null sAdn never throws and falls through to
        // other. Checks run in order and the first match wins.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sAdn)) {
            UROIAdEnum.ADN dn = UROIAdEnum.ADN.bytedance_pangle;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return dn;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sAdn)) {
            UROIAdEnum.ADN dn = UROIAdEnum.ADN.gdt;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return dn;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sAdn)) {
            UROIAdEnum.ADN dn = UROIAdEnum.ADN.baidu;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return dn;
        } else {
            UROIAdEnum.ADN dn = UROIAdEnum.ADN.other;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return dn;
        }
    }

    /**
     * 单例获取实例
     */
    public static AnalyticsReporter getInstance(Context context) {
        long start = System.currentTimeMillis();
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two racing threads from both constructing it.
        if (instance == null) {
            synchronized (AnalyticsReporter.class) {
                try {
                    if (instance == null) {
                        // If the constructor throws, the catch rethrows and instance stays null,
                        // so the next call tries construction again.
                        instance = new AnalyticsReporter(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711010429126L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw e;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * 上报不带参数的事件
     */
    public void reportLaunch() {
        long start = System.currentTimeMillis();
        // Passes null parameters, so the stored or queued event carries a name and no data.
        this.reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 通过SDK配置模块发送固定参数的事件
     */
    public void reportDeviceInfo() {
        long start = System.currentTimeMillis();
        JSONObject commonParams = new JSONObject();
        try {
            commonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            commonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes straight to the SdkConfig2 module's trackEvent, so this event is never queued and
        // never reaches the EventStore.
        AdModuleRegistry.get(SdkConfig2.class).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), commonParams);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 发送队列中的待发事件
     */
    public void flushEvents(boolean clearOnly) {
        long start = System.currentTimeMillis();
        // When clearOnly is true the method does nothing: the queue is neither sent nor cleared.
        if (!clearOnly) {
            if (pendingEvents != null) {
                // Replays the events in insertion order, each going back through
                // reportEventInternal and therefore through the queue check again.
                for (QueuedEvent event : pendingEvents) {
                    reportEventInternal(event.name, event.data);
                }
                // The list object is kept and only emptied, so later queueEvent calls reuse it.
                pendingEvents.clear();
            }
            // The tracker flush runs even when there were no queued events.
            AnalyticsTracker.getInstance(appContext).flush();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 组合标签参数后上报事件
     */
    public void reportWithTags(String tag1, String tag2, String remark) {
        long start = System.currentTimeMillis();
        // tag2 is required, and an empty or null value drops the event silently. tag1 and remark
        // are only added when they are non-empty.
        if (TextUtils.isEmpty(tag2)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            JSONObject params = new JSONObject();
            // A JSONException from any put skips the report call entirely, because that call sits
            // inside the same try.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag2);
            if (!TextUtils.isEmpty(remark)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), remark);
            }
            if (!TextUtils.isEmpty(tag1)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag1);
            }
            reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报单个参数的事件
     */
    public void reportSimple(String action) {
        long start = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            // The action value can be null; Android's JSONObject.put with a null value removes the
            // key instead of storing it.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报两个参数的事件
     */
    public void reportPair(String key, String value) {
        long start = System.currentTimeMillis();
        JSONObject props = new JSONObject();
        // Unlike most methods here, the report call sits outside this try, so a failed put still
        // sends the partly filled object.
        try {
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 在参数对象中加入字符串后上报（参数为空时新建）
     */
    public void reportJson(String commonParams, JSONObject props) {
        long start = System.currentTimeMillis();
        try {
            // A null props gets a fresh object. A non-null one is the caller's own object and
            // gains the extra key in place.
            if (props == null) {
                props = new JSONObject();
            }
            // Replaces any value the caller already stored under the same key.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), commonParams);
            reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报整型与字符串参数的事件
     */
    public void reportAdEvent(int appId, String adn, String description, String imprlid) {
        long start = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            // The int is always stored. imprlid below is the only optional field and is added only
            // when non-empty.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adn);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
            if (!TextUtils.isEmpty(imprlid)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imprlid);
            }
            reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报单个参数的事件
     */
    public void reportSingleValue(String networkType) {
        long start = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            // Same shape as reportSimple: one string field, and a JSON failure drops the event.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
            reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 转交事件上报器处理
     */
    public void reportAdImpression(String adn, String placementId, String adTraceId, int imprlid, @Nullable Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        // Forwards the arguments unchanged to EventReporter2's reportAdShow, bypassing the queue
        // in reportEventInternal.
        EventReporter2.getInstance(appContext).reportAdShow(adn, placementId, adTraceId, imprlid, extra);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 空操作
     */
    public void reportNoop() {
        // Only measures its own empty running time; no event is built or sent.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 为事件追踪器绑定新建的对象
     */
    public void uploadPendingLogs() {
        long start = System.currentTimeMillis();
        // Creates a fresh object from LoaderFactory on every call and hands it to the tracker's
        // bindLifecycle. The constructor makes the first call.
        AnalyticsTracker.getInstance(appContext).bindLifecycle(new LoaderFactory().create());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 转交事件上报器处理
     */
    public void reportAdClick(SessionToken token, String adn, String gModelId, int mlRatio, @Nullable Map<String, Object> mlModel, Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        // Forwards unchanged to EventReporter2.reportAdEvent, so neither queuing nor the
        // EventStore is involved.
        EventReporter2.getInstance(appContext).reportAdEvent(token, adn, gModelId, mlRatio, mlModel, extra);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429129L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 转交事件上报器处理
     */
    public void reportAdRequest(int status, String eventName, String imprUrl, String clickUrl, String content) {
        long start = System.currentTimeMillis();
        // Forwards unchanged to EventReporter2.reportWithCallbacks.
        EventReporter2.getInstance(appContext).reportWithCallbacks(status, eventName, imprUrl, clickUrl, content);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 将Map转为JSON后上报
     */
    public void reportMap(String action, Map<?, ?> adData) {
        long start = System.currentTimeMillis();
        try {
            // A null map yields null parameters, as with reportLaunch. Otherwise the
            // JSONObject(Map) constructor copies the entries, and any failure is caught below,
            // which drops the event.
            JSONObject params = adData == null ? null : new JSONObject(adData);
            reportEventInternal(action, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 转交事件上报器处理
     */
    public void reportAdShow(SessionToken token, String gmAdId, String errorMsg, int adType, @Nullable Map<String, Object> errorCode) {
        long start = System.currentTimeMillis();
        // Forwards unchanged to EventReporter2.reportAdFailure, despite this method's name.
        EventReporter2.getInstance(appContext).reportAdFailure(token, gmAdId, errorMsg, adType, errorCode);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends one event carrying eventName and, on first use only, the static pendingValue, then
     * passes the same params object to InstanceProvider. For example, after setPendingValue("x"),
     * the first call sends both fields and a second call sends only eventName.
     */
    public void reportPendingEvent(String eventName) {
        long start = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // An empty string is treated like null: it is not sent and not cleared.
            if (!TextUtils.isEmpty(pendingValue)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingValue);
                // Cleared only after it has been put, so a JSONException thrown before this point
                // leaves the value for the next call.
                pendingValue = null;
            }
            reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            // Receives the same JSONObject instance that reportEventInternal may have queued, so
            // later changes to it by either side are visible to both.
            InstanceProvider.getInstance().onEvent(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 需要延迟时加入队列，否则写入事件存储
     */
    public void reportEventInternal(String eventName, JSONObject props) {
        long start = System.currentTimeMillis();
        // The decision is made per event at call time, so events from one caller can split between
        // the queue and the store if the config changes in between.
        if (AdModuleRegistry.get(SdkConfig2.class).shouldQueueEvents()) {
            queueEvent(eventName, props);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Reached only when queuing is off; flushEvents relies on this branch to deliver replayed
        // events.
        eventStore.postReport(eventName, props);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报字符串和长整型参数的事件
     */
    public void reportLongValue(String eventName, long duration) {
        long start = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            // The duration is stored as a long number, not as text.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报带用户城市和附加参数的事件
     */
    public void reportAdDetail(int status, SessionToken adSlotId, String message, String adnName, long adBidOnline, Map<String, Object> adBidPrice) {
        long start = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            // adSlotId must be non-null, because getTokenText is called on it before any null
            // check.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlotId.getTokenText());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adnName);
            String city = null;
            // A missing user info leaves city null, and the put below then stores nothing under
            // that key.
            UserInfo userInfo = AdModuleRegistry.get(UserSessionApi.class).getUserInfo();
            if (userInfo != null) {
                city = userInfo.getCurrentCity();
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
            // Zero or negative values are left out rather than sent.
            if (adBidOnline > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidOnline);
            }
            // Entries are copied last, so a key matching one set above overwrites it. A null key
            // makes put throw, which skips the remaining entries and the report.
            if (adBidPrice != null) {
                for (Map.Entry<String, Object> entry : adBidPrice.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 在参数对象中加入字符串后上报（参数为空时新建）
     */
    public void reportObject(String eventName, JSONObject props) {
        long start = System.currentTimeMillis();
        try {
            // Same in-place behavior as reportJson: a non-null props object from the caller is
            // changed before it is sent.
            if (props == null) {
                props = new JSONObject();
            }
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429130L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 追踪URL加跟踪参数
     */
    public void trackUrlVisit(String url, long timestamp) {
        long start = System.currentTimeMillis();
        // Either check failing logs a warning and sends nothing.
        if (TextUtils.isEmpty(url) || timestamp <= 0) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Rejects timestamps whose day of year differs from today's, using the year-blind check in
        // isSameDay.
        if (!isSameDay(timestamp)) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // appendQueryParameter encodes the values and adds to any query already present, so
        // existing parameters are kept.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stamped with the current time at send, not with the timestamp argument, which only gates
        // the call.
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String trackedUrl = uriBuilder.build().toString();
        LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackedUrl);
        // Uses submitAdRequest rather than postReport, so this path never passes through the event
        // queue.
        eventStore.submitAdRequest(trackedUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429131L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报事件并转交实例提供者
     */
    public void reportAndUpload(String eventName, String payload) {
        long start = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (!TextUtils.isEmpty(payload)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            }
            reportEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            // Like reportPendingEvent, the same params object goes both to reportEventInternal and
            // to InstanceProvider, but no static value is consumed here.
            InstanceProvider.getInstance().onEvent(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 转交事件上报器处理
     */
    public void reportAdLoad(SessionToken token, String adPosition, String placementId, int adType, @Nullable Map<String, Object> localStorage, Map<String, Object> extra) {
        long start = System.currentTimeMillis();
        // Forwards unchanged to EventReporter2.reportAdLoad.
        EventReporter2.getInstance(appContext).reportAdLoad(token, adPosition, placementId, adType, localStorage, extra);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 转交事件上报器处理
     */
    public void reportAdError(SessionToken token, String gmAdId, String gmAdRequestId, int adType, @Nullable Map<String, Object> errorCode) {
        long start = System.currentTimeMillis();
        // Forwards unchanged to EventReporter2.reportAdClick, despite this method's name.
        EventReporter2.getInstance(appContext).reportAdClick(token, gmAdId, gmAdRequestId, adType, errorCode);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429128L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
