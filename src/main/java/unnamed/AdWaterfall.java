/*
 * Drives waterfall loading of ads for one position. onDestroy reports and resets state, then
 * either stops, shows a fallback, or asks adRequester for a list of ad slots. That list arrives in
 * handleLoadedAds, which stores it, hands it to adPool and starts loading through startLoading2.
 * The base class's loader callbacks (start, threshold, priority, insertion) are routed through
 * adPool, an AdLoadScheduler bound to this instance, so the pool and the base class's loader chain
 * move in step. Subclasses supply shouldShowFallback, and adRequester must be set before onDestroy
 * runs.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AdWaterfall extends AdLoadManager {
    /**
     * Static, so one tag is shared by every instance; getDefaultTag returns it as the log title
     * and as the tag passed to adPool and adRequester in resetState.
     */
    public static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only read here, in log messages and in the debugLog entry written by startLoading2.
     */
    public String positionId;
    /**
     * Slot list from the last adRequester response; null before any response and again after
     * release, and isEmpty treats null or size 0 as nothing to load.
     */
    public List<AdSlotHolder> loadedAds;
    /**
     * Built in the constructor and never replaced; every pool-related callback below delegates to
     * it.
     */
    public final AdLoaderManager adPool;
    /**
     * Not assigned in this class but dereferenced without a null check by resetState and
     * onDestroy, so it must be set before onDestroy is called.
     */
    public AdListProcessor adRequester;

    /**
     * adPool is assigned only after super(logKey) returns, so any override that uses adPool must
     * not run from inside the base constructor.
     */
    public AdWaterfall(ItemRecord logKey, PositionConfigBean config) {
        super(logKey);
        completed = true;
        adPool = new AdLoadScheduler(this);
    }

    /**
     * The list is stored before startLoading2 because startLoading2 calls isEmpty, which reads
     * loadedAds; updatePlans runs first so adPool.loadAll works from the new plans.
     */
    private void handleLoadedAds(List list) {
        long start = System.currentTimeMillis();
        loadedAds = list;
        adPool.updatePlans(list);
        startLoading2();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public and non-final, so a subclass can return a different tag for all the logging and
     * reporting done here.
     */
    public String getDefaultTag() {
        long start = System.currentTimeMillis();
        String result = defaultTag;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void clearLoaders(boolean isTimeout) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadNextAd() {
        long start = System.currentTimeMillis();
        if (isStatsEnabled()) {
            LogUtil.infoWithTitle(getDefaultTag(), logTag +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 遍历并打印加载器信息
            AdLoader loader = headLoader;
            // The walk ends at the first loader whose getNext returns null.
            while (loader != null) {
                String loaderId = adPool.getLoaderId(loader);
                LogUtil.infoWithTitle(getDefaultTag(), logTag +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.price + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId);
                loader = loader.getNext();
            }
            
            // currentLoader can be null when nothing has been selected yet, so its details are
            // only logged when it exists.
            if (currentLoader != null) {
                LogUtil.infoSimple(getDefaultTag(), logTag +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.price + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            LogUtil.infoWithTitle(getDefaultTag(), logTag +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        super.loadNextAd();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false here, so onDestroy only stops at this check when a subclass overrides it.
     */
    public boolean shouldSkipLoad() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    @Override
    public void scheduleLoad() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by onDestroy on the fallback path just before showAd; subclasses can override it to
     * react to the fallback.
     */
    public void onLoadFailed() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        boolean result = false;
        if (super.isEmpty()) {
            result = true;
        } else {
            if (loadedAds == null || loadedAds.size() == 0) {
                result = true;
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does nothing after release. With no slots it shows an ad straight away instead of loading;
     * otherwise it records positionId in debugLog, asks adPool to load everything and then points
     * the primary selection at headLoader.
     */
    public void startLoading2() {
        long start = System.currentTimeMillis();
        if (released) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1711010429761L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Cleared before the empty check, so loaderList is emptied on both the show and the load
        // paths.
        loaderList.clear();
        
        if (isEmpty()) {
            LogUtil.infoWithTitle(logKey, logTag +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            showAd();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1711010429761L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        debugLog.append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adPool.loadAll();
        
        // Set after loadAll returns, so the primary loader is whatever headLoader is at that
        // moment.
        loaderSelection.primaryLoader = headLoader;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canInsertBefore(AdLoader newLoader) {
        long start = System.currentTimeMillis();
        boolean result = adPool.containsLoader(newLoader);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Order is pool release, then the pool's event report, then the requester's error report;
     * adRequester being null would throw here.
     */
    public void resetState() {
        long start = System.currentTimeMillis();
        adPool.release();
        adPool.reportEvent(logKey, logTag, getDefaultTag());
        adRequester.reportError(getDefaultTag(), logTag);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ties the loader-chain dump in loadNextAd to LogUtil's debug flag.
     */
    public boolean isStatsEnabled() {
        long start = System.currentTimeMillis();
        boolean result = LogUtil.isDebugEnabled();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isNewerLoaderAvailable() {
        long start = System.currentTimeMillis();
        boolean result = !adPool.isEmpty() && maxLevel > 1;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean checkLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean result = super.checkLoader(loader) || loader.isLoaded();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void checkLoadThreshold(AdLoader currentLoader) {
        long start = System.currentTimeMillis();
        if (priceInfo.getCounter() < maxLevel && !adPool.isEmpty()) {
            LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceInfo.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The loader is passed as String.valueOf, so the pool gets its toString text, or
            // "null" when currentLoader is null, along with the current counter.
            adPool.load(String.valueOf(currentLoader), priceInfo.getCounter());
        } else if (!adPool.isEmpty() && maxLevel > 1 && priceInfo.getCounter() >= maxLevel) {
            LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceInfo.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!adPool.isEmpty() && maxLevel <= 1) {
            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onLoadStart(AdLoader completedLoader) {
        long start = System.currentTimeMillis();
        adPool.onLoaderResult(completedLoader, true);
        super.onLoadStart(completedLoader);
        adPool.setLoaderEnabled(completedLoader, true);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        super.release();
        adPool.destroy();
        loadedAds = null;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReset() {
        long start = System.currentTimeMillis();
        adPool.reset();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderStarted(AdLoader completedLoader) {
        long start = System.currentTimeMillis();
        adPool.onLoaderResult(completedLoader, false);
        super.onLoaderStarted(completedLoader);
        adPool.setLoaderEnabled(completedLoader, false);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isHigherPriced(AdLoader fallbackLoader, AdLoader existingLoader) {
        long start = System.currentTimeMillis();
        boolean result = adPool.isHigherPriority(fallbackLoader, existingLoader);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();
        LogUtil.infoWithTitle(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        resetState();
        
        if (shouldSkipLoad()) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1711010429761L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (shouldShowFallback()) {
            LogUtil.warn(logKey, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoadFailed();
            showAd();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1711010429761L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        adRequester.loadAds(list -> handleLoadedAds(list));
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1711010429761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public abstract boolean checkPreconditions();

    /**
     * When true, onDestroy warns, calls onLoadFailed and shows an ad without requesting a slot
     * list.
     */
    public abstract boolean shouldShowFallback();
}
