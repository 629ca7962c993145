/*
 * Keeps per-position ad caches filled for the positions in a high-eCPM config. loadConfig reads
 * that config locally while a remote fetch succeeded within the last 12 hours, and otherwise
 * fetches it remotely, falling back to the local copy. startPreload runs a batch pass over
 * pendingItems with at most windowCount requests in flight; each finished request pulls the next
 * item through onPendingChecked, and the pass ends by clearing the preloading flag and calling
 * AdPreloader.startPreloadOnce. While a position's cached count stays below minCacheCount, each
 * request result schedules a delayed main-thread follow-up that grows longer after consecutive
 * failures. Listeners receive an AdSnapshot for each loaded ad.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * getInstance hands out the instance kept in InstanceHolder. The batch pass, the single-position
 * paths, the delayed follow-ups and the controller callbacks all read and write the same fields
 * below, so a change to one path's bookkeeping affects the others.
 */
public final class AdPreloadManager {

    /**
     * 已发起加载、尚未回调的广告位集合
     */
    private final Set<String> loadedPositionKeys = new HashSet<>();
    /**
     * 待加载的广告位映射的尝试次数
     */
    private final Map<String, Integer> attemptCounts = new HashMap<>();
    /**
     * 已安排延迟加载的广告位集合
     */
    private final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<>());
    /**
     * 消息监听器
     * <p>
     * 在每一次获取成功后会通知一下消息状态
     */
    private final List<Callback3<AdSnapshot>> listeners = new ArrayList<>();
    /**
     * 预加载是否正在进行
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * Guards only loadedPositionKeys; none of the other collections is accessed under it. isLoaded
     * and hasLoadedItems share the read lock, so concurrent checks do not block each other, while
     * markLoaded and removeLoadedKey take the exclusive write lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Log tag passed to LogUtil by most log calls here. It is static because the static
     * computeDelayMillis uses it as well.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Time of the latest config request, set at the start of loadConfig and fetchConfig even when
     * the local copy ends up being used; each controller receives it through setHighEcpmConfig.
     */
    private long lastRequestTime;
    /**
     * Time config was last made available to the loaders: set on a remote success, on fallback to
     * the local copy, and when a fresh local copy is used without any request. It is forwarded to
     * controllers next to lastRequestTime.
     */
    private long lastLocalLoadTime;
    /**
     * Set only when a remote fetch succeeds, and read by isConfigExpired. It starts at 0, so until
     * the first remote success every expiry check sees far more than 12 hours elapsed, and a
     * stored local copy still counts as expired.
     */
    private long lastSuccessTime;
    /**
     * 准备更新的广告位
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * 获取配置项：配置未过期时使用本地配置，否则请求最新配置
     *
     * @param callback 回调
     */
    private void loadConfig(final ResultCallback5<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // Records the attempt itself, not a network call, because it is set before the expiry
        // check decides between the local copy and a remote request.
        lastRequestTime = System.currentTimeMillis();
        // The local copy is read up front so the failure callback below can still fall back to it.
        // A null copy always forces the remote branch, because isConfigExpired treats null as
        // expired.
        HighEcpmPositionConfigBean localConfig = PositionConfigCache.loadHighEcpmConfig();
        //如果配置过期则需请求
        if (isConfigExpired(localConfig)) {
            // Remote branch, taken when no remote fetch has succeeded in the last 12 hours or when
            // no local copy exists.
            PositionConfigLoader.getInstance(AppSdk.getApplication()).fetchHighEcpmConfig(new ResultCallback5<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean data) {
                    long startTime = System.currentTimeMillis();
                    // Both timestamps are refreshed before the items are delivered, so any load
                    // started from inside the callback already passes the new times to its
                    // controller.
                    lastSuccessTime = System.currentTimeMillis();
                    lastLocalLoadTime = System.currentTimeMillis();
                    // The pool cache gets the new config before callers see its items. The local
                    // copy is saved only after the callback returns, so an exception thrown from
                    // the callback leaves the stored copy unchanged.
                    BottomAdPoolCache.getInstance().updateHighEcpmConfig(data);
                    //收集配置项
                    callback.onSuccess(collectConfigItems(data));
                    //更新缓存
                    PositionConfigCache.saveHighEcpmConfig(data);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429763L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String error) {
                    long startTime = System.currentTimeMillis();
                    lastLocalLoadTime = System.currentTimeMillis();
                    //上报数据
                    ErrorResultInfo errorResultInfo = new ErrorResultInfo();
                    // The failure is reported before either branch below runs, so it is reported
                    // whether or not a local fallback exists.
                    errorResultInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorResultInfo.resultInfo = error;
                    ReportUploader.reportBean(errorResultInfo);
                    // The local copy may be older than 12 hours here, but it is still delivered so
                    // preloading can go on with the stored items. Only a missing local copy
                    // becomes a failure for the caller.
                    if (localConfig != null) {
                        BottomAdPoolCache.getInstance().updateHighEcpmConfig(localConfig);
                        //提供本地结果
                        callback.onSuccess(collectConfigItems(localConfig));
                    } else {
                        callback.onFailure(error);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429763L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Fresh local path: no request is made, and the callback runs synchronously inside
            // loadConfig. localConfig is non-null here, because a null copy counts as expired.
            lastLocalLoadTime = System.currentTimeMillis();
            //提供本地结果
            BottomAdPoolCache.getInstance().updateHighEcpmConfig(localConfig);
            callback.onSuccess(collectConfigItems(localConfig));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *  加载广告池中的广告项
     * @param item 待加载项
     */
    private void loadPoolItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // The in-flight key is the position type as text, the same key refreshItem uses. A
        // position already being requested through either path is therefore skipped below.
        String positionId = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        SessionToken token = new SessionToken(poolId);

        //已经包含对应广告，直接跳出
        if (isLoaded(positionId)) {
            LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429764L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Unlike refreshItem, this passes no AdRequestState, and its callbacks do not call
        // onPendingChecked, so a result from this path never advances the batch pass.
        AdRequestController2 controller = new AdRequestController2(AppSdk.getApplication(), token, null);
        NoOpAdListener2 dispatchListener = new NoOpAdListener2() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // The in-flight key is cleared before notifying and scheduling, so a follow-up can
                // start a new request for this position.
                removeLoadedKey(positionId);
                notifyListeners(controller.getAdInfo(), item.getAdPositionType());
                // Passing true resets the attempt count. If the cache is still short, the next
                // delay therefore uses attempt 1, which is minDuration.
                scheduleLoad(true, positionId, item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429762L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // 加载失败后重置标记再进行加载
                removeLoadedKey(positionId);
                // Passing false keeps the stored attempt count, so the retry waits one step longer
                // than the attempt that just failed, capped at maxDuration.
                scheduleLoad(false, positionId, item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429762L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        controller.bindListener(dispatchListener);
        LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        /*传入配置项以及请求配置和获取到配置的时间*/
        controller.setHighEcpmConfig(item,lastRequestTime,lastLocalLoadTime);
        // The key is set after the controller has been configured, and only the listener callbacks
        // above clear it. Until then isLoaded skips this position, and hasLoadedItems keeps a
        // running batch pass from finishing.
        markLoaded(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始加载
     *
     * @param resetCount  是否重置尝试次数
     * @param positionKey 待加载的key值
     * @param item        广告位配置项
     */
    private void scheduleLoad(boolean resetCount, String positionKey, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Only a successful load passes true. After a failure the count carries over, so
        // successive delays keep growing.
        if (resetCount) {
            resetAttemptCount(positionKey);
        }
        // Once the cached count meets minCacheCount nothing is scheduled and loadingPositions is
        // left untouched; the attempt count stays as it is unless it was reset just above.
        if (isCacheSufficient(item)) {
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429764L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // A position that already has a pending follow-up gets no second timer. The key stays
            // in the set until onItemPreloaded runs.
            if (loadingPositions.contains(positionKey)) {
                LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429764L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Attempt numbers start at 1: an unset or reset count of 0 gives 1, which
            // computeDelayMillis maps to minDuration.
            int nextAttempt = getAttemptCount(positionKey) + 1;
            int delay = computeDelayMillis(nextAttempt, item);
            LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAttempt);
            //延迟后触发重新加载
            ThreadUtils2.postMainDelayed(() -> onItemPreloaded(item, positionKey, nextAttempt), delay);
            // From here until the timer fires, scheduleLoad and requestPreload both ignore this
            // position because of this set.
            loadingPositions.add(positionKey);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429764L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 延迟任务触发后：缓存充足则重置次数，否则记录次数并再次发起预加载
     *
     * @param positionItem 广告位配置项
     * @param positionKey  广告类型映射
     * @param attemptCount 尝试发起请求的次数
     */
    private void onItemPreloaded(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem positionItem, String positionKey, int attemptCount) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Other requests may have filled the cache during the delay. In that case the count resets
        // and no request is made.
        if (isCacheSufficient(positionItem)) {
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetAttemptCount(positionKey);
            loadingPositions.remove(positionKey);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429764L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Storing the attempt before preloadPosition means a failure of the request it starts
        // computes its next delay from this value plus one. For example, a stored 2 makes the next
        // delay the one for attempt 3.
        setAttemptCount(positionKey, attemptCount);
        // The marker is removed before preloadPosition, so a scheduleLoad triggered by the coming
        // request result is not rejected as a duplicate.
        loadingPositions.remove(positionKey);
        // 触发检查是否进行下一轮广告数据请求
        preloadPosition(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: INSTANCE is created when the JVM first initializes this nested class, which
     * happens once and is thread-safe, on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        public static AdPreloadManager getInstance() {
            long startTime = System.currentTimeMillis();
            AdPreloadManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429763L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to InstanceHolder, so the manager is created lazily on first use.
     */
    public static AdPreloadManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloadManager instance = AdPreloadManager.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private boolean isLoaded(String positionKey) {
        long startTime = System.currentTimeMillis();
        try {
            // The read lock lets membership checks run together while still waiting for any write
            // in progress. The finally block releases it on every return.
            cacheLock.readLock().lock();
            return loadedPositionKeys.contains(positionKey);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429764L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void markLoaded(String positionKey) {
        long startTime = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            // Adding a key that is already present leaves the set unchanged, so marking twice
            // needs only one removal.
            loadedPositionKeys.add(positionKey);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429764L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void removeLoadedKey(String positionKey) {
        long startTime = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            // Removing an absent key leaves the set unchanged, so a repeated callback for the same
            // position has no further effect here.
            loadedPositionKeys.remove(positionKey);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429764L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean hasLoadedItems() {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            // True while any position has a request in flight, whether refreshItem or loadPoolItem
            // started it. onPendingChecked relies on this to decide whether the batch pass is
            // over.
            return loadedPositionKeys.size() > 0;
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429764L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断配置是否过期：距上次拉取成功超过十二小时或配置为空
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // 12 hours is 43,200,000 ms, which fits in an int. Age is measured from the last remote
        // success, not from when the copy was stored, and a null config is always expired.
        // Example: with a success at time T, a check at T+13h gives true, and a check at T+11h
        // with a non-null config gives false.
        boolean expired = (System.currentTimeMillis() - lastSuccessTime > 1000 * 60 * 60 * 12) || (config == null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }


    /**
     * Loads one position if its cache is short. It uses loadConfig, so a fresh local config avoids
     * any request. onItemPreloaded calls it after each follow-up delay.
     */
    public void preloadPosition(String positionKey) {
        long startTime = System.currentTimeMillis();
        // Returns immediately unless AdPreloader reports it is loading, so follow-up timers issue
        // no requests while it is idle.
        if (!AdPreloader.getInstance().isLoading()) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429764L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
        loadConfig(new ResultCallback5<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList) {
                long startTime = System.currentTimeMillis();
                // A missing or empty item list leaves nothing to match, so the call only logs.
                if (itemList == null || itemList.isEmpty()) {
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429762L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : itemList) {
                    // Positions match when the key equals the position type as text. Only the
                    // first matching item is used, and the method returns right after handling it.
                    if (positionKey.equals(String.valueOf(item.getAdPositionType()))) {
                        // 缓存已充足则不再进行预加载
                        if (!isCacheSufficient(item)) {
                            // The cache is checked again here, because it may have filled between
                            // the follow-up being scheduled and the config arriving.
                            loadPoolItem(item);
                        } else {
                            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429762L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                // No item in the config carries this position type, so nothing is loaded.
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429762L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long startTime = System.currentTimeMillis();
                // Reached only when the remote fetch failed and no local copy exists. Nothing is
                // retried from here.
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429762L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 强制预加载
     */
    public void forcePreloadPosition(String positionKey) {
        long startTime = System.currentTimeMillis();
        // Same matching and load steps as preloadPosition, but without the AdPreloader gate, and
        // through fetchConfig, which always makes a remote request.
        LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
        fetchConfig(new ResultCallback5<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList) {
                long startTime = System.currentTimeMillis();
                if (itemList == null || itemList.isEmpty()) {
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429762L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : itemList) {
                    // The first item whose position type text equals the key is the only one
                    // considered; it is loaded only if its cache is short.
                    if (positionKey.equals(String.valueOf(item.getAdPositionType()))) {
                        // 缓存已充足则不再进行预加载
                        if (!isCacheSufficient(item)) {
                            loadPoolItem(item);
                        } else {
                            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429762L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429762L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long startTime = System.currentTimeMillis();
                // Reached only when the remote fetch failed and there is no local copy to fall
                // back on.
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429762L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 该方法用于校验广告源在指定广告位上是否被允许使用
     *
     * @param bidSourceType 广告源标识
     * @param positionItem  广告位配置
     * @return 是否允许，缺少配置时默认允许
     */
    public boolean isAllowedForPosition(String bidSourceType, PositionConfigBean positionItem) {
        long startTime = System.currentTimeMillis();
        // Reads the stored high-pool settings. Each PoolConfig pairs an adType with positionIds,
        // and bidSourceType is checked against those ids.
        AdConfigResponse adConfigResponse = PositionConfigCache.loadSourceShowCounts();
        // 缺少广告位配置或高价池配置时直接返回true（默认允许）
        if (positionItem == null || adConfigResponse == null
                || adConfigResponse.highPoolConfigs == null || adConfigResponse.highPoolConfigs.size() == 0) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429764L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 打印当前的配置情况
        if (AppSdk.isDebugBuild()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfigResponse.PoolConfig pConfig : adConfigResponse.highPoolConfigs){
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(pConfig.adType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pConfig.positionIds != null) {
                    for (String id : pConfig.positionIds) {
                        sb.append(id);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
             LogUtil.debugChunked(TAG,sb.toString());
        }

        // 查找当前广告位类型对应的配置
        final int adPositionType = positionItem.getAdPositionType();
        // Only the first PoolConfig whose adType equals the position type decides the result;
        // later entries with the same adType are never consulted.
        for (AdConfigResponse.PoolConfig pCfg : adConfigResponse.highPoolConfigs){
            if (adPositionType == pCfg.adType){
                // 当前广告位无配置项，默认允许
                if (pCfg.positionIds == null || pCfg.positionIds.isEmpty()) {
                    LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429764L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                // 存在于配置项内则不允许
                final boolean allowed = !pCfg.positionIds.contains(bidSourceType);
                LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + bidSourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429764L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
        }
        
        
        // No PoolConfig matches this position type, so the source is allowed by default, as in the
        // missing-config cases above.
        LogUtil.debugChunked(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 开始预加载，最多同时发起 windowCount 个请求
     */
    public void startPreload(final int windowCount) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sets the flag if it is clear. If it is already set, the call still proceeds. While the
        // flag is set, requestPreload ignores single-position requests.
        preloading.compareAndSet(false, true);
        loadConfig(new ResultCallback5<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList) {
                long startTime = System.currentTimeMillis();
                // Replaces any items left over from an earlier pass. collectConfigItems returns a
                // new ArrayList, so later removals from it leave the config untouched.
                pendingItems = itemList;
                preloadUpTo(windowCount);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429761L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // Only failure path: the remote fetch failed and no local copy exists. The pass
                // ends without calling startPreloadOnce.
                preloading.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429761L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void preloadUpTo(int n) {
        long startTime = System.currentTimeMillis();
        // Nothing to load, so the pass ends at once and control passes to AdPreloader.
        if (pendingItems == null || pendingItems.isEmpty()) {
            LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            preloading.compareAndSet(true, false);
            AdPreloader.getInstance().startPreloadOnce();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429763L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> ready = new ArrayList<>();
        // Items whose cache already meets minCacheCount are collected first and removed after the
        // loop, because removing them while iterating pendingItems would throw
        // ConcurrentModificationException.
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem pendingItem : pendingItems) {
            final boolean isSufficient = isCacheSufficient(pendingItem);
            if (isSufficient) {
                ready.add(pendingItem);
            }
        }

        pendingItems.removeAll(ready);
        // If every item was already sufficient, the pass ends the same way as with an empty list.
        if (pendingItems.isEmpty()) {
            LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloader.getInstance().startPreloadOnce();
            preloading.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429763L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Clamps the window to the pending count. Example: windowCount 3 with 2 items pending
        // starts 2 requests.
        if (pendingItems.size() < n) {
            n = pendingItems.size();
        }

        // 最多发起n个请求
        for (int i = 0; i < n; i++) {
            // refreshItem removes each item it handles. When it skips an in-flight position it
            // chains into onPendingChecked, which can consume further items, so the list may empty
            // before n iterations.
            if (pendingItems.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429763L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The head is always taken because refreshItem removes the item it starts. Example:
            // with n 3 and pending [A, B, C, D], this starts A, B and C; D waits until one of them
            // finishes and onPendingChecked picks it up.
            refreshItem(pendingItems.get(0));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断本地有效缓存数是否达到配置的最少缓存数
     *
     * @param positionItem 某一个广告类型
     */
    private boolean isCacheSufficient(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem positionItem) {
        long startTime = System.currentTimeMillis();
        String positionKey = String.valueOf(positionItem.getAdPositionType());
        // The count comes from the loader cache for this position key, and the comparison is
        // inclusive. Count 3 with minCacheCount 3 is sufficient, count 2 is not, and a
        // minCacheCount of 0 or less is always met.
        final int valid = AdLoaderCache2.getKeyFactory().getCount(positionKey, true);
        boolean sufficient = valid >= positionItem.minCacheCount;
        LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + valid + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.minCacheCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sufficient;
    }

    /**
     * 执行加载逻辑
     *
     * @param positionItem 某一个广告类型
     */
    private void refreshItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem positionItem) {
        long startTime = System.currentTimeMillis();
        String positionKey = String.valueOf(positionItem.getAdPositionType());
        String poolId = positionItem.getAdPoolId();

        // 此前已经添加过
        if (isLoaded(positionKey)) {
            LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            pendingItems.remove(positionItem);
            onPendingChecked();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429763L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 创建请求控制器进行加载
        final SessionToken token = new SessionToken(poolId);
        // Unlike loadPoolItem, this controller gets its own AdRequestState.
        final AdRequestState taskManager = new AdRequestState();

        final AdRequestController2 controller = new AdRequestController2(AppSdk.getApplication(), token, taskManager);
        NoOpAdListener2 dispatchListener = new NoOpAdListener2() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // The key is cleared before onPendingChecked, so this finished request no longer
                // counts as in flight when that method decides whether the pass is over.
                removeLoadedKey(positionKey);
                // Frees a window slot: the next pending item starts here, before listeners are
                // notified and before the follow-up is scheduled.
                onPendingChecked();
                notifyListeners(controller.getAdInfo(), positionItem.getAdPositionType());
                scheduleLoad(true, positionKey, positionItem);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429762L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // 加载失败后重置标记
                removeLoadedKey(positionKey);
                onPendingChecked();
                // A retry is scheduled only if the item has at least one ad config or bid config.
                // Otherwise the position gets no follow-up until some other path requests it.
                List<PositionConfigBean.PositionConfigItem> adConfigs = positionItem.getAdConfig();
                List<PositionConfigBean.PositionConfigItem> bidConfigs = positionItem.getBidConfigs();
                boolean hasData = (adConfigs != null && !adConfigs.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty());
                if (hasData) {
                    scheduleLoad(false,positionKey,positionItem);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429762L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        controller.bindListener(dispatchListener);
        LogUtil.infoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // The scene tag is a fixed prefix joined with this item's pool id.
        controller.setSceneTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        /*传入配置项以及请求配置和获取到配置的时间*/
        controller.setHighEcpmConfig(positionItem,lastRequestTime,lastLocalLoadTime);
        // Removing the item here, rather than in preloadUpTo, is what lets preloadUpTo and
        // onPendingChecked always take the head of the list.
        pendingItems.remove(positionItem);
        // Only the listener callbacks clear this key. Until then it keeps hasLoadedItems true, and
        // the batch pass stays open.
        markLoaded(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告位映射的尝试请求次数
     *
     * @param positionKey  广告类型映射
     * @param attemptCount 尝试发起的次数
     */
    private void setAttemptCount(String positionKey, int attemptCount) {
        long startTime = System.currentTimeMillis();
        // Apart from resets, only onItemPreloaded writes this value. scheduleLoad reads it back
        // and adds one.
        attemptCounts.put(positionKey, attemptCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位映射的尝试请求次数
     *
     * @param positionKey 广告类型映射
     */
    private int getAttemptCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        // Guarantees an entry exists, so unboxing the Integer below cannot meet null.
        initAttemptCount(positionKey);
        int count = attemptCounts.get(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 初始化广告位映射的尝试请求次数为 0
     *
     * @param positionKey 广告类型映射
     */
    private void initAttemptCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        // An absent key and a key mapped to null are both set to 0. An existing number is kept.
        if (attemptCounts.containsKey(positionKey)) {
            if (attemptCounts.get(positionKey) == null) {
                attemptCounts.put(positionKey, 0);
            }
        } else {
            attemptCounts.put(positionKey, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置广告位映射的尝试请求次数
     *
     * @param positionKey 广告类型映射
     */
    private void resetAttemptCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        // Called after a success and when onItemPreloaded finds the cache filled, so the next
        // delay starts again from minDuration.
        attemptCounts.put(positionKey, 0);
        LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据尝试次数计算延迟时间（毫秒）
     */
    public static int computeDelayMillis(int nextAttempt, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // A stepCount of n spreads n-1 equal segments between minDuration and maxDuration. A value
        // of 1 or less uses a single segment, so the second attempt already reaches maxDuration.
        final int segments = Math.max(1, item.stepCount - 1);
        final int durationRange = item.maxDuration - item.minDuration;
        // Integer division can drop a remainder. With minDuration 5, maxDuration 15 and stepCount
        // 4, the step is 10/3 = 3, so attempts wait 5, 8, 11 and 14 seconds, and then the cap of
        // 15.
        final int step = durationRange / segments;
        // Example: minDuration 5, maxDuration 30 and stepCount 6 give a step of 5, so attempt 1
        // waits 5 s, attempt 3 waits 15 s, and attempt 7 or later is capped at 30 s.
        int durationSeconds = Math.min(item.minDuration + (nextAttempt - 1) * step, item.maxDuration);
        LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + step + StringDecoder.decode(new byte[]{}, new byte[]{}) + durationSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Durations are configured in seconds and returned in milliseconds, so 30 s becomes 30000.
        int delayMillis = durationSeconds * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delayMillis;
    }

    /**
     * 请求预加载指定广告位，配置缺失或缓存不足时强制预加载
     */
    public void requestPreload(String positionKey, String browseId) {
        long startTime = System.currentTimeMillis();
        // Ignored while a batch pass is running, since that pass works through all configured
        // positions.
        if (preloading.get()) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429763L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Ignored while a follow-up timer is pending for this position; onItemPreloaded will
        // handle it when the timer fires.
        if (loadingPositions.contains(positionKey)) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429763L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // findConfigItem returns null when the local config is missing, counts as expired, or
        // lacks this position. Any of these forces a remote fetch. browseId is used only in the
        // log.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem matchItem = findConfigItem(positionKey);
        // A matching item with enough cached ads needs no request at all.
        if (matchItem == null || !isCacheSufficient(matchItem)) {
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + browseId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstance().forcePreloadPosition(positionKey);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onPendingChecked() {
        long startTime = System.currentTimeMillis();
        // Starts the next pending item, refilling the window slot the caller just freed.
        if (!pendingItems.isEmpty()) {
            refreshItem(pendingItems.get(0));
        } else {
            // 确认没有加载中条目时再重置标记并启动下一轮
            if (!hasLoadedItems()) {
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                preloading.compareAndSet(true, false);
                AdPreloader.getInstance().startPreloadOnce();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 直接请求最新配置，失败时回退到本地配置
     */
    public void fetchConfig(final ResultCallback5<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> cb) {
        long startTime = System.currentTimeMillis();
        // Unlike loadConfig there is no expiry check: the remote request is always made, and the
        // local copy is read only for the failure fallback.
        lastRequestTime = System.currentTimeMillis();

        HighEcpmPositionConfigBean localConfig = PositionConfigCache.loadHighEcpmConfig();
        PositionConfigLoader.getInstance(AppSdk.getApplication()).fetchHighEcpmConfig(new ResultCallback5<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean data) {
                long startTime = System.currentTimeMillis();
                // Same order as the remote branch of loadConfig: timestamps, then the pool cache,
                // then the callback, then saving the copy.
                lastSuccessTime = System.currentTimeMillis();
                lastLocalLoadTime = System.currentTimeMillis();
                BottomAdPoolCache.getInstance().updateHighEcpmConfig(data);
                cb.onSuccess(collectConfigItems(data));
                PositionConfigCache.saveHighEcpmConfig(data);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429763L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String err) {
                long startTime = System.currentTimeMillis();
                lastLocalLoadTime = System.currentTimeMillis();

                // 上报数据
                ErrorResultInfo errorResultInfo = new ErrorResultInfo();
                errorResultInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorResultInfo.resultInfo = err;
                ReportUploader.reportBean(errorResultInfo);

                // The local copy is used even if it is older than 12 hours; only its absence
                // reaches cb.onFailure.
                if (localConfig != null) {
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BottomAdPoolCache.getInstance().updateHighEcpmConfig(localConfig);
                    cb.onSuccess(collectConfigItems(localConfig));
                } else {
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cb.onFailure(err);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429763L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Always a new mutable list, so callers such as startPreload and refreshItem can remove
        // items from it.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();

        // poolConfigs come first, then errorPoolConfigs, and that order decides which item wins in
        // first-match lookups. A null or empty list is skipped.
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successPositions = config.poolConfigs;
        if (successPositions != null && !successPositions.isEmpty()) {
            items.addAll(successPositions);
        }

        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPositions = config.errorPoolConfigs;
        if (errorPositions != null && !errorPositions.isEmpty()) {
            items.addAll(errorPositions);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findConfigItem(String positionKey) {
        long startTime = System.currentTimeMillis();
        // Reads only the stored copy and never makes a network request.
        final HighEcpmPositionConfigBean config = PositionConfigCache.loadHighEcpmConfig();
        // isConfigExpired treats null as expired, so config is non-null inside this branch. An
        // expired copy yields null even if it lists the position.
        if (!isConfigExpired(config)) {
            final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectConfigItems(config);
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                // 这里已经排除了过期的配置数据
                if (String.valueOf(item.getAdPositionType()).equals(positionKey)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429764L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private void notifyListeners(final AdLoadInfo info, final int positionType) {
        long startTime = System.currentTimeMillis();
        // Each listener gets its own AdSnapshot, built from the same ad info and position type, in
        // registration order.
        for (final Callback3<AdSnapshot> listener : listeners) {
            listener.onResult(new AdSnapshot(info, 2, positionType));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addListener(Callback3<AdSnapshot> listener) {
        long startTime = System.currentTimeMillis();
        // Duplicates are not checked, so a listener added twice is notified twice for each loaded
        // ad.
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean removeListener(Callback3<AdSnapshot> listener) {
        long startTime = System.currentTimeMillis();
        // Removes one occurrence, matched with equals, and returns false if the listener was not
        // registered.
        boolean removed = listeners.remove(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }
}
