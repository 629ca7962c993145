/*
 * Picks which ad loader to serve for an ad position by asking up to four sources (key factory,
 * bidding queue, slot cache and bottom pool) for loaders, each source gated by its own switch.
 * selectBestLoader folds the four single winners by eCPM and then weighs the winner against the
 * current loader, first by price and, on an exact tie, by the state score from getLoaderPriority.
 * selectBestLoaders applies the same rules to each source's loader arrays, ranking them in a
 * TreeSet so it can also hand back a runner-up. getCandidates only gathers sorted snapshots of
 * every entry, and selectLoader is the entry point that always locks what it returns. The class
 * keeps no state of its own, so all shared state lives in the caches and managers it calls.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器
 * 职责：
 * - 根据价格、状态优先级等规则选择最优广告
 * - 综合考虑 KeyFactory、Queue、Cache、Pool 四个渠道的广告源
 */
public class AdLoaderSelector {


    /**
     * 获取广告加载器的状态优先级（数字越大优先级越高）
     * 10: 未加载成功
     * 9: 已加载且未锁定、未过期、未显示
     * 8: 已锁定
     * 7: 已过期
     * 6: 已显示
     *
     * @param loader 要检查的广告
     * @return 优先级 0-10，-1 表示null
     */
    private static int getLoaderPriority(@Nullable AdLoader loader) {
        long _l = System.currentTimeMillis();
        // A null loader scores -1, below every score a real loader can get (0 to 10). Because of
        // this, a null current loader always loses an equal-price tie against any candidate.
        if (loader == null) {
            long _lt = System.currentTimeMillis() - _l;
            if (_lt > 1711010429789L) {
                System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        boolean isLocked = loader.isLocked();
        boolean isExpired = loader.isExpired();
        boolean isShown = loader.isShown();
        // Valid means loaded with none of the three flags set. The flags are read once so the
        // branches below judge a single consistent view of the loader.
        boolean isValid = loader.isLoaded() && !isLocked && !isExpired && !isShown;

        int priority;
        // The branch order decides overlapping states: an unloaded loader scores 10 whatever its
        // flags, ranking above a valid loaded one (9). A loaded loader that is both locked and
        // expired scores 8, because the locked test comes first.
        if (!loader.isLoaded()) {
            priority = 10;
        } else if (isValid) {
            priority = 9;
        } else if (isLocked) {
            priority = 8;
        } else if (isExpired) {
            priority = 7;
        } else if (isShown) {
            priority = 6;
        } else {
            priority = 0;
        }

        long _lt = System.currentTimeMillis() - _l;
        if (_lt > 1711010429789L) {
            System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * 选择两个广告中价格较高的一个，价格相同时取第一个
     */
    private static AdLoader higherPriceLoader(
            AdLoader adLoader1,
            AdLoader adLoader2
    ) {

        long _l = System.currentTimeMillis();
        // Returns the loader with the higher eCPM. The >= makes the first argument win ties, for
        // example 5.0 against 5.0 returns adLoader1. Either argument may be null: if one is null
        // the other is returned, and if both are null the result is null.
        if (adLoader2 != null) {
            if (adLoader1 != null) {
                if (adLoader1.getEcpm() >= adLoader2.getEcpm()) {
                    long _lt = System.currentTimeMillis() - _l;
                    if (_lt > 1711010429789L) {
                        System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoader1;
                } else {
                    long _lt = System.currentTimeMillis() - _l;
                    if (_lt > 1711010429789L) {
                        System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoader2;
                }
            }
            long _lt = System.currentTimeMillis() - _l;
            if (_lt > 1711010429789L) {
                System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        } else {
            long _lt = System.currentTimeMillis() - _l;
            if (_lt > 1711010429789L) {
                System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader1;
        }
    }

    /**
     * 把加载器集合转换为快照加入列表
     */
    private static void addCandidates(List<AdSnapshot> list, Set<CachedAd> loaders) {
        long _l = System.currentTimeMillis();
        // A null or empty set leaves the list unchanged. The list itself must be non-null.
        if (loaders == null || loaders.size() == 0) {
            long _lt = System.currentTimeMillis() - _l;
            if (_lt > 1711010429789L) {
                System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (CachedAd entry : loaders) {
            // Only each entry's loader field is wrapped into a snapshot. Loaders that appear in
            // more than one source's set are added once per appearance, since a list keeps
            // duplicates.
            list.add(new AdSnapshot(entry.loader));
        }
        long _lt = System.currentTimeMillis() - _l;
        if (_lt > 1711010429789L) {
            System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把非空的广告加载器存储到集合中
     */
    private static void addLoaders(Collection<EcpmComparableAd> collection, AdLoader... adLoaderArr) {
        long _l = System.currentTimeMillis();
        // A null array and null elements are both skipped, so callers can pass a source's result
        // array as is. When the collection is a TreeSet, a wrapper that compares equal to one
        // already present is not added, so the earlier-added loader is kept.
        if (adLoaderArr != null) {
            for (AdLoader adLoader : adLoaderArr) {
                if (adLoader != null) {
                    collection.add(new EcpmComparableAd(adLoader));
                }
            }
        }
        long _lt = System.currentTimeMillis() - _l;
        if (_lt > 1711010429789L) {
            System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 选择最优广告加载器
     *
     * @param position        广告位 ID
     * @param requestCache    请求缓存
     * @param currentAdLoader 当前已加载的广告（可为 null）
     * @param isUseCurrent    是否优先使用当前广告
     * @param isUserShow      为 false 时锁定选中的广告
     * @return 最优的广告加载器，如果没有更优的广告则返回 null
     */
    public static AdLoader selectBestLoader(
            String position,
            AdRequestController2 requestCache,
            AdLoader currentAdLoader,
            boolean isUseCurrent,
            boolean isUserShow
    ) {

        long _l = System.currentTimeMillis();
        // With no current loader the current price is -1. Any candidate priced above -1 then
        // passes the price test, and a candidate at exactly -1 falls through to the state-score
        // tie-break.
        double currentPrice = currentAdLoader != null ? currentAdLoader.getEcpm() : -1;    // 当前价格
        // The config may be null. The preload and pool gates receive it as is, while the cache
        // gate treats null as disabled.
        PositionConfigBean config = PositionConfigCache.getPositionConfig(position);
        // Each source is looked up under its own key read from requestCache. cacheKey is used here
        // only as the log tag, while the queue lookup takes requestCache.getCacheKey() instead.
        String slotId = requestCache.getEffectiveSlotId();
        String requestCode = requestCache.getRequestCount();
        String bottomAdRequestCode = requestCache.getPriorityText();
        String queueKey = requestCache.getStartTimeText();
        String cacheKey = requestCache.getCacheKey2();

        // 1. KeyFactory 渠道最优
        AdLoader keyFactoryBest = null;
        boolean isPreloadAllowed = AdPreloadManager.getInstance().isAllowedForPosition(position, config);
        if (isPreloadAllowed) {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The current loader and isUseCurrent are passed to each source, so a source may
            // return the current loader itself. The identity check further down handles that case.
            keyFactoryBest = AdLoaderCache2.getKeyFactory()
                    .obtain(requestCode, currentAdLoader, isUseCurrent, true);
            if (keyFactoryBest != null) {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyFactoryBest.getAdSource());
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyFactoryBest.getEcpm());
            } else {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 2. 竞价队列渠道最优
        AdLoader queueBest = null;
        boolean isBiddingEnabled = AdConfigManager.readBidFlag();                 // 竞价开关是否打开
        if (isBiddingEnabled) {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            queueBest = AdLoaderCache2.getQueue()
                    .loadAd(bottomAdRequestCode, position, requestCache.getCacheKey(), currentAdLoader, isUseCurrent, true);
            if (queueBest != null) {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueBest.getAdSource());
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueBest.getEcpm());
            } else {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 3. Cache 渠道最优
        AdLoader cacheBest = null;
        // Caching has to be turned on explicitly in the position config. A missing config skips
        // the cache source entirely.
        boolean isCacheDisabled = config == null || !config.isEnableCache();
        if (isCacheDisabled) {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheBest = AdLoaderCache2.getCache()
                    .getOrCreateLoader(slotId, currentAdLoader, isUseCurrent, true);
            if (cacheBest != null) {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheBest.getAdSource());
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheBest.getEcpm());
            } else {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 4. 广告池渠道最优
        AdLoader poolBest = null;
        boolean isPoolAllowed = BottomAdPoolCache.getInstance().isPoolAllowed(position, config);          // 广告池是否可用
        if (!isPoolAllowed) {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            poolBest = AdLoaderCache2.getTracker()
                    .getOrCreateLoader(queueKey, currentAdLoader, isUseCurrent);
            if (poolBest != null) {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolBest.getAdSource());
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolBest.getEcpm());
            } else {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 价格相同时，优先级依次为 Cache、KeyFactory、Pool、Queue
        AdLoader cachedLoader = higherPriceLoader(cacheBest,
                higherPriceLoader(keyFactoryBest, higherPriceLoader(poolBest, queueBest)));

        // A null here means no enabled source produced a loader, and the method returns null at
        // the end.
        if (cachedLoader != null) {

            // 如果是当前的广告, 不会被替换或重新设置
            if (cachedLoader == currentAdLoader) {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _lt = System.currentTimeMillis() - _l;
                if (_lt > 1711010429788L) {
                    System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // 获取候选广告价格
            double candidatePrice = cachedLoader.getEcpm();
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + cachedLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + cachedLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice);

            // 优先使用仍然有效的当前广告时，不比较价格
            if (isUseCurrent && currentAdLoader != null && AdCacheManager.isAdValid(currentAdLoader)) {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice);
            } else {
                // 比较价格：选择价格更高者
                if (candidatePrice < currentPrice) {
                    LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + candidatePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long _lt = System.currentTimeMillis() - _l;
                    if (_lt > 1711010429788L) {
                        System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // 价格相同时，优先选择状态更好的广告
                if (candidatePrice == currentPrice) {
                    int candidatePriority = getLoaderPriority(cachedLoader);
                    int currentPriority = getLoaderPriority(currentAdLoader);
                    if (currentPriority >= candidatePriority) {
                        LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getAdSource()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getAdSource()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long _lt = System.currentTimeMillis() - _l;
                        if (_lt > 1711010429788L) {
                            System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return null;
                    }
                }
            }
            // Locking happens only after every rejection path has returned, so a rejected
            // candidate is never locked. Once a loaded loader is locked, it scores 8 in later
            // tie-breaks.
            if (!isUserShow) {
                cachedLoader.lock();
            }
            long _lt = System.currentTimeMillis() - _l;
            if (_lt > 1711010429788L) {
                System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedLoader;
        }
        long _lt = System.currentTimeMillis() - _l;
        if (_lt > 1711010429789L) {
            System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 选择最优广告加载器及备选广告
     *
     * @param position        广告位 ID
     * @param requestCache    请求缓存
     * @param currentAdLoader 当前已加载的广告（可为 null）
     * @param isUseCurrent    是否优先使用当前广告
     * @param isUserShow      为 false 时锁定选中的广告
     * @return [最优, 备选]，没有更优广告时最优项为 null
     */
    public static AdLoader[] selectBestLoaders(
            String position,
            AdRequestController2 requestCache,
            AdLoader currentAdLoader,
            boolean isUseCurrent,
            boolean isUserShow
    ) {
        long _l = System.currentTimeMillis();
        double currentPrice = currentAdLoader != null ? currentAdLoader.getEcpm() : -1;    // 当前价格
        PositionConfigBean config = PositionConfigCache.getPositionConfig(position);
        String slotId = requestCache.getEffectiveSlotId();
        String requestCode = requestCache.getRequestCount();
        String bottomAdRequestCode = requestCache.getPriorityText();
        String queueKey = requestCache.getStartTimeText();
        String cacheKey = requestCache.getCacheKey2();

        // Result layout is [best, backup]. Index 0 stays null unless a candidate passes the same
        // checks as in selectBestLoader, and index 1 may be filled even when index 0 is null.
        AdLoader[] adLoaderArr = new AdLoader[2];  // [最优, 备选]

        // 1. KeyFactory 渠道最优
        AdLoader[] keyFactoryArr = null;
        boolean isPreloadAllowed = AdPreloadManager.getInstance().isAllowedForPosition(position, config);
        if (isPreloadAllowed) {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each source returns an array. Only element 0 is logged, but every non-null element
            // later enters the ranking set.
            keyFactoryArr = AdLoaderCache2.getKeyFactory()
                    .getLoaders(requestCode, currentAdLoader, isUseCurrent);
            if (keyFactoryArr != null && keyFactoryArr[0] != null) {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyFactoryArr[0].getAdSource());
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyFactoryArr[0].getEcpm());
            } else {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 2. 竞价队列渠道最优
        AdLoader[] queueArr = null; // Queue 最优 + 备选
        boolean isBiddingEnabled = AdConfigManager.readBidFlag();                 // 竞价开关是否打开
        if (isBiddingEnabled) {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            queueArr = AdLoaderCache2.getQueue()
                    .getLoaders(bottomAdRequestCode, position, requestCache.getCacheKey(), currentAdLoader, isUseCurrent);
            if (queueArr != null && queueArr[0] != null) {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueArr[0].getAdSource());
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueArr[0].getEcpm());
            } else {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 3. Cache 渠道最优
        AdLoader[] cacheArr = null; // Cache 最优
        boolean isCacheDisabled = config == null || !config.isEnableCache();
        if (isCacheDisabled) {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheArr = AdLoaderCache2.getCache()
                    .getLoaders(slotId, currentAdLoader, isUseCurrent);
            if (cacheArr != null && cacheArr[0] != null) {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheArr[0].getAdSource());
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheArr[0].getEcpm());
            } else {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 4. 广告池渠道最优
        AdLoader[] poolArr = null; // Pool 最优
        boolean isPoolAllowed = BottomAdPoolCache.getInstance().isPoolAllowed(position, config);          // 广告池是否可用
        if (!isPoolAllowed) {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            poolArr = AdLoaderCache2.getTracker()
                    .getLoaders(queueKey, currentAdLoader, isUseCurrent);
            if (poolArr != null && poolArr[0] != null) {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolArr[0].getAdSource());
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolArr[0].getEcpm());
            } else {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // 进行下排序：选出最优的，再选出下一个作为备选返回
        NavigableSet<EcpmComparableAd> loaderSet = new TreeSet<>();
        addLoaders(loaderSet, cacheArr);
        addLoaders(loaderSet, keyFactoryArr);
        addLoaders(loaderSet, poolArr);
        addLoaders(loaderSet, queueArr);
        // The best is fixed before the current loader joins the set. This way the current loader
        // can only influence the backup, unless a source already returned it.
        EcpmComparableAd best = !loaderSet.isEmpty() ? loaderSet.first() : null;
        AdLoader cachedLoader = best != null ? best.adLoader : null;

        // 考虑 currentAdLoader
        addLoaders(loaderSet, currentAdLoader);
        // higher gives the next element after the best in set order, or null if the best is last.
        // For example, with ranked loaders A, B and the current loader C after B, the backup is B.
        best = best != null && !loaderSet.isEmpty() ? loaderSet.higher(best) : null;
        AdLoader backupLoader = best != null ? best.adLoader : null;

        // Default answer: no replacement, plus the runner-up from the set. Every early return
        // below keeps this shape.
        adLoaderArr[0] = null;
        adLoaderArr[1] = backupLoader;

        if (cachedLoader != null) {
            // 如果是当前的广告, 不会被替换或重新设置
            if (cachedLoader == currentAdLoader) {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _lt = System.currentTimeMillis() - _l;
                if (_lt > 1711010429789L) {
                    System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoaderArr;
            }

            // 获取候选广告价格
            double candidatePrice = cachedLoader.getEcpm();
            LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + cachedLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + cachedLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice);

            // 优先使用仍然有效的当前广告时，不比较价格
            if (isUseCurrent && currentAdLoader != null && AdCacheManager.isAdValid(currentAdLoader)) {
                LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice);
            } else {
                // 比较价格：选择价格更高者
                if (candidatePrice < currentPrice) {
                    LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + candidatePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 不替换，但作为备选返回
                    adLoaderArr[1] = cachedLoader;
                    long _lt = System.currentTimeMillis() - _l;
                    if (_lt > 1711010429789L) {
                        System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoaderArr;
                }
                // 价格相同时，优先选择状态更好的广告
                if (candidatePrice == currentPrice) {
                    int candidatePriority = getLoaderPriority(cachedLoader);
                    int currentPriority = getLoaderPriority(currentAdLoader);
                    if (currentPriority >= candidatePriority) {
                        LogUtil.debugChunked(cacheKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getAdSource()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getAdSource()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long _lt = System.currentTimeMillis() - _l;
                        if (_lt > 1711010429789L) {
                            System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return adLoaderArr;
                    }
                }
            }
            if (!isUserShow) {
                cachedLoader.lock();
            }
            // Only a candidate that passed every check, and was locked when isUserShow is false,
            // lands in slot 0.
            adLoaderArr[0] = cachedLoader;
        }

        long _lt = System.currentTimeMillis() - _l;
        if (_lt > 1711010429789L) {
            System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderArr;
    }

    /**
     * 获取候选广告（用于展示和日志）
     */
    public static List<AdSnapshot> getCandidates(@NonNull String position, int mCurrentTryGetCount) {
        long _l = System.currentTimeMillis();
        PositionConfigBean config = PositionConfigCache.getPositionConfig(position);
        // The slot id falls back to the position itself when the config is missing or its id is
        // empty.
        String slotId = config != null ? config.getVAdPosId() : null;
        if (TextUtils.isEmpty(slotId)) {
            slotId = position;
        }
        // All three keys are the same string of the try count, so which key goes to which source
        // has no effect here. The selection methods, by contrast, read a separate key per source
        // from AdRequestController2.
        String bottomAdRequestCode = String.valueOf(mCurrentTryGetCount);
        String requestCode = String.valueOf(mCurrentTryGetCount);
        String queueKey = String.valueOf(mCurrentTryGetCount);

        List<AdSnapshot> candidates = new ArrayList<>();
        boolean isPreloadAllowed = AdPreloadManager.getInstance().isAllowedForPosition(position, config);
        boolean isBiddingEnabled = AdConfigManager.readBidFlag();                                                  // 竞价开关是否打开
        // This uses the same cache rule as the selection methods: a null config means no cache
        // entries are gathered.
        boolean isCacheEnabled = config != null && config.isEnableCache();                                          // 是否可以获取缓存
        boolean isPoolAllowed = BottomAdPoolCache.getInstance()
                        .isPoolAllowed(position, config);                                                       // 广告池是否可用
        if (isCacheEnabled) {
            // Sources are appended in the order cache, key factory, pool, queue, each only if its
            // own gate allows it.
            addCandidates(candidates, AdLoaderCache2.getCache().getLoaderEntries(slotId, true));
        }
        if (isPreloadAllowed) {
            addCandidates(candidates, AdLoaderCache2.getKeyFactory()
                    .getLoaderEntries(requestCode, true));
        }
        if (isPoolAllowed) {
            addCandidates(candidates, AdLoaderCache2.getTracker()
                    .getLoaderEntries(bottomAdRequestCode, true));
        }

        if (isBiddingEnabled) {
            addCandidates(candidates, AdLoaderCache2.getQueue()
                    .getLoaderEntries(queueKey, true));
        }
        // Collections.sort is stable, so snapshots that ItemValueComparator ranks equal keep the
        // source order in which they were appended.
        Collections.sort(candidates, new ItemValueComparator());
        long _lt = System.currentTimeMillis() - _l;
        if (_lt > 1711010429789L) {
            System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

    /**
     * 选择最优广告加载器，并锁定选中的广告
     */
    public static AdLoader selectLoader(
            String position,
            AdRequestController2 cache,
            AdLoader currentAdLoader,
            boolean isUseCurrent
    ) {
        long _l = System.currentTimeMillis();

        // Passing false for isUserShow makes every non-null result come back locked. A null result
        // means either no source had a loader or the current one is kept.
        AdLoader loader = AdLoaderSelector.selectBestLoader(
                position, cache, currentAdLoader,
                isUseCurrent, false
        );
        long _lt = System.currentTimeMillis() - _l;
        if (_lt > 1711010429788L) {
            System.out.println(_lt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
