/*
 * Implements KeyFactory over the AdLoaderCache2 pool by putting KEY_NAME in front of each ad
 * position ID and forwarding the call to the parent's keyed methods. Lookups build an
 * AdRequestConfig2 for the key, with flags mapped from the arguments, and pass it to fetchLoader
 * or fetchPair. Writes go to addLoader, clearKey or mergeLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 按广告位 ID 存放广告的缓存池（KeyFactory 的默认实现）
 */
public final class DefaultKeyFactory extends AdLoaderCache2 implements KeyFactory {

    public DefaultKeyFactory() {
        super();
    }

    public DefaultKeyFactory(String tag) {
        super(tag);
    }

    private static String keyOf(String id) {
        // Every keyed method goes through this, so caller IDs reach the pool only in prefixed
        // form.
        return KEY_NAME + id;
    }

    @Override
    public AdLoader getLoader(String id, boolean remove) {
        // preload is the inverse of remove, so remove=true asks for a non-preload fetch.
        return fetchLoader(AdRequestConfig2.Builder.of(keyOf(id)).preload(!remove).build());
    }

    @Override
    public boolean isRegistered(String id) {
        return hasLoaderEntry(keyOf(id), false);
    }

    @Override
    public void replace(String id, AdLoader loader) {
        // Clearing first leaves this loader as the only one under the key, whereas register adds
        // without clearing.
        clearKey(keyOf(id));
        addLoader(keyOf(id), loader);
    }

    @Override
    public AdLoader obtain(String id, @Nullable AdLoader fallbackLoader, boolean allowFallback, boolean allowDiskLoad) {
        // allowFallback feeds autoLoad and allowDiskLoad feeds debugMode; the fallback loader is
        // passed on as given.
        return fetchLoader(AdRequestConfig2.Builder.of(keyOf(id)).preload(true).loader(fallbackLoader)
                .autoLoad(allowFallback).debugMode(allowDiskLoad).build());
    }

    @Override
    public void register(String id, AdLoader loader) {
        addLoader(keyOf(id), loader);
    }

    @Override
    public AdLoader find(String id) {
        // find is obtain with no fallback loader and both flags false.
        return obtain(id, null, false, false);
    }

    @Override
    public AdLoader[] getLoaders(String id, @Nullable AdLoader fallbackLoader, boolean allowDiskLoad) {
        // Here allowDiskLoad feeds autoLoad, not debugMode as it does in obtain.
        return fetchPair(AdRequestConfig2.Builder.of(keyOf(id)).preload(true).loader(fallbackLoader)
                .autoLoad(allowDiskLoad).build());
    }

    @Override
    public void unregister(String id) {
        clearKey(keyOf(id));
    }

    @Override
    public int getCount(String id, boolean remove) {
        return countLoaders(keyOf(id), remove);
    }

    @Override
    public AdLoader createLoader(String id, String cacheKey, int type) {
        return takeLoader(keyOf(id), cacheKey, type);
    }

    @Override
    public void storeLoader(String id, AdLoader loader) {
        // The loader is marked as cached before it enters the pool.
        loader.markCached();
        addLoader(keyOf(id), loader);
    }

    @Override
    public void addLoadersFrom(String id, AdLoadProvider provider) {
        // The provider is queried with the raw ID, without the prefix, and its entries are merged
        // under the prefixed key.
        mergeLoaders(keyOf(id), provider.getLoaderEntries(id));
    }

    @Override
    public Set<CachedAd> getLoaderEntries(String id) {
        return getLoaderSet(keyOf(id));
    }

    @Override
    public Set<CachedAd> getLoaderEntries(String id, boolean checkSource) {
        return getLoaders(keyOf(id), checkSource);
    }

    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllLoaderSets() {
        return getAllSets();
    }
}
