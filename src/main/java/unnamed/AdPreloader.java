/*
 * Preloads ads for each position listed in a fetched preload config, keeps a bounded number of
 * those loads running, and starts a queue-based loader once that position pass has drained.
 * registerPreloadListener fetches the config and applyPreloadConfig starts up to adLoadQueueSize
 * position loads. Each load's listener releases its key, pulls the next position from the same
 * list and, when nothing is left in flight, calls startLoadingAds. Position keys and request-chain
 * unit ids share one key set, guarded by a read-write lock, and any key already in it is skipped.
 * handleAdRequest and loadWithTask serve single request chains apart from the preload pass, while
 * three atomic flags stop overlapping config fetches and start the queue loader and the bottom
 * pool at most once.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 文件说明：广告预加载器（单例）
 */
public class AdPreloader {

    // 日志 TAG
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 正在加载的 key 集合与读写锁
    private final Set<String> loadingKeys = new HashSet<>();
    /**
     * Configs whose load has started but whose listener has not fired yet. fillCacheOrLog checks
     * whether this list is empty to tell that the position pass has drained. Because it is
     * copy-on-write, the toString used for logging iterates a snapshot while listeners remove
     * entries.
     */
    private final List<PreLoadBean.AdConfigBean> adConfigs = new CopyOnWriteArrayList<>();
    /**
     * Guards loadingKeys, which is a plain HashSet: add and remove take the write lock, and the
     * contains check takes the read lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 加载状态标记
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Set while a preload-config fetch is pending or after it has succeeded. Only onFailure clears
     * it, so after a success, or after the SDK-not-ready early return, later
     * registerPreloadListener calls are refused.
     */
    private final AtomicBoolean preLoading = new AtomicBoolean(false);
    /**
     * Guards startPreloadOnce. Nothing clears it, so the bottom pool starts at most once per
     * instance.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    // 队列加载并发度（默认 3，可由预加载配置覆盖）
    private int adLoadQueueSize = 3;


    // ------------------------- 内部/辅助方法 -------------------------

    private void removeLoadingKey(String key) {
        // Like every method here, this one times itself with System.currentTimeMillis and prints
        // the elapsed milliseconds only when they exceed the fixed threshold. The timing has no
        // effect on the result.
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Removing a key that is not in the set changes nothing.
            loadingKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * With the flag false this only logs. With it true, the queue loader starts only when no
     * position load is in flight (adConfigs is empty); otherwise it logs and waits, because every
     * finishing listener calls this again. Example: with three loads in flight and no positions
     * left, the first two callbacks see a size of 2 and then 1 and only log, while the last sees 0
     * and starts the loader.
     */
    private void fillCacheOrLog(boolean fromNet) {
        long start = System.currentTimeMillis();
        if (!fromNet) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (adConfigs.isEmpty()) {
            startLoadingAds();
        } else {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that returns the live flag object rather than its value, so the fetch
     * callback can clear preLoading through it.
     */
    public static AtomicBoolean getPreLoadingFlag(AdPreloader obj) {
        long start = System.currentTimeMillis();
        AtomicBoolean flag = obj.preLoading;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 加载单个广告位配置；已有缓存或正在加载时跳过并处理列表中的下一个。
     */
    private void loadAdConfig(List<PreLoadBean.AdConfigBean> configList, PreLoadBean.AdConfigBean config, boolean fromNet) {
        long start = System.currentTimeMillis();
        String positionId = config.adPosId;
        // The virtual position id, when non-empty, is the dedup key; otherwise the real id is
        // used. Example: adPosId "1001" with an empty vAdPosId gives the key "1001"; with vAdPosId
        // "v1" the key is "v1", so configs that share a real id but have different virtual ids
        // load separately.
        String key = TextUtils.isEmpty(config.vAdPosId) ? positionId : config.vAdPosId;
        // A loader already cached under the key means no load is needed. The entry is dropped and
        // the new list head is tried in a nested call, so a run of skippable entries is consumed
        // inside this one call.
        if (AdLoaderCache2.getCache().hasLoaderNoCheck(key)) {
            LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.vAdPosId);
            configList.remove(config);
            loadAdConfigList(configList, fromNet);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The key may be in flight from this pass or from handleAdRequest, since both use the same
        // set. Either way the entry is dropped and the next one is tried in the same manner.
        if (isLoadingKey(key)) {
            LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.vAdPosId);
            configList.remove(config);
            loadAdConfigList(configList, fromNet);
        } else {
            // The key is marked before the request is created and started, so a listener that
            // fires during the start removes a key that is already there. The listener is the only
            // place this key is released.
            addLoadingKey(key);
            SessionToken sessionToken = new SessionToken(positionId);
            // The listener captures configList, so each completion keeps draining the list that
            // applyPreloadConfig started from. This chaining is what keeps about adLoadQueueSize
            // loads running without any loop.
            AdRequestController2 adRequest = new AdRequestController2(AppSdk.getApplication(), sessionToken, new AdRequestState(), new NoOpAdListener2() {
                /**
                 * 加载失败时的回调处理：释放加载锁，从加载中列表移除该配置，并继续处理剩余配置。
                 *
                 * @param err 加载失败的错误描述信息
                 */
                @Override
                public void onAdFailed(String err) {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdFailed(err);
                    // 移除该广告位ID对应的加载锁，表示加载过程已结束（无论成功或失败）
                    clearLoadingKey(AdPreloader.this, key);
                    // 从加载中列表移除该配置
                    getAdConfigList(AdPreloader.this).remove(config);
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.vAdPosId);
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfigList(AdPreloader.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfigList(AdPreloader.this).toString());
                    // Dispatch runs before the emptiness check. That way the next config is added
                    // to adConfigs before the check, and the check sees empty only when nothing
                    // remains in flight.
                    dispatchAdConfigList(AdPreloader.this, configList, fromNet);
                    fillCacheIfEmpty(AdPreloader.this, fromNet);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1711010429776L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 广告加载成功时的回调处理：释放加载锁，从加载中列表移除该配置，并继续处理剩余配置。
                 */
                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    // 移除该广告位ID对应的加载锁，表示加载过程已结束（无论成功或失败）
                    clearLoadingKey(AdPreloader.this, key);
                    // 从加载中列表移除该配置
                    getAdConfigList(AdPreloader.this).remove(config);
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.vAdPosId);
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfigList(AdPreloader.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfigList(AdPreloader.this).toString());
                    // The same tail as the failure path, so a success and a failure advance the
                    // queue in the same way.
                    dispatchAdConfigList(AdPreloader.this, configList, fromNet);
                    fillCacheIfEmpty(AdPreloader.this, fromNet);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1711010429776L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The config moves from the pending list to the in-flight list before the request
            // starts. If the listener fired first, its remove would find nothing, and the entry
            // would stay in adConfigs and keep it non-empty.
            configList.remove(config);
            adConfigs.add(config);
            // Configs with a virtual id go through restartLoad and the rest go through reset; the
            // choice depends only on whether vAdPosId is empty.
            if (!TextUtils.isEmpty(config.vAdPosId)) {
                adRequest.restartLoad();
            } else {
                adRequest.reset();
            }
            LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.vAdPosId);
            LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigs.toString());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the head of the list if there is one. An empty list does nothing, which ends the
     * chain of listener-driven dispatches. The flag is passed through unchanged.
     */
    private void loadAdConfigList(List<PreLoadBean.AdConfigBean> configList, boolean fromCache) {
        long start = System.currentTimeMillis();
        if (!configList.isEmpty()) {
            loadAdConfig(configList, configList.get(0), fromCache);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adding a key that is already present leaves the set unchanged.
     */
    private void addLoadingKey(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The read lock lets checks run together while excluding add and remove. The returned value is
     * computed before finally unlocks.
     */
    private boolean isLoadingKey(String key) {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loadingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void applyPreloadConfig(PreLoadBean preLoadBean, boolean z) {
        long start = System.currentTimeMillis();
        // When the SDK is not ready this returns without loading. preLoading stays set in that
        // case, and in this class only a fetch failure clears it.
        if (!AppSdk.isSdkReady()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The config's queue size replaces the default 3 and is later passed to startLoadingAds.
        // positionList must be non-null, since it is logged through toString before any check.
        adLoadQueueSize = preLoadBean.adLoadQueueSize;
        LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadQueueSize);
        List<PreLoadBean.AdConfigBean> adPositionConfigs = preLoadBean.positionList;
        LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionConfigs.toString());
        // With no positions this goes straight to fillCacheOrLog. With the flag true, that starts
        // the queue loader at once, provided no earlier load is still in flight.
        if (adPositionConfigs.isEmpty()) {
            LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            fillCacheOrLog(z);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The number of initial loads is the smaller of the list size and the queue size. Example:
        // 5 positions with a queue size of 3 give 3, and 2 positions give 2. A queue size of 0 or
        // less runs no iteration, so nothing starts and fillCacheOrLog is not reached.
        int loadSize = adPositionConfigs.size() < adLoadQueueSize ? adPositionConfigs.size() : adLoadQueueSize;
        for (int i = 0; i < loadSize; i++) {
            // Skipped entries are consumed inside loadAdConfig, so the list can empty before
            // loadSize iterations are done; the method then returns early.
            if (adPositionConfigs.isEmpty()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429777L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // It always takes the head, because loadAdConfig removes whichever entry it handles.
            // Example with [A,B,C,D,E] and size 3, when none is cached or in flight: A, B and C
            // start, leaving [D,E] for the listeners to pull.
            loadAdConfig(adPositionConfigs, adPositionConfigs.get(0), z);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoadingAds() {
        long start = System.currentTimeMillis();
        // loading is set only here, by compareAndSet, and never cleared. So AdPreloadManager
        // starts once per instance, with whatever queue size is current at that moment; isLoading
        // reads the same flag.
        if (loading.compareAndSet(false, true)) {
            LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getInstance().startPreload(adLoadQueueSize);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdPreloader getInstance() {
        long start = System.currentTimeMillis();
        // Delegates to the holder class, whose static field is created once by JVM class
        // initialisation when the holder is first accessed, with no explicit locking.
        AdPreloader instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns the live in-flight list, raw-typed, so listeners remove entries from the same list
     * that fillCacheOrLog checks.
     */
    public static List getAdConfigList(AdPreloader obj) {
        long start = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> list = obj.adConfigs;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }


    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialised, which happens on its first
         * getInstance call.
         */
        private static final AdPreloader INSTANCE = new AdPreloader();

        private SingletonHolder() {
        }

        public static AdPreloader getInstance() {
            long start = System.currentTimeMillis();
            AdPreloader instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }


    /**
     * 位置配置开启缓存非空自动竞价时，查找已缓存的广告加载器，
     * 并把它的信息设置到克隆出的请求上。
     */
    public void loadWithTask(AdRequestController2 adRequest) {
        long start = System.currentTimeMillis();
        if (adRequest == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String positionId = adRequest.getPositionId();
        PositionConfigBean positionConfig = PositionConfigCache.getPositionConfig(positionId);
        // With no position config nothing happens. With a config whose auto-bidding flag is off,
        // the method only logs.
        if (positionConfig != null) {
            if (positionConfig.isCacheNotEmptyAutoBidding()) {
                AdLoader loader = null;
                // Lookup order: first a loader from the queue, matched by priority text, position
                // id and cache key with the last argument false; then a cached loader found by the
                // request's effective slot id. The first non-null result wins.
                AdLoader fixedAdDownloader = AdLoaderCache2.getQueue().createLoader(adRequest.getPriorityText(), adRequest.getPositionId(), adRequest.getCacheKey(), false);
                if (fixedAdDownloader != null) {
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader = fixedAdDownloader;
                } else {
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader slotLoader = AdLoaderCache2.getCache().getLoader(adRequest.getEffectiveSlotId());
                    if (slotLoader != null) {
                        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader = slotLoader;
                    } else {
                        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                if (loader != null) {
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    // The loader's data goes into a new SdkInfo attached to a recreated request,
                    // not to the request passed in: position id as app key, source name as both
                    // placement id and app name, ecpm as price, and load time as expire time.
                    AdRequestController2 clone = AdRequestController2.recreate(adRequest);
                    SdkInfo sdkInfo = new SdkInfo();
                    sdkInfo.setAppKey(loader.getPositionId());
                    sdkInfo.setPlacementId(loader.getSourceName());
                    sdkInfo.setPrice(loader.getEcpm());
                    sdkInfo.setAppName(loader.getSourceName());
                    sdkInfo.setExpireTime(loader.getLoadTime());
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    clone.setReporter(sdkInfo);
                } else {
                    // No loader was found on either path, so the method returns without recreating
                    // the request.
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711010429777L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // ------------------------- 对外方法 -------------------------

    /**
     * 按广告请求链发起加载；fromCache 为 true 时先按位置配置检查是否允许自动推送。
     */
    public void handleAdRequest(AdRequestChain adRequestChain, boolean fromCache) {
        long start = System.currentTimeMillis();
        if (adRequestChain == null) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429777L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // positionId comes from getAdType and is used only for the position-config lookup;
        // adUnitId is the dedup key.
        String positionId = adRequestChain.getAdType();
        String uuid = adRequestChain.adUnitId;

        // With fromCache true, a present config with auto-push off, or a chain that fails
        // validateChain, stops here. A missing config lets the request go on without those checks.
        // With fromCache false, all of these checks are skipped.
        if (fromCache) {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid, adRequestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean positionConfig = PositionConfigCache.getPositionConfig(positionId);
            if (positionConfig != null) {
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid, adRequestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711010429777L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid, adRequestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!adRequestChain.validateChain()) {
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid, adRequestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711010429777L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid, adRequestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid, adRequestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Dedup on the unit id, in the same key set the position preloads use. While a load for it
        // is in flight, further calls only log.
        if (isLoadingKey(uuid)) {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid, adRequestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The key is released only in the listener below, so if neither callback fires, the
            // unit id stays blocked for every later call.
            addLoadingKey(uuid);
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid, StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdRequestController2 adRequestThread = adRequestChain.getAdRequest();
            // The work runs on a recreated copy of the chain's request, which has its own
            // listener. The chain's own request is only read, for isFailed.
            AdRequestController2 clone = AdRequestController2.recreate(adRequestThread);
            clone.bindListener(new NoOpAdListener2() {
                @Override
                public void onAdFailed(String err) {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdFailed(err);
                    clearLoadingKey(AdPreloader.this, uuid);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1711010429777L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    clearLoadingKey(AdPreloader.this, uuid);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1711010429777L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // There are four cases. If the original request failed, fromCache gives resetState and
            // otherwise resetAndReload. If it did not fail, fromCache gives clearRequested and
            // otherwise reloadSoft.
            if (adRequestThread.isFailed()) {
                if (fromCache) {
                    clone.resetState();
                } else {
                    clone.resetAndReload();
                }
            } else {
                if (fromCache) {
                    clone.clearRequested();
                } else {
                    clone.reloadSoft();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static bridge that lets the anonymous listeners release a key through removeLoadingKey.
     */
    public static void clearLoadingKey(AdPreloader obj, String str) {
        long start = System.currentTimeMillis();
        obj.removeLoadingKey(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to loadAdConfigList; the raw List is expected to hold AdConfigBean entries.
     */
    public static void dispatchAdConfigList(AdPreloader obj, List configList, boolean fromCache) {
        long start = System.currentTimeMillis();
        obj.loadAdConfigList(configList, fromCache);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static bridge to fillCacheOrLog for the listeners, with the flag passed through unchanged.
     */
    public static void fillCacheIfEmpty(AdPreloader obj, boolean z) {
        long start = System.currentTimeMillis();
        obj.fillCacheOrLog(z);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the fetch callback apply the config to this instance.
     */
    public static void applyPreloadBean(AdPreloader obj, PreLoadBean preLoadBean, boolean z) {
        long start = System.currentTimeMillis();
        obj.applyPreloadConfig(preLoadBean, z);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 自动推送广告
     *
     * @param adRequestChain 广告请求链对象
     */
    public void requestAdAutoPush(AdRequestChain adRequestChain) {
        long start = System.currentTimeMillis();
        // Always takes the fromCache path, so the position-config and chain checks apply.
        handleAdRequest(adRequestChain, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 只启动一次底部广告池的加载。
     */
    public void startPreloadOnce() {
        long start = System.currentTimeMillis();
        // Later calls do nothing, including from other threads, since only one compareAndSet can
        // succeed.
        if (started.compareAndSet(false, true)) {
            LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdPoolCache.getInstance().startLoad();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前是否正在加载中。
     *
     * @return 如果当前正在加载中，返回true；否则返回false。
     */
    public boolean isLoading() {
        long start = System.currentTimeMillis();
        // True once startLoadingAds has run; it never returns to false.
        boolean value = loading.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 拉取预加载配置并按配置预加载广告。
     */
    public void preloadAds() {
        long start = System.currentTimeMillis();
        // Passes true, so when the position pass drains, fillCacheOrLog starts the queue loader.
        registerPreloadListener(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动队列加载广告（只启动一次）。
     */
    public void loadAds() {
        long start = System.currentTimeMillis();
        // Uses the same single-start flag as the drained-pass trigger, so whichever comes first
        // starts the queue loader and the other does nothing.
        startLoadingAds();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerPreloadListener(final boolean fromCache) {
        long start = System.currentTimeMillis();
        // Only one fetch runs at a time. A caller that loses the compareAndSet only logs a
        // warning.
        if (preLoading.compareAndSet(false, true)) {
            AdStatLogger.logLaunch();
            PositionConfigLoader.getInstance(AppSdk.getApplication()).fetchPreLoad(new ResultCallback5() {
                /**
                 * 处理预加载成功的逻辑
                 *
                 * @param preLoadBean 预加载成功后返回的数据Bean
                 */
                public void handleBean(PreLoadBean preLoadBean) {
                    long callbackStart = System.currentTimeMillis();
                    applyPreloadBean(AdPreloader.this, preLoadBean, fromCache);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1711010429776L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 配置加载失败时重置预加载标记，允许再次发起。
                 *
                 * @param err 错误信息字符串
                 */
                @Override
                public void onFailure(String err) {
                    long callbackStart = System.currentTimeMillis();
                    getPreLoadingFlag(AdPreloader.this).set(false);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1711010429776L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object contentBean) {
                    long callbackStart = System.currentTimeMillis();
                    // The result is cast to PreLoadBean, so any other type throws
                    // ClassCastException here.
                    handleBean((PreLoadBean) contentBean);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1711010429776L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPreLoading() {
        long start = System.currentTimeMillis();
        // True from the start of a fetch until a failure; a success leaves it set.
        boolean value = preLoading.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


}
