/*
 * A keyed pool of loaded ads. storeLoader adds a loader under a key and createLoader takes one
 * back out. Entries can be listed per key, optionally with source checking, or as all the per-key
 * sorted sets together.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告缓存池：按键存放已加载未展示的广告
 */
public interface AdLoadProvider {
    /** 取出一个可用的广告 */
    AdLoader createLoader(String key, String cacheKey, int type);

    void storeLoader(String key, AdLoader loader);

    /** 把另一个池中同一键的广告并入本池 */
    void addLoadersFrom(String key, AdLoadProvider provider);

    Set<CachedAd> getLoaderEntries(String key);

    Set<CachedAd> getLoaderEntries(String key, boolean checkSource);

    Collection<? extends SortedSet<CachedAd>> getAllLoaderSets();
}
