/*
 * Caches ad loaders per placement id on top of AdLoaderCache2 and exposes them through the
 * AdLoaderRegistry2 interface. Every public method wraps its work in one timing pattern: it reads
 * the clock, makes a single inherited call, computes the elapsed milliseconds and prints them only
 * when they exceed a fixed constant. Only addLoadersFrom has logic of its own. It takes a
 * placement's entries from a provider and moves expired entries, plus ready entries priced at or
 * above a configured ratio, out of that set. The ready ones also go into a shared queue, and both
 * sets then go to mergeLoadersInto. Lookup methods build an AdRequestConfig2 and pass it to
 * fetchLoader or fetchPair.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 本地广告加载器缓存实现类。
 */
public final class AdCacheManager3 extends AdLoaderCache2 implements AdLoaderRegistry2 {

    /**
     * 追加日志名称
     */
    public AdCacheManager3() {
        // Appends the decoded suffix to the inherited logTag, so only instances built by this
        // no-argument constructor log under the extended tag.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 按广告位获取广告加载器
     */
    @Override
    public AdLoader getLoader(String posId) {
        // The start, elapsed and threshold check repeats unchanged in each method below and never
        // alters the returned value.
        long start = System.currentTimeMillis();
        // Passes no loader and both flags false, so the lookup runs through fetchLoader with
        // preload true, autoLoad false and debugMode false.
        AdLoader loader = getOrCreateLoader(posId, null, false, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 按广告位、策略和层级取出广告加载器
     */
    @Override
    public AdLoader createLoader(String posId, String strategy, int level) {
        long start = System.currentTimeMillis();
        // Strategy and level are passed through unchanged to the inherited takeLoader.
        AdLoader loader = takeLoader(posId, strategy, level);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 手动放置某个广告实例到当前缓存当中
     */
    @Override
    public void storeLoader(String posId, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Routed through setLoader, which calls addLoader itself, so a store is timed once here
        // and again inside setLoader.
        setLoader(posId, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 验证当前缓存的广告实例是否可用，
     * 移除不需要的广告实例的缓存。
     *
     * @param strategy 提供广告位加载器集合
     */
    @Override
    public void addLoadersFrom(String posId, AdLoadProvider strategy) {
        long start = System.currentTimeMillis();
        // The set read from the provider is the one edited below and later handed to
        // mergeLoadersInto.
        Set<CachedAd> loaderSet = strategy.getLoaderEntries(posId);
        // A null or empty set is only logged; mergeLoadersInto is not called in that case.
        if (loaderSet == null || loaderSet.isEmpty()) {
            LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            //需要从集合中移除的条目
            Set<CachedAd> currentLoaders = new HashSet<>();
            // Filtering happens only when the bid flag is set and a ratio exists; otherwise every
            // entry is merged as it came.
            if (AdConfigManager.readBidFlag()) {
                Double ecpmBid = AdConfigManager.getRatioValue();
                if (ecpmBid != null) {
                    double ratio = ecpmBid;
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio);
                    for (CachedAd o : loaderSet) {
                        AdLoader loader = o.loader;
                        // Expired loaders are taken out without being put into the shared queue.
                        if (loader.isExpired()) {
                            currentLoaders.add(o);
                        } else {
                            int code = loader.getIndex();
                            // With ratio 1.5, a ready loader priced 2.0 is queued and removed, a
                            // ready one priced 1.0 stays in the set, and a loader that is not
                            // ready stays too and is only logged.
                            if (loader.isReady() && loader.getPrice() >= ratio) {
                                //当前价格达到要求的广告，先缓存，然后移除
                                LogUtil.debugChunked(logTag, loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio);
                                //键值存储当前广告加载器标识
                                AdLoaderCache2.getQueue().putLoader(String.valueOf(code), o.loader);
                                // The queue key is the loader's index as a string; the entry then
                                // leaves the per-placement set.
                                currentLoaders.add(o);
                            } else if (!loader.isReady()) {
                                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                    //移除当前不应该缓存的实例
                    if (!currentLoaders.isEmpty()) {
                        // removeAll returns false only when the set did not change; the loop then
                        // retries each collected entry with remove.
                        if (!loaderSet.removeAll(currentLoaders)) {
                            //removeAll 未生效时逐个移除
                            for (CachedAd o : currentLoaders) {
                                loaderSet.remove(o);
                            }
                        }
                    }
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Runs for every non-empty set, filtered or not, with the remaining entries and the
            // removed ones.
            mergeLoadersInto(posId, loaderSet, currentLoaders);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告位是否有缓存的加载器
     */
    @Override
    public boolean hasLoader(String posId) {
        long start = System.currentTimeMillis();
        // Answers from the inherited hasLoaderNoCheck.
        boolean result = hasLoaderNoCheck(posId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void removeExpired(ConcurrentSkipListSet<CachedAd> entries) {
        long start = System.currentTimeMillis();
        // Adds only timing around the base implementation.
        super.removeExpired(entries);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除广告位的缓存
     */
    @Override
    public void removeLoader(String posId) {
        long start = System.currentTimeMillis();
        // Clears the placement through the inherited clearKey.
        clearKey(posId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提供一个手动改变缓存的入口
     */
    @Override
    public void putLoader(String posId, AdLoader loader) {
        long start = System.currentTimeMillis();
        // putLoader and setLoader both end in addLoader, so the two calls have the same effect on
        // the cache.
        addLoader(posId, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoader(String posId, AdLoader loader) {
        long start = System.currentTimeMillis();
        addLoader(posId, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位的加载器集合
     */
    @Override
    public Set<CachedAd> getLoaderEntries(String posId, boolean checkSource) {
        long start = System.currentTimeMillis();
        // checkSource is forwarded unchanged to the inherited getLoaders.
        Set<CachedAd> loaders = getLoaders(posId, checkSource);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 按请求配置取广告加载器
     */
    @Override
    public AdLoader getOrCreateLoader(String posId, @Nullable AdLoader adLoader, boolean isPreLoad, boolean isCheck) {
        // preload is fixed to true; the caller's isPreLoad becomes autoLoad and isCheck becomes
        // debugMode.
        long start = System.currentTimeMillis();
        //构造广告请求配置
        AdRequestConfig2 requestConfig = AdRequestConfig2.Builder.of(posId).preload(true).loader(adLoader).autoLoad(isPreLoad).debugMode(isCheck).build();
        //获得记录中的广告实例
        AdLoader loader = fetchLoader(requestConfig);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader getLoaderFor(String posId, boolean isPreLoad) {
        long start = System.currentTimeMillis();
        // Here the isPreLoad parameter feeds debugMode, while autoLoad is fixed false and no
        // loader is supplied.
        AdLoader loader = fetchLoader(AdRequestConfig2.Builder.of(posId).preload(true).loader(null).autoLoad(false).debugMode(isPreLoad).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取所有广告位的加载器集合
     */
    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllLoaderSets() {
        long start = System.currentTimeMillis();
        // Returns whatever collection the inherited getAllSets yields.
        Collection<? extends SortedSet<CachedAd>> allLoaders = getAllSets();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allLoaders;
    }

    /**
     * 获取指定广告位的加载器集合
     */
    @Override
    public Set<CachedAd> getLoaderEntries(String posId) {
        long start = System.currentTimeMillis();
        // Unlike the two-argument overload, this takes no checkSource and reads through
        // getLoaderSet.
        Set<CachedAd> loaderSet = getLoaderSet(posId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    /**
     * 按请求配置取一组广告加载器
     */
    @Override
    public AdLoader[] getLoaders(String posId, @Nullable AdLoader adLoader, boolean autoLoad) {
        // adSource and posId are set to null after of(posId), debugMode is fixed true, and
        // fetchPair returns an array instead of one loader.
        long start = System.currentTimeMillis();
        //构造广告请求配置
        AdRequestConfig2 requestConfig = AdRequestConfig2.Builder.of(posId).preload(true).adSource(null).posId(null).loader(adLoader).autoLoad(autoLoad).debugMode(true).build();
        //获得记录中的广告实例
        AdLoader[] loaders = fetchPair(requestConfig);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Unlike the no-argument constructor, this does not extend logTag; className goes straight to
     * the base class.
     */
    public AdCacheManager3(String className) {
        super(className);
    }

    public AdCacheManager3(String className, final boolean isDebug) {
        super(className);
        // The isDebug argument is stored in the inherited disabled field.
        this.disabled = isDebug;
    }

}
