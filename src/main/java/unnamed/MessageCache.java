/*
 * Keeps a Catalog of records in memory behind a soft reference and persists it to an MMKV store.
 * Each record is stored as JSON under its title, and a separate index string lists those titles.
 * cacheAndPersist and loadCache share the soft cache under one key, and a miss in loadCache
 * rebuilds the Catalog from the index and the per-title entries. Writes run as background tasks,
 * so callers return before the store changes. persistConfig rewrites only the index and drops
 * entries whose titles left it, while saveItem and updateItem write record bodies.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MessageCache {

    public static final String storeName;
    private static final String messageListKey;
    public static final String cacheKey;
    public static final String updateTimeKey;
    private static final String indexKey;

    /**
     * Holds at most the Catalog under cacheKey; the garbage collector may clear the referent at
     * any time, which loadCache treats as a miss.
     */
    private static final Map<String, SoftReference<Object>> softCache;

    static {
        storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

        messageListKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        updateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        indexKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        softCache = new ConcurrentHashMap<>();
    }

    /**
     * Writes one record in the background, so a loadFromStore right after this call may still see
     * the old body; item.getGroups() must be non-null because the log line reads its size on the
     * calling thread.
     */
    public static void saveItem(Catalog.Record item) {

        long start = System.currentTimeMillis();

        ThreadUtils2.executeTask(() -> {
            long saveStart = System.currentTimeMillis();
            encodeItem(MmkvUtils.getMmkv(storeName), item);
            long saveDuration = System.currentTimeMillis() - saveStart;
            // Each method times itself this way and prints the elapsed milliseconds only when they
            // exceed the fixed threshold.
            if (saveDuration > 1711010429801L) {
                System.out.println(saveDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getGroups().size());

        long duration = System.currentTimeMillis() - start;
        if (duration > 1711010429801L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Catalog loadCache() {
        long start = System.currentTimeMillis();
        Catalog result;

        // Only cacheKey is ever put into softCache, so this lookup is the whole in-memory cache.
        SoftReference<Object> ref = softCache.get(cacheKey);

        Object cached = ref != null ? ref.get() : null;

        // instanceof is false both for a missing entry and for a reference the collector has
        // cleared, so both fall through to the store.
        if (cached instanceof Catalog) {
            result = (Catalog) cached;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1711010429801L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        result = loadFromStore();

        // A null result is not cached, so the next call reads the store again instead of repeating
        // a stale miss.
        if (result != null) {
            softCache.put(cacheKey, new SoftReference<>(result));
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1711010429801L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static Catalog loadFromStore() {
        long start = System.currentTimeMillis();
        Catalog result = null;

        MMKV mmkv = MmkvUtils.getMmkv(storeName);
        long mmkvStart = System.currentTimeMillis();

        try {
            try {
                // The index holds the keys of all stored records, joined by a separator
                String indexStr = mmkv.decodeString(indexKey);
                // An empty or absent index yields null titles, and the method then returns null
                // rather than an empty Catalog.
                String[] titles = !TextUtils.isEmpty(indexStr) ? indexStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        : null;
                if (titles != null && titles.length != 0) {
                    // Only the archive is filled; records rebuilt from the store never land in the
                    // items list, even if they were saved from it.
                    result = new Catalog();
                    ArrayList<Catalog.Record> archive = new ArrayList<>();
                    result.setArchive(archive);

                    for (String title : titles) {
                        String data = mmkv.decodeString(title);
                        // Titles with no stored body, such as an index entry whose record was
                        // never encoded, are skipped silently.
                        if (!TextUtils.isEmpty(data)) {
                            archive.add(JSON.parseObject(data, Catalog.Record.class));
                        }
                    }
                }
            } catch (Exception ex) {
                // The Catalog was created before the loop, so after a parse failure the caller
                // still gets the records parsed so far rather than null.
                AdErrorResponse err = new AdErrorResponse();
                err.resultInfo = ex.getMessage();
                err.errorType = StringDecoder.decode(new byte[]{-59, -68, -121, -44, -70, -91, -47, -66, -100, -45, -69, -123, -41, -68, -89, -46, -98, -81, -34, -93, -109}, new byte[]{});
                ReportUploader.reportBean(err);
            }
        } catch (Throwable t) {
            // Reached only by throwables the inner catch does not handle, such as Errors or a
            // failure inside the report path; it logs timing and rethrows them.
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - mmkvStart));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1711010429801L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw t;
        }
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - mmkvStart));

        long duration = System.currentTimeMillis() - start;
        if (duration > 1711010429801L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static void updateItem(Catalog.Record item) {
        long start = System.currentTimeMillis();

        // May read the whole store on a cache miss; records found there are edited in place, so
        // the cached Catalog shows the new groups at once.
        Catalog cache = loadCache();
        // The set merges items and archive, so a record present in both, by Record's equality, is
        // visited once.
        Set<Catalog.Record> records = new HashSet<>();

        if (cache != null) {
            if (cache.getItems() != null) {
                records.addAll(cache.getItems());
            }
            if (cache.getArchive() != null) {
                records.addAll(cache.getArchive());
            }
        }

        if (records.size() > 0) {
            for (Catalog.Record r : records) {
                // Matching is by title only; if no record matches, the item is not added and
                // nothing is written, so this cannot insert new records.
                if (item.getTitle().equals(r.getTitle())) {
                    r.setGroups(item.getGroups());
                    // Each matching record gets its own background write under the same title key,
                    // so the last write to finish wins.
                    ThreadUtils2.executeTask(() -> {
                        long saveStart = System.currentTimeMillis();
                        encodeItem(MmkvUtils.getMmkv(storeName), r);
                        long saveDuration = System.currentTimeMillis() - saveStart;
                        if (saveDuration > 1711010429801L) {
                            System.out.println(saveDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + r.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getGroups().size());
                }
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1711010429801L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Removes the stored records (and their files) whose keys are no longer in the new index
    private static void removeStaleKeys(MMKV mmkv, String oldKeys, String newKeys) throws Exception {
        long start = System.currentTimeMillis();
        // With no previous index there is nothing to compare against, so nothing is removed.
        if (TextUtils.isEmpty(oldKeys)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1711010429801L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String[] oldList = oldKeys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newList = newKeys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Each old key is checked against every new key; for example old keys A, B, C against new
        // keys A, C remove only B.
        for (String oldKey : oldList) {
            boolean found = false;
            for (String newKey : newList) {
                if (oldKey.equals(newKey)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                mmkv.remove(oldKey);
                // The record's file in StrategyCache2 is deleted along with its MMKV entry, so
                // both go out of use together.
                StrategyCache2 cache = StrategyCache2.getInstance();
                cache.deleteFile(cache.getReadableFile(oldKey));
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1711010429801L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    private static void persistConfig(Catalog config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1711010429801L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        MMKV mmkv = MmkvUtils.getMmkv(storeName);
        // messageListKey is dropped on every persist, before the index is rebuilt.
        mmkv.remove(messageListKey);
        StringBuilder sb = new StringBuilder();
        // Items come before the archive, so the index lists item titles first.
        List<Catalog.Record> combined = new ArrayList<>();

        if (config.getItems() != null) {
            combined.addAll(config.getItems());
        }
        if (config.getArchive() != null) {
            combined.addAll(config.getArchive());
        }

        try {
            for (int i = 0; i < combined.size(); i++) {
                sb.append(combined.get(i).getTitle());
                // The separator goes between titles only, with none after the last, so splitting
                // the index gives back exactly the titles.
                if (i != combined.size() - 1) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            String saved = sb.toString();
            // The old index must be read before it is overwritten, or removeStaleKeys would
            // compare the new index with itself.
            String previous = mmkv.decodeString(indexKey);
            mmkv.encode(indexKey, saved);
            mmkv.encode(updateTimeKey, System.currentTimeMillis());
            // The new index and time are already written, so a failure here leaves some stale
            // entries in place while the index is already current.
            removeStaleKeys(mmkv, previous, saved);
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + saved);
        } catch (Exception ex) {
            // Failures are logged and swallowed; the caller runs on a background task and gets no
            // signal.
            ex.printStackTrace();
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ex);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1711010429801L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    private static void encodeItem(MMKV mmkv, Catalog.Record item) {
        long start = System.currentTimeMillis();
        String json = JSON.toJSONString(item);
        // The title is the MMKV key, the same key the index lists and loadFromStore reads back, so
        // records sharing a title overwrite each other.
        mmkv.encode(item.getTitle(), json);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711010429801L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void cacheAndPersist(Catalog config) {
        long start = System.currentTimeMillis();

        // A Catalog with items but an empty archive is neither cached nor persisted.
        if (config == null || config.getArchive() == null || config.getArchive().isEmpty()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1711010429801L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Cached before the background persist starts, so loadCache returns this Catalog at once
        // even while the store still holds the previous index.
        softCache.put(cacheKey, new SoftReference<>(config));

        ThreadUtils2.executeTask(() -> {
            long persistStart = System.currentTimeMillis();
            persistConfig(config);
            long persistDuration = System.currentTimeMillis() - persistStart;
            if (persistDuration > 1711010429801L) {
                System.out.println(persistDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long duration = System.currentTimeMillis() - start;
        if (duration > 1711010429801L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasStoredValue() {
        long start = System.currentTimeMillis();
        boolean result;
        String stored = null;
        try {
            // Reads cacheKey from the MMKV store, not from softCache, so an in-memory Catalog
            // alone does not make this true.
            stored = MmkvUtils.getMmkv(storeName).decodeString(cacheKey, null);
            result = !TextUtils.isEmpty(stored);
        } catch (Exception ex) {
            AdErrorResponse err = new AdErrorResponse();
            // stored is only assigned inside the try, so if the read throws, the report carries
            // null here.
            err.resultInfo = stored;
            err.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportUploader.reportBean(err);
            result = false;
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1711010429801L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
