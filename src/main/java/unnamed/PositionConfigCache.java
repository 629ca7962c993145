/*
 * Persists and reloads ad-position configuration and show-count records as fastjson strings in
 * MMKV stores, alongside two in-memory structures that last only as long as the process.
 * Per-position configs live in one store keyed by the caller's position id. Counters, the
 * high-eCPM config, ad-source configs, an AdConfigResponse and its save time live under fixed keys
 * in a second store, and a string map uses a third. Loaders catch parse failures and report the
 * raw text through ReportUploader, then return null, except that the three show-count record types
 * come back as fresh objects whose maps are never null. Every method times itself and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PositionConfigCache {
    /**
     * Used both as the MMKV store id and as the key inside that store, by saveStringMap and
     * loadStringMap.
     */
    private static final String stringMapKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String adSourceIdConfigKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String defaultKey = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Store id for per-position configs, with the caller's position id as key. savePositionConfig,
     * saveConfigToStore and loadPositionFromCache share this store and key scheme.
     */
    private static final String positionConfigStoreId = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Store id for all fixed-key entries: the high-eCPM config, ad-source id configs, the
     * AdConfigResponse, its save time and the three show-count records.
     */
    private static final String cacheStoreId = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String sourceShowCountsKey = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Holds the System.currentTimeMillis value that saveSourceShowCounts writes right after the
     * AdConfigResponse, and that getLastSaveTime reads back.
     */
    private static final String lastSaveTimeKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String positionShowCountsKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String typeShowCountsKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String sourceCountsKey = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * In memory only, so it empties when the process restarts; markPositionLoaded fills it and
     * isLoadedPosition queries it.
     */
    private static final Set<String> loadedPositionIds = new HashSet<>();
    /**
     * Fallback for getPositionConfig, read only when the MMKV store has no parseable entry for the
     * id; nothing here is persisted.
     */
    private static final Map<String, PositionConfigBean> positionConfigMemory = new HashMap<>();

    /**
     * Stored under sourceCountsKey. The JSON names come from the JSONField annotations, so
     * renaming the Java fields leaves stored data readable.
     */
    public static class SourceShowCounts {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCounts;
        /**
         * Keeps its stored value on load; loadSourceCounts sets it to the current time only when
         * it builds a fresh record.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Three count maps keyed by an integer type. loadTypeShowCounts makes sure all three are
     * non-null after loading, whatever was stored.
     */
    public static class TypeShowCounts {
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Per-position counts stored under positionShowCountsKey; loadPositionShowCounts never hands
     * back a null map.
     */
    public static class PositionShowCounts {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Writes on a background task and then posts runnable to the main thread, so runnable runs
     * after the write attempt even when it threw an Exception.
     */
    public static void savePositionConfig(String str, PositionConfigBean positionConfigBean, Runnable runnable) {
        // Start time for the elapsed-millisecond check. The same pattern repeats in every method
        // and prints only when the difference exceeds the constant.
        long time = System.currentTimeMillis();
        ThreadUtils2.executeTask(() -> {
            long time2 = System.currentTimeMillis();
            try {
                MmkvUtils.getMmkv(positionConfigStoreId).encode(str, JSON.toJSONString(positionConfigBean));
            } catch (Exception unused) {
            } catch (Throwable th) {
                // An Error or other non-Exception Throwable still posts runnable before it is
                // rethrown, so the callback fires on this path too.
                ThreadUtils2.postToMain(runnable);
                long time3 = System.currentTimeMillis() - time2;
                if (time3 > 1711010429799L) {
                    System.out.println(time3+StringDecoder.decode(new byte[0], new byte[0]));
                }
                throw th;
            }
            // Normal path, also reached after an Exception from serialization or encode has been
            // swallowed.
            ThreadUtils2.postToMain(runnable);
            long time4 = System.currentTimeMillis() - time2;
            if (time4 > 1711010429799L) {
                System.out.println(time4+StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
        // Measures only how long it took to hand the task to ThreadUtils2, not the write itself.
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns null when the key is absent, without trying to parse, or when parsing fails. On
     * failure it reports the position id and the raw stored text first.
     */
    public static PositionConfigBean loadPositionFromCache(String str) {
        long time = System.currentTimeMillis();
        String string = null;
        PositionConfigBean parseObject;
        try {
            string = MmkvUtils.getMmkv(positionConfigStoreId).decodeString(str, null);
            parseObject = (string == null) ? null : JSON.parseObject(string, PositionConfigBean.class);
        } catch (Exception unused) {
            AdErrorResponse errInfoBean = new AdErrorResponse();
            errInfoBean.adposId = str;
            // string is still null here if decodeString itself threw before assigning.
            errInfoBean.resultInfo = string;
            errInfoBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            ReportUploader.reportBean(errInfoBean);
            parseObject = null;
        }
        if (parseObject != null) {
            // Sets the from-cache flag on every non-null result, including results that
            // getPositionConfig and getStrategyId obtain through this method.
            parseObject.setConfigFromCache(true);
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
        return parseObject;
    }

    /**
     * Memory-only fallback. getPositionConfig returns it only when the store has nothing usable
     * for the same id, so a stored entry shadows this one.
     */
    public static void putPositionConfigMemory(String str, PositionConfigBean positionConfigBean) {
        long time = System.currentTimeMillis();
        positionConfigMemory.put(str, positionConfigBean);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Synchronous write under highEcpmConfigKey; serialization and write failures are dropped
     * silently.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long time = System.currentTimeMillis();
        try {
            MmkvUtils.getMmkv(cacheStoreId).encode(highEcpmConfigKey, JSON.toJSONString(highEcpmPositionConfigBean));
        } catch (Exception unused) {
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        String string = null;
        long time = System.currentTimeMillis();
        HighEcpmPositionConfigBean parseObject;
        try {
            string = MmkvUtils.getMmkv(cacheStoreId).decodeString(highEcpmConfigKey, null);
            // Unlike loadPositionFromCache, a missing entry passes null straight to the parser
            // instead of returning early.
            parseObject = JSON.parseObject(string, HighEcpmPositionConfigBean.class);
        } catch (Exception unused) {
            AdErrorResponse errInfoBean = new AdErrorResponse();
            errInfoBean.resultInfo = string;
            errInfoBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            ReportUploader.reportBean(errInfoBean);
            parseObject = null;
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
        return parseObject;
    }

    /**
     * Delegates to MessageCache and leaves the MMKV stores of this class untouched.
     */
    public static Catalog loadAppConfig() {
        long time = System.currentTimeMillis();
        Catalog loadCache = MessageCache.loadCache();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loadCache;
    }

    /**
     * Builds a map keyed by the upper-cased platform name, so an entry with platform "abc" becomes
     * key "ABC". Entries without a platform are dropped, and a later entry whose upper-cased
     * platform matches an earlier one replaces it. The result is never null: a parse failure
     * leaves it empty, and nothing is reported.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {
        long time = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> hashMap = new HashMap<>();
        try {
            // Reads the array text that saveEncodedValue stores under adSourceIdConfigKey.
            List<AdSourceIDConfig> parseArray = JSON.parseArray(MmkvUtils.getMmkv(cacheStoreId).decodeString(adSourceIdConfigKey), AdSourceIDConfig.class);
            if (parseArray != null) {
                for (AdSourceIDConfig t : parseArray) {
                    if (t.platform != null) {
                        hashMap.put(t.platform.toUpperCase(), t);
                    }
                }
            }
        } catch (Exception unused) {
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
        return hashMap;
    }

    /**
     * Reads the AdConfigResponse that saveSourceShowCounts wrote under sourceShowCountsKey. A
     * parse failure reports the raw text and returns null.
     */
    public static AdConfigResponse loadSourceShowCounts() {
        long time = System.currentTimeMillis();
        String string = null;
        AdConfigResponse parseObject;
        try {
            string = MmkvUtils.getMmkv(cacheStoreId).decodeString(sourceShowCountsKey, null);
            parseObject = JSON.parseObject(string, AdConfigResponse.class);
        } catch (Exception unused) {
            AdErrorResponse errInfoBean = new AdErrorResponse();
            errInfoBean.resultInfo = string;
            errInfoBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            ReportUploader.reportBean(errInfoBean);
            parseObject = null;
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
        return parseObject;
    }

    /**
     * Time of the last saveSourceShowCounts write that got past the response encode. MMKV's
     * decodeLong gives 0 when the key was never written.
     */
    public static long getLastSaveTime() {
        long time = System.currentTimeMillis();
        long decodeLong = MmkvUtils.getMmkv(cacheStoreId).decodeLong(lastSaveTimeKey);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
        return decodeLong;
    }

    /**
     * Delegates to MessageCache.hasStoredValue and says nothing about the MMKV entries kept here.
     */
    public static boolean isValidCache() {
        long time = System.currentTimeMillis();
        boolean hasStoredValue = MessageCache.hasStoredValue();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
        return hasStoredValue;
    }

    /**
     * Adding an id twice has no further effect, because the set absorbs duplicates.
     */
    public static void markPositionLoaded(String str) {
        long time = System.currentTimeMillis();
        loadedPositionIds.add(str);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static boolean isLoadedPosition(String str) {
        long time = System.currentTimeMillis();
        boolean contains = loadedPositionIds.contains(str);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
        return contains;
    }

    /**
     * Serialization happens inside the background task, so changes made to the passed object
     * between this call and the task's run can end up in the stored JSON.
     */
    public static void saveTodaySourceCounts(SourceShowCounts sourceShowCounts) {
        long time = System.currentTimeMillis();
        TaskExecutor.executeTimed(() -> {
            long time2 = System.currentTimeMillis();
            try {
                MmkvUtils.getMmkv(cacheStoreId).encode(sourceCountsKey, JSON.toJSONString(sourceShowCounts));
            } catch (Exception unused) {
            }
            long time3 = System.currentTimeMillis() - time2;
            if (time3 > 1711010429799L) {
                System.out.println(time3+StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Same deferred-serialization rule as saveTodaySourceCounts, under typeShowCountsKey.
     */
    public static void saveTypeShowCounts(TypeShowCounts typeShowCounts) {
        long time = System.currentTimeMillis();
        TaskExecutor.executeTimed(() -> {
            long time2 = System.currentTimeMillis();
            try {
                MmkvUtils.getMmkv(cacheStoreId).encode(typeShowCountsKey, JSON.toJSONString(typeShowCounts));
            } catch (Exception unused) {
            }
            long time3 = System.currentTimeMillis() - time2;
            if (time3 > 1711010429799L) {
                System.out.println(time3+StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Never returns null. A missing or empty entry, or a parse failure, yields a new record
     * stamped with the current time and holding an empty map.
     */
    @NonNull
    public static PositionShowCounts loadPositionShowCounts() {
        long time = System.currentTimeMillis();
        String string = null;
        PositionShowCounts parseObject = null;
        try {
            string = MmkvUtils.getMmkv(cacheStoreId).decodeString(positionShowCountsKey);
            // TextUtils.isEmpty covers both a missing key and an empty stored string, so neither
            // case is reported as an error.
            if (!TextUtils.isEmpty(string)) {
                parseObject = JSON.parseObject(string, PositionShowCounts.class);
            }
        } catch (Exception unused) {
            AdErrorResponse errInfoBean = new AdErrorResponse();
            errInfoBean.resultInfo = string;
            errInfoBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            ReportUploader.reportBean(errInfoBean);
        }
        if (parseObject == null) {
            parseObject = new PositionShowCounts();
            parseObject.creationTime = System.currentTimeMillis();
            parseObject.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        // A stored object without the map field parses with a null map. This fills in the map
        // while keeping the stored creationTime, so callers need no null check.
        if (parseObject.adPositionShowCounts == null) {
            parseObject.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
        return parseObject;
    }

    /**
     * Same fallback rule as loadPositionShowCounts, but without the isEmpty guard, so missing text
     * goes straight to the parser.
     */
    public static TypeShowCounts loadTypeShowCounts() {
        long time = System.currentTimeMillis();
        String string = null;
        TypeShowCounts parseObject = null;
        try {
            string = MmkvUtils.getMmkv(cacheStoreId).decodeString(typeShowCountsKey);
            parseObject = JSON.parseObject(string, TypeShowCounts.class);
        } catch (Exception unused) {
            AdErrorResponse errInfoBean = new AdErrorResponse();
            errInfoBean.resultInfo = string;
            errInfoBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            ReportUploader.reportBean(errInfoBean);
        }
        if (parseObject == null) {
            parseObject = new TypeShowCounts();
            parseObject.creationTime = System.currentTimeMillis();
            parseObject.todayTypeShowCounts = new ConcurrentHashMap<>();
            parseObject.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            parseObject.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        // Each map is checked on its own, so a record stored with only some of the maps still
        // comes back with all three.
        if (parseObject.todayTypeShowCounts == null) {
            parseObject.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (parseObject.totalTypeShowCounts == null) {
            parseObject.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (parseObject.todayTypeShowCountsExcludeBingomobi == null) {
            parseObject.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
        return parseObject;
    }

    /**
     * Same fallback shape as loadPositionShowCounts, reading what saveTodaySourceCounts wrote
     * under sourceCountsKey.
     */
    public static SourceShowCounts loadSourceCounts() {
        long time = System.currentTimeMillis();
        String string = null;
        SourceShowCounts parseObject = null;
        try {
            string = MmkvUtils.getMmkv(cacheStoreId).decodeString(sourceCountsKey);
            parseObject = JSON.parseObject(string, SourceShowCounts.class);
        } catch (Exception unused) {
            AdErrorResponse errInfoBean = new AdErrorResponse();
            errInfoBean.resultInfo = string;
            errInfoBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            ReportUploader.reportBean(errInfoBean);
        }
        if (parseObject == null) {
            parseObject = new SourceShowCounts();
            parseObject.creationTime = System.currentTimeMillis();
            parseObject.todaySourcesShowCounts = new ConcurrentHashMap<>();
        }
        if (parseObject.todaySourcesShowCounts == null) {
            parseObject.todaySourcesShowCounts = new ConcurrentHashMap<>();
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
        return parseObject;
    }

    /**
     * Same deferred-serialization rule as saveTodaySourceCounts, under positionShowCountsKey,
     * which loadPositionShowCounts reads.
     */
    public static void saveAdPositionShowCounts(PositionShowCounts positionShowCounts) {
        long time = System.currentTimeMillis();
        TaskExecutor.executeTimed(() -> {
            long time2 = System.currentTimeMillis();
            try {
                MmkvUtils.getMmkv(cacheStoreId).encode(positionShowCountsKey, JSON.toJSONString(positionShowCounts));
            } catch (Exception unused) {
            }
            long time3 = System.currentTimeMillis() - time2;
            if (time3 > 1711010429799L) {
                System.out.println(time3+StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void saveAppConfigData(Catalog catalog) {
        long time = System.currentTimeMillis();
        MessageCache.cacheAndPersist(catalog);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Passes a single record to MessageCache.saveItem; saveConfigDirect passes its record to
     * updateItem instead.
     */
    public static void saveAppConfig(Catalog.Record item) {
        long time = System.currentTimeMillis();
        MessageCache.saveItem(item);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Synchronous counterpart of savePositionConfig. It uses the same store and key but runs on
     * the caller's thread, runs no callback, and first writes the full JSON to the chunked debug
     * log.
     */
    public static void saveConfigToStore(String str, PositionConfigBean positionConfigBean) {
        long time = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvUtils.getMmkv(positionConfigStoreId);
            String jSONString = JSON.toJSONString(positionConfigBean);
            // The JSON is built once and used for both the log and the write, so the two always
            // match.
            LogUtil.debugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + jSONString);
            mmkv.encode(str, jSONString);
        } catch (Exception unused) {
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Writes only when the response has at least one positionAdTypeConfigs entry. Null or empty
     * input leaves both the stored response and the save time unchanged.
     */
    public static void saveSourceShowCounts(AdConfigResponse adConfigResponse) {
        long time = System.currentTimeMillis();
        if (adConfigResponse != null && adConfigResponse.positionAdTypeConfigs != null && !adConfigResponse.positionAdTypeConfigs.isEmpty()) {
            try {
                MMKV mmkv = MmkvUtils.getMmkv(cacheStoreId);
                String jSONString = JSON.toJSONString(adConfigResponse);
                mmkv.encode(sourceShowCountsKey, jSONString);
                // Written after the response, so if serialization or the first encode throws, the
                // save time does not move forward.
                mmkv.encode(lastSaveTimeKey, System.currentTimeMillis());
            } catch (Exception unused) {
            }
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1711010429799L) {
                System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else {
            long time3 = System.currentTimeMillis() - time;
            if (time3 > 1711010429799L) {
                System.out.println(time3+StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * Looks in the MMKV store first, then in the memory map, and returns null when both miss. Say
     * putPositionConfigMemory("p1", a) ran and nothing is stored under "p1": this returns a. Once
     * b is stored under "p1", it returns a fresh parse of b instead.
     */
    public static PositionConfigBean getPositionConfig(String str) {
        long time = System.currentTimeMillis();
        PositionConfigBean loadPositionFromCache = loadPositionFromCache(str);
        if (loadPositionFromCache != null) {
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1711010429799L) {
                System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
            }
            return loadPositionFromCache;
        }
        PositionConfigBean positionConfigBean = positionConfigMemory.get(str);
        if (positionConfigBean != null) {
            long time3 = System.currentTimeMillis() - time;
            if (time3 > 1711010429799L) {
                System.out.println(time3+StringDecoder.decode(new byte[0], new byte[0]));
            }
            return positionConfigBean;
        }
        long time4 = System.currentTimeMillis() - time;
        if (time4 > 1711010429799L) {
            System.out.println(time4+StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Always null at this point, because the non-null case already returned above.
        return positionConfigBean;
    }

    public static void saveConfigDirect(Catalog.Record item) {
        long time = System.currentTimeMillis();
        MessageCache.updateItem(item);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Failures are dropped; the same constant names both the store and the key.
     */
    public static void saveStringMap(Map<String, String> map) {
        long time = System.currentTimeMillis();
        try {
            MmkvUtils.getMmkv(stringMapKey).encode(stringMapKey, JSON.toJSONString(map));
        } catch (Exception unused) {
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Can return null. Only a thrown exception leads to a report of the raw text.
     */
    public static Map<String, String> loadStringMap() {
        long time = System.currentTimeMillis();
        HashMap hashMap = null;
        String string = null;
        try {
            string = MmkvUtils.getMmkv(stringMapKey).decodeString(stringMapKey, null);
            hashMap = JSON.parseObject(string, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception unused) {
            AdErrorResponse errInfoBean = new AdErrorResponse();
            errInfoBean.resultInfo = string;
            errInfoBean.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            ReportUploader.reportBean(errInfoBean);
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
        return hashMap;
    }

    public static void saveEncodedValue(String str) {
        long time = System.currentTimeMillis();
        // Null or empty input writes nothing. A decryptData failure also leaves the previous value
        // in place.
        if (!TextUtils.isEmpty(str)) {
            try {
                MMKV mmkv = MmkvUtils.getMmkv(cacheStoreId);
                // stored decoded, as the JSON array read by loadAdSourceIdConfigs
                mmkv.encode(adSourceIdConfigKey, new AdConfigClient(AppSdk.getApplication()).decryptData(str));
            } catch (Exception unused) {
            }
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1711010429799L) {
            System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the stored config's stgId only when that config exists and its limitStg is empty.
     * Reads only the MMKV store, never the memory map.
     */
    public static String getStrategyId(String str) {
        long time = System.currentTimeMillis();
        PositionConfigBean loadPositionFromCache = loadPositionFromCache(str);
        // If limitStg is "x", this returns null even when stgId is set; if limitStg is null or
        // empty, it falls through to getStgId.
        if (loadPositionFromCache == null || !TextUtils.isEmpty(loadPositionFromCache.getLimitStg())) {
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1711010429799L) {
                System.out.println(time2+StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        String stgId = loadPositionFromCache.getStgId();
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1711010429799L) {
            System.out.println(time3+StringDecoder.decode(new byte[0], new byte[0]));
        }
        return stgId;
    }
}
