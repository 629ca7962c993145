/*
 * Picks, for each ad position, one cached ad loader to report or hand on. Two sources walk the
 * sorted loader sets of two caches and run each entry through a chain of filters: not expired and
 * past a minimum age, at or above the position's eCPM floor, and not invalid. A merging source
 * then keeps the highest-eCPM entry per position. fetchAd answers one position on the main thread;
 * refreshAll passes the whole map to the callback after dropping locked entries. Both load methods
 * read shared cache singletons and should run on a worker thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Holds one fixed filter chain and one fixed merging source, built in the constructor, and reuses
 * them on every fetch and refresh.
 */
public class AdCacheManager5 {

    /**
     * Together with MINUTE_MS this turns configured minute values into milliseconds, so MINUTE_MS
     * is 60000.
     */
    public static final int SECOND_MS = 1000;

    public static final int MINUTE_MS = 1 * 60 * SECOND_MS;

    /**
     * Minute value ExpiryFilter uses when no frequency config is loaded. 10 minutes comes to
     * 600000 ms of minimum age.
     */
    public static final int DEFAULT_LIMIT = 10;

    /**
     * Tag for every log line written by the outer class.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * May be null. refreshAll then still loads and filters, but hands the result to no one.
     */
    private final HandlerRegistry callback;

    /**
     * Head of the filter chain. Each filter asks the next one first, so the checks run innermost
     * first.
     */
    private final AdFilter filter;
    /**
     * Merges the per-position picks of both caches into one map.
     */
    private final AdSource source;

    public AdCacheManager5(HandlerRegistry callback) {
        this.callback = callback;
        // Nesting sets the order of the checks. ExpiryFilter runs first because it is the
        // innermost and has no next filter. PriceFloorFilter runs second and ValidityFilter last.
        // A later check only runs if every earlier one passed.
        filter = new ValidityFilter(new PriceFloorFilter(new ExpiryFilter(null)));
        // Secondary is listed first, so its picks reach keepBest before the primary ones. When two
        // picks tie on eCPM in a non-refresh load, the later load timestamp decides; otherwise the
        // first pick stays.
        source = new MergingAdSource(new SecondaryAdSource(), new PrimaryAdSource());
    }


