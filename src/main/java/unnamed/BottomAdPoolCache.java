/*
 * Keeps a per-type count of bottom-pool ad requests in flight. It walks the configured pool items
 * one at a time and issues a request for each ad position type whose cached count is below its
 * configured minimum. A config arrives through updateConfig or updateHighEcpmConfig, which also
 * rebuild the set of tracked position types. fetchPools or startLoad then copies the config items
 * into a list that loadItems and loadPoolsFrom consume from the head, and each request's load or
 * failure callback feeds that same list back in. When the list runs out, refillOrReset checks
 * every tracked type again and, if any is still short, schedules a delayed restart on the main
 * thread until the retry limit is reached. The pending and refreshing flags stop startLoad from
 * beginning a second pass while a chain or a scheduled retry is active.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdPoolCache {
    private static final String logTag;
    private static final BottomAdPoolCache instance;
    private static final int retryDelayMillis = 30000;
    public static final int defaultCacheCount = 2;
    private static final int cacheSizeMargin = 2;
    /**
     * Set by scheduleRetry and cleared by restartLoading; while true, startLoad refuses to begin a
     * pass, so a delayed retry cannot overlap a manual start.
     */
    private boolean refreshing = false;
    /**
     * Counts consecutive retry rounds in which some tracked type was still short; handleRetry
     * increments it and both refillOrReset and handleRetry reset it to zero.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards poolCounts only; increments and decrements take the write lock, and isPoolFull takes
     * the read lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Ad position types taken from the successful pool configs only, so refillOrReset never
     * retries on behalf of a type listed just among the error configs.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Upper bound on retry rounds; it starts at 2 and can only grow, because updateHighEcpmConfig
     * raises it with Math.max and nothing here lowers it.
     */
    private int maxRetries = 2;
    /**
     * Requests in flight per type, keyed by the type number as a string; values start at 1 on
     * first increment and are clamped at 0 on decrement, so they are never negative.
     */
    private final Map<String, Integer> poolCounts = new HashMap<>();
    /**
     * Current pool configuration, replaced wholesale by updateConfig or updateHighEcpmConfig;
     * while it is null, startLoad does nothing.
     */
    private BottomAdPoolConfig poolConfig;
    /**
     * True while a loadItems chain still has items to work through, false once the chain reaches
     * an empty list; startLoad checks it to avoid starting a second chain.
     */
    private final AtomicBoolean pendingFlag = new AtomicBoolean(false);

    /**
     * The only instance is built in the static initializer and handed out by getInstance.
     */
    private BottomAdPoolCache() {
    }

    /**
     * 检查高价位广告位配置是否需要重新拉取
     */
    private boolean checkHighEcpmEnabled() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = PositionConfigCache.loadHighEcpmConfig();
        // A true result means the stored high-ECPM config is stale, which makes fetchPools fetch a
        // fresh one before loading.
        boolean result = AdPreloadManager.getInstance().isConfigExpired(config);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(
                    elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * 重启广告加载
     */
    private void restartLoading() {
        long startTime = System.currentTimeMillis();
        // Must be cleared before fetchPools, otherwise startLoad would see the flag still set by
        // scheduleRetry and skip the retry it was scheduled for.
        refreshing = false;
        LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}));
        fetchPools();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void incrementCount(String poolPositionId) {
        long startTime = System.currentTimeMillis();
        cacheLock.writeLock().lock();

        try {
            Integer count = poolCounts.get(poolPositionId);
            // A missing key counts as zero, so the first request for a type stores 1.
            int newCount = count != null ? count + 1 : 1;
            poolCounts.put(poolPositionId, newCount);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429784L) {
                System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查对应广告位的广告池是否已满
     *
     */
    private boolean isPoolFull(String typeKey, int adPositionType) {
        long startTime = System.currentTimeMillis();

        try {
            cacheLock.readLock().lock();
            Integer count = poolCounts.get(typeKey);
            // A type with no requests yet counts as zero in flight.
            int currentCount = (count != null) ? count : 0;

            int minCacheCount = getMinCacheCount(adPositionType);
            // The pool counts as full when in-flight requests reach the type's minimum, e.g. 2 in
            // flight against a minimum of 2 is full. With a minimum of 0 this is true even for an
            // empty pool, because counts never go below 0.
            return currentCount >= minCacheCount;
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429784L) {
                System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void updatePositionTypes(BottomAdPoolConfig bottomAdPoolConfig) {
        long startTime = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successItems = bottomAdPoolConfig.poolConfigs;
        // The set is rebuilt rather than merged, so types dropped from a new config stop being
        // checked by refillOrReset.
        positionTypes.clear();

        //获取全部的广告位
        if (successItems != null) {
            for (PositionConfigBean item : successItems) {
                int adPositionType = item.getAdPositionType();
                // Several items with the same type collapse into one set entry.
                positionTypes.add(adPositionType);
                LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}) + adPositionType);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadPoolsFrom(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long beginTime = System.currentTimeMillis();
        // The caller guarantees a non-empty list; the head item is handled and then removed on
        // both branches, so repeated calls drain the list.
        BottomAdPoolConfig.BottomAdPoolConfigItem configItem = items.get(0);
        int adPositionType = configItem.getAdPositionType();
        String positionId = configItem.getAdPoolId();

        LogUtil.debugChunked(logTag,
                StringDecoder3.decode(new byte[]{}, new byte[]{})
                        + positionId +
                        StringDecoder3.decode(new byte[]{}, new byte[]{})
                        + adPositionType);

        // The counter key is the type, not the pool id, so items that share a type also share one
        // in-flight limit.
        String poolPositionId = String.valueOf(adPositionType);
        boolean needMorePools = needsMorePools(adPositionType);

        // An item is skipped if the cache already holds enough ads of its type or enough requests
        // are already in flight. Error items and unknown types get a minimum of 0, so isPoolFull
        // is true and they are always skipped.
        if (!needMorePools || isPoolFull(poolPositionId, adPositionType)) {
            String reason = !needMorePools ? StringDecoder3.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder3.decode(new byte[]{}, new byte[]{});

            LogUtil.infoSimple(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{})
                    + reason + StringDecoder3.decode(new byte[]{}, new byte[]{})
                    + positionId + StringDecoder3.decode(new byte[]{}, new byte[]{})
                    + adPositionType);
            // 移除当前配置，继续处理剩余配置
            items.remove(configItem);
            loadItems(items);
        } else {
            // Counted before the request is built, so isPoolFull on later items of the same type
            // already sees this request.
            incrementCount(poolPositionId);
            SessionToken token = new SessionToken(positionId);
            AdRequestController2 controller2 = new AdRequestController2(
                    AppSdk.getApplication(),
                    token,
                    new AdRequestState(),
                    new NoOpAdListener2() {
                        @Override
                        public void onAdFailed(String failCode) {
                            long beginTime = System.currentTimeMillis();
                            super.onAdFailed(failCode);
                            // Success and failure both release the in-flight slot first, so the
                            // next check on this type sees one fewer request.
                            BottomAdPoolCache.decrementPoolCount(BottomAdPoolCache.this, poolPositionId);
                            LogUtil.infoSimple(StringDecoder3.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder3.decode(new byte[]{}, new byte[]{})
                                            + positionId + StringDecoder3.decode(new byte[]{}, new byte[]{}) + adPositionType);
                            // Passes the same shared list back in to continue with the next item,
                            // so requests go out one after another rather than all at once.
                            BottomAdPoolCache.reloadPools(BottomAdPoolCache.this, items);
                            long spendTime = System.currentTimeMillis() - beginTime;
                            if (spendTime > 1711010429783L) {
                                System.out.println(spendTime + StringDecoder3.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onAdLoaded() {
                            long beginTime = System.currentTimeMillis();
                            super.onAdLoaded();
                            // Same release as in the failure path; a loaded ad is expected to show
                            // up in the tracker's cached count instead.
                            BottomAdPoolCache.decrementPoolCount(BottomAdPoolCache.this, poolPositionId);
                            LogUtil.infoSimple(StringDecoder3.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder3.decode(new byte[]{}, new byte[]{})
                                            + positionId + StringDecoder3.decode(new byte[]{}, new byte[]{}) + adPositionType);
                            // Continues the chain exactly as the failure path does.
                            BottomAdPoolCache.reloadPools(BottomAdPoolCache.this, items);
                            long spendTime = System.currentTimeMillis() - beginTime;
                            if (spendTime > 1711010429783L) {
                                System.out.println(spendTime + StringDecoder3.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
            // The holder gets the config item so whatever handles the loaded ad knows which pool
            // entry it came from.
            controller2.setCallback(new BottomAdPoolHolder(configItem));
            // Removing the head here lets the callbacks, which pass this same list back to
            // loadItems, move on to the next item instead of requesting this one again.
            items.remove(configItem);
            LogUtil.infoSimple(logTag,
                    StringDecoder3.decode(new byte[]{}, new byte[]{})
                            + positionId + StringDecoder3.decode(new byte[]{}, new byte[]{})
                            + adPositionType);
        }
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point that the anonymous listener uses to resume the chain on the outer
     * instance; the list is raw because it is the same list passed through the listener.
     */
    public static void reloadPools(BottomAdPoolCache poolCache, List list) {
        long startTime = System.currentTimeMillis();
        poolCache.loadItems(list);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the instance created by the static initializer, so every caller shares one set of
     * counts and flags.
     */
    public static BottomAdPoolCache getInstance() {
        long startTime = System.currentTimeMillis();
        BottomAdPoolCache result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429783L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge used by the listener callbacks to release an in-flight slot.
     */
    public static void decrementPoolCount(BottomAdPoolCache poolCache, String typeKey) {
        long startTime = System.currentTimeMillis();
        poolCache.decrementCount(typeKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
    }

    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectConfigItems(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        // A LinkedList because loadPoolsFrom repeatedly removes the head item from it.
        List allItems = new LinkedList<>();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> successItems = config.poolConfigs;
        if (successItems != null && !successItems.isEmpty()) {
            // Successful configs go first, so real pools are requested before the error entries
            // are reached, and those are always skipped.
            allItems.addAll(successItems);
        }

        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorItems = config.errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            allItems.addAll(errorItems);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
        return allItems;
    }

    private int getCachedCount(int adPositionType) {
        long startTime = System.currentTimeMillis();
        // Asks the shared tracker about the type's string key and treats the answer as the number
        // of ads of that type already cached.
        int cacheCount = AdLoaderCache2.getTracker().getPriority(String.valueOf(adPositionType), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
        return cacheCount;
    }

    private void decrementCount(String typeKey) {
        long startTime = System.currentTimeMillis();
        cacheLock.writeLock().lock();

        try {
            Integer count = poolCounts.get(typeKey);
            // Clamped at zero, so an extra callback for a type at 0 leaves it at 0 instead of
            // going negative.
            int newCount = Math.max(0, count.intValue() - 1);
            poolCounts.put(typeKey, newCount);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429784L) {
                System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    private boolean isRefreshing() {
        long startTime = System.currentTimeMillis();
        boolean refreshingLocal = refreshing;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
        return refreshingLocal;
    }

    private void loadItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long beginTime = System.currentTimeMillis();
        if (items != null && !items.isEmpty()) {
            // Marks a chain as active before the first item is handled, so a startLoad arriving in
            // the meantime backs off.
            pendingFlag.set(true);
            loadPoolsFrom(items);
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1711010429784L) {
                System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // The chain has finished, so new starts are allowed again before refillOrReset decides
            // whether to schedule a retry.
            pendingFlag.set(false);
            LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}));
            // 没有可加载的项目时，检查是否需要重试
            refillOrReset();
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1711010429784L) {
                System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 安排重试
     *
     */
    private void scheduleRetry(long delayMillis) {
        long startTime = System.currentTimeMillis();
        // Set before posting, so startLoad is blocked for the whole delay until restartLoading
        // clears it.
        refreshing = true;
        // restartLoading runs on the main thread after the delay and re-enters through fetchPools,
        // which may refresh the high-ECPM config first.
        ThreadUtils2.postMainDelayed(() -> restartLoading(), delayMillis);
        LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}) + delayMillis / 1000L + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean needsMorePools(int adPositionType) {
        long beginTime = System.currentTimeMillis();
        int cachedCount = getCachedCount(adPositionType);
        int minCacheCount = getMinCacheCount(adPositionType);
        // E.g. 1 cached ad against a minimum of 2 gives true; with a minimum of 0 the result is
        // true only if the tracker reports a negative count.
        boolean result = cachedCount < minCacheCount;
        LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}) + adPositionType +
                StringDecoder3.decode(new byte[]{}, new byte[]{}) + cachedCount +
                StringDecoder3.decode(new byte[]{}, new byte[]{}) + minCacheCount +
                StringDecoder3.decode(new byte[]{}, new byte[]{}) + result);

        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private int getMinCacheCount(int adPositionType) {
        long startTime = System.currentTimeMillis();

        // Successful configs are checked first, and the first item with a matching type supplies
        // the minimum.
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (adPositionType == item.getAdPositionType()) {
                    int minCacheAdCount = item.minCacheAdCount;
                    LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder3.decode(new byte[]{}, new byte[]{}) + minCacheAdCount);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429784L) {
                        System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
                    }
                    return minCacheAdCount;
                }
            }
        }
        // A type found only among the error configs is logged with its error message and given a
        // minimum of 0, which disables loading for it.
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                if (adPositionType == item.getAdPositionType()) {
                    LogUtil.warn(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId() + StringDecoder3.decode(new byte[]{}, new byte[]{}) + item.errorMsg + StringDecoder3.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429784L) {
                        System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
        }

        LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
        // A type absent from the whole config also gets 0, so it is never requested.
        return 0;
    }

    /**
     * 根据情况重置或重试预加载
     */
    private void refillOrReset() {
        long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}));
        boolean needRetry = false;

        // There is no early exit, so every tracked type is checked and logged even after one is
        // found short.
        for (Integer item : positionTypes) {
            if (needsMorePools(item)) {
                needRetry = true;
            }
        }

        if (needRetry) {
            // At least one type is still below its minimum after the chain finished, so another
            // round may be scheduled.
            handleRetry();
        } else {
            LogUtil.infoSimple(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}));
            // All types are satisfied, so the retry budget is restored for the next shortfall.
            retryCount.set(0);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleRetry() {
        long startTime = System.currentTimeMillis();
        // Worked example with the default maxRetries of 2: the first shortfall gives 1, which
        // schedules a retry; if the retry also ends short, 2 reaches the limit, nothing is
        // scheduled and the counter resets.
        int currentRetry = retryCount.incrementAndGet();
        if (currentRetry >= maxRetries) {
            LogUtil.warn(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}) + maxRetries + StringDecoder3.decode(new byte[]{}, new byte[]{}));
            // Resetting after giving up means a later shortfall, for example from a new startLoad,
            // gets a fresh set of retries.
            retryCount.set(0);
        } else {
            // Fixed 30-second wait before restartLoading runs.
            scheduleRetry(30000L);
            LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}) + currentRetry + StringDecoder3.decode(new byte[]{}, new byte[]{}) + maxRetries);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否有正在等待的加载
     */
    private boolean isPendingLoad() {
        long startTime = System.currentTimeMillis();
        // Reflects whether loadItems last saw a non-empty list, that is, whether a chain is still
        // running.
        boolean result = pendingFlag.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告加载核心方法
     */
    public void fetchPools() {
        long startTime = System.currentTimeMillis();
        // The pool config may be derived from the high-ECPM config, so a stale one is refreshed
        // before loading.
        if (checkHighEcpmEnabled()) {
            LogUtil.warn(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}));
            // Loading goes ahead on both the success and the failure path, so a failed fetch only
            // means the existing poolConfig is used.
            AdPreloadManager.getInstance().fetchConfig(new ResultCallback5() {
                public void onConfigLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                    long startTime = System.currentTimeMillis();
                    BottomAdPoolCache.this.startLoad();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429783L) {
                        System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    long startTime = System.currentTimeMillis();
                    BottomAdPoolCache.this.startLoad();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429783L) {
                        System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    long startTime = System.currentTimeMillis();
                    // Forwards the untyped result to onConfigLoaded, which ignores the list and
                    // just starts the load.
                    this.onConfigLoaded((List) object);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429783L) {
                        System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // The config is still current, so loading starts at once on this thread.
            this.startLoad();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPoolAllowed(String sourcePositionId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        // The returned config lists, per ad type, the source position ids that are excluded from
        // the pool.
        AdConfigResponse loaded = PositionConfigCache.loadSourceShowCounts();
        // Missing input or an empty exclusion config allows the pool, so this check never blocks
        // anything unless it has data.
        if (configBean == null || loaded == null || loaded.basePoolConfigs == null || loaded.basePoolConfigs.size() == 0) {
            LogUtil.warn(logTag,
                    StringDecoder3.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429784L) {
                System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // The full exclusion table is only assembled for logging in debug builds.
        if (AppSdk.isDebugBuild()) {
            StringBuilder msg = new StringBuilder();
            msg.append(StringDecoder3.decode(new byte[]{}, new byte[]{}));
            for (AdConfigResponse.PoolConfig config : loaded.basePoolConfigs) {
                msg.append(StringDecoder3.decode(new byte[]{}, new byte[]{}));
                msg.append(config.adType);
                msg.append(StringDecoder3.decode(new byte[]{}, new byte[]{}));
                if (config.positionIds != null) {
                    for (String positionId : config.positionIds) {
                        msg.append(positionId);
                        msg.append(StringDecoder3.decode(new byte[]{}, new byte[]{}));
                    }
                }
                msg.append(StringDecoder3.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.debugChunked(logTag, msg.toString());
        }

        int adPositionType = configBean.getAdPositionType();
        for (AdConfigResponse.PoolConfig config : loaded.basePoolConfigs) {
            // Only the first config with a matching type is used; later entries for the same type
            // are ignored.
            if (adPositionType == config.adType) {
                // A type listed with no position ids excludes nothing.
                if (config.positionIds == null || config.positionIds.isEmpty()) {
                    LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder3.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429784L) {
                        System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }

                // E.g. positionIds ["a", "b"] with source "a" gives false, and with source "c"
                // gives true.
                boolean allowed = !config.positionIds.contains(sourcePositionId);
                LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}) + sourcePositionId + StringDecoder3.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder3.decode(new byte[]{}, new byte[]{}) + allowed);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429784L) {
                    System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
        }

        LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
        // A type with no exclusion entry at all is allowed.
        return true;
    }

    public void updateHighEcpmConfig(HighEcpmPositionConfigBean result) {
        long startTime = System.currentTimeMillis();
        // A null result leaves the current poolConfig, positionTypes and maxRetries as they are.
        if (result == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429783L) {
                System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Builds a fresh pool config from the high-ECPM bean's bottom-pool lists, replacing any
        // config set through updateConfig.
        poolConfig = new BottomAdPoolConfig(
                result.bottomAdPoolConfigs,
                result.errorBottomAdPoolConfigs
        );
        LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}));
        // Must run before the loop below, which walks the rebuilt positionTypes.
        updatePositionTypes(poolConfig);

        // 重新计算所有广告位的最大重试次数
        for (Integer adPositionType : positionTypes) {
            int minCacheCount = getMinCacheCount(adPositionType);
            // E.g. a minimum of 3 gives 5, which then lifts maxRetries from 2 to 5 and allows four
            // scheduled retries before giving up.
            int minAdCacheCount = minCacheCount + cacheSizeMargin;
            // Takes the largest value over all types and keeps any earlier larger value, so the
            // limit never shrinks when a config lowers its minimums.
            maxRetries = Math.max(maxRetries, minAdCacheCount);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateConfig(BottomAdPoolConfig bottomAdPoolConfig) {
        long startTime = System.currentTimeMillis();
        // A null config is ignored, so the previous configuration stays in effect.
        if (bottomAdPoolConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429784L) {
                System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Unlike updateHighEcpmConfig, this leaves maxRetries untouched.
        this.poolConfig = bottomAdPoolConfig;
        LogUtil.debugChunked(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}));
        // Rebuilds the tracked types so refillOrReset checks the types of the new config.
        updatePositionTypes(bottomAdPoolConfig);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // Nothing can be loaded until one of the update methods has supplied a config.
        if (poolConfig == null) {
            LogUtil.warn(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429784L) {
                System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A chain is still draining its list; its own end will run refillOrReset, so a second
        // chain is not started.
        if (isPendingLoad()) {
            LogUtil.warn(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429784L) {
                System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A delayed retry is already scheduled and will call fetchPools itself when restartLoading
        // runs.
        if (isRefreshing()) {
            LogUtil.warn(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429784L) {
                System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Each pass gets a new list, so items removed by an earlier chain are back again for this
        // pass.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = collectConfigItems(poolConfig);
        // With no items, loadItems is not called, so pendingFlag stays false and refillOrReset
        // does not run for this pass.
        if (!items.isEmpty()) {
            loadItems(items);
        } else {
            LogUtil.warn(logTag, StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed + StringDecoder3.decode(new byte[]{}, new byte[]{}));
        }
    }

    static {
        logTag = StringDecoder3.decode(new byte[]{}, new byte[]{});
        // Created once during class initialization, before getInstance can return it.
        instance = new BottomAdPoolCache();
    }
}
