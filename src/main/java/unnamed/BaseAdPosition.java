/*
 * Represents one ad position in a waterfall whose loading may wait until an app config or ad
 * strategy is available. The constructor sets the position id, cache key and slot id and creates
 * the waterfall loader. shouldSkipLoad calls tryScheduleLoad first, which either loads at once
 * through loadAd or registers a delayed callback with the strategy manager and skips the current
 * load. loadAd reports region availability, distributes zero prices for every configured platform
 * and sets adLoaded, which stops any later scheduling. Most methods also time themselves and print
 * the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseAdPosition extends AdWaterfall {
    public final String cacheKey;
    public final PositionConfigBean positionConfig;
    public RegionLookup.RegionInfo adRequest;
    /**
     * Set by loadAd; once true, tryScheduleLoad neither schedules nor loads again.
     */
    private boolean adLoaded;

    public BaseAdPosition(ItemRecord adPool, PositionConfigBean positionConfig) {
        super(adPool, positionConfig);
        String apCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The cache key is a decoded prefix followed by the inherited adUnitId; getDefaultTag
        // returns it.
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
        this.positionId = apCode;
        this.positionConfig = positionConfig;
        this.adPool.setSlotId(apCode);
        // The loader receives checkPreconditions() as evaluated at construction time.
        this.adRequester = new WaterfallAdLoader(this, positionConfig, adPool, checkPreconditions());
    }

    /**
     * Maps each configured ad platform to a price of 0.0; the map is empty when the config or its
     * list is null, and a platform listed twice keeps one entry.
     */
    private Map<String, Double> createPlatformMap() {
        long apCode = System.currentTimeMillis();
        Map<String, Double> adPool = new HashMap<>();
        PositionConfigBean positionConfig = this.positionConfig;
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem adSource : this.positionConfig.getAdConfig()) {
                adPool.put(adSource.getAdPlatform(), Double.valueOf(0.0d));
            }
        }
        long posCode = System.currentTimeMillis() - apCode;
        // Elapsed-time report: the elapsed milliseconds and a decoded suffix are printed only when
        // they exceed this fixed constant; the same pattern repeats in the methods below.
        if (posCode > 1711010429760L) {
            System.out.println(posCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPool;
    }

    /**
     * Forwards the usable flag for this placement to the ad request, when one is present.
     */
    private void dispatchStatus(boolean isUsable) {
        long errorStatus = System.currentTimeMillis();
        if (getAdRequest() != null) {
            getAdRequest().updateLoaderFlag(this.placementId, isUsable);
        }
        long loadUtil = System.currentTimeMillis() - errorStatus;
        if (loadUtil > 1711010429760L) {
            System.out.println(loadUtil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the load callback and then releases this position; used only on the deferred path, so
     * the immediate load in tryScheduleLoad does not release.
     */
    private void invokeCallback(Consumer<Boolean> callback, Boolean isUsable) {
        long startTime = System.currentTimeMillis();
        callback.accept(isUsable);
        release();
        long shouldLoad = System.currentTimeMillis() - startTime;
        if (shouldLoad > 1711010429760L) {
            System.out.println(shouldLoad + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long adLoaded = System.currentTimeMillis();
        super.release();
        long loadFailed = System.currentTimeMillis() - adLoaded;
        if (loadFailed > 1711010429760L) {
            System.out.println(loadFailed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadAd(Boolean hasUserData) {
        long shouldShowFallback = System.currentTimeMillis();
        // The region check uses bidType, bidKey and level, and its result is reported before
        // prices are distributed.
        dispatchStatus(RegionLookup.isRegionEnabled(this.bidType, this.bidKey, getLevel()));
        distributePrices(createPlatformMap(), this);
        // Marks the position loaded so later tryScheduleLoad calls return false without scheduling
        // or loading.
        this.adLoaded = true;
        long strategyUrl = System.currentTimeMillis() - shouldShowFallback;
        if (strategyUrl > 1711010429760L) {
            System.out.println(strategyUrl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getDefaultTag() {
        long positionTag = System.currentTimeMillis();
        String positionId = this.cacheKey;
        long finalRegionInfo = System.currentTimeMillis() - positionTag;
        if (finalRegionInfo > 1711010429760L) {
            System.out.println(finalRegionInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    @Override
    public boolean shouldSkipLoad() {
        long finalRegionInfo = System.currentTimeMillis();
        // When loading was deferred, a placeholder RegionInfo with zero prices is stored and the
        // load is skipped; onLoadFailed later hands this placeholder to the ad request.
        if (tryScheduleLoad()) {
            this.adRequest = RegionLookup.RegionInfo.create(this.bidKey, 0.0d, 0.0d, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long destroy = System.currentTimeMillis() - finalRegionInfo;
            if (destroy > 1711010429760L) {
                System.out.println(destroy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean apCode = super.shouldSkipLoad();
        long sdkErrorCode = System.currentTimeMillis() - finalRegionInfo;
        if (sdkErrorCode > 1711010429760L) {
            System.out.println(sdkErrorCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apCode;
    }

    @Override
    public void onLoadFailed() {
        long gatewayResponse = System.currentTimeMillis();
        if (getAdRequest() != null) {
            getAdRequest().applyConfig(this.placementId, this.adRequest);
        }
        long finalRegionInfo = System.currentTimeMillis() - gatewayResponse;
        if (finalRegionInfo > 1711010429760L) {
            System.out.println( finalRegionInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldShowFallback() {
        long hasUserData = System.currentTimeMillis();
        // Returns true when there is no price map, it is empty, or every entry is null; e.g.
        // {a=null, b=null} logs a warning and returns true, while a single non-null entry returns
        // false.
        Map<String, RegionLookup.RegionInfo> regionMap = this.priceMap;
        if (regionMap != null && regionMap.size() != 0) {
            boolean isLoadUtil = true;
            Iterator<RegionLookup.RegionInfo> iterator = this.priceMap.values().iterator();
            while (iterator.hasNext()) {
                if (iterator.next() != null) {
                    isLoadUtil = false;
                    break;
                }
            }
            if (isLoadUtil) {
                LogUtil.warn(this.logKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long posCode = System.currentTimeMillis() - hasUserData;
            if (posCode > 1711010429760L) {
                System.out.println(posCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isLoadUtil;
        }
        long sdkErrorCode = System.currentTimeMillis() - hasUserData;
        if (sdkErrorCode > 1711010429760L) {
            System.out.println(sdkErrorCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean tryScheduleLoad() {
        long wakeUpCache = System.currentTimeMillis();
        // Only bidType 1 positions that are neither flagged loaded nor already loaded take part;
        // everything else returns false and lets the superclass decide.
        if (!isLoadedFlag() && this.bidType == 1 && !this.adLoaded) {
            String sanitizedSoc = this.logKey;
            LogUtil.debugChunked(sanitizedSoc, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Consumer<Boolean> hasScene = this::loadAd;
            Catalog catConfIsCorrect = PositionConfigCache.loadAppConfig();
            // Neither an app config nor a strategy is available yet, so the load is handed to the
            // strategy manager's callback list.
            if (catConfIsCorrect == null && !AdStrategyManager.getInstance().hasStrategy()) {
                Consumer<Boolean> remainTime = init -> invokeCallback(hasScene, init);
                // Wrapping order: loadAd inside invokeCallback (load then release), inside
                // OnceConsumer, inside a DelayedConsumer built with 60 and false; the
                // DelayedConsumer is what gets registered.
                OnceConsumer<Boolean> initialiseIfReady2 = new OnceConsumer<>(remainTime);
                final DelayedConsumer<Boolean> appDatabaseModified = new DelayedConsumer<>(initialiseIfReady2, 60, false);
                // The after-task removes this same DelayedConsumer from the strategy manager's
                // callbacks.
                appDatabaseModified.setAfterTask(() -> {
                    long mainInitialisation = System.currentTimeMillis();
                    AdStrategyManager.getInstance().removeCallback(appDatabaseModified);
                    long getTotalMemUse = System.currentTimeMillis() - mainInitialisation;
                    if (getTotalMemUse > 1711010429760L) {
                        System.out.println(getTotalMemUse + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                AdStrategyManager v4 = AdStrategyManager.getInstance();
                v4.addCallback(appDatabaseModified);
                long finalRegionInfo = System.currentTimeMillis() - wakeUpCache;
                if (finalRegionInfo > 1711010429760L) {
                    System.out.println(finalRegionInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returning true makes shouldSkipLoad skip this load and store the placeholder
                // RegionInfo.
                return true;
            }
            // A config or strategy is present: loads now on the caller's thread, passing whether
            // the app config was found, and returns false so the normal load proceeds.
            hasScene.accept(catConfIsCorrect != null);
        }
        long premiumCode = System.currentTimeMillis() - wakeUpCache;
        if (premiumCode > 1711010429760L) {
            System.out.println(premiumCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onDestroy() {
        long adAppId = System.currentTimeMillis();
        super.onDestroy();
        long finalRegionInfo = System.currentTimeMillis() - adAppId;
        if (finalRegionInfo > 1711010429760L) {
            System.out.println(finalRegionInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
