/*
 * Manages one tier of an ad request as a doubly linked chain of AdLoader objects, linked through
 * the loaders' own prev and next pointers, with headLoader and tailLoader as its two ends. Loaders
 * join through appendLoader, moveToHead or setHead and leave through removeLoader. validateChain
 * cuts loops, and loaders are started through ThreadUtils2.runOnMain by scheduleLoad or
 * scheduleStart. tryFill can replace the whole chain with a loader from a shared cache queue or a
 * fallback pool. distributePrices turns bid prices into region info that goes to the request and
 * up the parent chain. Subclasses supply loading, showing and the start hooks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Settings are copied once from an ItemRecord. The chain state lives in the head and tail links
 * plus flags such as completed, released and logEnabled. compareLoaders and pickBest rank loaders
 * by eCPM, then weight, then priority.
 */
public abstract class AdRequestChain {
    public final String adSource;
    public final int maxLevel;
    public final String adUnitId;
    public final String adType;
    public final Context context;
    public final int priority;
    public final AdRequestState callback;
    /**
     * Receives messages from sendMessage. release sets it to null, and after that messages are
     * dropped.
     */
    @Nullable
    public AdEventListener handler;
    public final AdRequestController2 request;
    /**
     * Stored as a long, but getOverTime and setOverTime pass it through an int.
     */
    public long timestamp;
    /**
     * Set only through setParent, which requires the same concrete class. release and
     * distributePrices follow this link upward.
     */
    public AdRequestChain parent;
    public boolean frozen;
    public String placementId;
    public boolean useCache;
    public boolean retryOnFail;
    public boolean prepared;
    /**
     * Returned by isLoadedFlag. The constructor sets it to false.
     */
    public boolean loading;
    @Nullable
    public final String bidKey;
    /** 广告位策略与名称 */
    public String strategyId;
    public String positionName;
    public String adPositionTypeName;
    public final int bidType;
    public String logKey;
    public ItemRecord.Slot priceInfo;
    /**
     * Created empty in the constructor and kept apart from the linked chain. pickBest works on a
     * list passed in, not on this field.
     */
    public List<AdLoader> loaderList;
    /**
     * Key-to-region map from the last distributePrices call. It is null when that call got an
     * empty price map.
     */
    public Map<String, RegionLookup.RegionInfo> priceMap;
    public boolean released;
    /**
     * First loader of the chain. isEmpty, size, indexOf and every walk start here and follow
     * getNext until null.
     */
    public AdLoader headLoader;
    /**
     * Last loader. appendLoader links new loaders after it, so it must be set whenever headLoader
     * is non-null.
     */
    public AdLoader tailLoader;
    public int sequence;
    /**
     * Set by tryFill when a cached or pool loader fills a chain that had no loader yet.
     */
    public boolean completed;
    public boolean closed;
    /**
     * Read from the AdConfigManager kill switch once, at construction.
     */
    public boolean enabled;
    /**
     * When true, startLoaderWithReport writes a start record to BidRecordCache for each loader it
     * starts.
     */
    public boolean logEnabled;
    public String logTag;

    /**
     * Accumulates a trace of chain edits. validateChain uploads its whole content when it finds a
     * loop. StringBuffer methods are synchronized.
     */
    public StringBuffer debugLog;

    /**
     * Copies every request setting from the ItemRecord and its parent controller. Most fields are
     * final, so one chain serves the item it was built from.
     */
    public AdRequestChain(ItemRecord item) {
        request = item.getParent();
        placementId = item.getAlias();
        priority = item.getLevel();
        adType = item.getIdentifier();
        adSource = item.getSummary();
        adUnitId = request.getSlotId();
        handler = item.getLink();
        callback = item.getHost();
        context = item.getContext();
        maxLevel = item.getIndex();
        priceInfo = item.getConfig();
        sequence = item.getPriority();
        closed = false;
        // Prefix used as the tag for every LogUtil call in this class, built from the request's
        // cache key.
        logKey = request.getCacheKey2() + StringDecoder.decode(new byte[]{}, new byte[]{});
        loaderList = new ArrayList();
        enabled = AdConfigManager.getInstance().isKillSwitchOn();
        debugLog = new StringBuffer();
        retryOnFail = item.isActive();
        useCache = item.isEnabled();
        bidKey = item.getTitle();
        bidType = item.getSize();
        strategyId = item.getCaption();
        positionName = AdRequestController2.getPositionName(request);
        adPositionTypeName = request.getAdPositionTypeName();
        loading = false;
    }

