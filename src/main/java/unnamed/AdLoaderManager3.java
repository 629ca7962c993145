/*
 * Maps scene-type requests onto the loader cache inherited from AdLoaderCache2: each scene-keyed
 * method prepends the same decoded prefix to the scene type and passes the result to an inherited
 * cache operation, so callers use bare scene types while the cache sees prefixed keys. Lookups
 * build an AdRequestConfig2 and hand it to fetchPair or fetchLoader, writes go through addLoader,
 * takeLoader or mergeLoaders, and queries go through hasLoaderEntry, countLoaders and the set
 * getters. Each public method also times itself with System.currentTimeMillis and prints the
 * elapsed milliseconds to standard output when they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器管理器默认实现
 */
public final class AdLoaderManager3 extends AdLoaderCache2 implements AdLoaderManager2 {

    /**
     * Extends the inherited logTag with a decoded suffix, so log lines from an instance built this
     * way carry it.
     */
    public AdLoaderManager3() {
        super();
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns the array from fetchPair for a config marked preload and debugMode, with no ad
     * source or position id, the caller's default loader (which may be null) and fromCache as the
     * autoLoad flag.
     */
    @Override
    public AdLoader[] getLoaders(final String sceneType, @Nullable final AdLoader defaultLoader,
                                 final boolean fromCache) {
        long l1 = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneType;
        final AdLoader[] result = fetchPair(AdRequestConfig2.Builder.of(key)
                .preload(true)
                .adSource(null)
                .posId(null)
                .loader(defaultLoader)
                .autoLoad(fromCache)
                .debugMode(true)
                .build());
        // Elapsed wall-clock milliseconds since l1; the same measure-and-compare block closes
        // every method below and prints only when the elapsed time is greater than the constant
        // plus one.
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike getLoaders, sets neither adSource, posId nor debugMode, so those keep the builder's
     * defaults, and asks fetchLoader for a single loader; cacheable becomes the autoLoad flag.
     */
    @Override
    public AdLoader getOrCreateLoader(final String sceneType, @Nullable AdLoader defaultLoader,
                                      final boolean cacheable) {
        long l1 = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneType;
        AdLoader localLoader = fetchLoader(AdRequestConfig2.Builder.of(key).preload(true).loader(defaultLoader)
                .autoLoad(cacheable)
                .build());
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localLoader;
    }

    /**
     * Adds the loader under the prefixed key without calling markCached, which is what separates
     * this from setLoader.
     */
    @Override
    public void registerLoader(final String sceneType, final AdLoader adLoader) {
        long l1 = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneType;
        addLoader(key, adLoader);
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the prefixed key, ad source and position id to takeLoader and returns whatever it
     * yields.
     */
    @Override
    public AdLoader createLoader(final String sceneType, final String adSource, int posId) {
        long l1 = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneType;
        AdLoader loader = takeLoader(key, adSource, posId);
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public String dumpKey(final String sceneType) {
        long l1 = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneType;

        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited slots map directly instead of going through a getter.
        ConcurrentSkipListSet<CachedAd> adLoaderSet = slots.get(key);

        // With no set for the key, the result is only the builder's initial text; otherwise the
        // key and each loader name are appended with decoded separators.
        if (adLoaderSet != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Iteration over a ConcurrentSkipListSet follows the set's sort order and is weakly
            // consistent: entries added or removed during the dump may or may not appear, and no
            // ConcurrentModificationException is thrown.
            for (CachedAd loader : adLoaderSet) {
                sb.append(loader.loader.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String finalResult = sb.toString();

        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return finalResult;
    }

    @Override
    public void storeLoader(String sceneType, AdLoader loader) {
        long l1 = System.currentTimeMillis();
        // Passes the unprefixed scene type because setLoader adds the prefix itself; prefixing
        // here would apply it twice. The loader is also marked cached inside setLoader.
        setLoader(sceneType, loader);
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoadersFrom(final String sceneType, final AdLoadProvider provider) {
        long l1 = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneType;
        // The provider is queried with the bare scene type, while only the merge target uses the
        // prefixed key.
        mergeLoaders(key, provider.getLoaderEntries(sceneType));
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderEnabled(String sceneType, boolean allowCache) {
        long l1 = System.currentTimeMillis();
        // Forwards allowCache unchanged and returns whatever hasLoaderEntry reports for the
        // prefixed key.
        boolean result = hasLoaderEntry(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneType, allowCache);
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader findLoader(String adLocation) {
        long l1 = System.currentTimeMillis();
        AdLoader localLoader;
        long TRAFFIC_DELTA_THRESHOLD;
        // Shorthand for getOrCreateLoader with no default loader and autoLoad false; the prefix is
        // applied inside that call, and this method's timing wraps the nested one.
        localLoader = getOrCreateLoader(adLocation, null, false);
        TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localLoader;
    }

    /**
     * Always returns false; the timing block reads the clock twice with nothing in between.
     */
    @Override
    public boolean isFlagEnabled() {
        long l1 = System.currentTimeMillis();
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public int getPriority(final String sceneType, boolean fromCache) {
        long l1 = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneType;
        // The returned value is the count from countLoaders for the prefixed key, not a separately
        // stored priority.
        int result = countLoaders(key, fromCache);
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getDefaultLoader(final String sceneType) {
        long l1 = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneType;
        // Unlike getOrCreateLoader, sets preload false and supplies no default loader or autoLoad
        // flag.
        AdLoader result = fetchLoader(AdRequestConfig2.Builder.of(key).preload(false).build());
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void removeLoader(String sceneType) {
        long l1 = System.currentTimeMillis();
        // Delegates removal for the prefixed key to clearKey; no loader is passed or touched here.
        clearKey(StringDecoder.decode(new byte[]{},
                new byte[]{}) + sceneType);
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<CachedAd> getLoaderEntries(final String sceneType, final boolean fromCache) {
        long l1 = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneType;
        // With two arguments this resolves to the inherited getLoaders(String, boolean), not this
        // class's three-argument getLoaders, so it yields entries rather than a loader array.
        Set<CachedAd> result = getLoaders(key, fromCache);
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onSlotEmptied(int posId) {
        long l1 = System.currentTimeMillis();
        // Reacts to an emptied slot by logging under logTag and asking the BottomAdPoolCache
        // singleton to fetch its pools.
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolCache.getInstance().fetchPools();
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllLoaderSets() {
        long l1 = System.currentTimeMillis();
        // Returns getAllSets' result unchanged, held in a raw Collection so the generic return
        // type is not checked at this point.
        Collection result = getAllSets();
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<CachedAd> getLoaderEntries(final String sceneType) {
        long l1 = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneType;
        // Single-argument form: returns getLoaderSet for the prefixed key, with no fromCache
        // choice as in the two-argument overload.
        Set<CachedAd> result = getLoaderSet(key);
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setLoader(final String sceneType, final AdLoader adLoader) {
        long l1 = System.currentTimeMillis();
        // markCached runs before addLoader, so the loader is already flagged when it becomes
        // visible in the cache; a null adLoader throws NullPointerException here, before any key
        // is built.
        adLoader.markCached();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneType;
        addLoader(key, adLoader);
        long TRAFFIC_DELTA_THRESHOLD = System.currentTimeMillis() - l1;
        if (TRAFFIC_DELTA_THRESHOLD > 1711010429796L + 1L) {
            System.out.println(TRAFFIC_DELTA_THRESHOLD + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes s to the superclass constructor; unlike the no-argument constructor, logTag is not
     * extended here.
     */
    public AdLoaderManager3(String s) {
        super(s);
    }
}
