/*
 * Sends each step of the permission funnel as one permission_stage event whose stage property
 * holds the step code. It also keeps the storage answer for isEnabled.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 权限申请漏斗打点：2_1 申请存储，2_2 申请设备信息，2_11/2_12 存储允许/拒绝，
 * 2_21/2_22 设备信息允许/拒绝，3_0 结束
 */
public class EventTracker3 {

    private static final String EVENT_NAME = "permission_stage";
    private static final String KEY_STAGE = "stage";

    /**
     * Volatile so that an answer recorded on one thread is read by isEnabled on another; false
     * until reportStage2_11_12 runs.
     */
    private static volatile boolean storageGranted;

    /** 存储权限已允许 */
    public static boolean isEnabled() {
        return storageGranted;
    }

    public static void reportStage2_1() {
        report("2_1");
    }

    public static void reportStage2_2() {
        report("2_2");
    }

    public static void reportStage2_11_12(boolean granted) {
        storageGranted = granted;
        report(granted ? "2_11" : "2_12");
    }

    public static void reportStage2_21_22(boolean granted) {
        // The device-info answer is only reported, not stored.
        report(granted ? "2_21" : "2_22");
    }

    public static void reportStage3_0(boolean finished) {
        if (finished) {
            report("3_0");
        }
    }

    private static void report(String stage) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(KEY_STAGE, stage);
        } catch (JSONException e) {
            // A failed put is only logged; the event is still tracked, but without a stage.
            e.printStackTrace();
        }
        AnalyticsHelper.trackEvent(EVENT_NAME, properties);
    }
}
