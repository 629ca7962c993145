/*
 * Holds the ad SDK's runtime configuration: a product-ID-to-position-ID mapping, a remote config
 * response and a strategy sync, each with its own fetch path and cached fallback. start() loads
 * the saved or asset mapping into localMap and schedules fetchAdSources, whose non-empty result
 * fills remoteMap under cacheLock and is persisted; getPosIdFor and hasLocalKey then read
 * remoteMap in preference to localMap. restoreOrFetch and fetchRemoteConfig feed AdConfigResponse
 * data into applyRemoteConfig, which sets the sampling, deny, price and slot fields that the
 * getters read. requestLoad guards the strategy fetch with loadingFlag, and shouldReport checks
 * lastFetchMs and lastSyncMs on each call to trigger refetches once they are over twelve hours old
 * or after a failed sync.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置管理器：统一负责广告策略 / 配置拉取、本地缓存、运行时决策。
 * 优先级：远程配置 > 本地配置
 */
public class AdConfigManager {
    /**
     * Twelve hours in milliseconds (12 × 60 × 60 × 1000 = 43,200,000); shouldReport and
     * checkSyncStale compare elapsedRealtime gaps against it.
     */
    private static final long STALE_INTERVAL_MS = 12 * 60 * 60 * 1000L;
    /**
     * Five minutes in milliseconds (300,000).
     */
    private static final long REFRESH_INTERVAL_MS = 5 * 60 * 1000L;

    /**
     * This and the three static accessors below are how the anonymous callbacks in scheduleInit
     * and fetchAdSources reach the enclosing instance's private fetch method, lock and maps.
     */
    public static void refreshSources(AdConfigManager manager) {
        long _qStart=System.currentTimeMillis();
            manager.fetchAdSources();
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public static ReadWriteLock getCacheLock(AdConfigManager manager) {
        long _qStart=System.currentTimeMillis();
            ReadWriteLock ___result=manager.cacheLock;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }

        public static Map<String, String> getRemoteMap(AdConfigManager manager) {
        long _qStart=System.currentTimeMillis();
            Map<String, String> ___result=manager.remoteMap;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }

        public static Map<String, String> getLocalMap(AdConfigManager manager) {
        long _qStart=System.currentTimeMillis();
            Map<String, String> ___result=manager.localMap;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }


    /**
     * 产品 ID → 广告位 ID 映射：
     * - remoteMap：来自远程接口
     * - localMap：来自本地缓存或 assets 的兜底
     * 读写均需加锁。
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Filled only by a successful fetchAdSources; entries are added with put and never removed
     * here, so IDs from earlier fetches stay. Once non-empty it takes precedence over localMap in
     * every lookup.
     */
    private final Map<String, String> remoteMap = new HashMap<>();
    /**
     * Fallback mapping from the saved map or the asset JSON; cleared as soon as a remote fetch
     * yields entries.
     */
    private final Map<String, String> localMap = new HashMap<>();

    /**
     * Per-ad-type settings keyed by PositionConfig.adType; applyRemoteConfig overwrites entries
     * for types present in new data but never drops types missing from it.
     */
    private final Map<Integer, AdConfigResponse.PositionConfig> slotConfigs = new HashMap<>();
    /**
     * Time of the last remote-config result on the elapsedRealtime clock: -1 means never fetched,
     * which shouldReport treats as not stale, and 0 marks a failed fetch.
     */
    private long lastFetchMs = -1L;
    /**
     * Same convention for the strategy sync: -1 never synced (no retry), 0 after onConfigError
     * (checkSyncStale retries on its next call), otherwise the elapsedRealtime of the last success
     * or deliberate skip.
     */
    private long lastSyncMs = -1L;
    /**
     * Position IDs that shouldReport always accepts; replaced by uploadMissPosition from each
     * applied config, or by an empty list when the config is null.
     */
    public List<String> allowList;
    /**
     * Percentage compared with a random roll in shouldReport; 100 by default and whenever
     * uploadRate is null.
     */
    public int samplePercent = 100;
    /**
     * Assigned straight from bidCacheLimit; read through getRetryCount, which replaces values
     * below 1.
     */
    public int retryCount = 3;

    /**
     * projectId of the last applied config, returned by getSessionId.
     */
    private String sessionId;
    /**
     * Positions excluded by isDenied, taken from adReqFreqConfig; left unchanged when an applied
     * config has no adReqFreqConfig.
     */
    private List<String> denyList;

    public int getRetryCount() {
        long _qStart=System.currentTimeMillis();
            // Values below 1 fall back to 3, so a config with bidCacheLimit 0 gives 3 and one with
            // 5 gives 5.
            int ___result=retryCount < 1?3:retryCount;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ___result;
        }

        public AdConfigResponse.PositionConfig getSlotConfig(int adType) {
        long _qStart=System.currentTimeMillis();
            // Unknown ad types get PositionConfig.createDefault() instead of null; that result is
            // not stored in slotConfigs.
            AdConfigResponse.PositionConfig ___result        =
                slotConfigs.containsKey(adType) ? slotConfigs.get(adType)
                : AdConfigResponse.PositionConfig.createDefault();
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ___result;
        }

        /**
         * Lazily filled by loadBidType; stays null while AdConfigCenter has no matching source
         * config.
         */
        private Integer bidTypeCache;

        public int getBidType() {
        long _qStart=System.currentTimeMillis();
            // Each call retries the load while the cache is still null, so a config that appears
            // later is picked up.
            if (bidTypeCache == null) {
            loadBidType();
        }
            // 1 is returned when no source config has supplied a bid type yet.
            int ___result=bidTypeCache != null ? bidTypeCache : 1;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }

        private void loadBidType() {
        long _qStart=System.currentTimeMillis();
            // Looks up one fixed source entry by a decoded key; applyRemoteConfig calls this again
            // after reloading AdConfigCenter, but a null result leaves the previously cached value
            // in place.
            AdSourceIDConfig config = AdConfigCenter.getInstance().getAdSourceConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (config != null) {
                bidTypeCache = config.bidType;
            }
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        /**
         * True while a strategy fetch started by requestLoad is in flight; cleared by
         * onSyncSuccess or onConfigError.
         */
        private final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    /**
     * Failure callback of the strategy fetch: releases loadingFlag so requestLoad can start
     * another attempt.
     */
    private void onConfigError(VolleyError volleyError) {
        long _qStart = System.currentTimeMillis();
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
            loadingFlag.set(false);
            // Setting 0 rather than -1 makes checkSyncStale request a new load on the next
            // shouldReport call.
            lastSyncMs = 0;
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));    }

