package unnamed;

import android.app.Activity;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestController2 {

    public String slotId;

    public volatile boolean abortFlag;

    private static final int FLAG_LOG = 1;

    private static final int FLAG_4 = 4;

    private static final int FLAG_8 = 8;

    private static final int BUFFER_SIZE_1024 = 1 << 10;

    private static final int FLAG_32 = 1 << 5;

    private static final int FLAG_64 = 1 << 6;

    private static final int FLAG_128 = 1 << 7;

    private static final int BUFFER_SIZE_2048 = 1 << 11;

    private final AdStatsTracker adManager;

    @Deprecated
    public static final String DEFAULT_TEXT = StringDecoder.decode(
        new byte[] {},
        new byte[] {});

    private final String positionId;

    private List<AdCallback2> listeners = new CopyOnWriteArrayList<>();

    private AdCallbackHolder adCallback;

    private final Map<String, ScheduleConfig> loaderCache = new ConcurrentHashMap<>();

    private String adPositionKey;

    private AdRequest2 adChain;

    private AdSlotConfig adCache2;

    private long lastLoadTime;

    private AdLoader adLoader;

    private AdLoader activeLoader = null;

    private CompositeAdListener adListener;

    private String logTag;

    private boolean finished;

    private AdCallback4 loadCallback;

    /**
     * Returns the cached entry for the key, creating and caching one on first use.
     */
    public ScheduleConfig getEntry(String id) {
        long startNs = System.currentTimeMillis();
        ScheduleConfig config;
        if (loaderCache.containsKey(id)) {
            config = loaderCache.get(id);
        } else {
            config = new ScheduleConfig();
            config.setVisible(AdConfigManager.getInstance().isVisible(positionId));
            loaderCache.put(id, config);
        }
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return config;
    }

    public void dispatchAd(String slotId) {
        long startNs = System.currentTimeMillis();
        AdCache cache = getAdStrategy();
        if (isClosed()) {
            Catalog.getKeyFactory().putStrategy(slotId, cache);
        } else if (isPreferredMode()) {
            Catalog.getPreferredFactory().putStrategy(slotId, cache);
        } else {
            Catalog.getDefaultFactory().putStrategy(slotId, cache);
        }
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    public void addListener(AdCallback2 listener) {
        long startNs = System.currentTimeMillis();
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    public AdLoadInfo getAdInfo() {
        long startNs = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            AdLoadInfo info = loader.getLoadInfo();
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1711010429830L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return info;
        } else {
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1711010429830L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return null;
        }
    }

    public Double getPrice() {
        long startNs = System.currentTimeMillis();
        if (adCache2 == null) {
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1711010429829L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return null;
        }
        Double result = adCache2.getBidPrice();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }

    public boolean isFlag256Set() {
        long startNs = System.currentTimeMillis();
        boolean result = hasFlag(BUFFER_SIZE_2048 >> 3);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }

    public boolean isLoaded() {
        long startNs = System.currentTimeMillis();
        boolean result = getCurrentLoader() != null && getCurrentLoader().isAdLoaded();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }

    public boolean isSlotReady(String position) {
        long startNs = System.currentTimeMillis();
        boolean ready = getEntry(position).isReady();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return ready;
    }

    public void reloadAll() {
        long startNs = System.currentTimeMillis();
        clearSlot();
        addFlags(4 << 9);
        addFlags(4 >> 1);
        loadAd();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    public void reloadSoft() {
        long startNs = System.currentTimeMillis();
        clearSlot();
        addFlags(4 >> 1);
        loadAd();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    public boolean isSlotLocked(String key) {
        long startNs = System.currentTimeMillis();
        boolean locked = getEntry(key).isLocked();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return locked;
    }

    public boolean isPreferredMode() {
        long startNs = System.currentTimeMillis();
        boolean result = hasFlag(BUFFER_SIZE_1024);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }

    public void initState() {
        long startNs = System.currentTimeMillis();
        LogUtil.debugChunked(
            logTag,
            this + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        clearSlot();
        addFlags(4 >> 2);
        loadAd();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    public void loadWithActivity(Activity activity, int mode) {
        long startNs = System.currentTimeMillis();
        startLoad(activity, mode, null);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    public void applyConfig(String slot, RegionLookup.RegionInfo info) {
        long startNs = System.currentTimeMillis();
        if (info == null) {
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1711010429829L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return;
        }
        AdPositionConfig positionConfig = getEntry(slot).getListener();
        if (positionConfig != null) {
            positionConfig.setAdPosId(info.description);
            positionConfig.setStrategyKey(info.displayName);
            positionConfig.setRatio(info.offset);
            positionConfig.setEcpmLimitValue(info.rangeStart);
            positionConfig.setSubtitle(info.regionCode);
            positionConfig.setRetries(2);
            if (positionConfig.getIndex() > 0) {
                positionConfig.setRetries(positionConfig.getIndex());
            } else {
                positionConfig.setRetries(2);
            }
            StatCatalog.Group stat = info.config;
            if (stat != null) {
                positionConfig.setPredictLevel(stat.getCapacity());
                positionConfig.setCombined(info.config.getTotal(),
                    info.config.getCount());
            }
        }
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    public AdRequest2 getSettings() {
        long startNs = System.currentTimeMillis();
        AdRequest2 result = adChain;
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }

    public boolean isSecondaryMode() {
        long startNs = System.currentTimeMillis();
        boolean result = hasFlag(4 << 5);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }

    public void bindListener(AdCallback2 adCallback) {
        long startNs = System.currentTimeMillis();
        adListener = new CompositeAdListener(adCallback, listeners) {

            @Override
            public void pause() {
                long startNs = System.currentTimeMillis();
                AdStatLogger.logMessage(getPositionId(AdRequestController2.this));
                TaskExecutor.postToMain(() -> reportSuccess());
                super.pause();
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
            }

            private void reportSuccess() {
                long startNs = System.currentTimeMillis();
                getEventReporter(AdRequestController2.this).onLoadSuccess(
                    AdRequestController2.this,
                    getCurrentLoader());
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
            }

            @Override
            public void onAdError(AdMessage adInfo) {
                long startNs = System.currentTimeMillis();
                AdStatLogger.logAdLoadResult(
                    getPositionId(AdRequestController2.this),
                    adInfo);
                reportError(AdRequestController2.this, adInfo);
                super.onAdError(adInfo);
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long startNs = System.currentTimeMillis();
                LogUtil.debugChunked(
                    getAdId(AdRequestController2.this),
                    AdRequestController2.this + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                if (isLoading()) {
                    AdStatLogger.logPositionResult(
                        getPositionId(AdRequestController2.this),
                        message);
                }
                runPendingLoad(AdRequestController2.this);
                if (StringDecoder.decode(
                    new byte[] {},
                    new byte[] {})
                    .equals(message)) {
                    abortFlag = true;
                }
                super.onAdFailed(message);
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startNs = System.currentTimeMillis();
                AdLoader loader = getCurrentLoader();
                LogUtil.debugChunked(
                    getAdId(AdRequestController2.this),
                    AdRequestController2.this + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) +
                        (loader != null ? loader.getEcpm() : -1));
                if (isPriceBelowLimit(null, loader)) {
                    onAdFailed(
                        StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                    long elapsed = System.currentTimeMillis() - startNs;
                    if (elapsed > 1711010429827L) {
                        System.out.println(elapsed + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                    }
                    return;
                }
                if (isLoading()) {
                    AdStatLogger.logAdLoad(
                        getPositionId(AdRequestController2.this),
                        getCurrentLoader());
                }
                runPendingLoad(AdRequestController2.this);
                super.onAdLoaded();
                boolean skipAdd = isBusy();
                if (skipAdd && loader != null) {
                    if (loader.isShown() || loader.isDisposed() ||
                        loader.getCacheLimit() == 0) {
                        // Skip
                    } else {
                        if (isClosed()) {
                            Catalog.getKeyFactory().putLoader(slotId, loader);
                        } else {
                            Catalog.getDefaultFactory().addLoader(slotId, loader);
                        }
                    }
                }
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
            }

            @Override
            public void onAdClosed() {
                long startNs = System.currentTimeMillis();
                setAdShown(AdRequestController2.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
            }
        };
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    public void loadFromActivity(Activity activity) {
        long startNs = System.currentTimeMillis();
        startLoad(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    public void reloadWith128() {
        long startNs = System.currentTimeMillis();
        clearSlot();
        addFlags(4 >> 1);
        addFlags(4 << 5);
        loadAd();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }
}