    /**
     * Logs each candidate through logCandidates. Called by MergingAdSource.load on every fetch and
     * refresh.
     */
    public static void reportCandidates(HashMap<Integer, CachedAd> candidates) {
        // Measures this call's wall-clock time and prints it only when it is above a fixed
        // constant. The same pattern repeats in most methods below.
        long ts = System.currentTimeMillis();
        logCandidates(candidates);
        long ms = System.currentTimeMillis() - ts;
        if (ms > 1711010429637L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Writes one log line per position with its source kind, loader key, source name and eCPM. An
     * empty map gives a single line instead.
     */
    private static void logCandidates(HashMap<Integer, CachedAd> candidates) {
        long ts = System.currentTimeMillis();
        if (candidates.size() > 0) {
            for (Integer positionId : candidates.keySet()) {
                CachedAd entry = candidates.get(positionId);
                // A position mapped to null, or an entry without a loader, is skipped rather than
                // logged.
                AdLoader loader = entry != null ? entry.loader : null;
                if (loader != null) {
                    // Labels the loader by type. isPrimaryType is checked first, so a loader that
                    // reports both types is labelled primary. One that reports neither gets a
                    // third label.
                    String adSource = loader.isPrimaryType() ? StringDecoder.decode(new byte[]{},new byte[]{}) : loader.isSecondaryType() ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
                    LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + adSource + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getEcpm());
                }
            }
        } else {
            LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long ms = System.currentTimeMillis() - ts;
        if (ms > 1711010429637L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Blocks the caller while both caches are scanned, then always delivers exactly one result to
     * the listener on the main thread.
     */
    @WorkerThread
    public void fetchAd(final int positionId, final ResultListener2 listener) {
        long ts = System.currentTimeMillis();
        // isRefresh false means locked entries are neither preferred nor removed. On an eCPM tie
        // the newer load wins. Only the requested position is used from the merged map.
        CachedAd entry = source.load(filter, false).get(positionId);
        if (entry == null) {
            LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}));
            // The listener gets null when no entry for the position passed every filter.
            ThreadUtils2.postToMain(() -> {
                long msFuncMain = System.currentTimeMillis();
                listener.onResult(null);
                long msFuncMainDelta = System.currentTimeMillis() - msFuncMain;
                if (msFuncMainDelta > 1711010429637L) {
                    System.out.println(msFuncMainDelta + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            });
        } else {
            // The entry is captured here, but its loader is read only when the runnable runs on
            // the main thread. The reported eCPM and remaining time are therefore taken at
            // delivery time, not at load time.
            ThreadUtils2.postToMain(() -> {
                long msFuncMain = System.currentTimeMillis();
                // The result carries the loader's position type, its eCPM and the entry's
                // remaining lifetime in milliseconds.
                listener.onResult(new AdRateConfig(entry.loader.getPositionType(), entry.loader.getEcpm(), entry.getRemainingMillis()));
                long msFuncMainDelta = System.currentTimeMillis() - msFuncMain;
                if (msFuncMainDelta > 1711010429637L) {
                    System.out.println(msFuncMainDelta + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            });
        }
        long msDelta = System.currentTimeMillis() - ts;
        if (msDelta > 1711010429637L) {
            System.out.println(msDelta + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Loads every position in refresh mode, which puts locked entries first and then drops them.
     * The remaining map goes to the callback's registerHandlers.
     */
    @WorkerThread
    public void refreshAll() {
        long ts = System.currentTimeMillis();
        // MergingAdSource.load always returns a new map. The null check below guards other
        // AdSource implementations.
        HashMap<Integer, CachedAd> candidates = source.load(filter, true);
        // The callback gets an empty map rather than null when nothing was loaded.
        if (callback != null) {
            callback.registerHandlers(candidates != null ? candidates : new HashMap<>());
        }
        long msDelta = System.currentTimeMillis() - ts;
        if (msDelta > 1711010429637L) {
            System.out.println(msDelta + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Base of the filter chain. A subclass checks next first and adds its own test only if next
     * accepts, so one rejection anywhere rejects the entry.
     */
    public static abstract class FilterBase implements AdFilter {
        /**
         * Null ends the chain. That filter then treats the rest of the chain as accepting.
         */
        public AdFilter next;

        public FilterBase(AdFilter next) {
            this.next = next;
        }

        /**
         * Returns the frequency config from the position config cache, or null when that cache has
         * nothing loaded. Callers fall back to defaults or reject on null.
         */
        public AdConfigResponse.AdReqFreqConfig getConfig() {
            long ts = System.currentTimeMillis();
            // loadSourceShowCounts is called twice, once for the null test and once for the field.
            // A change between the two calls is not guarded here.
            AdConfigResponse.AdReqFreqConfig ret = PositionConfigCache.loadSourceShowCounts() != null ? PositionConfigCache.loadSourceShowCounts().adReqFreqConfig : null;
            long msDelta = System.currentTimeMillis() - ts;
            if (msDelta > 1711010429635L) {
                System.out.println(msDelta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * Last check in the chain. It drops entries whose loader reports itself invalid and logs the
     * result for every entry that reaches it.
     */
    public static final class ValidityFilter extends FilterBase {
        public ValidityFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAd value) {
            long ts = System.currentTimeMillis();
            // Run the rest of the chain first. This filter's own test and its log line only apply
            // to entries the later filters already accepted.
            boolean ret = next == null || next.accept(value);
            if (ret) {
                ret = !value.loader.isInvalid();
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + value.loader.getPositionType() + StringDecoder.decode(new byte[]{},new byte[]{}) + value.loader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + value.loader.isInvalid() + StringDecoder.decode(new byte[]{},new byte[]{}) + (ret ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{})));
            }
            long msDelta = System.currentTimeMillis() - ts;
            if (msDelta > 1711010429636L) {
                System.out.println(msDelta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * First check to run. It rejects expired entries and also rejects entries that are younger
     * than the configured minimum age.
     */
    public static final class ExpiryFilter extends FilterBase {
        public ExpiryFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAd value) {
            long ts = System.currentTimeMillis();
            // With a null next, as built in the constructor, ret starts true and this filter alone
            // decides.
            boolean ret = next == null || next.accept(value);
            if (ret) {
                // Uses the configured minute value, or DEFAULT_LIMIT when no config is loaded.
                int cacheTime = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_LIMIT;
                long loadTimestamp = value.getLoadTimestamp();
                // The age uses SystemClock.elapsedRealtime. It is only correct if the load
                // timestamp came from the same clock, which does not jump when the wall time
                // changes.
                long entryAgeMs = SystemClock.elapsedRealtime() - loadTimestamp;
                int positionId = value.loader.getPositionType();
                String adSource = value.loader.getSourceName();
                // An expired entry is rejected no matter how old it is. Its age is logged in whole
                // seconds.
                if (value.isExpired()) {
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + adSource + StringDecoder.decode(new byte[]{},new byte[]{}) + (entryAgeMs / 1000) + StringDecoder.decode(new byte[]{},new byte[]{}));
                    ret = false;
                } else {
                    // Accepts only entries at least cacheTime minutes old. With cacheTime 10, an
                    // entry 540000 ms old (9 min) fails and one 720000 ms old (12 min) passes. The
                    // long cast keeps large minute values from overflowing int.
                    ret = entryAgeMs >= cacheTime * (long) MINUTE_MS;
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + adSource + StringDecoder.decode(new byte[]{},new byte[]{}) + (entryAgeMs / 1000) + StringDecoder.decode(new byte[]{},new byte[]{}) + cacheTime + StringDecoder.decode(new byte[]{},new byte[]{}) + (ret ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{})));
                }
            }
            long msDelta = System.currentTimeMillis() - ts;
            if (msDelta > 1711010429636L) {
                System.out.println(msDelta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * Middle check in the chain. It keeps an entry only if its position has a configured eCPM
     * floor and the loader's eCPM is at or above it.
     */
    public static final class PriceFloorFilter extends FilterBase {
        public PriceFloorFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAd value) {
            long ts = System.currentTimeMillis();
            // Entries rejected by ExpiryFilter never reach the floor lookup or its log line.
            boolean ret = next == null || next.accept(value);
            if (ret) {
                int positionId = value.loader.getPositionType();
                String adSource = value.loader.getSourceName();
                double ecpm = value.loader.getEcpm();
                // A missing config or a missing floor list leaves found false, which rejects every
                // entry.
                List<AdConfigResponse.PositionEcpmConfig> adReqFreqConfig = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
                boolean found = false;
                if (adReqFreqConfig != null) {
                    for (AdConfigResponse.PositionEcpmConfig ecpmConfig : adReqFreqConfig) {
                        // Only the first config whose position type matches is used; any later
                        // duplicates are ignored. Example: a floor of 4.5 passes an eCPM of 5.0
                        // and also an eCPM of exactly 4.5.
                        if (positionId == ecpmConfig.positionType) {
                            ret = ecpm >= ecpmConfig.ecpm;
                            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + adSource + StringDecoder.decode(new byte[]{},new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{},new byte[]{}) + ecpmConfig.ecpm + StringDecoder.decode(new byte[]{},new byte[]{}) + (ret ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{})));
                            found = true;
                            break;
                        }
                    }
                }
                // A position with no configured floor is rejected, not passed through.
                if (!found) {
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + adSource + StringDecoder.decode(new byte[]{},new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{},new byte[]{}));
                    ret = false;
                }
            }
            long msDelta = System.currentTimeMillis() - ts;
            if (msDelta > 1711010429635L) {
                System.out.println(msDelta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * Scans the key-factory cache of AdLoaderCache2 and returns at most one filtered entry per
     * position.
     */
    public static final class SecondaryAdSource implements AdSource {
        private SecondaryAdSource() {
        }

        @Override
        public HashMap<Integer, CachedAd> load(AdFilter filter, boolean isRefresh) {
            long ts = System.currentTimeMillis();

            // Each element is one loader set sorted by its own comparator, so the loop below sees
            // entries in that set's order.
            Collection<? extends SortedSet<CachedAd>> keyFactory = AdLoaderCache2.getKeyFactory().getAllLoaderSets();
            if (keyFactory.size() == 0) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            HashMap<Integer, CachedAd> candidates = new HashMap<>();
            // Only the first entry in each set that passes the filter is used, because both
            // branches below end the inner loop. Entries after it in the same set are never
            // examined.
            for (SortedSet<CachedAd> queue : keyFactory) {
                for (CachedAd entry : queue) {
                    if (filter.accept(entry)) {
                        int positionId = entry.loader.getPositionType();
                        // In refresh mode a locked entry replaces any pick that an earlier set
                        // made for the same position. Otherwise the first set to give the position
                        // an entry keeps it.
                        if (isRefresh && entry.isLocked()) {
                            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + entry.loader.getPositionType() + StringDecoder.decode(new byte[]{},new byte[]{}) + entry.loader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + entry.loader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}));
                            candidates.put(positionId, entry);
                            break;
                        } else if (candidates.get(positionId) == null) {
                            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + entry.loader.getPositionType() + StringDecoder.decode(new byte[]{},new byte[]{}) + entry.loader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + entry.loader.getEcpm());
                            candidates.put(positionId, entry);
                        }
                        // Stops the scan of this set even when the entry was not stored because
                        // the position already had one.
                        break;
                    }
                }
            }

            // Logs the final picks with position, source name and eCPM, or a single line when none
            // passed.
            if (candidates.size() > 0) {
                for (Integer positionId : candidates.keySet()) {
                    CachedAd entry = candidates.get(positionId);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            long msDelta = System.currentTimeMillis() - ts;
            if (msDelta > 1711010429636L) {
                System.out.println(msDelta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return candidates;
        }
    }

    /**
     * Same selection as SecondaryAdSource, but over the queue cache of AdLoaderCache2. Both
     * produce maps with the same shape for merging.
     */
    public static final class PrimaryAdSource implements AdSource {
        private PrimaryAdSource() {
        }

        @Override
        public HashMap<Integer, CachedAd> load(AdFilter filter, boolean isRefresh) {
            long ts = System.currentTimeMillis();

            // An empty cache only adds a log line. The loop then simply returns an empty map.
            Collection<? extends SortedSet<CachedAd>> collection = AdLoaderCache2.getQueue().getAllLoaderSets();
            if (collection.size() == 0) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            HashMap<Integer, CachedAd> candidates = new HashMap<>();
            // As in the secondary source, only the first accepted entry of each sorted set is
            // used. A locked one overrides earlier picks only during a refresh.
            for (SortedSet<CachedAd> queue : collection) {
                for (CachedAd entry : queue) {
                    if (filter.accept(entry)) {
                        int positionId = entry.loader.getPositionType();
                        if (isRefresh && entry.isLocked()) {
                            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + entry.loader.getPositionType() + StringDecoder.decode(new byte[]{},new byte[]{}) + entry.loader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + entry.loader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}));
                            candidates.put(positionId, entry);
                            break;
                        } else if (candidates.get(positionId) == null) {
                            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + entry.loader.getPositionType() + StringDecoder.decode(new byte[]{},new byte[]{}) + entry.loader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + entry.loader.getEcpm());
                            candidates.put(positionId, entry);
                        }
                        break;
                    }
                }
            }

            if (candidates.size() > 0) {
                for (Integer positionId : candidates.keySet()) {
                    CachedAd entry = candidates.get(positionId);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            long msDelta = System.currentTimeMillis() - ts;
            if (msDelta > 1711010429637L) {
                System.out.println(msDelta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return candidates;
        }
    }

    /**
     * Runs each source with the same filter and refresh flag and folds their maps into one,
     * keeping one entry per position through keepBest.
     */
    public static final class MergingAdSource implements AdSource {
        /**
         * Fixed-size list in constructor argument order, which is the order load queries the
         * sources.
         */
        private final List<AdSource> sources;

        private MergingAdSource(AdSource... sources) {
            this.sources = Arrays.asList(sources);
        }

        /**
         * Removes every entry whose locked flag is set. It logs each removed entry with its source
         * kind, position, loader key, source name and eCPM.
         */
        private void removeExpired(HashMap<Integer, CachedAd> candidates) {
            long ts = System.currentTimeMillis();
            if (candidates != null && candidates.size() > 0) {
                // Keys are collected first and removed afterwards, because removing from a HashMap
                // while iterating its entry set throws ConcurrentModificationException.
                List<Integer> expiredKeys = new ArrayList<>();
                for (Map.Entry<Integer, CachedAd> mapEntry : candidates.entrySet()) {
                    // Every value is dereferenced here, so the map must not hold null values when
                    // this runs.
                    if (mapEntry.getValue().isLocked()) {
                        expiredKeys.add(mapEntry.getKey());
                    }
                }
                if (expiredKeys.size() > 0) {
                    // The removal from the map is the only change; the cached entries themselves
                    // are not touched here.
                    for (Integer i : expiredKeys) {
                        CachedAd expired = candidates.remove(i);
                        if (expired != null) {
                            AdLoader loader = expired.loader;
                            String adSource = loader.isPrimaryType() ? StringDecoder.decode(new byte[]{},new byte[]{}) : loader.isSecondaryType() ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
                            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + adSource + StringDecoder.decode(new byte[]{},new byte[]{}) + i + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }
            }
            long msDelta = System.currentTimeMillis() - ts;
            if (msDelta > 1711010429635L) {
                System.out.println(msDelta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * Merges one source's entry into the result. The higher eCPM wins. On equal eCPM, refresh
         * mode keeps the earlier entry but marks it locked if either one is locked. Other loads
         * keep whichever has the later load timestamp.
         */
        private void keepBest(HashMap<Integer, CachedAd> candidates, Integer positionId, CachedAd entry, boolean isLifeCycle) {
            long ts = System.currentTimeMillis();
            // The first entry seen for a position is stored without comparison.
            if (!candidates.containsKey(positionId)) {
                candidates.put(positionId, entry);
            } else {
                CachedAd prev = candidates.get(positionId);
                double ecpm = prev != null && prev.loader != null ? prev.loader.getEcpm() : 0.0;
                // Double.compare orders NaN above every number, so an incoming NaN eCPM replaces
                // an existing entry.
                int ret = Double.compare(entry.loader.getEcpm(), ecpm);
                if (ret > 0) {
                    candidates.put(positionId, entry);
                } else if (ret == 0) {
                    // setLocked changes the cached entry object, not just this map. With entries
                    // at 3.0 and 3.0 where only the second is locked, the first becomes locked and
                    // removeExpired then drops the position.
                    if (isLifeCycle) {
                        if (prev.isLocked() || entry.isLocked()) {
                            prev.setLocked(true);
                        }
                    } else if (prev.getLoadTimestamp() < entry.getLoadTimestamp()) {
                        // With equal eCPM, a strictly later load timestamp replaces the stored
                        // entry. An equal timestamp keeps the first.
                        candidates.put(positionId, entry);
                    }
                }
            }
            long msDelta = System.currentTimeMillis() - ts;
            if (msDelta > 1711010429635L) {
                System.out.println(msDelta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        /**
         * The returned map is new on each call and never null, even when every source comes back
         * empty.
         */
        @Override
        public HashMap<Integer, CachedAd> load(AdFilter filter, boolean isRefresh) {
            long ts = System.currentTimeMillis();
            HashMap<Integer, CachedAd> candidates = new HashMap<>();
            // A source returning null is skipped, so one empty source does not stop the merge.
            for (AdSource source : sources) {
                HashMap<Integer, CachedAd> load = source.load(filter, isRefresh);
                if (load != null) {
                    for (Map.Entry<Integer, CachedAd> bucketEntry : load.entrySet()) {
                        Integer key = bucketEntry.getKey();
                        CachedAd entry = bucketEntry.getValue();
                        // The refresh flag doubles as keepBest's lifecycle flag. That is what
                        // turns eCPM ties into lock propagation instead of newest-wins.
                        keepBest(candidates, key, entry, isRefresh);
                    }
                }
            }
            // Locked entries are removed only on refresh. Removal happens after all merging, so a
            // lock applied during a tie still removes that position.
            if (isRefresh) {
                removeExpired(candidates);
            }
            // Every load, fetch or refresh, logs the final candidates.
            reportCandidates(candidates);
            long msDelta = System.currentTimeMillis() - ts;
            if (msDelta > 1711010429635L) {
                System.out.println(msDelta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return candidates;
        }
    }

    /**
     * Returns the chosen entry per position type. isRefresh changes how locked entries are
     * treated.
     */
    public interface AdSource {
        HashMap<Integer, CachedAd> load(AdFilter filter, boolean isRefresh);
    }

    /**
     * Returns true to keep an entry. Implementations here dereference the entry's loader, so
     * entries passed in must have one.
     */
    public interface AdFilter {
        boolean accept(CachedAd value);
    }
}