    /** 客户端竞价开关，来自远程配置 */
    private boolean bidEnabled;

        /**
         * Parsed from wiPrice in applyRemoteConfig; null until a parse succeeds, and getPriceRatio
         * substitutes 1 while it is null.
         */
        private BigDecimal priceRatio;
    /**
     * Set only by enableKillSwitch; no method in this class resets it, so once set isKillSwitchOn
     * returns true for the life of the instance.
     */
    private boolean killSwitchOn;
    /**
     * Parsed from faPrice; getPriceFactor substitutes 1 while it is null.
     */
    private BigDecimal priceFactor;
    /**
     * Set by start when the mapping fetch cannot run yet; scheduleInit consumes it.
     */
    private boolean pendingInit = false;
    /**
     * Raised at the start of restoreOrFetch and lowered before either the cached config is applied
     * or a network fetch starts.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

        public static AdConfigManager getInstance() {
        long _qStart=System.currentTimeMillis();
            // Delegates to SingletonHolder, whose static field creates the single instance on
            // first use.
            AdConfigManager ___result=SingletonHolder.getInstance();
        if(System.currentTimeMillis()-_qStart>1711010429803L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }

        public static boolean isFeatureEnabled() {
        long _qStart=System.currentTimeMillis();
            // Reads the cached remote response on each call; with no cache or no adReqFreqConfig
            // the feature reports off.
            AdConfigResponse src = PositionConfigCache.loadSourceShowCounts();
        if (src != null && src.adReqFreqConfig != null) {
            boolean ___result=src.adReqFreqConfig.featureEnabled;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        /**
     * 初始化入口：加载本地映射，按条件延迟拉取广告位映射。
     */
    public void start() {
        long _qStart=System.currentTimeMillis();
                // Runs first, ahead of the local mapping load and any scheduled fetch.
                AdConfigCenter.init(AppSdk.getApplication());
        loadLocalOverrides();
                // When the app config is disabled no mapping fetch is scheduled and pendingInit
                // stays false, so scheduleInit does nothing.
                if (AppSdk.getAppConfig().isEnabled()) {
            if (AppSdk.isInitStarted() && !AppSdk.getAppConfig().isConfigStale()) {
                // The fetch is posted to the main thread with a 3000 ms delay; localMap answers
                // lookups until it completes.
                ThreadUtils2.postMainDelayed(() -> fetchAdSources(), 3000L);
            } else {
                // SDK init not started or config stale: defer the fetch until scheduleInit is
                // called.
                pendingInit = true;
            }
        }
        if(System.currentTimeMillis()-_qStart>1711010429803L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


    public void scheduleInit() {
        long _qStart=System.currentTimeMillis();
            if (pendingInit) {
            // Cleared before posting, so repeated scheduleInit calls post the fetch only once per
            // pending flag.
            pendingInit = false;
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    long _qStart=System.currentTimeMillis();
                    AdConfigManager.refreshSources(AdConfigManager.this);
                    if(System.currentTimeMillis()-_qStart>1711010429802L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));            }
            });
        }
        if(System.currentTimeMillis()-_qStart>1711010429803L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void fetchAdSources() {
        long _qStart=System.currentTimeMillis();
            // Collects timing for one mapping request: uptime at start, uptime at completion and a
            // result level, then handed to ReportUploader.
            AdPositionConfig positionConfig = new AdPositionConfig();
        positionConfig.setUsedQuota(SystemClock.uptimeMillis());
        PositionConfigLoader.getInstance(AppSdk.getApplication()).fetchProdPosMapping(new ResultCallback5<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> data) {
                long _qStart=System.currentTimeMillis();
                // An empty list returns early: nothing is reported and both maps keep their
                // contents.
                if (!data.isEmpty()) {
                    positionConfig.setCacheTimeMillis(SystemClock.uptimeMillis());
                    // 0 marks a non-empty success; onFailure uses -1.
                    positionConfig.setCrowdLevel(0);
                    ReportUploader.reportEventTimed(positionConfig);
                } else {
                    if(System.currentTimeMillis()-_qStart>1711010429803L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                try {
                    // All writes to the maps happen under the write lock, so readers in
                    // getPosIdFor and hasLocalKey, which take the read lock, wait until the fill
                    // finishes.
                    AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().lock();
                    for (int i = 0; i < data.size(); i++) {
                        AdProdID2PosAdIDBean bean = data.get(i);
                        AdConfigManager.getRemoteMap(AdConfigManager.this).put(bean.productID, bean.positionId);
                    }
                    // Clearing localMap only when remoteMap has entries keeps the fallback if the
                    // response held nothing usable; the remote map is then saved so
                    // loadLocalOverrides can restore it on the next start.
                    if (!AdConfigManager.getRemoteMap(AdConfigManager.this).isEmpty()) {
                        //有数据才清空本地映射
                        AdConfigManager.getLocalMap(AdConfigManager.this).clear();
                        PositionConfigCache.saveStringMap(AdConfigManager.getRemoteMap(AdConfigManager.this));
                    }
                } finally {
                    AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().unlock();
                    if(System.currentTimeMillis()-_qStart>1711010429803L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String msg) {
                long _qStart=System.currentTimeMillis();
                // Failures are reported with level -1 and leave both maps untouched.
                positionConfig.setCrowdLevel(-1);
                positionConfig.setCacheTimeMillis(SystemClock.uptimeMillis());
                ReportUploader.reportEventTimed(positionConfig);
                if(System.currentTimeMillis()-_qStart>1711010429803L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getPosIdFor(String productId) {
        long _qStart=System.currentTimeMillis();
            // Chooses remoteMap whenever it has entries, otherwise localMap, and reads under the
            // read lock; the return inside the try still passes through the finally that unlocks.
            try {
            cacheLock.readLock().lock();
            Map<String, String> mapToUse = localMap;
            if (remoteMap != null && !remoteMap.isEmpty()) {
                mapToUse = remoteMap;
            }
            // Example: with remoteMap {A→P1}, a lookup of A yields P1, while B, or A mapped to an
            // empty string, falls through and yields the product ID itself.
            if (mapToUse != null && mapToUse.containsKey(productId)) {
                String val = mapToUse.get(productId);
                if (!TextUtils.isEmpty(val)) {
                    return val;
                }
            }
        } finally {
            cacheLock.readLock().unlock();
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            //没有就直接用原始值
            return productId;
        }

        /** 风险展示价配置（全局配置 riskShowEcpm） */
        public AdConfigResponse.RiskEcpmConfig getDefaultSlot() {
            // Returns riskShowEcpm of the cached response, or null when nothing is cached.
            AdConfigResponse src = PositionConfigCache.loadSourceShowCounts();
            return src != null ? src.riskShowEcpm : null;
        }

        /** 共享竞价开关（全局配置 adReqFreqConfig.shareStatus） */
        public static boolean readBidFlag() {
            // False unless a cached response with adReqFreqConfig exists and its shareStatus is
            // set.
            AdConfigResponse src = PositionConfigCache.loadSourceShowCounts();
            return src != null && src.adReqFreqConfig != null && src.adReqFreqConfig.shareStatus;
        }

        public boolean isKillSwitchOn() {
        long _qStart=System.currentTimeMillis();
            // The local switch wins over the cached config; otherwise bidCacheStatus decides, with
            // false when nothing is cached.
            if (killSwitchOn) {
            LogUtil.infoSimple(ReportUploader.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
            AdConfigResponse src = PositionConfigCache.loadSourceShowCounts();
        if (src != null && src.adReqFreqConfig != null) {
            boolean ___result=src.adReqFreqConfig.bidCacheStatus;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }
            boolean ___result=false;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }

        /**
         * Static, so the record of product IDs already handled spans every instance and lasts for
         * the process.
         */
        private static final Set<String> failedProdIds = new HashSet<String>();

    /**
     * Synchronized so the check-and-add on failedProdIds and the load request run for one caller
     * at a time. An ID is recorded only after passing the in-flight and network checks, so an ID
     * skipped while loading or offline can still trigger a load later.
     */
    public synchronized void markFailed(String spaceReqBean) {
        long _qStart=System.currentTimeMillis();
        // One fixed decoded value is ignored outright.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(spaceReqBean)) {
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
        }
            if (failedProdIds.contains(spaceReqBean)) {
            // 已经处理过该广告位，直接返回
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
            // 正在拉取：不重复发请求
            if (loadingFlag.get()) {
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
            // 如果当前无网络，不上报失败
            if (!HttpUtils2.isNetworkConnected(AppSdk.getApplication())) {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + spaceReqBean + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + spaceReqBean + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Recording before requestLoad means each ID triggers at most one load for the
            // process.
            failedProdIds.add(spaceReqBean);
            // 失败记录有了，触发拉取
            requestLoad();
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    public boolean isBidEnabled() {
        long _qStart=System.currentTimeMillis();
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bidEnabled;
        }

    public void restoreOrFetch() {
        long _qStart=System.currentTimeMillis();
            refreshing.set(true);
        // 1. 尝试从本地缓存读取可用配置
        AdConfigResponse cached = PositionConfigCache.loadSourceShowCounts();
        // Debug builds always skip the cache and fetch from the network.
        if (cached != null && !AppSdk.isDebugBuild()) {
            long lastSave = PositionConfigCache.getLastSaveTime();
            // The cache counts as fresh for 1,800,000 ms (30 minutes) after its save time; a save
            // time of 0 or less forces a fetch.
            if (lastSave > 0 && (System.currentTimeMillis() - lastSave) < 1800000L) {
                // 缓存有效，直接用，不发网络
                refreshing.set(false);
                applyRemoteConfig(cached);
                // lastFetchMs is stamped as though freshly fetched, so shouldReport will not
                // refetch for another twelve hours.
                lastFetchMs = SystemClock.elapsedRealtime();
                LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
            }
        }
        // 缓存无效（空或过期），直接发网络
        refreshing.set(false);
        // Reached when there is no cache, it is stale, or the build is a debug build.
        fetchRemoteConfig();
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        public void onStart() {
        long _qStart=System.currentTimeMillis();
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        public void fetchRemoteConfig() {
        long _qStart=System.currentTimeMillis();
            // On success the response is applied, saved as the new cache and timestamped; on
            // failure the last cached response, possibly null, is applied instead and lastFetchMs
            // becomes 0.
            RemoteConfigClient.getInstance(AppSdk.getApplication()).fetchConfig(new ResultCallback5<AdConfigResponse>() {
            @Override
            public void onSuccess(AdConfigResponse data) {
                long _qStart=System.currentTimeMillis();
                AdConfigManager.applyConfig(AdConfigManager.this, data);
                PositionConfigCache.saveSourceShowCounts(data);
                AdConfigManager.setLastFetchMs(AdConfigManager.this, SystemClock.elapsedRealtime());
                AdConfigResponse.AdReqFreqConfig freqConfig = data.adReqFreqConfig;
                if (freqConfig != null) {
                    // Frequency settings go to TimedServiceCalls only on success; the failure path
                    // does not re-dispatch them from the cache.
                    TimedServiceCalls.dispatchBatch(freqConfig.freqTime, freqConfig.freqAdIdCeil, freqConfig.fillSkipRate, freqConfig.fillAudience);
                }
                if(System.currentTimeMillis()-_qStart>1711010429803L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFailure(String msg) {
                long _qStart=System.currentTimeMillis();
                AdConfigResponse cached = PositionConfigCache.loadSourceShowCounts();
                AdConfigManager.applyConfig(AdConfigManager.this, cached);
                AdConfigManager.setLastFetchMs(AdConfigManager.this, 0L);
                if(System.currentTimeMillis()-_qStart>1711010429803L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            });
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    private void applyRemoteConfig(AdConfigResponse data) {
        long _qStart=System.currentTimeMillis();
            // With null data only allowList and samplePercent are reset; denyList, the bid flag,
            // prices, slots and retryCount keep their previous values.
            if (data != null) {
            allowList = data.uploadMissPosition;
            samplePercent = data.uploadRate != null ? data.uploadRate : 100;
            AdConfigResponse.AdReqFreqConfig freConfig = data.adReqFreqConfig;
            if (freConfig != null) {
                denyList = freConfig.unusedSharePoolPositionList;
                bidEnabled = freConfig.clientBid;
            }
            // Both parses share one catch: a bad or missing wiPrice leaves both prices unchanged,
            // while a bad faPrice leaves priceRatio updated and priceFactor unchanged.
            try {
                priceRatio = new BigDecimal(data.wiPrice);
                priceFactor = new BigDecimal(data.faPrice);
            } catch (Exception ignored) {
            }
            String cfg = data.appSourceConfig;
            sessionId = data.projectId;
            // A non-empty appSourceConfig is saved and the config center reloaded, then source
            // configs and the bid type are reloaded; exceptions from those last two are swallowed
            // so the rest of the config still applies.
            if (!TextUtils.isEmpty(cfg)) {
                PositionConfigCache.saveEncodedValue(cfg);
                AdConfigCenter.reload();
                try {
                    AdPlatformManager.getInstance().loadSourceConfigs();
                    loadBidType();
                } catch (Exception ignored) {
                }
            }
            if (data.positionAdTypeConfigs != null && !data.positionAdTypeConfigs.isEmpty()) {
                for (AdConfigResponse.PositionConfig positionConfig : data.positionAdTypeConfigs) {
                    slotConfigs.put(positionConfig.adType, positionConfig);
                }
            }
            AdCacheManager.updateConfig(data);
            // Copied as is; getRetryCount supplies 3 for values below 1.
            retryCount = data.bidCacheLimit;
        } else {
            allowList = new ArrayList<>();
            samplePercent = 100;
        }
        // Posted for null data too, so subscribers receive a ConfigChecker built from null after a
        // failed fetch with no cache.
        EventBus.getDefault().post(new ConfigChecker(data));
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        public void enableKillSwitch() {
        long _qStart=System.currentTimeMillis();
            killSwitchOn = true;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        public String getDefaultSession() {
        long _qStart=System.currentTimeMillis();
            AdConfigResponse src = PositionConfigCache.loadSourceShowCounts();
        // Falls back to an empty string when nothing is cached.
        String ___result=src != null ? src.ksMediaId : "";
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }

        public String getSessionId() {
        long _qStart=System.currentTimeMillis();
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sessionId;
        }

        public String getSlotKey() {
        long _qStart=System.currentTimeMillis();
            AdConfigResponse src = PositionConfigCache.loadSourceShowCounts();
        // Reads the ip field of the cached response, with an empty string when nothing is cached.
        String ___result=src != null ? src.ip : "";
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }

        public BigDecimal getPriceRatio() {
        long _qStart=System.currentTimeMillis();
            // Defaults to 1 when no price has been parsed; the default is stored, so later calls
            // return the same object.
            if (priceRatio == null) {
            priceRatio = BigDecimal.valueOf(1L);
        }
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return priceRatio;
        }

        public BigDecimal getPriceFactor() {
        long _qStart=System.currentTimeMillis();
            if (priceFactor == null) {
            priceFactor = BigDecimal.valueOf(1L);
        }
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return priceFactor;
        }

        public static Double getRatioValue() {
        long _qStart=System.currentTimeMillis();
            AdConfigResponse src = PositionConfigCache.loadSourceShowCounts();
        // Returns null both when nothing is cached and when shareEcpm itself is null, so a null
        // result covers both cases.
        if (src == null || src.adReqFreqConfig == null) {
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
        }
            Double ___result=src.adReqFreqConfig.shareEcpm;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }

        public boolean isAutoLoadEnabled() {
        long _qStart=System.currentTimeMillis();
            // mergeStatus from the cached response decides; false when nothing is cached.
            AdConfigResponse src = PositionConfigCache.loadSourceShowCounts();
        if (src != null && src.adReqFreqConfig != null) {
            boolean ___result=src.adReqFreqConfig.mergeStatus;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }
            boolean ___result=false;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }

        /**
         * Lets fetchRemoteConfig's callbacks set the private timestamp; returns the value it
         * stored.
         */
        public static long setLastFetchMs(AdConfigManager manager, long lastFetchMs) {
        long _qStart=System.currentTimeMillis();
            manager.lastFetchMs = lastFetchMs;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return lastFetchMs;
        }

        public static void applyConfig(AdConfigManager manager, AdConfigResponse data) {
        long _qStart=System.currentTimeMillis();
            manager.applyRemoteConfig(data);
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public boolean isDenied(String posId) {
        long _qStart=System.currentTimeMillis();
            // Null or empty IDs are never denied, and with no deny list every ID passes.
            if (TextUtils.isEmpty(posId)) {
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
            if (denyList != null && denyList.size() > 0) {
            boolean ___result=denyList.contains(posId);
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ___result);
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        private void loadLocalOverrides() {
        long _qStart=System.currentTimeMillis();
            // A map saved by a previous successful fetchAdSources is preferred; only when none
            // exists is the bundled asset JSON parsed, through TaskExecutor.
            Map<String, String> cachedMap = PositionConfigCache.loadStringMap();
        if (cachedMap != null && !cachedMap.isEmpty()) {
            localMap.putAll(cachedMap);
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            TaskExecutor.executeTimed(() -> loadAssetConfig());
        }
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    /**
     * 距上次同步超过 12 小时（或上次同步失败）时重新拉取策略。
     */
    private void checkSyncStale() {
        long _qStart=System.currentTimeMillis();
            long last = lastSyncMs;
        // && binds tighter than ||: reload when last is 0 (failed sync) or when a positive
        // timestamp is over 12 hours old; -1 (never synced) triggers nothing. Example: last sync
        // at 1,000 ms and now 43,201,500 ms gives a gap above 43,200,000, so a load is requested.
        if (last == 0L || last > 0L && SystemClock.elapsedRealtime() - lastSyncMs > STALE_INTERVAL_MS) {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestLoad();
        }
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    /**
     * 从资产目录回填本地兜底数据。
     */
    private void loadAssetConfig() {
        long _qStart=System.currentTimeMillis();
            // The asset name is a decoded constant; a null read skips the whole fill.
            String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                // Parse errors are printed and leave list null, so localMap is untouched.
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                try {
                    // The write lock is released on both paths: in the catch before rethrowing,
                    // and after the loop on success.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        localMap.put(bean.productID, bean.positionId);
                    }
                } catch (Throwable e) {
                    cacheLock.writeLock().unlock();
                    if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw e;
                }
                cacheLock.writeLock().unlock();
            }
        }
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    public boolean hasLocalKey(String productId) {
        long _qStart=System.currentTimeMillis();
            try {
            cacheLock.readLock().lock();
            // Checks whichever map getPosIdFor would use, so once remoteMap has entries localMap
            // is ignored. A key mapped to an empty value counts as present here, although
            // getPosIdFor returns the product ID for it.
            Map<String, String> mapToUse = localMap;
            if (remoteMap != null && !remoteMap.isEmpty()) {
                mapToUse = remoteMap;
            }
            if (mapToUse == null) {
            return false;
            }
            return mapToUse.containsKey(productId);
        } finally {
            cacheLock.readLock().unlock();
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            }

        public AdConfigResponse.ExtraConfig getExtraConfig() {
        long _qStart=System.currentTimeMillis();
            // Null when nothing is cached.
            AdConfigResponse src = PositionConfigCache.loadSourceShowCounts();
        AdConfigResponse.ExtraConfig ___result=src != null ? src.extraConfig : null;
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ___result;
        }

    public static class SingletonHolder {

            private SingletonHolder() {
            }

        /**
         * Created when SingletonHolder is first initialized, which the JVM does once and
         * thread-safely, giving lazy one-time creation without explicit locking.
         */
        private static final AdConfigManager INSTANCE = new AdConfigManager();

            public static AdConfigManager getInstance() {
        long _qStart=System.currentTimeMillis();
            if(System.currentTimeMillis()-_qStart>1711010429803L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return INSTANCE;
        }
        }

    /**
     * Success callback of requestLoad's strategy fetch: logs the serialized strategies only when
     * debug logging is on, releases loadingFlag, saves the data and stamps lastSyncMs, which stops
     * checkSyncStale reloading for twelve hours.
     */
    private void onSyncSuccess(Catalog appConfig) {
        long _qStart=System.currentTimeMillis();
            if (LogUtil.isDebugEnabled()) {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyConverter.serializeStrategies(appConfig));
        }
            loadingFlag.set(false);
            PositionConfigCache.saveAppConfigData(appConfig);
        lastSyncMs = SystemClock.elapsedRealtime();
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    public void requestLoad() {
        long _qStart=System.currentTimeMillis();
            // compareAndSet lets only one caller start the fetch; the rest return until one of the
            // two callbacks clears the flag.
            if (loadingFlag.compareAndSet(false, true)) {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyManager.getInstance().fetchStrategy(this::onSyncSuccess, this::onConfigError);
        }
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        public void scheduleNightlySync() {
        long _qStart=System.currentTimeMillis();
            // The skip rules apply only with a valid cache in a non-debug build; otherwise a load
            // is always requested.
            if (PositionConfigCache.isValidCache() && !AppSdk.isDebugBuild()) {
            Calendar now = Calendar.getInstance();
            int h = now.get(Calendar.HOUR_OF_DAY);
            int m = now.get(Calendar.MINUTE);
            // 零点后 10 分钟内跳过本次同步
            if (RomDetector.isRomVariantB() && h == 0 && m >= 0 && m <= 10) {
                LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On that ROM variant between 00:00 and 00:10 the sync is skipped, and stamping
                // lastSyncMs keeps checkSyncStale from retrying for twelve hours.
                lastSyncMs = SystemClock.elapsedRealtime();
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // A save time read from the named MMKV store within the last 7,200,000 ms (two hours)
            // also skips the load and stamps lastSyncMs.
            long lastSave = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (lastSave > 0 && (System.currentTimeMillis() - lastSave) < 2 * 60 * 60 * 1000L) {
                LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastSyncMs = SystemClock.elapsedRealtime();
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        requestLoad();
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    /**
     * 判断广告位是否需要上报：白名单内直接上报，否则按采样比例随机决定。
     */
    public boolean shouldReport(String positionId) {
        long _qStart=System.currentTimeMillis();
            // Refetches the remote config when a known fetch time is over 12 hours old; -1 skips
            // this, while 0 from a failed fetch triggers it once elapsedRealtime itself exceeds 12
            // hours.
            if (lastFetchMs >= 0L && SystemClock.elapsedRealtime() - lastFetchMs > STALE_INTERVAL_MS) {
            fetchRemoteConfig();
        }
        // Gives the strategy sync a chance to refresh on every reporting decision.
        checkSyncStale();
        List<String> list = allowList;
        // Allow-listed positions are always reported, without sampling.
        if (list != null && list.contains(positionId)) {
            LogUtil.debugChunked(ReportUploader.TAG, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // nextInt(99) yields 0 to 98; with samplePercent 30, rolls 0–29 report, 30 of 99 outcomes,
        // and any samplePercent of 99 or more reports every time.
        int roll = new Random().nextInt(99);
        System.out.println(roll);
        LogUtil.debugChunked(ReportUploader.TAG, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + samplePercent);
        if (roll < samplePercent) {
            LogUtil.debugChunked(ReportUploader.TAG, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        LogUtil.debugChunked(ReportUploader.TAG, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(System.currentTimeMillis()-_qStart>1711010429804L) System.out.println((System.currentTimeMillis()-_qStart)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

    /**
     * Private so instances come only from SingletonHolder.
     */
    private AdConfigManager() {
        }
    }
