/*
 * Adds a key prefix to each caller-supplied id and hands the work to the cache inherited from
 * AdLoaderCache2, which owns the slots map of ConcurrentSkipListSet entries. Writes come in as
 * single loaders or as a provider's entry set, and reads either scan a slot directly, as hasLoader
 * does, or build an AdRequestConfig2 for fetchLoader or fetchPair. Each public method times itself
 * and prints the elapsed time only past a fixed threshold, which never changes what it returns.
 * Because the prefix is applied inside each method, callers pass raw ids and must not prefix them
 * themselves.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderRegistry3 extends AdLoaderCache2 implements AdLoaderRegistry {

    public AdLoaderRegistry3() {
        // Appends a decoded suffix to the inherited logTag, so the debug log in hasLoader uses the
        // extended tag.
        logTag = logTag + StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Reports whether a cached loader exists for adSlotId that was requested under requestId. A
     * null slot id returns false at once, and so does a key with no slot. Otherwise the first
     * entry whose request controller reports an effective slot id equal to requestId returns true.
     */
    @Override
    public boolean hasLoader(String requestId, String adSlotId) {
        long start = System.currentTimeMillis();
        // Without this guard the concatenation below would build a key ending in the text "null"
        // instead of rejecting the call.
        if (adSlotId == null) {
            long timeSpent = System.currentTimeMillis() - start;
            // The elapsed-time print is diagnostic only, and the same pattern recurs at every exit
            // in this class.
            if (timeSpent > 1711010429794L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        String key = StringDecoder.decode(new byte[] {}, new byte[] {}) + adSlotId;
        if (slots.containsKey(key)) {
            ConcurrentSkipListSet<CachedAd> availableLoaders = slots.get(key);

            if (availableLoaders != null && !availableLoaders.isEmpty()) {
                // removeExpired is given the stored set itself, not a copy, so pruning happens
                // before matching; null or empty sets skip it.
                removeExpired(availableLoaders);
            }

            if (AppSdk.isDebugBuild()) {
                LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + key
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + availableLoaders.toString());
            }

            Set<CachedAd> usableLoaders;

            // With the kill switch on, a separate set is built that leaves out every entry for
            // which isAdLoaderValid returns true; with it off, the live set is iterated directly.
            if (AdConfigManager.getInstance().isKillSwitchOn()) {
                usableLoaders = new HashSet<>();
                for (CachedAd entry : availableLoaders) {
                    if (isAdLoaderValid(entry.loader)) {
                        continue;
                    }
                    usableLoaders.add(entry);
                }
            } else {
                usableLoaders = availableLoaders;
            }

            for (CachedAd loader : usableLoaders) {
                AdRequestController2 controller = loader.loader.getRequestController();
                // Entries whose loader has no controller are skipped. Because equals is called on
                // the controller's id, a null requestId yields false rather than an exception.
                if (controller != null && controller.getEffectiveSlotId().equals(requestId)) {
                    long timeSpent = System.currentTimeMillis() - start;
                    if (timeSpent > 1711010429794L) {
                        System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return true;
                }
            }
        }

        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return false;
    }


    /**
     * Prefixes the alias and delegates to the inherited takeLoader, passing adKey and maxAttempts
     * unchanged and returning its result as is.
     */
    @Override
    public AdLoader createLoader(String alias, String adKey, int maxAttempts) {
        long start = System.currentTimeMillis();
        String slotName = StringDecoder.decode(new byte[] {}, new byte[] {}) + alias;
        AdLoader adLoader = takeLoader(slotName, adKey, maxAttempts);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adLoader;
    }

    /**
     * Builds a debug string from a decoded header and, only if the prefixed key has a set, the key
     * plus each entry's loadStarted value, each followed by a separator. An unknown key returns
     * just the header, and entries appear in the set's ascending sort order.
     */
    @Override
    public String dumpKey(String adKey) {
        long start = System.currentTimeMillis();
        StringBuilder info = new StringBuilder(StringDecoder.decode(new byte[] {}, new byte[] {}));
        String slotKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + adKey;

        ConcurrentSkipListSet<CachedAd> availableLoaders = slots.get(slotKey);
        if (availableLoaders != null) {
            info.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(slotKey).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (CachedAd loader : availableLoaders) {
                info.append(loader.loader.loadStarted).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        String result = info.toString();
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Marks the loader as cached before it is stored under the prefixed key; a null loader fails
     * at markCached before anything is stored.
     */
    @Override
    public void setLoader(String identifier, AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.markCached();
        String slotName = StringDecoder.decode(new byte[] {}, new byte[] {}) + identifier;
        addLoader(slotName, loader);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Passes the raw adKey to setLoader, which applies the prefix itself, so prefixing here would
     * double it.
     */
    @Override
    public void storeLoader(String adKey, AdLoader loader) {
        long start = System.currentTimeMillis();
        setLoader(adKey, loader);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Asks the provider with the raw cacheKey and merges the returned set into this registry under
     * the prefixed key through mergeLoaders.
     */
    @Override
    public void addLoadersFrom(String cacheKey, AdLoadProvider provider) {
        long start = System.currentTimeMillis();
        String slotKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey;
        Set<CachedAd> loaders = provider.getLoaderEntries(cacheKey);
        mergeLoaders(slotKey, loaders);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    /**
     * Builds a request with preload off plus the optional source and slot id, then fetches a
     * single loader through fetchLoader. The other builder-based reads below turn preload on and
     * differ in the extra fields they set.
     */
    @Override
    public AdLoader getLoader(String cacheKey, @Nullable String requestType, @Nullable String adSlotId) {
        long start = System.currentTimeMillis();
        String slotKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey;
        AdRequestConfig2 requestConfig = AdRequestConfig2.Builder.of(slotKey)
                .preload(false)
                .adSource(requestType)
                .posId(adSlotId)
                .build();
        AdLoader result = fetchLoader(requestConfig);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * allowMediation is mapped to autoLoad and isFirstRequest to debugMode, and the supplied
     * adLoader, which may be null, is attached to the request.
     */
    @Override
    public AdLoader loadAd(String adAlias, @Nullable String requestType, @Nullable String adSlotId, @Nullable AdLoader adLoader,
                           boolean allowMediation, boolean isFirstRequest) {
        long start = System.currentTimeMillis();
        String slotKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + adAlias;
        AdRequestConfig2 requestConfig = AdRequestConfig2.Builder.of(slotKey)
                .preload(true)
                .adSource(requestType)
                .posId(adSlotId)
                .loader(adLoader)
                .autoLoad(allowMediation)
                .debugMode(isFirstRequest)
                .build();
        AdLoader result = fetchLoader(requestConfig);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }



    /**
     * Same as loadAd but without a loader or autoLoad setting; here isAggressive is what feeds
     * debugMode.
     */
    @Override
    public AdLoader createLoader(String slotId, @Nullable String sourceType, @Nullable String requestId, boolean isAggressive) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[] {}, new byte[] {}) + slotId;
        AdRequestConfig2 adRequestConfig = AdRequestConfig2.Builder.of(key)
                .preload(true)
                .adSource(sourceType)
                .posId(requestId)
                .debugMode(isAggressive)
                .build();
        AdLoader loader = fetchLoader(adRequestConfig);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader;
    }

    /**
     * Always sets debugMode to true whatever the arguments, and uses fetchPair, which returns an
     * array rather than a single loader.
     */
    @Override
    public AdLoader[] getLoaders(String slotId, @Nullable String adKey, @Nullable String requestId, @Nullable AdLoader adLoader, boolean isAllowed) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[] {}, new byte[] {}) + slotId;
        AdRequestConfig2 config = AdRequestConfig2.Builder.of(key)
                .preload(true)
                .adSource(adKey)
                .posId(requestId)
                .loader(adLoader)
                .autoLoad(isAllowed)
                .debugMode(true)
                .build();
        AdLoader[] loaders = fetchPair(config);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loaders;
    }

    /**
     * Prefixes suffix and passes includeExtra straight to the inherited getLoaders.
     */
    @Override
    public Set<CachedAd> getLoaderEntries(String suffix, boolean includeExtra) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[] {}, new byte[] {}) + suffix;
        Set<CachedAd> result = getLoaders(key, includeExtra);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * isMatchingKey receives the prefixed id, while adKey and optionalKey go through unprefixed.
     */
    @Override
    public boolean isAvailable(String id, @Nullable String adKey, @Nullable String optionalKey) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[] {}, new byte[] {}) + id;
        boolean available = isMatchingKey(key, adKey, optionalKey);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return available;

    }

    /**
     * Returns the inherited getAllSets collection as is, typed through the SortedSet wildcard; no
     * key prefix is involved.
     */
    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllLoaderSets() {
        long start = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<CachedAd>> loaderContainers = getAllSets();
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loaderContainers;
    }

    /**
     * This single-argument overload reads through getLoaderSet rather than getLoaders.
     */
    @Override
    public Set<CachedAd> getLoaderEntries(String adKey) {
        long start = System.currentTimeMillis();
        String slotKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + adKey;
        Set<CachedAd> entries = getLoaderSet(slotKey);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return entries;
    }

    /**
     * Stores under the prefixed key without calling markCached, unlike setLoader.
     */
    @Override
    public void putLoader(String adSlotKey, AdLoader loader) {
        long start = System.currentTimeMillis();
        String versionedKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + adSlotKey;
        addLoader(versionedKey, loader);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * clearKey receives the prefixed key, so the id must be the same raw id that was used when
     * storing.
     */
    @Override
    public void removeLoader(String adKey) {
        long start = System.currentTimeMillis();
        String slotKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + adKey;
        clearKey(slotKey);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429794L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
