/*
 * Merges concurrent ad requests that share a cache key, so only one of them loads and the rest
 * wait for its result. A process-wide singleton keeps a concurrent map from each key to a
 * copy-on-write list of waiters, and each waiter wraps one request controller. loadAd registers a
 * request: the first waiter for a key gets a listener attached and its controller initialised, and
 * later ones are queued. When that listener sees a load, it hands the shared loader to every other
 * queued request. On failure, or through failAd, the failure is passed to them instead, and in
 * both cases the key is dropped so the next request starts fresh.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoaderCache {
    /**
     * Maps a request's cache key to the waiters for that key; the first waiter added is the one
     * that loads. The concurrent collections let the listener callbacks and loadAd read and change
     * the map and lists without external locking.
     */
    private final Map<String, CopyOnWriteArrayList<AdWaiter>> loaderMap = new ConcurrentHashMap<>();

    /**
     * Static accessor to the map, used by the anonymous listener in loadAd to drop a key once its
     * waiters have been served.
     */
    public static Map getCache(AdLoaderCache adLoaderCache) {
        long startTime = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<AdWaiter>> map = adLoaderCache.loaderMap;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Listener base that remembers the controller it was attached to, so its callbacks can look up
     * that controller's key and waiters.
     */
    public static class SlotListener extends NoOpAdListener2 {
        public final AdRequestController2 slot;

        public SlotListener(AdRequestController2 adRequestController2) {
            this.slot = adRequestController2;
        }
    }

    /**
     * One queued request. equals and hashCode use only the wrapped controller, so list remove,
     * contains and indexOf match any waiter built around an equal controller.
     */
    public static class AdWaiter {
        private AdRequestController2 slot;
        /**
         * True only for the waiter that started the load for its key; loadAd sets it just for the
         * first request under a key.
         */
        private boolean loading;

        private AdWaiter() {

        }

        public static boolean isLoading(AdWaiter adWaiter) {
            long startTime = System.currentTimeMillis();
            boolean loading = adWaiter.loading;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429826L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        public static AdRequestController2 setSlot(AdWaiter adWaiter, AdRequestController2 adRequestController2) {
            long startTime = System.currentTimeMillis();
            adWaiter.slot = adRequestController2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429826L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequestController2;
        }

        public static AdRequestController2 getSlot(AdWaiter adWaiter) {
            long startTime = System.currentTimeMillis();
            AdRequestController2 adRequestController2 = adWaiter.slot;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429826L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequestController2;
        }

        public static boolean setLoading(AdWaiter adWaiter, boolean loading) {
            long startTime = System.currentTimeMillis();
            adWaiter.loading = loading;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429826L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        /**
         * Throws NullPointerException if slot was never set, but every waiter created in this
         * class gets setSlot before it is compared.
         */
        @Override
        public boolean equals(Object obj) {
            long startTime = System.currentTimeMillis();
            if (this == obj) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429826L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof AdWaiter)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429826L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean equal = this.slot.equals(((AdWaiter) obj).slot);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429826L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return equal;
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int hashCode = this.slot.hashCode();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429826L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode;
        }

    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialised, which the JVM
     * does once, on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdLoaderCache INSTANCE = new AdLoaderCache();

        private InstanceHolder() {

        }

        public static AdLoaderCache getInstance() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache adLoaderCache = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429826L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderCache;
        }

    }

    public static AdLoaderCache getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static bridge to takeWaitingLoaders, so the anonymous listener can reach the private method.
     */
    public static List getWaitingLoaders(AdLoaderCache adLoaderCache, AdRequestController2 adRequestController2) {
        long startTime = System.currentTimeMillis();
        List<AdWaiter> listTakeWaitingLoaders = adLoaderCache.takeWaitingLoaders(adRequestController2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listTakeWaitingLoaders;
    }

    /**
     * Removes the waiter for the given controller from its key's list and returns that same live
     * list, now holding only the other waiters; it is not a copy. Returns null when the key is
     * null, absent, mapped to null, or its list is already empty. Example: list [A, B, C] with
     * controller A gives [B, C]; list [A] gives an empty list rather than null, so callers still
     * go on to drop the key.
     */
    private List<AdWaiter> takeWaitingLoaders(AdRequestController2 adRequestController2) {
        long startTime = System.currentTimeMillis();
        String key = adRequestController2.getCacheKey();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (this.loaderMap.containsKey(key)) {
            CopyOnWriteArrayList<AdWaiter> copyOnWriteArrayList = this.loaderMap.get(key);
            if (copyOnWriteArrayList == null || copyOnWriteArrayList.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Throwaway waiter used only as a search key; removal works because equals compares
            // controllers.
            AdWaiter adWaiter = new AdWaiter();
            AdWaiter.setSlot(adWaiter, adRequestController2);
            copyOnWriteArrayList.remove(adWaiter);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return copyOnWriteArrayList;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Registers a request under key str. Returns false when str is empty, when this request starts
     * the load, when the same controller object is already queued, or when the loading waiter
     * wraps an equal controller. Returns true only when the waiter is appended behind a load that
     * is already running.
     */
    public boolean loadAd(final String str, final AdRequestController2 adRequestController2) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        CopyOnWriteArrayList<AdWaiter> copyOnWriteArrayList;
        if (this.loaderMap.containsKey(str)) {
            copyOnWriteArrayList = this.loaderMap.get(str);
            // A key mapped to null is treated as empty; the new list stays local and is not put
            // into the map.
            if (copyOnWriteArrayList == null) {
                copyOnWriteArrayList = new CopyOnWriteArrayList<>();
            }
        } else {
            copyOnWriteArrayList = new CopyOnWriteArrayList<>();
            this.loaderMap.put(str, copyOnWriteArrayList);
        }
        AdWaiter adWaiter = new AdWaiter();
        AdWaiter.setSlot(adWaiter, adRequestController2);
        // The first request for a key starts the load; later ones wait for its result.
        if (copyOnWriteArrayList.isEmpty()) {
            AdWaiter.setLoading(adWaiter, true);
            // The listener goes only on the first controller; its callbacks serve every waiter
            // queued under the same key afterwards.
            adRequestController2.addListener(new AdLoaderCache.SlotListener(adRequestController2) {
                @Override
                public void onAdFailed(String message) {
                    long startTime = System.currentTimeMillis();
                    // Takes the list without this controller's own waiter, so the failure message
                    // is passed only to the other queued requests.
                    List waitingLoaders = AdLoaderCache.getWaitingLoaders(AdLoaderCache.this, this.slot);
                    if (waitingLoaders == null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429826L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Iterator it = waitingLoaders.iterator();
                    while (it.hasNext()) {
                        AdWaiter.getSlot((AdWaiter) it.next()).getListener().onAdFailed(message);
                    }
                    // Dropping the key lets the next loadAd for it start a new load instead of
                    // queueing behind one that has finished.
                    AdLoaderCache.getCache(AdLoaderCache.this).remove(this.slot.getCacheKey());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429826L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    List waitingLoaders = AdLoaderCache.getWaitingLoaders(AdLoaderCache.this, this.slot);
                    if (waitingLoaders == null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429826L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Shares one loader: lock() is called once before it is handed out, then
                    // countShare() once per waiter. For example, waiters B and C give two
                    // countShare calls, and both get the same loader through setCurrentLoader.
                    AdLoader adLoader = AdRequestController2.getAdLoader(this.slot);
                    if (adLoader != null) {
                        adLoader.lock();
                        Iterator it = waitingLoaders.iterator();
                        while (it.hasNext()) {
                            adLoader.countShare();
                            AdWaiter.getSlot((AdWaiter) it.next()).setCurrentLoader(adLoader);
                        }
                        AdLoaderCache.getCache(AdLoaderCache.this).remove(this.slot.getCacheKey());
                    } else {
                        // Without a loader there is nothing to share, so the waiters are failed
                        // through the same path as a real failure.
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429826L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            adRequestController2.initState();
            // The waiter is added only after the listener is attached and initState runs, so it is
            // the list's first entry and the one that takeWaitingLoaders later removes for this
            // controller.
            copyOnWriteArrayList.add(adWaiter);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Matches by controller equality; the identity check below separates the very same
        // controller from an equal but distinct one.
        if (copyOnWriteArrayList.contains(adWaiter)) {
            AdWaiter adWaiter2 = copyOnWriteArrayList.get(copyOnWriteArrayList.indexOf(adWaiter));
            if (AdWaiter.getSlot(adWaiter2) == adRequestController2) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // An equal controller's waiter is already loading for this key, so this request is not
            // queued and only a debug message is logged.
            if (AdWaiter.isLoading(adWaiter2)) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // CopyOnWriteArrayList.add always returns true, so reaching here means the request now
        // waits for the load in progress.
        boolean added = copyOnWriteArrayList.add(adWaiter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return added;
    }

    /**
     * Fails every request waiting under this controller's key with a fixed message, then drops the
     * key even when no waiters were found. A null controller or null key does nothing.
     */
    public void failAd(AdRequestController2 adRequestController2) {
        long startTime = System.currentTimeMillis();
        String key = adRequestController2 != null ? adRequestController2.getCacheKey() : null;
        if (key != null) {
            List<AdWaiter> listTakeWaitingLoaders = takeWaitingLoaders(adRequestController2);
            if (listTakeWaitingLoaders != null) {
                Iterator<AdWaiter> it = listTakeWaitingLoaders.iterator();
                while (it.hasNext()) {
                    AdWaiter.getSlot(it.next()).getListener().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            this.loaderMap.remove(key);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether the controller should issue its own load: yes when it has no cache key, no
     * loader or an expired loader; no while its loader is loading or already loaded; yes
     * otherwise.
     */
    public boolean canRequest(AdRequestController2 adRequestController2) {
        long startTime = System.currentTimeMillis();
        String key = adRequestController2 == null ? null : adRequestController2.getCacheKey();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader adLoader = AdRequestController2.getAdLoader(adRequestController2);
        // An expired loader counts as absent, so an old result never blocks a new request.
        if (adLoader == null || adLoader.isExpired()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (adLoader.isLoading()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (adLoader.isLoaded()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
