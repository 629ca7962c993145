/*
 * Keeps at most one bid record per integer source key in memory and mirrors the whole set to an
 * MMKV string as JSON. The single instance is created lazily through InstanceHolder and loads the
 * stored JSON in its constructor. After that, putRecord, getBidInfo and markShowed read and change
 * the in-memory map. Each change schedules a background task that rewrites the full snapshot.
 * getBidInfo discards records older than a day when it meets them and turns a live record into a
 * small string map of bid parameters.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.yao.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Caches bid records by key and persists them to MMKV.
 */
public class BidRecordCache {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String backupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String mmkvKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Sorted, thread-safe map, so the background save can serialize it while callers keep writing;
     * it rejects null keys, which the boxed int keys never are.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    private final MMKV kvStore;

    /**
     * True when AdPlatformManager returns a configuration for a fixed key; the record map itself
     * is not consulted.
     */
    private boolean hasCachedData() {
        final long startTime = System.currentTimeMillis();
        try {
            return AdPlatformManager.getConfig(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class InstanceHolder {
        /**
         * Created on first access to InstanceHolder, which happens in the first getInstance call;
         * JVM class initialization builds it once even when several threads call getInstance at
         * the same time.
         */
        private static final BidRecordCache INSTANCE = new BidRecordCache();

        private InstanceHolder() {
        }

        public static BidRecordCache getInstance() {
            final long startTime = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    public static BidRecordCache getInstance() {
        final long startTime = System.currentTimeMillis();
        try {
            return InstanceHolder.getInstance();
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private BidRecordCache() {
        // kvStore must be assigned before loadFromStore runs, because loadFromStore reads from it.
        this.kvStore = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadFromStore();
    }

    private void saveToStore() {
        final long startTime = System.currentTimeMillis();
        try {
            // Serializes the entire map each time and overwrites the previous value under mmkvKey,
            // so the store always holds one full snapshot in ascending key order.
            String toJSONString = JSON.toJSONString(bidRecords);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + toJSONString);
            kvStore.encode(mmkvKey, toJSONString);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void loadFromStore() {
        final long startTime = System.currentTimeMillis();
        try {
            // An absent key yields the empty default, which skips parsing and leaves the map
            // empty.
            String loadEncode = kvStore.decodeString(mmkvKey, "");
            if (!TextUtils.isEmpty(loadEncode)) {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadEncode);
                // The TypeReference turns the JSON object's string keys back into Integer keys.
                Map<Integer, BidRecordBean> loadedMap = JSON.parseObject(loadEncode, new TypeReference<Map<Integer, BidRecordBean>>() {
                });
                if (loadedMap != null && !loadedMap.isEmpty()) {
                    // Merged into the map, which is still empty when this runs from the
                    // constructor.
                    bidRecords.putAll(loadedMap);
                }
            }
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void saveAsync() {
        final long startTime = System.currentTimeMillis();
        try {
            // Persistence happens off the calling thread, so callers return before the write
            // finishes; each change queues its own full rewrite.
            ThreadUtils2.executeTask(this::saveToStore);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isExpired(BidRecordBean record) {
        final long startTime = System.currentTimeMillis();
        try {
            // One day is 86,400,000 ms, which fits in int arithmetic. Example: a record requested
            // 90,000,000 ms ago is expired, while one with a requestTime in the future gives a
            // negative difference and counts as fresh.
            return System.currentTimeMillis() - record.requestTime > 24 * 60 * 60 * 1000;
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void putRecord(boolean statusFlag, String sessionId, String sourceSessionId, String eventId, String sourceType, int sourceName, double ecpm, String extraData, boolean clientBiddingOk, long timestamp) {
        final long startTime = System.currentTimeMillis();
        try {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraData + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusFlag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientBiddingOk + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp);
            // A call without sourceSessionId or sourceType is dropped before the map is touched.
            if (sourceSessionId == null || sourceType == null) {
                return;
            }
            BidRecordBean record = bidRecords.get(sourceName);
            if (record != null && LogUtil.isDebugEnabled()) {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(record));
            }
            // The stored record is kept only if it is still fresh, has the same sessionId and has
            // an ecpm at least as high as the new one. Example: with 5.0 stored for session A, a
            // new 3.0 in A is ignored, a new 7.0 in A replaces it, and any ecpm from session B
            // replaces it.
            if (record != null && !isExpired(record) && sessionId.equals(record.sessionId) && !(record.ecpm < ecpm)) {
                return;
            }
            // Keyed by sourceName, so the new record overwrites any earlier one for that source,
            // expired or not.
            bidRecords.put(sourceName, new BidRecordBean(sessionId, sourceSessionId, eventId, sourceType, sourceName, ecpm, extraData, clientBiddingOk, timestamp));
            saveAsync();
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public ArrayMap<String, String> getBidInfo(int sourceName, boolean clientBiddingOk) {
        final long startTime = System.currentTimeMillis();
        try {
            BidRecordBean record = bidRecords.get(sourceName);
            // A source with no record gives null rather than an empty map.
            if (record == null) {
                return null;
            }
            if (isExpired(record)) {
                // Expired records are evicted here, when they are read, and the removal is
                // persisted; the caller still gets null.
                bidRecords.remove(sourceName);
                saveAsync();
                return null;
            }
            ArrayMap<String, String> map = new ArrayMap<>();
            // The first entry depends on which of four fixed sourceType values matches; any other
            // value, including null, gets a fifth pair.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The price is (ecpm + price factor) × 100, truncated toward zero by the int cast.
            // Example: ecpm 1.234 with factor 0.5 gives 173.4, which is sent as "173".
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (int) ((record.ecpm + AdConfigManager.getInstance().getPriceFactor().doubleValue()) * 100));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clientBiddingOk ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reflects markShowed, which sets isShowed to true on a matching record.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            return map;
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void markShowed(String isShowed, String sourceSessionId, int iECPM) {
        final long startTime = System.currentTimeMillis();
        try {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + iECPM + StringDecoder.decode(new byte[]{}, new byte[]{}) + isShowed);
            // The iECPM argument is the lookup key, matched against the same map keys that
            // putRecord fills by sourceName.
            BidRecordBean record = bidRecords.get(iECPM);
            // A record that belongs to a different sourceSessionId is left unchanged, so a show
            // from one session cannot mark another session's bid.
            if (record == null || sourceSessionId == null || !sourceSessionId.equals(record.sourceSessionId)) {
                return;
            }
            // The isShowed argument only appears in the log, and the flag is always set to true.
            // The record is changed in place, so the map and the next saved snapshot both carry
            // the change.
            record.isShowed = true;
            saveAsync();
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
