/*
 * Holds the latest extra details of an ad in one static, process-wide map. Each entry is keyed by
 * the literal name of the setter that wrote it. Every call overwrites the earlier value for that
 * key, and a null value deletes the entry instead of storing null.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 最近一次广告的附加信息（竞价方、广告主、价格档位等）：按名称保存，供上报读取
 */
public class AdDataStore {
    /**
     * ConcurrentHashMap lets several threads write at once. It rejects null keys and values, which
     * is why put turns a null value into a remove.
     */
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    /**
     * Removing on null means an ad that lacks a detail does not leave the previous ad's value
     * behind under that key.
     */
    private static void put(String name, String value) {
        if (value == null) {
            VALUES.remove(name);
        } else {
            VALUES.put(name, value);
        }
    }

    /**
     * The key is the setter's own name, so recordBidderClass("x") stores "x" under
     * "recordBidderClass". Any reader must look values up by exactly these strings.
     */
    public static void recordBidderClass(String value) {
        put("recordBidderClass", value);
    }

    public static void storeFirst(String value) {
        put("storeFirst", value);
    }

    public static void storeSecond(String value) {
        put("storeSecond", value);
    }

    public static void storeThird(String value) {
        put("storeThird", value);
    }

    public static void storeFourth(String value) {
        put("storeFourth", value);
    }

    public static void storeFifth(String value) {
        put("storeFifth", value);
    }

    public static void storeKey(String value) {
        put("storeKey", value);
    }

    public static void storeValue(String value) {
        put("storeValue", value);
    }

    public static void saveRewardExtra(String value) {
        put("saveRewardExtra", value);
    }

    public static void saveAppName(String value) {
        put("saveAppName", value);
    }

    public static void saveCorporation(String value) {
        put("saveCorporation", value);
    }

    public static void saveAppPackage(String value) {
        put("saveAppPackage", value);
    }

    public static void saveDescription(String value) {
        put("saveDescription", value);
    }

    public static void setSecondaryEcpmLevel(String value) {
        put("setSecondaryEcpmLevel", value);
    }

    public static void setEcpm(String value) {
        put("setEcpm", value);
    }

    public static void setEcpmLevel(String value) {
        put("setEcpmLevel", value);
    }

    public static void setEssAdInfo(String value) {
        put("setEssAdInfo", value);
    }

    public static void setAdOrderNumber(String value) {
        put("setAdOrderNumber", value);
    }

    public static void setBidInfo(String value) {
        put("setBidInfo", value);
    }
}
