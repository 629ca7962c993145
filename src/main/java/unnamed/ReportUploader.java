/*
 * Builds one JSONObject per report and hands it to AnalyticsReporter under one of two event names:
 * reportBean and reportError use the error event, and every other method uses the stat event. Each
 * report starts from toJson, which serializes the bean with fastjson, reparses it into an org.json
 * object and tags it with a stat_type naming the report kind. The public methods then add their
 * own keys through put. A null bean gives an object holding only stat_type.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * SDK 统计上报入口：把统计对象转成 JSON，交给 {@link AnalyticsReporter} 入库批量上传
 */
public class ReportUploader {

    /** 日志标签 */
    public static final String TAG = "ReportUploader";

    /**
     * Event name for every report except reportBean and reportError.
     */
    private static final String EVENT_STAT = "sdk_stat";
    /**
     * Event name for reportBean and reportError.
     */
    private static final String EVENT_ERROR = "sdk_error";
    /**
     * Key under which toJson stores the report kind, e.g. "bid" or "session", so records sharing
     * one event name can be told apart.
     */
    private static final String KEY_TYPE = "stat_type";

    /** 新的请求/会话 id */
    public static String getSessionId() {
        // A random UUID with its four hyphens removed: 32 hex characters, a new value on each
        // call.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void sendJsonObject(String eventName, JSONObject json) {
        // Reaches the AnalyticsReporter instance through the application held by AppSdk.
        AnalyticsReporter.getInstance(AppSdk.getApplication()).reportObject(eventName, json);
    }

    /** 上报错误信息对象（ReportBean 或服务端的错误描述） */
    public static void reportBean(Object bean) {
        sendJsonObject(EVENT_ERROR, toJson(bean, "bean"));
    }

    public static void reportEvent(Object config, Object slot, int eventType, Object requestId) {
        JSONObject json = toJson(config, "event");
        // A null slot or requestId adds no key, since org.json's put removes the key when the
        // value is null.
        put(json, "slot", slot);
        put(json, "event_type", eventType);
        put(json, "request_id", requestId);
        sendJsonObject(EVENT_STAT, json);
    }

    public static void reportEvent(Object positionId, Object sourceTag) {
        JSONObject json = toJson(null, "event");
        put(json, "position_id", positionId);
        put(json, "source", sourceTag);
        sendJsonObject(EVENT_STAT, json);
    }

    /** 竞价结果：胜出或落败及价格 */
    public static void reportEvent(Object stat, boolean win, double price) {
        JSONObject json = toJson(stat, "bid");
        put(json, "win", win);
        put(json, "price", price);
        sendJsonObject(EVENT_STAT, json);
    }

    public static void reportEventWithCode(Object stat, int code) {
        JSONObject json = toJson(stat, "event_code");
        put(json, "code", code);
        sendJsonObject(EVENT_STAT, json);
    }

    public static void reportWithCode(Object stat, int code) {
        JSONObject json = toJson(stat, "code");
        put(json, "code", code);
        sendJsonObject(EVENT_STAT, json);
    }

    public static void reportError(Object stat, int code, String message) {
        JSONObject json = toJson(stat, "error");
        put(json, "code", code);
        put(json, "message", message);
        sendJsonObject(EVENT_ERROR, json);
    }

    public static void reportRequest(Object config, Object stats, int code, String message) {
        JSONObject json = toJson(config, "request");
        // The stats bean is nested as its own object, carrying its own stat_type of "stats".
        put(json, "stats", toJson(stats, "stats"));
        put(json, "code", code);
        put(json, "message", message);
        sendJsonObject(EVENT_STAT, json);
    }

    public static void reportCodeAndMessage(int code, String message) {
        JSONObject json = toJson(null, "message");
        put(json, "code", code);
        put(json, "message", message);
        sendJsonObject(EVENT_STAT, json);
    }

    public static void reportDetailed(Object stat, long startTime, long endTime, long duration) {
        JSONObject json = toJson(stat, "detailed");
        put(json, "start_time", startTime);
        put(json, "end_time", endTime);
        put(json, "duration", duration);
        sendJsonObject(EVENT_STAT, json);
    }

    public static void reportFullInfo(Object stat) {
        sendJsonObject(EVENT_STAT, toJson(stat, "full_info"));
    }

    public static void fullInfo(Object stat) {
        sendJsonObject(EVENT_STAT, toJson(stat, "full"));
    }

    public static void reportBasic(Object stat) {
        sendJsonObject(EVENT_STAT, toJson(stat, "basic"));
    }

    public static void reportSession(Object stat) {
        sendJsonObject(EVENT_STAT, toJson(stat, "session"));
    }

    public static void reportSessionData(Object stat) {
        sendJsonObject(EVENT_STAT, toJson(stat, "session_data"));
    }

    public static void reportEventTimed(Object stat) {
        JSONObject json = toJson(stat, "timed");
        // Stamps the moment of reporting, not a time taken from stat.
        put(json, "time", System.currentTimeMillis());
        sendJsonObject(EVENT_STAT, json);
    }

    public static void reportDetailedEvent(Object stat) {
        sendJsonObject(EVENT_STAT, toJson(stat, "detailed_event"));
    }

    /** 给统计记录补上公共信息：本次上报的会话 id 与本地时间 */
    public static void fillCommonInfo(AdPositionConfig target, Object bean) {
        // Each call draws a new session id, so two records filled separately never share one.
        target.setSessionId(getSessionId());
        target.setLocalTimeMillis(System.currentTimeMillis());
    }

    private static JSONObject toJson(Object bean, String type) {
        JSONObject json;
        try {
            // fastjson writes the bean as a JSON string, which org.json then parses. A bean whose
            // JSON is not an object, e.g. a String or a number, throws here and falls back to the
            // empty object below.
            json = bean == null ? new JSONObject() : new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        // stat_type is put after parsing, so it overwrites any stat_type property the bean itself
        // had.
        put(json, KEY_TYPE, type);
        return json;
    }

    /**
     * Swallows JSONException, e.g. for a NaN or infinite double price, which org.json rejects, so
     * one bad value only drops that key and the report is still sent.
     */
    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
