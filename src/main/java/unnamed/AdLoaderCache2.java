/*
 * Keeps a per-key cache of ad loaders and hands them out to callers. Each key maps to a
 * ConcurrentSkipListSet of CachedAd entries, kept in CachedAd's natural order. Loaders enter
 * through addLoader or mergeLoadersInto, which may cap the set with trimToLimit and renumber it
 * with assignRanks. They leave through fetchLoader, fetchPair, takeLoader, removeLoader or
 * clearKey, or through the removeExpired purge that several readers run first; dropped expired
 * entries are reported through ReportUploader and reportSwap. The shared slots map is read and
 * changed from many methods without locks, relying only on the concurrent map and sets, and the
 * static methods and nested Providers class expose shared default helper instances.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class AdLoaderCache2 {
    /**
     * Log tag used by every log call in this class; the String constructor appends a separator and
     * its own tag to this base value.
     */
    public String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * When true, trimToLimit returns without trimming; no other method in this class reads it.
     */
    public boolean disabled = false;
    /**
     * Cache state: maps each key to its entries, ordered by CachedAd's natural ordering because
     * every set here is built without a comparator. ConcurrentHashMap rejects null keys and
     * values, so a lookup with a null key that is not checked first throws NullPointerException.
     */
    public final Map<String, ConcurrentSkipListSet<CachedAd>> slots = new ConcurrentHashMap<>();

    public AdLoaderCache2() {}

    /**
     * Fallback removal used by removeLoader when set.remove with a freshly built CachedAd finds
     * nothing. It copies the set into a list, drops the first entry whose loader is the same
     * object as entry's, and stores a new ConcurrentSkipListSet built from the rest under key. The
     * passed set is left unchanged, so anyone still holding that instance, for example from
     * getLoaders, keeps seeing the old contents. A null entry does nothing.
     */
    private void removeFromSlot(String key, ConcurrentSkipListSet<CachedAd> set, CachedAd entry) {
        long startTime = System.currentTimeMillis();
        if (entry == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429795L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.warn(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + entry.loader.getRequestId());
        List<CachedAd> entries = new ArrayList<>(set);
        CachedAd match = null;
        // entries are matched by their loader instance, not by equals()
        for (CachedAd candidate : entries) {
            if (candidate.loader == entry.loader) {
                match = candidate;
                break;
            }
        }
        // When no entry matches, the map still receives a fresh copy with the same contents.
        if (match != null) {
            entries.remove(match);
        }
        slots.put(key, new ConcurrentSkipListSet<>(entries));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Numbers the entries in the set's iteration order by calling setIndex on each loader with
     * consecutive values starting at startRank. For example, a set of three with startRank 1 gives
     * 1, 2 and 3. addLoader calls it after every insert and trim so the indices follow the current
     * order. A null set does nothing.
     */
    private void assignRanks(ConcurrentSkipListSet<CachedAd> set, int startRank) {
        long startTime = System.currentTimeMillis();
        if (set == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (CachedAd entry : set) {
            entry.loader.setIndex(startRank);
            startRank++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new DefaultKeyFactory named by a fixed prefix followed by name, unlike
     * getKeyFactory, which returns the shared default from Providers.
     */
    public static KeyFactory newKeyFactory(String name) {
        long startTime = System.currentTimeMillis();
        DefaultKeyFactory keyFactory = new DefaultKeyFactory(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keyFactory;
    }

    /**
     * Returns the shared tracker held by Providers; newTracker builds a separate one instead.
     */
    public static AdLoaderManager2 getTracker() {
        long startTime = System.currentTimeMillis();
        AdLoaderManager2 tracker = Providers.getDefaultTracker();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    /**
     * Writes one info log line for a sorted same-price group from selectAvailableLoader. The line
     * holds the key, the requested ad id and position id, then each entry's ad id, position id,
     * request id, price and load timestamp, in list order.
     */
    private void logPriorityList(List<CachedAd> list, String key, String adId, String positionId) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(key);
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(adId);
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(positionId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (CachedAd entry : list) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getAdId());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getPositionId());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getRequestId());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getAdId());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(entry.loader.getPrice());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.getLoadTimestamp());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        StringBuilder finished = builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        LogUtil.infoSimple(logTag, finished.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared AdLoaderRegistry2 instance from Providers; newCacheFor builds a fresh one
     * per name instead.
     */
    public static AdLoaderRegistry2 getCache() {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry2 cache = Providers.getDefaultCache();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Picks which entry to serve once currentEntry has been reached and the request names an ad id
     * or position id. It walks the set from the start, collecting entries whose eCPM equals
     * currentEntry's, and stops at the first usable entry with a different eCPM or at the end. It
     * then returns the best of that group after sorting. With no peer, or with both ids empty, it
     * returns currentEntry unchanged.
     */
    private CachedAd selectAvailableLoader(AdRequestConfig2 request, CachedAd currentEntry,
            ConcurrentSkipListSet<CachedAd> set) {
        CachedAd selectedEntry = currentEntry;
        long startTime = System.currentTimeMillis();
        String key = request.getPlacementId();
        String adId = request.getAdSource();
        String positionId = request.getPosId();
        // isAutoLoad turns off the skip of never-shown loaders below, and isDebugMode turns on the
        // AdCacheManager.isAdValid skip; fetchLoader reads the same two request flags.
        boolean ignoreShowLimit = request.isAutoLoad();
        boolean exposureInvalid = request.isDebugMode();
        // With neither an ad id nor a position id there is nothing to prefer, so the scan is
        // skipped and currentEntry is returned.
        if (!TextUtils.isEmpty(adId) || !TextUtils.isEmpty(positionId)) {
            List<CachedAd> samePriceList = new ArrayList<>();
            double ecpm = currentEntry.loader.getEcpm();
            Iterator<CachedAd> iterator = set.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    CachedAd entry = iterator.next();
                    AdLoader loader = entry.loader;
                    // Entries skipped here do not end the scan; only a usable entry with a
                    // different eCPM does. currentEntry is excluded so that it enters the group
                    // once, at its head.
                    if (loader == null || entry.isExpired() || loader.isConsumed() || entry == currentEntry) {
                        continue;
                    }
                    // With the kill switch on and show limits not ignored, never-shown loaders are
                    // left out of the group, matching the skip fetchLoader applies before calling
                    // this method.
                    if (!ignoreShowLimit && isFlagEnabled() && isAdLoaderValid(loader)) {
                        LogUtil.infoSimple(this.logTag,
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(key)
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(loader.getRequestId())
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                                .append(loader.getRequestController() == null ? "" : loader.getRequestController().getEffectiveSlotId())
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).toString());
                        continue;
                    }
                    // In debug mode, loaders that AdCacheManager.isAdValid accepts are left out of
                    // the group.
                    if (exposureInvalid && AdCacheManager.isAdValid(loader)) {
                        continue;
                    }
                    // eCPMs are grouped by exact double equality, so 2.0 and 2.0000001 count as
                    // different prices and the second one ends the scan.
                    if (ecpm == loader.getEcpm()) {
                        // The first peer found also seeds the list with currentEntry, so any group
                        // has at least two entries and currentEntry competes in the sort.
                        if (samePriceList.size() == 0) {
                            samePriceList.add(currentEntry);
                        }
                        samePriceList.add(entry);
                        continue;
                    }
                }
                // stop at the first loader with a different price
                if (samePriceList.size() > 0) {
                    // Orders the group in tiers: first entries whose ad id equals the requested
                    // one, then entries whose position id equals the requested one, then the rest;
                    // within a tier the older load timestamp comes first. Example: with requested
                    // ad id X, entries A(X, t=100), B(other id, matching position, t=50) and C(X,
                    // t=200) sort as A, C, B, so A is served. Ad ids are compared with equals
                    // directly, so loaders in the group are expected to carry a non-null ad id,
                    // while a null position id simply counts as no match.
                    Collections.sort(samePriceList, (first, second) -> {
                        long compareStart = System.currentTimeMillis();
                        boolean firstAdIdMatches = first.loader.getAdId().equals(adId);
                        boolean secondAdIdMatches = second.loader.getAdId().equals(adId);
                        String firstPositionId = first.loader.getPositionId();
                        boolean secondPositionMatches = false;
                        // result starts at 1, so within a tier the first entry is placed after the
                        // second unless its timestamp is strictly smaller.
                        int result = 1;
                        boolean firstPositionMatches;
                        if (firstPositionId != null && first.loader.getPositionId().equals(positionId)) {
                            firstPositionMatches = true;
                        } else {
                            firstPositionMatches = false;
                        }
                        if (second.loader.getPositionId() != null && second.loader.getPositionId().equals(positionId)) {
                            secondPositionMatches = true;
                        }
                        if (firstAdIdMatches && secondAdIdMatches) {
                            if (first.getLoadTimestamp() < second.getLoadTimestamp()) {
                                result = -1;
                            }
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1711010429796L) {
                                System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return result;
                        }
                        if (firstAdIdMatches) {
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1711010429796L) {
                                System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return -1;
                        }
                        if (secondAdIdMatches) {
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1711010429796L) {
                                System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return 1;
                        }
                        if (firstPositionMatches && secondPositionMatches) {
                            if (first.getLoadTimestamp() < second.getLoadTimestamp()) {
                                result = -1;
                            }
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1711010429796L) {
                                System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return result;
                        }
                        if (firstPositionMatches) {
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1711010429796L) {
                                System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return -1;
                        }
                        if (secondPositionMatches) {
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1711010429796L) {
                                System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return 1;
                        }
                        if (first.getLoadTimestamp() < second.getLoadTimestamp()) {
                            result = -1;
                        }
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1711010429796L) {
                            System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    });
                    // The ranking is logged before its head is taken as the selected entry.
                    logPriorityList(samePriceList, key, adId, positionId);
                    selectedEntry = samePriceList.get(0);
                    LogUtil.infoSimple(this.logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selectedEntry.loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selectedEntry.loader.getRequestId());
                    break;
                }
                // Reached when no same-price peer was found, so currentEntry stays selected.
                LogUtil.infoSimple(this.logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentEntry.loader.getRequestId());
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectedEntry;
    }

    /**
     * Reports whether the key's set still holds a loader with a positive show count once
     * removeExpired has purged expired and consumed entries. A null or unknown key gives false.
     * The purge happens even when the answer is false.
     */
    private boolean hasShownLoader(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (slots.containsKey(key)) {
            ConcurrentSkipListSet<CachedAd> set = slots.get(key);
            if (set != null && !set.isEmpty()) {
                removeExpired(set);
            }
            List<CachedAd> shownList = new ArrayList<>();
            if (set != null) {
                for (CachedAd entry : set) {
                    AdLoader loader = entry.loader;
                    if (loader != null && loader.getShowCount() > 0) {
                        shownList.add(entry);
                    }
                }
            }
            boolean hasShown = !shownList.isEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hasShown;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static KeyFactory getKeyFactory() {
        long startTime = System.currentTimeMillis();
        KeyFactory keyFactory = Providers.getDefaultKeyFactory();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keyFactory;
    }

    public static AdLoaderRegistry getQueue() {
        long startTime = System.currentTimeMillis();
        AdLoaderRegistry queue = Providers.getDefaultQueue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Returns whichever of two loaders has the higher getPrice. If one argument is null, it
     * returns the other, and it returns null when both are. Ties keep the first argument: prices
     * 2.0 and 2.0 return loader, while 1.5 and 2.0 return other.
     */
    private AdLoader pickHigherPrice(AdLoader loader, AdLoader other) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return other;
        }
        if (other == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        // The negated comparison also picks other whenever either price is NaN, because any
        // comparison with NaN is false.
        if (!(loader.getPrice() >= other.getPrice())) {
            loader = other;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Builds a new AdCacheManager3 for name, passing true as its second constructor argument,
     * instead of returning the shared default from getCache.
     */
    public static AdLoaderRegistry2 newCacheFor(String name) {
        long startTime = System.currentTimeMillis();
        AdCacheManager3 cache = new AdCacheManager3(name, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Handles a loader leaving the cache. With the kill switch off it only logs the leaving loader
     * and returns. With it on, a loader with a show count of zero and a request controller is
     * passed to AdLoaderReplacer.replace together with replacement. Other cases are only logged.
     * Every path reads the leaving loader's fields, so callers pass a non-null loader; replacement
     * may be null, as fetchLoader and fetchPair pass.
     */
    private void reportSwap(AdLoader loader, AdLoader replacement) {
        long startTime = System.currentTimeMillis();
        if (!AdConfigManager.getInstance().isKillSwitchOn()) {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getAdId() + " " + loader.getRequestId() + " " + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getAdId() + " "
                    + loader.getRequestId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only loaders with a show count of zero go on toward the replacer; a loader that has been
        // shown falls through to the final log.
        if (loader != null && loader.getShowCount() == 0) {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getAdId() + " "
                    + loader.getRequestId() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Without a request controller the swap is logged as a warning and skipped.
            if (loader.getRequestController() != null) {
                AdLoaderReplacer.replace(loader, replacement);
            } else {
                LogUtil.warn(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getAdId() + " "
                    + loader.getRequestId() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getAdId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getAdId() + " " + loader.getRequestId()
                + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a cache event for loader through ReportUploader.reportEvent, passing its statistics
     * object, its controller's slot id (null without a controller) and its request id. Callers in
     * this class pass 1 when an expired entry is dropped and 2 when a consumed entry is dropped. A
     * null loader reports nothing.
     */
    private void reportLoaderEvent(AdLoader loader, int eventType) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429795L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionConfig positionConfig = loader.getStatistics();
        String slotId;
        if (loader.getRequestController() != null) {
            slotId = loader.getRequestController().getSlotId();
        } else {
            slotId = null;
        }
        // For a non-empty slot id, the statistics get an alias from dumpKey, listing the request
        // ids currently cached under that slot id; otherwise the alias is left as it was.
        if (!TextUtils.isEmpty(slotId)) {
            positionConfig.setAlias(dumpKey(slotId));
        }
        ReportUploader.reportEvent(positionConfig, slotId, eventType, loader.getRequestId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks for a replacement for an entry that is being dropped. It builds three keys from the
     * entry's request controller: a prefixed priority text, a prefixed request count and the
     * effective slot id. Among the cached sets stored under any of those keys, it takes each set's
     * first entry and keeps the one with the highest getPrice; a later set only wins on a strictly
     * higher price. Example: matching sets whose first entries cost 3.0 and 5.0 give the 5.0
     * entry. Returns null when no key matches.
     */
    private CachedAd findFallbackLoader(CachedAd entry) {
        long startTime = System.currentTimeMillis();
        AdRequestController2 controller = entry.loader.getRequestController();
        String slotId = "";
        String priorityKey = controller != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + entry.loader.getRequestController().getPriorityText() : "";
        String countKey = entry.loader.getRequestController() != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + entry.loader.getRequestController().getRequestCount() : "";
        if (entry.loader.getRequestController() != null) {
            slotId = entry.loader.getRequestController().getEffectiveSlotId();
        }
        CachedAd fallback = null;
        try {
            // The key set of a ConcurrentHashMap is weakly consistent, so keys added or removed
            // during the scan may or may not be seen.
            for (String slotKey : slots.keySet()) {
                if (!slotKey.equals(priorityKey) && !slotKey.equals(countKey) && !slotKey.equals(slotId)) {
                    continue;
                }
                ConcurrentSkipListSet<CachedAd> set = slots.get(slotKey);
                // The size check and first() are separate calls, so a set emptied in between makes
                // first() throw NoSuchElementException, which the catch absorbs while keeping the
                // best entry found so far.
                if (set != null && set.size() != 0) {
                    if (fallback == null) {
                        fallback = set.first();
                        continue;
                    }
                    if (fallback.loader.getPrice() < set.first().loader.getPrice()) {
                        fallback = set.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // the set was emptied concurrently; keep what was found so far
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    public static AdLoaderManager2 newTracker(String name) {
        long startTime = System.currentTimeMillis();
        AdLoaderManager3 tracker = new AdLoaderManager3(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    /**
     * Caps how many loaded, unshown, unconsumed entries a key's set keeps at the configured
     * getRetryCount, and drops loaded expired entries while doing so. It acts only when the
     * disabled flag is off and the set is larger than that limit. Entries still loading, shown or
     * consumed are always kept, so the set can stay above the limit. Example: with limit 2 and
     * four candidates priced 5, 4, 3 and 2, it keeps 5 and 4 and removes 3 and 2 unless a request
     * controller can still attach them.
     */
    private void trimToLimit(ConcurrentSkipListSet<CachedAd> set, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (disabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (set != null && set.size() >= 1) {
            AdLoader referenceLoader;
            // The reference loader, whose controller may claim surplus candidates below, is the
            // caller's loader, or else the loader of the set's first entry.
            if (loader == null) {
                referenceLoader = set.first().loader;
            } else {
                referenceLoader = loader;
            }
            int maxCount = AdConfigManager.getInstance().getRetryCount();
            // The limit is compared with the whole set here, but below only candidates count
            // against it. With limit 2 and a set of 3 in which just 1 entry is a candidate, only
            // expired entries are removed.
            if (set.size() > maxCount) {
                ConcurrentSkipListSet<CachedAd> keptSet = new ConcurrentSkipListSet<>();
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.size());
                CachedAd firstEntry = set.first();
                ArrayList<CachedAd> candidates = new ArrayList<>();
                // Removing from a ConcurrentSkipListSet while iterating over it is allowed; its
                // iterator is weakly consistent and never throws ConcurrentModificationException.
                for (CachedAd entry : set) {
                    AdLoader entryLoader = entry.loader;
                    // Loaders that have not finished loading are kept untouched, even when they
                    // are expired.
                    if (!entryLoader.isLoaded()) {
                        keptSet.add(entry);
                        continue;
                    }
                    // Expired loaded entries leave the live set at once and go to reportSwap with
                    // the loader of the set's first entry, captured before the loop, as the
                    // replacement.
                    if (entry.isExpired()) {
                        boolean removed = set.remove(entry);
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entryLoader.getAdId() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + entryLoader.getRequestId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + entryLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + removed
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + Integer.toHexString(entry.hashCode()));
                        reportSwap(entryLoader, firstEntry.loader);
                    } else if (entryLoader.getShowCount() == 0 && !entryLoader.isConsumed()) {
                        // Only loaded, unexpired, never-shown, unconsumed entries compete for the
                        // limited places; shown or consumed entries fall to the else branch and
                        // are kept.
                        candidates.add(entry);
                    } else {
                        keptSet.add(entry);
                    }
                }
                // highest price first; equal prices keep the newer entry first
                Collections.sort(candidates, (first, second) -> {
                    long compareStart = System.currentTimeMillis();
                    double firstPrice = first.loader.getPrice();
                    double secondPrice = second.loader.getPrice();
                    int result = -1;
                    if (firstPrice > secondPrice) {
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1711010429796L) {
                            System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return -1;
                    }
                    if (first.loader.getPrice() < second.loader.getPrice()) {
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1711010429796L) {
                            System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return 1;
                    }
                    // With equal prices, the first entry is placed after the second when its load
                    // timestamp is not larger, so the newer entry sorts first: timestamps 100 and
                    // 200 put the 200 entry ahead.
                    if (first.getLoadTimestamp() <= second.getLoadTimestamp()) {
                        result = 1;
                    }
                    long compareElapsed = System.currentTimeMillis() - compareStart;
                    if (compareElapsed > 1711010429796L) {
                        System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                });
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + candidates.size());
                // Candidates past the first maxCount in sorted order are removed unless
                // canAttachLoader on the reference loader's controller or on the entry's own
                // controller accepts the entry's loader; those are kept and logged instead.
                if (candidates.size() > maxCount) {
                    int index = 0;
                    for (CachedAd entry : candidates) {
                        if (++index <= maxCount) {
                            keptSet.add(entry);
                        } else {
                            AdLoader entryLoader = entry.loader;
                            boolean attachedToReference = referenceLoader.getRequestController() != null
                                    && referenceLoader.getRequestController().canAttachLoader(entryLoader);
                            boolean attachedToParent = entryLoader.getRequestController() != null
                                    && entryLoader.getRequestController().canAttachLoader(entryLoader);
                            // The show count is read again here, so a loader whose count rose
                            // above zero after classification is kept rather than removed.
                            if (!attachedToReference && !attachedToParent && entryLoader.getShowCount() <= 0) {
                                // The surplus entry is removed from the live set directly, and
                                // reportSwap gets the first entry's loader as its replacement.
                                boolean removed = set.remove(entry);
                                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + entryLoader.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + removed
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                                reportSwap(entryLoader, firstEntry.loader);
                            } else {
                                keptSet.add(entry);
                                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + entryLoader.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                            }
                        }
                    }
                } else {
                    keptSet.addAll(candidates);
                }
                // Dropped entries were already removed one by one, so this rewrite only runs when
                // keptSet is non-empty and its size differs from the live set. An empty keptSet
                // leaves the set as those removals left it.
                if (keptSet.size() > 0 && keptSet.size() != set.size()) {
                    set.clear();
                    set.addAll(keptSet);
                }
                // In debug builds each remaining entry is logged with its ad id, request id,
                // identity hash, whether it is unshown, its price, and its age in whole seconds
                // against SystemClock.elapsedRealtime (a difference of 65000 gives 65).
                if (AppSdk.isDebugBuild()) {
                    for (CachedAd entry : set) {
                        AdLoader entryLoader = entry.loader;
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(entryLoader.getAdId())
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(entryLoader.getRequestId())
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                                .append(Integer.toHexString(entry.hashCode()))
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                                .append(entryLoader.getShowCount() == 0)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append((SystemClock.elapsedRealtime() - entry.getLoadTimestamp()) / 1000L)
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(entryLoader.getPrice())
                                .toString());
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Filters loaders by bidding kind for takeLoader. Type 1 accepts only loaders that bid on the
     * client or server side; any other type accepts only loaders that do neither. For example, a
     * server-bidding loader passes for type 1 and fails for type 0.
     */
    private boolean isEligible(AdLoader loader, int type) {
        long startTime = System.currentTimeMillis();
        boolean eligible = false;
        if (type == 1) {
            if (loader.isBidding() || loader.isServerBidding()) {
                eligible = true;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429795L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eligible;
        }
        if (!loader.isBidding() && !loader.isServerBidding()) {
            eligible = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eligible;
    }

    /**
     * Answers whether a key holds a usable loader once removeExpired has purged expired and
     * consumed entries from its set. For keys with the fixed prefix whose ad id the config denies,
     * only an entry whose ad id or position id equals the requested one counts, and never-shown
     * loaders count only with includeUnshown. For other keys, includeUnshown makes any remaining
     * entry count; without it only a loader with a positive show count does. A null or unknown key
     * gives false.
     */
    public boolean hasMatchingLoader(String key, String adId, String positionId, boolean includeUnshown) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429795L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (slots.containsKey(key)) {
            ConcurrentSkipListSet<CachedAd> set = slots.get(key);
            if (set != null && !set.isEmpty()) {
                removeExpired(set);
            }
            if (set != null && !set.isEmpty()) {
                if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && AdConfigManager.getInstance().isDenied(adId)) {
                    for (CachedAd entry : set) {
                        AdLoader loader = entry.loader;
                        // An entry is skipped when never-shown loaders are excluded and this one
                        // is unshown, or when neither its ad id nor its position id matches; empty
                        // ids on the loader never match. Null requested ids, as hasLoaderEntry
                        // passes, make every entry fail the match.
                        if (!includeUnshown && isAdLoaderValid(loader)
                                || !(!TextUtils.isEmpty(loader.getAdId()) && loader.getAdId().equals(adId)
                                || !TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(positionId))) {
                            continue;
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429795L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // With includeUnshown, any non-empty set answers true without looking at its
                    // entries.
                    if (includeUnshown) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429795L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                    for (CachedAd entry : set) {
                        if (entry.loader.getShowCount() > 0) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711010429795L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Empties the key's set in place rather than removing the key, so later lookups find an empty
     * set and holders of that set instance see it cleared as well. Nothing is reported for the
     * discarded loaders. A null or unknown key does nothing.
     */
    public void clearKey(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoSimple(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (slots.containsKey(key)) {
            ConcurrentSkipListSet<CachedAd> set = slots.get(key);
            if (set != null) {
                set.clear();
                if (AppSdk.isDebugBuild()) {
                    LogUtil.infoSimple(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first loader in set order that is not expired, not consumed, whose getLoaderKey
     * equals cacheKey and whose bidding kind suits type through isEligible. Unlike fetchLoader, it
     * neither purges nor marks nor removes anything, so repeated calls can return the same loader.
     * A null cacheKey, an unknown key or no match gives null; key itself must be non-null because
     * ConcurrentHashMap.containsKey rejects null.
     */
    public AdLoader takeLoader(String key, String cacheKey, int type) {
        long startTime = System.currentTimeMillis();
        if (cacheKey == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429795L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!slots.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429795L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedAd> set = slots.get(key);
        if (set == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429795L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (CachedAd entry : set) {
            if (!entry.isExpired()) {
                AdLoader loader = entry.loader;
                if (loader != null && !loader.isConsumed() && cacheKey.equals(loader.getLoaderKey())
                        && isEligible(loader, type)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429795L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return loader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds a text dump of a key: a fixed leading text, then, when the key has a set, a header
     * with the key followed by each entry's request id and a separator, in set order.
     * reportLoaderEvent uses it as the statistics alias. A missing key yields only the leading
     * text, while a null key throws because ConcurrentHashMap.get rejects null.
     */
    public String dumpKey(String key) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAd> set = slots.get(key);
        if (set != null) {
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(key);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedAd entry : set) {
                builder.append(entry.loader.getRequestId());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String dump = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dump;
    }

    /**
     * Counts the entries with a non-null loader in the key's set once removeExpired has purged it.
     * With includeUnshown every such entry counts; without it never-shown loaders, as judged by
     * isAdLoaderValid, are left out. Example: three entries of which one has been shown give 3 and
     * 1. A null or unknown key gives 0.
     */
    public int countLoaders(String key, boolean includeUnshown) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (slots.containsKey(key)) {
            ConcurrentSkipListSet<CachedAd> set = slots.get(key);
            if (set != null && !set.isEmpty()) {
                removeExpired(set);
            }
            List<CachedAd> counted = new ArrayList<>();
            if (set != null) {
                for (CachedAd entry : set) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        if (includeUnshown) {
                            counted.add(entry);
                            continue;
                        }
                        if (isAdLoaderValid(loader)) {
                            continue;
                        }
                        counted.add(entry);
                    }
                }
            }
            int size = counted.size();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Stores a newly loaded loader under key. The request controller's state decides how the
     * loader is flagged and whether the set is trimmed. Then an entry for getSucceedLoader's
     * loader is added, trimToLimit runs if needed, assignRanks renumbers the set, and the set is
     * written back into slots.
     */
    public void addLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean loadSucceeded = loader.isLoadSucceeded();
        String emptySlotId = "";
        // A loader whose load did not succeed is never cached; debug builds log the rejection with
        // the key, request id and effective slot id.
        if (!loadSucceeded) {
            if (AppSdk.isDebugBuild()) {
                LogUtil.infoSimple(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(key)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getRequestId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getRequestController() != null ? loader.getRequestController().getEffectiveSlotId() : emptySlotId)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).toString());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Consumed loaders are rejected the same way, so a loader that was already served is not
        // cached again.
        if (loader.isConsumed()) {
            if (AppSdk.isDebugBuild()) {
                LogUtil.infoSimple(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(key)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(loader.getRequestId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getRequestController() != null ? loader.getRequestController().getEffectiveSlotId() : emptySlotId)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).toString());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdRequestController2 controller = loader.getRequestController();
        boolean needTrim;
        if (controller != null) {
            // A blocked, non-preload request is not cached normally: a high-eCPM request marks the
            // loader consumed and skips trimming, a bottom request marks it preferred and skips
            // trimming, and any other blocked request trims without marking. Preload or unblocked
            // requests mark the loader cached and trim. Without a controller, the set is only
            // trimmed.
            if (!controller.isPreloadRequest() && controller.isRequestBlocked()) {
                if (controller.isHighEcpmRequest()) {
                    loader.markConsumed();
                    needTrim = false;
                } else if (!controller.isBottomRequest()) {
                    needTrim = true;
                } else {
                    loader.markPreferred();
                    needTrim = false;
                }
            } else {
                loader.markCached();
                needTrim = true;
            }
        } else {
            needTrim = true;
        }
        // The stored entry wraps the loader from getSucceedLoader, while the flags above were set
        // on the passed loader, and trimToLimit below receives the passed loader as its reference.
        AdLoader realLoader = loader.getSucceedLoader();
        ConcurrentSkipListSet<CachedAd> set;
        if (slots.containsKey(key)) {
            set = slots.get(key);
            // ConcurrentHashMap holds no null values, so this branch only runs if the key vanished
            // between containsKey and get; the new set is registered by the put further down.
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
            }
        } else {
            set = new ConcurrentSkipListSet<>();
            slots.put(key, set);
        }
        set.add(CachedAd.createNow(realLoader));
        if (AppSdk.isDebugBuild()) {
            LogUtil.infoSimple(logTag,
                    new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(key)
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(realLoader.getRequestId())
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(realLoader.getEcpm())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(realLoader.getRequestController() != null ? realLoader.getRequestController().getEffectiveSlotId() : emptySlotId)
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).toString());
        }
        if (needTrim) {
            trimToLimit(set, loader);
        }
        // Ranks start at 1 instead of 0 when the controller is still loading and the loader has a
        // backup loader; three entries then get 1, 2 and 3 rather than 0, 1 and 2.
        assignRanks(set, controller != null && controller.isLoading() && loader.getBackupLoader() != null ? 1 : 0);
        // Writing the set back also registers a set that was created above without being put into
        // slots.
        slots.put(key, set);
        if (AppSdk.isDebugBuild()) {
            LogUtil.infoSimple(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live set stored for key, not a copy, after an optional purge by removeExpired;
     * changes made through it change the cache. A null or unknown key gives null.
     */
    public Set<CachedAd> getLoaders(String key, boolean removeExpired) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!slots.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429796L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedAd> set = slots.get(key);
        if (removeExpired && set != null && set.size() > 0) {
            removeExpired(set);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Purges a set in place. Each expired entry is reported as event 1 and removed, and reportSwap
     * receives the loader of a fallback from findFallbackLoader, or null. Each unexpired but
     * consumed entry is reported as event 2 and removed, and everything else stays. When something
     * was removed and the set ended up empty, onSlotEmptied receives the position type of the last
     * entry visited. Every entry needs a non-null loader, because its position type is read first.
     */
    public void removeExpired(ConcurrentSkipListSet<CachedAd> set) {
        long startTime = System.currentTimeMillis();
        if (set == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429795L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean removedAny = false;
        int platform = -1;
        for (CachedAd entry : set) {
            AdLoader loader = entry.loader;
            platform = loader.getPositionType();
            if (entry.isExpired()) {
                reportLoaderEvent(loader, 1);
                // The fallback is looked up before the expired entry leaves the set.
                CachedAd fallback = findFallbackLoader(entry);
                boolean removed = set.remove(entry);
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + removed);
                AdLoader fallbackLoader = fallback != null ? fallback.loader : null;
                // When a fallback exists, its loader is what reportSwap may pass on to
                // AdLoaderReplacer.
                reportSwap(entry.loader, fallbackLoader);
            } else {
                if (!loader.isConsumed()) {
                    continue;
                }
                reportLoaderEvent(loader, 2);
                set.remove(entry);
            }
            // Only the two removal branches reach this line, because unexpired unconsumed entries
            // continue before it.
            removedAny = true;
        }
        if (removedAny && set.size() == 0) {
            onSlotEmptied(platform);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the map's live values view, not a snapshot; it reflects later changes and holds the
     * same set instances the cache modifies.
     */
    public Collection<ConcurrentSkipListSet<CachedAd>> getAllSets() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<CachedAd>> sets = slots.values();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sets;
    }

    /**
     * Reads the kill switch from AdConfigManager. While it is on, fetchLoader and
     * selectAvailableLoader skip never-shown loaders unless auto-load is set, reportSwap may hand
     * loaders to the replacer, and hasLoaderNoCheck and isMatchingKey stop counting never-shown
     * loaders.
     */
    public boolean isFlagEnabled() {
        long startTime = System.currentTimeMillis();
        boolean isKillSwitchOn = AdConfigManager.getInstance().isKillSwitchOn();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isKillSwitchOn;
    }

    /**
     * Checks a key without an ad id or position id. If the config denies a null ad id for a
     * prefixed key, no entry can match and the answer is false; otherwise the result follows
     * hasMatchingLoader's plain branch.
     */
    public boolean hasLoaderEntry(String key, boolean includeUnshown) {
        long startTime = System.currentTimeMillis();
        boolean hasMatchingLoader = hasMatchingLoader(key, null, null, includeUnshown);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasMatchingLoader;
    }

    /**
     * Dumps every key that starts with the fixed prefix, each as the key, a separator, the set's
     * toString and a blank line; dumpUnprefixed covers the remaining keys.
     */
    public String dumpPrefixed() {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        for (String key : slots.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CachedAd> set = slots.get(key);
                if (set != null) {
                    buffer.append(key);
                    buffer.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    buffer.append(set.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String dump = buffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dump;
    }

    /**
     * Like hasLoaderEntry, except that includeUnshown follows the kill switch: with it off any
     * remaining entry counts, and with it on only loaders that have been shown do.
     */
    public boolean hasLoaderNoCheck(String key) {
        long startTime = System.currentTimeMillis();
        boolean hasMatchingLoader = hasMatchingLoader(key, null, null, !isFlagEnabled());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasMatchingLoader;
    }

    /**
     * Removes one loader from a key's set. It first tries set.remove with a new CachedAd built for
     * the loader, which finds the stored entry only if CachedAd's comparison treats the two as
     * equal. If that returns false, removeFromSlot removes by loader identity and installs a
     * replacement set in slots. A null key or a missing or empty set leaves the cache untouched,
     * and nothing is reported through ReportUploader or reportSwap.
     */
    public void removeLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoSimple(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429795L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (slots.containsKey(key)) {
            ConcurrentSkipListSet<CachedAd> set = slots.get(key);
            if (AppSdk.isDebugBuild()) {
                LogUtil.infoSimple(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + set.toString());
            }
            if (!set.isEmpty()) {
                CachedAd entry = CachedAd.createNow(loader);
                boolean removed = set.remove(entry);
                LogUtil.infoSimple(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + removed);
                if (removed) {
                    LogUtil.infoSimple(logTag,
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(key)
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(loader.getRequestId())
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                            .append(loader.getRequestController() == null ? "" : loader.getRequestController().getEffectiveSlotId())
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).toString());
                    if (AppSdk.isDebugBuild()) {
                        LogUtil.infoSimple(logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + key
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + set.toString());
                    }
                } else {
                    // After this call slots holds a new set instance, which is why the debug log
                    // below reads it back from slots instead of using the old set variable.
                    removeFromSlot(key, set, entry);
                    if (AppSdk.isDebugBuild()) {
                        LogUtil.infoSimple(logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + key
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + slots.get(key).toString());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serves one loader for the request's placement key. After removeExpired purges the set, it
     * walks the remaining entries in order, skipping those excluded by the deny rule and dropping
     * ones that expired or were consumed in the meantime. For the first acceptable unconsumed
     * entry it lets selectAvailableLoader choose among same-price peers. The chosen loader is
     * marked consumed unless the request is a preload, its threshold is reset to -1.0, and it is
     * returned; null means nothing acceptable was found.
     */
    public AdLoader fetchLoader(AdRequestConfig2 request) {
        long startTime = System.currentTimeMillis();
        String key = request.getPlacementId();
        boolean preload = request.isPreload();
        String adId = request.getAdSource();
        String positionId = request.getPosId();
        // The request's own loader, compared by identity below to decide how debug-mode skips are
        // reported.
        AdLoader currentLoader = request.getLoader();
        boolean exposureInvalid = request.isDebugMode();
        boolean ignoreShowLimit = request.isAutoLoad();
        if (!this.slots.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429795L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedAd> set = this.slots.get(key);
        if (set != null && !set.isEmpty()) {
            removeExpired(set);
            // The purge may leave the set empty, and then there is nothing to serve.
            if (set.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429795L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            boolean denied;
            // For keys with the fixed prefix whose requested ad id the config denies, only entries
            // whose ad id or position id equals the requested one are considered; the others are
            // neither served nor removed.
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isDenied(adId)) {
                denied = true;
            } else {
                denied = false;
            }
            Iterator<CachedAd> iterator = set.iterator();
            int platform = -1;
            boolean removedAny = false;
            boolean currentLoaderSkipped = false;
            while (iterator.hasNext()) {
                CachedAd entry = iterator.next();
                AdLoader entryLoader = entry.loader;
                // platform keeps the position type of the last entry visited, which is what
                // onSlotEmptied receives at the end.
                platform = entryLoader.getPositionType();
                if (!denied || (!TextUtils.isEmpty(entryLoader.getAdId()) && entryLoader.getAdId().equals(adId)
                        || !TextUtils.isEmpty(entryLoader.getPositionId()) && entryLoader.getPositionId().equals(positionId))) {
                    boolean expired = entry.isExpired();
                    String slotId = "";
                    if (expired) {
                        if (AppSdk.isDebugBuild()) {
                            if (preload) {
                                String tag = this.logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(entryLoader.getRequestId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (entryLoader.getRequestController() != null) {
                                    slotId = entryLoader.getRequestController().getEffectiveSlotId();
                                }
                                LogUtil.infoSimple(tag,
                                        builder.append(slotId)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                String tag = this.logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(entryLoader.getRequestId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (entryLoader.getRequestController() != null) {
                                    slotId = entryLoader.getRequestController().getEffectiveSlotId();
                                }
                                LogUtil.infoSimple(tag,
                                        builder.append(slotId)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        // An expired entry found here is reported as event 1, removed through the
                        // iterator and passed to reportSwap without a replacement, unlike in
                        // removeExpired, which looks up a fallback.
                        reportLoaderEvent(entryLoader, 1);
                        iterator.remove();
                        reportSwap(entryLoader, null);
                    } else {
                        if (!entryLoader.isConsumed()) {
                            LogUtil.infoSimple(this.logTag,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + positionId);
                            // With the kill switch on and auto-load off, a never-shown loader is
                            // skipped without removal and the scan moves on. Example: with entries
                            // A (never shown) then B (shown), B is the entry handed to
                            // selectAvailableLoader.
                            if (!ignoreShowLimit && isFlagEnabled() && isAdLoaderValid(entryLoader)) {
                                String tag = this.logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(entryLoader.getRequestId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(entryLoader.getEcpm())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (entryLoader.getRequestController() != null) {
                                    slotId = entryLoader.getRequestController().getEffectiveSlotId();
                                }
                                LogUtil.infoSimple(tag,
                                        builder.append(slotId)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                                continue;
                            }
                            // The selection may be a different same-price entry than the one just
                            // reached, so the checks below apply to the selected loader.
                            AdLoader selectedLoader = selectAvailableLoader(request, entry, set).loader;
                            // In debug mode, a selection that AdCacheManager.isAdValid accepts is
                            // not served. If it is the request's own loader, the skip is
                            // remembered; otherwise code 1 is reported for it. Either way the scan
                            // continues with the next entry.
                            if (exposureInvalid && AdCacheManager.isAdValid(selectedLoader)) {
                                LogUtil.debugChunked(this.logTag,
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + key
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + selectedLoader.getRequestId()
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + selectedLoader.getSourceName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + selectedLoader.getLoaderKey() + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (currentLoader != null && selectedLoader == currentLoader) {
                                    currentLoaderSkipped = true;
                                    continue;
                                }
                                ReportUploader.reportEventWithCode(selectedLoader.getStatistics(), 1);
                                continue;
                            }
                            // When the request's own loader was skipped earlier and a different
                            // loader is now served, code 1 is reported for the request's loader;
                            // currentLoader is non-null here because the flag is only set when it
                            // is.
                            if (currentLoaderSkipped && selectedLoader != currentLoader) {
                                ReportUploader.reportEventWithCode(currentLoader.getStatistics(), 1);
                            }
                            if (AppSdk.isDebugBuild()) {
                                if (preload) {
                                    LogUtil.infoSimple(this.logTag,
                                            new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(key)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(selectedLoader.getRequestId())
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{}))
                                            .append(selectedLoader.getRequestController() != null ? selectedLoader.getRequestController().getEffectiveSlotId() : slotId)
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{})).toString());
                                } else {
                                    LogUtil.infoSimple(this.logTag,
                                            new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(key)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(selectedLoader.getRequestId())
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{}))
                                            .append(selectedLoader.getRequestController() != null ? selectedLoader.getRequestController().getEffectiveSlotId() : slotId)
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{})).toString());
                                }
                            }
                            if (AppSdk.isDebugBuild()) {
                                LogUtil.infoSimple(this.logTag,
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + key
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + set.toString());
                            }
                            // Preload requests leave the loader unconsumed, so a later fetch can
                            // still serve it.
                            if (!preload) {
                                selectedLoader.markConsumed();
                            }
                            // The statistics threshold is reset to -1.0 on every served loader,
                            // preload or not; fetchPair does the same for each loader it takes.
                            selectedLoader.getStatistics().setThreshold2(-1.0);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711010429795L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return selectedLoader;
                        }
                        if (AppSdk.isDebugBuild()) {
                            if (preload) {
                                String tag = this.logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(entryLoader.getRequestId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (entryLoader.getRequestController() != null) {
                                    slotId = entryLoader.getRequestController().getEffectiveSlotId();
                                }
                                LogUtil.infoSimple(tag,
                                        builder.append(slotId)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                String tag = this.logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(entryLoader.getRequestId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (entryLoader.getRequestController() != null) {
                                    slotId = entryLoader.getRequestController().getEffectiveSlotId();
                                }
                                LogUtil.infoSimple(tag,
                                        builder.append(slotId)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        // A consumed entry reached here is reported as event 2 and removed through
                        // the iterator.
                        reportLoaderEvent(entryLoader, 2);
                        iterator.remove();
                    }
                    // Only the expired and consumed branches get here; skipped or served entries
                    // leave removedAny unchanged.
                    removedAny = true;
                }
            }
            // onSlotEmptied fires only when this call removed something and the set is now empty.
            if (removedAny && set.size() == 0) {
                onSlotEmptied(platform);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Checks a key for an ad id and position id, with includeUnshown following the kill switch as
     * in hasLoaderNoCheck. For prefixed keys whose ad id the config denies, only entries matching
     * one of the two ids count.
     */
    public boolean isMatchingKey(String key, String adId, String positionId) {
        long startTime = System.currentTimeMillis();
        boolean hasMatchingLoader = hasMatchingLoader(key, adId, positionId, !isFlagEnabled());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasMatchingLoader;
    }

    /**
     * Merges every entry of set into key's set without filtering out consumed ones;
     * mergeLoadersInto also clears set afterwards.
     */
    public void mergeLoaders(String key, Set<CachedAd> set) {
        long startTime = System.currentTimeMillis();
        mergeLoadersInto(key, set, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dumps every key that does not start with the fixed prefix, in the same format as
     * dumpPrefixed.
     */
    public String dumpUnprefixed() {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : slots.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<CachedAd> set = slots.get(key);
            if (set != null) {
                buffer.append(key);
                buffer.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                buffer.append(set.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        String dump = buffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dump;
    }

    /**
     * Hook called by removeExpired and fetchLoader when their removals leave a set empty, with the
     * position type of the last entry they visited. It does nothing here; as a public, non-final
     * method it can be overridden in a subclass.
     */
    public void onSlotEmptied(int platform) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live set for key without purging it, or null for a null or unknown key.
     */
    public Set<CachedAd> getLoaderSet(String key) {
        long startTime = System.currentTimeMillis();
        Set<CachedAd> loaders = getLoaders(key, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Moves the entries of set into key's set, creating and registering that set if it is absent.
     * When consumedSet is given, consumed entries of set are first added to it, and every entry
     * found in consumedSet, including ones the caller put there earlier, is left out and logged.
     * The merged set is then trimmed with trimToLimit and set is cleared, so set must be mutable.
     * A null or empty set only logs.
     */
    public void mergeLoadersInto(String key, Set<CachedAd> set, Set<CachedAd> consumedSet) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoSimple(logTag,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (set != null && !set.isEmpty()) {
            if (consumedSet != null) {
                for (CachedAd entry : set) {
                    // This loop only fills consumedSet; the entries are filtered out in the second
                    // loop below.
                    if (entry != null && entry.loader.isConsumed()) {
                        consumedSet.add(entry);
                    }
                }
            }
            LogUtil.infoSimple(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            ConcurrentSkipListSet<CachedAd> slotSet = slots.get(key);
            if (slotSet == null) {
                slotSet = new ConcurrentSkipListSet<>();
                slots.put(key, slotSet);
            }
            // An empty consumedSet falls back to addAll, giving the same result as mergeLoaders.
            if (consumedSet != null && consumedSet.size() != 0) {
                for (CachedAd entry : set) {
                    if (!consumedSet.contains(entry)) {
                        slotSet.add(entry);
                        continue;
                    }
                    LogUtil.warn(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + entry.loader.getRequestId()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                slotSet.addAll(set);
            }
            // The trim reference is the loader of set's first entry, and it must be read before
            // the clear below; in the other order next() would throw NoSuchElementException.
            trimToLimit(slotSet, set.iterator().next().loader);
            LogUtil.infoSimple(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotSet.toString());
            set.clear();
            LogUtil.infoSimple(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
        } else {
            LogUtil.infoSimple(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429796L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serves up to two loaders for the request's placement key in a two-element array, with unused
     * places left null. After removeExpired purges the set, it walks entries in order until two
     * are taken: it removes expired and consumed ones, skips debug-mode exclusions and takes the
     * rest. When an ad id or position id is requested, selectAvailableLoader may then bring a
     * same-price peer into the pair. Unless the request is a preload, every returned loader is
     * marked consumed.
     */
    public AdLoader[] fetchPair(AdRequestConfig2 request) {
        long startTime = System.currentTimeMillis();
        String key = request.getPlacementId();
        boolean preload = request.isPreload();
        String adId = request.getAdSource();
        String positionId = request.getPosId();
        AdLoader currentLoader = request.getLoader();
        boolean exposureInvalid = request.isDebugMode();
        AdLoader[] loaders = new AdLoader[2];
        if (!slots.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429795L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }
        ConcurrentSkipListSet<CachedAd> set = slots.get(key);
        CachedAd lastEntry;
        int count;
        if (set != null && !set.isEmpty()) {
            removeExpired(set);
            if (set.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429795L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return loaders;
            }
            Iterator<CachedAd> iterator = set.iterator();
            LogUtil.infoSimple(this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean denied;
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isDenied(adId)) {
                denied = true;
            } else {
                denied = false;
            }
            int index = 0;
            count = 0;
            lastEntry = null;
            // The scan stops once two loaders are taken, so entries after the second are neither
            // checked nor cleaned here.
            while (iterator.hasNext() && index < 2) {
                LogUtil.infoSimple(this.logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + index);
                CachedAd entry = iterator.next();
                AdLoader entryLoader = entry.loader;
                // Same deny rule as fetchLoader: for a prefixed key with a denied ad id, only
                // entries matching the requested ad id or position id are considered.
                if (!denied || (!TextUtils.isEmpty(entryLoader.getAdId()) && entryLoader.getAdId().equals(adId)
                        || !TextUtils.isEmpty(entryLoader.getPositionId()) && entryLoader.getPositionId().equals(positionId))) {
                    // Expired entries are removed and passed to reportSwap without a replacement.
                    // Unlike in fetchLoader, no event goes through reportLoaderEvent here, and
                    // consumed entries below are also removed without one.
                    if (entry.isExpired()) {
                        if (AppSdk.isDebugBuild()) {
                            if (preload) {
                                LogUtil.infoSimple(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(entryLoader.getRequestId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(entryLoader.getRequestController() == null ? "" : entryLoader.getRequestController().getEffectiveSlotId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                LogUtil.infoSimple(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(entryLoader.getRequestId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(entryLoader.getRequestController() == null ? "" : entryLoader.getRequestController().getEffectiveSlotId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        iterator.remove();
                        reportSwap(entryLoader, null);
                    } else if (entryLoader.isConsumed()) {
                        if (AppSdk.isDebugBuild()) {
                            if (preload) {
                                LogUtil.infoSimple(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(entryLoader.getRequestId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(entryLoader.getRequestController() == null ? "" : entryLoader.getRequestController().getEffectiveSlotId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                LogUtil.infoSimple(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(entryLoader.getRequestId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(entryLoader.getRequestController() == null ? "" : entryLoader.getRequestController().getEffectiveSlotId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        iterator.remove();
                    } else if (exposureInvalid && AdCacheManager.isAdValid(entryLoader)) {
                        // Debug-mode exclusions stay in the set and are skipped; code 1 is
                        // reported unless the entry is the request's own loader, which is only
                        // logged.
                        LogUtil.debugChunked(this.logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + key
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entryLoader.getRequestId() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + entryLoader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getLoaderKey()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (currentLoader != null && entryLoader == currentLoader) {
                            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + entryLoader.getAdId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + entryLoader.getRequestId()
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        } else {
                            ReportUploader.reportEventWithCode(entryLoader.getStatistics(), 1);
                        }
                    } else {
                        // Unlike fetchLoader, there is no kill-switch skip of never-shown loaders,
                        // so any unexpired, unconsumed entry that passes the debug check is taken.
                        if (AppSdk.isDebugBuild()) {
                            if (preload) {
                                LogUtil.infoSimple(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(entryLoader.getRequestId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(entryLoader.getRequestController() == null ? "" : entryLoader.getRequestController().getEffectiveSlotId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                LogUtil.infoSimple(this.logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(entryLoader.getRequestId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(entryLoader.getRequestController() == null ? "" : entryLoader.getRequestController().getEffectiveSlotId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        if (AppSdk.isDebugBuild()) {
                            LogUtil.infoSimple(this.logTag,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + set.toString());
                        }
                        entryLoader.getStatistics().setThreshold2(-1.0);
                        // count ends equal to the number of loaders taken, and lastEntry holds the
                        // entry of the last one, which seeds the selection below.
                        count = index + 1;
                        loaders[index] = entryLoader;
                        index = count;
                        lastEntry = entry;
                    }
                }
            }
        } else {
            count = 0;
            lastEntry = null;
        }
        // Selection starts from the last taken entry, so with two taken it looks for same-price
        // peers of the second.
        if (count > 0 && (!TextUtils.isEmpty(adId) || !TextUtils.isEmpty(positionId))) {
            AdLoader selectedLoader = selectAvailableLoader(request, lastEntry, set).loader;
            // If the selection is neither taken loader, it goes first and moves the first into the
            // second place when both share an eCPM; otherwise it replaces the second. Example: [A
            // 5.0, B 5.0] with C chosen gives [C, A], while [A 6.0, B 5.0] with C chosen gives [A,
            // C]. If the selection is the second and both share an eCPM, the two swap places.
            if (count == 2) {
                AdLoader firstLoader = loaders[0];
                AdLoader secondLoader = loaders[1];
                if (selectedLoader != firstLoader && selectedLoader != secondLoader) {
                    if (firstLoader.getEcpm() == secondLoader.getEcpm()) {
                        loaders[0] = selectedLoader;
                        loaders[1] = firstLoader;
                    } else {
                        loaders[1] = selectedLoader;
                    }
                } else if (firstLoader.getEcpm() == secondLoader.getEcpm() && secondLoader == selectedLoader) {
                    AdLoader swap = loaders[0];
                    loaders[0] = loaders[1];
                    loaders[1] = swap;
                }
            } else {
                // With one loader the selection replaces it; when no peer wins,
                // selectAvailableLoader returns that same entry.
                loaders[0] = selectedLoader;
            }
        }
        // Marking happens after the reordering, so a loader brought in by selection is marked
        // consumed and a displaced one stays unconsumed.
        if (!preload) {
            for (int slot = 0; slot < 2; slot++) {
                AdLoader loader = loaders[slot];
                if (loader != null) {
                    loader.markConsumed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * True only for a non-null loader whose show count is zero and which does not report being
     * shown; the class uses it as its never-shown test in show-limit checks, counts and matches.
     */
    public boolean isAdLoaderValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean valid = loader != null && loader.getShowCount() == 0 && !loader.isShown();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429795L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Extends the base log tag with a fixed separator and tag, so each instance logs under its own
     * tag; the no-argument constructor keeps the base tag.
     */
    public AdLoaderCache2(String tag) {
        logTag = logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}) + tag;
    }

    /**
     * Holds the four shared default instances, created once when this class is initialized and
     * never replaced since the fields are private static final; the static getters of
     * AdLoaderCache2 return them.
     */
    public static class Providers {
        private static final KeyFactory defaultKeyFactory = new DefaultKeyFactory();
        private static final AdLoaderRegistry2 defaultCache = new AdCacheManager3();
        private static final AdLoaderRegistry defaultQueue = new AdLoaderRegistry3();
        private static final AdLoaderManager2 defaultTracker = new AdLoaderManager3();

        private Providers() {}

        public static AdLoaderRegistry getDefaultQueue() {
            long startTime = System.currentTimeMillis();
            AdLoaderRegistry queue = defaultQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429794L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return queue;
        }

        public static KeyFactory getDefaultKeyFactory() {
            long startTime = System.currentTimeMillis();
            KeyFactory keyFactory = defaultKeyFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429794L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return keyFactory;
        }

        public static AdLoaderRegistry2 getDefaultCache() {
            long startTime = System.currentTimeMillis();
            AdLoaderRegistry2 cache = defaultCache;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429794L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }

        public static AdLoaderManager2 getDefaultTracker() {
            long startTime = System.currentTimeMillis();
            AdLoaderManager2 tracker = defaultTracker;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429794L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tracker;
        }
    }
}