    /**
     * Starts a loader at most once. loadStarted guards repeated calls and is set right after
     * startLoad, so onLoaderStarted runs once per loader even when scheduleLoad is called again.
     */
    private void startLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loader.startLoad();
        loader.loadStarted = true;
        onLoaderStarted(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Follows the same once-only rule as startLoader, but calls onLoadStart instead. When
     * logEnabled is set, it also records position, request id, source, ad type, eCPM and strategy
     * with the current time in BidRecordCache.
     */
    private void startLoaderWithReport(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loader.startLoad();
        loader.loadStarted = true;
        onLoadStart(loader);
        if (logEnabled)
            BidRecordCache.getInstance().putRecord(false, loader.getStatistics().getPositionId(), loader.getRequestId(), loader.getStatistics().getPositionName(), loader.getSourceName(), loader.getAdType(), loader.getEcpm(), loader.getStatistics().getStrategyName(), false, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlinks a loader from whichever chain owns it. If this chain owns it, this chain unlinks it
     * and destroys it when asked. If another chain owns it, that chain is asked to do the same. An
     * ownerless loader that still has links is only noted in debugLog. Null is ignored.
     */
    public void removeLoader(AdLoader loader, boolean destroy) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdRequestChain adRequestChain = loader.getOwnerChain();
        if (adRequestChain == this) {
            // The loader is found by walking from the head. A loader not reached by the walk keeps
            // its links, but destroy still applies to it.
            AdLoader found = headLoader;
            if (loader != found) {
                while (found != null && found != loader) found = found.getNext();
                if (found == headLoader) found = null;
            }

            if (found != null) {
                // For the head, headLoader moves forward. For the tail, tailLoader moves back and
                // the old forward link is cut. A middle node is bridged in both directions.
                if (found == headLoader)
                    headLoader = found.getNext();
                else if (found == tailLoader) {
                    tailLoader = found.getPrev();
                    if (found.getPrev() != null) found.getPrev().setNext(null);
                } else {
                    if (found.getPrev() != null)
                        found.getPrev().setNext(found.getNext());

                    if (found.getNext() != null)
                        found.getNext().setPrev(found.getPrev());

                }

                // Clearing the node's own links lets it be appended or moved to the front later
                // without dragging its old neighbours along.
                found.setPrev(null);
                found.setNext(null);
            }

            // Destroy happens only in the branch where this chain is the owner. For another owner
            // it happens inside the delegated call.
            if (destroy)
                loader.destroy();

        } else if (adRequestChain != null) {
            adRequestChain.removeLoader(loader, destroy);
        } else if ((loader.getPrev() != null) || (loader.getNext() != null)) {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards the message to the handler if one is set. After release the handler is null, so the
     * message is dropped.
     */
    public void sendMessage(LabeledId labeledId) {
        long start = System.currentTimeMillis();
        if (handler != null) handler.onSaved(labeledId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public abstract void showInActivity(Activity activity, int mode);

    public abstract void showAd();

    public String getPlacementId() {
        long start = System.currentTimeMillis();
        String id = placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    /**
     * Tries to serve the request from loaders outside this chain. It returns true when one has
     * been installed as the only chain member via setHead. It returns false when the request is
     * null, when the request is no longer loading, or when no usable loader is found.
     */
    public boolean tryFill(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (request != null) {
            if (!request.isLoading()) {
                LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429758L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // This lookup only decides which branch runs. The loader actually installed comes from
            // a second getLoader call with the same priority text, position id and cache key.
            AdLoader cacheLoader = AdLoaderCache2.getQueue().createLoader(request.getPriorityText(), request.getPositionId(), request.getCacheKey(), false);
            if (cacheLoader != null) {
                // Only a cached loader that belongs to a different controller can be reused. One
                // that belongs to this same request just gets a log line.
                if (cacheLoader.getRequestController() != request) {
                    LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no current loader, the cached one becomes the whole chain, and
                    // completed records that the chain was filled this way.
                    if (loader == null) {
                        cacheLoader = AdLoaderCache2.getQueue().getLoader(request.getPriorityText(), request.getPositionId(), request.getCacheKey());
                        if (cacheLoader != null) {
                            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHead(cacheLoader);
                            completed = true;
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1711010429758L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return true;
                        }
                    } else if (loader.getEcpm() < cacheLoader.getEcpm()) {
                        // a cached loader with a higher price replaces the current one
                        LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Example: current eCPM 8 against cached eCPM 10. The current loader is
                        // unlinked with destroy requested, handed to cacheLoader under adUnitId,
                        // and removed from its own controller's cache. The cached loader then
                        // becomes head. completed is left unchanged on this path.
                        cacheLoader = AdLoaderCache2.getQueue().getLoader(request.getPriorityText(), request.getPositionId(), request.getCacheKey());
                        if (cacheLoader != null) {
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            discardLoader(loader);
                            cacheLoader(adUnitId, loader);
                            if (loader.getRequestController() != null)
                                loader.getRequestController().removeCachedLoader(loader.getLoaderKey(), loader);
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHead(cacheLoader);
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1711010429759L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return true;
                        }
                    }
                } else {
                    LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With nothing in the queue, the bottom pool is consulted, but only when the
                // position's config allows it.
                boolean isPoolAllowed = BottomAdPoolCache.getInstance().isPoolAllowed(request.getPositionId(), PositionConfigCache.getPositionConfig(request.getPositionId()));
                if (loader == null && isPoolAllowed) {
                    LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The fallback comes from the tracker, keyed by the request's start time text.
                    // It is used only when the chain has no current loader.
                    cacheLoader = AdLoaderCache2.getTracker().getDefaultLoader(request.getStartTimeText());
                    if (cacheLoader != null) {
                        LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getSourceName());
                        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHead(cacheLoader);
                        completed = true;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1711010429759L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return true;
                    }
                } else if (!isPoolAllowed) {
                    // Pool use was refused for this position, so only a debug line is written and
                    // the method falls through to false.
                    LogUtil.debugChunked(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Returns 1 when the first loader ranks higher and -1 otherwise. eCPM is compared first, then
     * weight on an eCPM tie, then priority on a weight tie. When all three are equal the result is
     * still -1. A null loader ranks below a non-null one, and two nulls give 0. Example: eCPM 5 vs
     * 5 and weight 2 vs 3 gives -1.
     */
    public int compareLoaders(AdLoader localAdLoader1, AdLoader localAdLoader2) {
        long start = System.currentTimeMillis();
        int i = -1;
        if ((localAdLoader1 != null) && (localAdLoader2 != null)) {
            if (localAdLoader1.getEcpm() == localAdLoader2.getEcpm()) {
                if (localAdLoader1.getWeight() == localAdLoader2.getWeight()) {
                    if (localAdLoader1.getPriority() > localAdLoader2.getPriority())
                        i = 1;
                } else if (localAdLoader1.getWeight() > localAdLoader2.getWeight())
                    i = 1;

            } else if (localAdLoader1.getEcpm() > localAdLoader2.getEcpm())
                i = 1;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return i;
        }
        if ((localAdLoader1 != null) && (localAdLoader2 == null)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;
        }
        if ((localAdLoader1 == null) && (localAdLoader2 != null)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    public AdRequestController2 getAdRequest() {
        long start = System.currentTimeMillis();
        AdRequestController2 parent = request;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return parent;
    }

    public boolean isLoadedFlag() {
        long start = System.currentTimeMillis();
        boolean flag = loading;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    /**
     * Appends source names from the given loader onward, stopping after replacementLoader or at
     * the end of the chain. validateChain passes the repeated node, so a looping chain is printed
     * only once.
     */
    public void logChain(AdLoader loader, AdLoader replacementLoader) {
        long start = System.currentTimeMillis();
        while (loader != null) {
            debugLog.append(loader.getSourceName());
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (loader == replacementLoader) loader = null;
            else loader = loader.getNext();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds a loader at the tail and claims ownership of it. The else branch dereferences
     * tailLoader, so tailLoader must be set whenever headLoader is. The index comes from a walk
     * from the head. Example: appending C to A,B gives C index 2.
     */
    public void appendLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (headLoader == null) {
            headLoader = loader;
        } else {
            tailLoader.setNext(loader);
            loader.setPrev(tailLoader);
        }
        tailLoader = loader;
        loader.setOwnerChain(this);
        loader.setIndex(indexOf(loader));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Empties the chain by dropping headLoader. With recycle true, the head's destroyChain runs
     * first. tailLoader keeps its old value until appendLoader's null-head branch overwrites it.
     */
    public void clearLoaders(boolean recycle) {
        long start = System.currentTimeMillis();
        if (headLoader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (recycle)
            headLoader.destroyChain();
        headLoader = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to AdLoaderSelector with this chain's ad type and request.
     */
    public AdLoader selectLoader(AdLoader loader, boolean flag) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = AdLoaderSelector.selectLoader(adType, request, loader, flag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoader;
    }

    /**
     * True only when popLoader(false) returns exactly this loader. What popLoader yields depends
     * on the subclass.
     */
    public boolean isHead(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        boolean flag = false;
        AdLoader localAdLoader = popLoader(false);
        if ((localAdLoader != null) && (localAdLoader == adLoader))
            flag = true;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    /**
     * Considers only loaders whose loadSucceeded is true. It prefers higher eCPM, then higher
     * weight, then higher priority, and on a full tie the earlier list entry stays. A null list,
     * an empty list or a list with no success gives null. Example: (eCPM 3, weight 1) then (eCPM
     * 3, weight 2) picks the second.
     */
    public AdLoader pickBest(List<AdLoader> loaderList) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = null;
        if ((loaderList == null) || (loaderList.size() == 0)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        for (AdLoader loader : loaderList)
            if (loader.loadSucceeded)
                if ((adLoader == null) || (adLoader.getEcpm() < loader.getEcpm()) || ((adLoader.getEcpm() == loader.getEcpm()) && (adLoader.getWeight() < loader.getWeight())) || ((adLoader.getEcpm() == loader.getEcpm()) && (adLoader.getWeight() == loader.getWeight()) && (adLoader.getPriority() < loader.getPriority())))
                    adLoader = loader;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoader;
    }

    public String getAdType() {
        long start = System.currentTimeMillis();
        String str = adType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Increments the request's count for this chain's placementId.
     */
    public void removeFromCache(AdLoader loader) {
        long start = System.currentTimeMillis();
        getAdRequest().incrementCount(placementId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null when every loader has finished or the chain is empty.
     */
    public AdLoader getFirstAvailable() {
        long start = System.currentTimeMillis();
        AdLoader loader = headLoader;
        // first loader in the chain that has not finished loading
        for (; loader != null; loader = loader.getNext()) {
            if (!loader.loadFinished)
                break;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    /**
     * Unlinks with destroy requested, through detachLoader, which first notes the loader in
     * debugLog.
     */
    public void discardLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        detachLoader(loader, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to the request's pickBestLoader with force set to false.
     */
    public AdLoader pollLoader(boolean beforeAd) {
        long start = System.currentTimeMillis();
        AdLoader loader = pollFromCache(beforeAd, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    /**
     * Builds region info for each bid-price key and stores the key map in priceMap. One chosen
     * region is applied to the request, and the map is copied up the parent chain. It also adds an
     * average entry to the caller's map, so that map must accept puts.
     */
    public void distributePrices(Map<String, Double> map, AdRequestChain parent) {
        long start = System.currentTimeMillis();
        String maxKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdRequestController2.AdSlotProxy adSlotProxy = new AdRequestController2.AdSlotProxy(request);
        double maxPrice;
        RegionLookup.RegionInfo regionInfo;
        double average;
        Map<String, RegionLookup.RegionInfo> regionMap;
        if (map.size() > 0) {
            regionMap = new HashMap<>();
            maxPrice = 0.0;
            double sum = 0.0;
            int count = 0;
            // negative prices are left out of the maximum and the average
            for (Map.Entry<String, Double> item : map.entrySet()) {
                double price = item.getValue().doubleValue();
                String key = item.getKey();
                if (price < 0.0) {
                    continue;
                }
                count++;
                if (maxPrice < price) {
                    maxKey = key;
                    maxPrice = price;
                }
                sum += price;
            }

            // Guarding on the sum avoids dividing by a zero count when every price is negative.
            // Example: {a:2, b:4, c:-1} gives count 2, max 4 under key b, sum 6 and average 3.
            if (sum > 0.0) {
                average = sum / count;
            } else {
                average = 0.0;
            }
            // The average is written after the scan, so it is not counted in the totals. The next
            // loop does visit it as its own key.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), average);
            regionInfo = null;
            for (Map.Entry<String, Double> item : map.entrySet()) {
                String key = item.getKey();
                String str1;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key))
                    str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                else
                    str1 = key;
                RegionLookup.RegionInfo regionInfo2;
                // Without a parent, no region is looked up and every key maps to null, so the
                // default region is used below.
                if (parent != null) {
                    double price = item.getValue().doubleValue();
                    // a negative price falls back to the highest one
                    boolean flag = price < 0.0;
                    // In the example, key c is looked up with price 4.
                    if (flag) price = maxPrice;
                    LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + str1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    regionInfo2 = RegionLookup.findRegion(bidType, bidKey, maxLevel, price, key);
                    // The chosen region is the one for the max-price key if that lookup succeeds.
                    // Otherwise it is the first region assigned, and map iteration order decides
                    // which entry comes first.
                    if ((regionInfo == null) || (key.equals(maxKey)))
                        regionInfo = regionInfo2;

                    if (regionInfo2 == null) {
                        LogUtil.warn(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + str1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A failed lookup marks the parent's ad type as failed in AdConfigManager
                        // and leaves null for that key.
                        AdConfigManager.getInstance().markFailed(parent.getAdType());
                    } else {
                        // Every found region carries the overall max, average and max key, which
                        // are 4, 3 and b in the example. A substituted negative price also takes
                        // the max key as its name.
                        regionInfo2.rangeStart = maxPrice;
                        regionInfo2.rangeEnd = average;
                        regionInfo2.displayName = maxKey;
                        if (flag)
                            regionInfo2.name = maxKey;

                        LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + str1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + regionInfo2.describe());
                        adSlotProxy.addCallback(regionInfo2);
                    }
                } else {
                    regionInfo2 = null;
                }
                regionMap.put(key, regionInfo2);
            }
            // Only a chain with priority 0 pushes regions into its own loaders, matched by each
            // loader's ad source path. When no match exists, a default region is built from the
            // totals.
            if (priority == 0)
                for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
                    RegionLookup.RegionInfo regionInfo2 = regionMap.get(loader.getAdSource().getPath());
                    if (regionInfo2 == null) {
                        regionInfo2 = RegionLookup.RegionInfo.create(bidKey, maxPrice, average, maxKey);
                    }
                    loader.setRegionInfo(regionInfo2, null);
                }

        } else {
            average = 0.0;
            regionInfo = null;
            regionMap = null;
            maxPrice = 0.0;
        }
        // An empty price map leaves priceMap null and both totals at zero.
        priceMap = regionMap;
        // When nothing was chosen, a default region is built from bidKey and the totals, so the
        // request always gets a non-null region.
        if (regionInfo == null) {
            regionInfo = RegionLookup.RegionInfo.create(bidKey, maxPrice, average, maxKey);
        }
        if (getAdRequest() != null) {
            getAdRequest().applyConfig(placementId, regionInfo);
        }
        // Walks upward from the given parent. Each ancestor receives priceMap. Each ancestor above
        // the given parent that is a BaseAdPosition also receives the chosen region in adRequest.
        while (parent != null) {
            parent.priceMap = regionMap;
            parent = parent.parent;
            if ((parent instanceof BaseAdPosition)) {
                ((BaseAdPosition) parent).adRequest = regionInfo;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isClosed() {
        long start = System.currentTimeMillis();
        boolean flag = closed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    /**
     * Only a root chain (no parent) loads. validateChain runs first, so any loop is cut before
     * loadNextAd, and an invalid loader stops the load.
     */
    public void loadIfEmpty() {
        long start = System.currentTimeMillis();
        if ((parent == null) && (validateChain())) {
            LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadNextAd();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int i = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Delegates to popLoader with true.
     */
    public AdLoader takeFirst() {
        long start = System.currentTimeMillis();
        AdLoader loader = popLoader(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    /**
     * Asks the request to create a loader for the given type, this chain's placement and the
     * level.
     */
    public AdLoader findLoader(String type, int level) {
        long start = System.currentTimeMillis();
        AdLoader loaderByType = request.createLoader(type, placementId, level);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaderByType;
    }

    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        boolean flag = headLoader == null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    /**
     * True only when every loader has finished and none of them succeeded. An empty chain gives
     * true.
     */
    public boolean allLoaded() {
        long start = System.currentTimeMillis();
        AdLoader adLoader = headLoader;
        while (adLoader != null) {
            if (!adLoader.loadFinished) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if (adLoader.loadSucceeded) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            adLoader = adLoader.getNext();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Walks the chain once and returns false at the first loader whose isValid is false. A loader
     * seen twice means a loop: the chain is logged up to that node, the repeated node's prev loses
     * its next link, debugLog is reported with code 1, and the walk ends with true.
     */
    public boolean validateChain() {
        long start = System.currentTimeMillis();
        AdLoader curr = headLoader;
        Set<AdLoader> visited = new HashSet();
        while (curr != null) {
            if (!checkLoader(curr)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429758L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if (visited.contains(curr)) {
                // the chain loops back on itself: log it, cut it and report
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logChain(headLoader, curr);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader prev = curr.getPrev();
                if (prev != null) prev.setNext(null);
                curr = null;
                ReportUploader.reportCodeAndMessage(1, debugLog.toString());
            } else {
                visited.add(curr);
                curr = curr.getNext();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Counts steps from the head to the loader. It returns -1 for an empty chain and the chain
     * size when the loader is absent. Example: in A,B,C it gives 1 for B and 3 for a loader not in
     * the chain.
     */
    public int indexOf(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoader curr = headLoader;
        int index = 0;
        if (curr == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        while (curr != null && curr != loader) {
            curr = curr.getNext();
            index++;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return index;
    }

    /**
     * Delegates to the request's cacheAdLoader under the given key.
     */
    public void cacheLoader(String str, AdLoader loader) {
        long start = System.currentTimeMillis();
        request.cacheAdLoader(str, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        int level = maxLevel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return level;
    }

    /**
     * Called by loadIfEmpty on a root chain after validateChain passes.
     */
    public abstract void loadNextAd();

    /**
     * Starts the loader through ThreadUtils2.runOnMain instead of directly. The once-only guard in
     * startLoader makes repeated scheduling harmless.
     */
    public void scheduleLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        ThreadUtils2.runOnMain(() -> startLoader(loader), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true when nothing ahead of the loader blocks it. The walk from the head returns
     * false on any loader that has not finished, or that succeeded and is not consumed yet. It
     * stops early at the tail or when the next loader's priority is greater than the given one's.
     * Example: A(priority 1, finished, failed) then B(priority 2) gives true for a priority-1
     * loader. The loop reads the head without a null check, so the chain must not be empty.
     */
    public boolean canInsertBefore(AdLoader loader) {
        long start = System.currentTimeMillis();
        for (AdLoader loader1 = headLoader; loader1 != loader; loader1 = loader1.getNext()) {
            if (!loader1.loadFinished) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429758L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if ((loader1.loadSucceeded) && (!loader1.consumed)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429758L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if ((loader1.getNext() == null) || (loader1.getNext().getPriority() > loader.getPriority()))
                break;

        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    public boolean isReleased() {
        long start = System.currentTimeMillis();
        boolean flag = logEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    /**
     * The parent must be of exactly the same runtime class, or IllegalArgumentException is thrown.
     * A null argument fails earlier, with NullPointerException at getClass.
     */
    public void setParent(AdRequestChain parent) {
        long start = System.currentTimeMillis();
        if (parent.getClass() != getClass()) {
            IllegalArgumentException iae = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429758L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw iae;
        }

        this.parent = parent;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Narrows the long timestamp to int, so values outside the int range wrap.
     */
    public int getOverTime() {
        return (int) timestamp;
    }

    public void setOverTime(int overTime) {
        this.timestamp = overTime;
    }

    /**
     * Counts loaders by following next links from the head until null.
     */
    public int size() {
        long start = System.currentTimeMillis();
        AdLoader curr = headLoader;
        int count = 0;
        while (curr != null) {
            curr = curr.getNext();
            count++;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * Notes the loader's source and priority in debugLog, then unlinks it through removeLoader.
     */
    public void detachLoader(AdLoader loader, boolean recycle) {
        long start = System.currentTimeMillis();
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(loader, recycle);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to the loader's isValid. validateChain stops at the first false.
     */
    public boolean checkLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean valid = loader.isValid();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return valid;
    }

    /**
     * Works like scheduleLoad, but goes through startLoaderWithReport, so onLoadStart runs and a
     * bid record may be written.
     */
    public void scheduleStart(AdLoader loader) {
        long start = System.currentTimeMillis();
        ThreadUtils2.runOnMain(() -> startLoaderWithReport(loader), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Makes the loader the whole chain: head and tail both point to it, and its own prev and next
     * links are left untouched. An ownerless loader goes through discardLoader first. Because
     * removeLoader only logs for ownerless loaders, nothing is destroyed, and head, tail and
     * ownership are then set again.
     */
    public void setHead(AdLoader loader) {
        long start = System.currentTimeMillis();
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        headLoader = loader;
        tailLoader = headLoader;
        if (loader.getOwnerChain() == null) {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(loader);
            headLoader = loader;
            tailLoader = loader;
            loader.setOwnerChain(this);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to the request's pickBestLoader with both flags.
     */
    public AdLoader pollFromCache(boolean beforeAd, boolean force) {
        long start = System.currentTimeMillis();
        AdLoader loader = request.pickBestLoader(beforeAd, force);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    public AdLoaderPair getRecord() {
        long start = System.currentTimeMillis();
        AdLoaderPair record = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return record;
    }

    public void setTimeStamp(long newTimestamp) {
        long start = System.currentTimeMillis();
        this.timestamp = newTimestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getTimeStamp() {
        long start = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return timestamp;
    }

    /**
     * Delegates to AdLoaderSelector with this chain's ad type and request, passing false as the
     * final argument.
     */
    public AdLoader[] selectLoaders(AdLoader loader, boolean flag) {
        long start = System.currentTimeMillis();
        AdLoader[] selectBestLoaders = AdLoaderSelector.selectBestLoaders(adType, request, loader, flag, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return selectBestLoaders;
    }

    /**
     * Moves a loader to the front. Nothing happens if it is already the head. Otherwise it is
     * detached without destroy from wherever it was and linked before the current head. Its index
     * is then reset, to 0 as the head.
     */
    public void moveToHead(AdLoader loader) {
        long start = System.currentTimeMillis();
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority()).append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (loader == headLoader) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detachLoader(loader, false);
        if (headLoader != null) {
            headLoader.setPrev(loader);
            loader.setNext(headLoader);
            // If the old head has no successor after the detach, it is the last node and becomes
            // the tail.
            if (headLoader.getNext() == null) tailLoader = headLoader;

        } else {
            // The chain was empty after the detach, so the loader is both head and tail, with no
            // links.
            loader.setPrev(null);
            loader.setNext(null);
            tailLoader = loader;
        }
        headLoader = loader;
        loader.setOwnerChain(this);
        loader.setIndex(indexOf(loader));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdRequestChain getParent() {
        long start = System.currentTimeMillis();
        AdRequestChain adRequestChain = parent;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adRequestChain;
    }

    public boolean isFrozen() {
        long start = System.currentTimeMillis();
        boolean flag = frozen;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    /**
     * True only when a request exists and reports this chain's placementId slot as locked.
     */
    public boolean hasCache() {
        long start = System.currentTimeMillis();
        boolean flag = (getAdRequest() != null) && (getAdRequest().isSlotLocked(placementId));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    public boolean isCompleted() {
        long start = System.currentTimeMillis();
        boolean flag = completed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    public abstract void onDestroy();

    /**
     * Marks this chain and every ancestor as released and drops their handlers, so later
     * sendMessage calls do nothing anywhere up the chain.
     */
    public void release() {
        long start = System.currentTimeMillis();
        released = true;
        handler = null;
        if (parent != null) parent.release();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends code 515 to the handler first, and this happens even when loader is null. The upload
     * needs a loader: it sends the loader's statistics with the request's stats, or null stats
     * without a request.
     */
    public void reportError(AdLoader loader) {
        long start = System.currentTimeMillis();
        LabeledId labeledId = new LabeledId();
        labeledId.setItemId(515);
        labeledId.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendMessage(labeledId);
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdPositionConfig positionConfig = loader.getStatistics();
        ApiResponse stats = request != null ? request.getStats() : null;
        ReportUploader.reportRequest(positionConfig, stats, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429758L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public abstract boolean isReady();

    /**
     * isHead calls it with false, and takeFirst calls it with true.
     */
    public abstract AdLoader popLoader(boolean withRemove);

    /**
     * Called by startLoader once per loader, right after startLoad.
     */
    public abstract void onLoaderStarted(AdLoader loader);

    /**
     * Called by startLoaderWithReport once per loader, before any bid record is written.
     */
    public abstract void onLoadStart(AdLoader loader);
}
