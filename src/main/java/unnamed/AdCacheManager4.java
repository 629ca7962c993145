/*
 * Caches one ad loader per token text and limits how many ad loads run at once. startLoad is the
 * central path: it skips a token whose loader is still fresh or already loading, starts a
 * controller while fewer than five loads are in flight, and otherwise queues the token. The
 * controller's listener writes the result into the loader and timestamp maps, clears the in-flight
 * entry, pulls the next queued token and may start a refresh pass that reloads expired loaders.
 * Callers read results through getLoader or takeLoader. Every method also times itself and prints
 * the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * <p>
 * 广告缓存管理器
 * </p>
 */
public class AdCacheManager4 {

    /**
     * Loaders that finished successfully, keyed by token text; written by the success callback in
     * startLoad and emptied per key by takeLoader or removeLoader.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Time in milliseconds when each key's loader was stored; isExpired reads it, and removing a
     * loader leaves its timestamp in place.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Tokens whose load is currently running; its size is what MAX_CONCURRENT_ADS is checked
     * against, and iteration and changes go through the read/write lock below.
     */
    private volatile Set<SessionToken> ads = new HashSet<>();
    /**
     * Starts at zero, so the first refreshAds call always passes its interval test.
     */
    private volatile long lastRefreshTime;
    private static final int MAX_CONCURRENT_ADS = 5;
    /**
     * Guards the ads set: containsAd takes the read lock, addAd and removeAdsByKey take the write
     * lock.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Tokens that arrived while five loads were running; drained one at a time by loadNextWaiting
     * after each load ends. The queue is unbounded and accepts duplicates.
     */
    private Queue<SessionToken> waitingQueue = new LinkedBlockingQueue<>();


    /**
     * Volatile so that a thread seeing a non-null value in the unsynchronized check of getInstance
     * also sees a fully built object.
     */
    private static volatile AdCacheManager4 instance;

    /**
     * Double-checked locking: only the first callers enter the class lock, and the second null
     * check stops two of them from each creating an instance.
     */
    public static AdCacheManager4 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheManager4 result;
        if (instance == null) {
            synchronized (AdCacheManager4.class) {
                if (instance == null) {
                    instance = new AdCacheManager4();
                }
                result = instance;
            }
        } else {
            result = instance;
        }
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Defaults to 45 minutes, i.e. 2,700,000 ms; it is static, so setExpireMinutes on any
     * reference changes it for the whole process.
     */
    private static long expireInterval = TimeUnit.MINUTES.toMillis(15 * 3);

    private AdCacheManager4() {
    }

    /**
     * Takes effect on the next isExpired or refreshAds check; loaders already cached are judged
     * against the new value, so shortening it can make them expire at once.
     */
    public void setExpireMinutes(int minutes) {
        long currentTimeMillis = System.currentTimeMillis();
        expireInterval = TimeUnit.MINUTES.toMillis(minutes);
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached loader only while it is fresh, without removing it; an expired entry
     * stays in the map and null is returned.
     */
    public AdLoader getLoader(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = this.loaders.get(key);
        if (loader != null && !isExpired(key)) {
            long end = System.currentTimeMillis();
            long cost = end - currentTimeMillis;
            if (cost > 1711010429631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A key with no recorded timestamp counts as expired. The test is inclusive: with the default
     * 2,700,000 ms, a loader stored at time T is still fresh at T+2,699,999 and expired at
     * T+2,700,000.
     */
    private boolean isExpired(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        Long lastUpdateTimestamp = this.loadTimes.get(key);
        boolean expired = lastUpdateTimestamp == null || System.currentTimeMillis() - lastUpdateTimestamp >= expireInterval;
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * The checks run in order: missing activity, fresh cached loader, load already in flight, free
     * slot, otherwise queue. So a token is never started twice while its first load is running or
     * its result is still fresh.
     */
    public void startLoad(Activity activity, SessionToken token, boolean isLoaded) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a usable activity the token is dropped, not queued.
        if (activity == null || activity.getApplicationContext() == null) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long cost = end - currentTimeMillis;
            if (cost > 1711010429631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The token text is the key in every map and set here; the final local is captured by the
        // listener below.
        final String key = token.getTokenText();
        if (this.loaders.get(key) != null && !isExpired(key)) {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            long end = System.currentTimeMillis();
            long cost = end - currentTimeMillis;
            if (cost > 1711010429631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (containsAd(token)) {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            long end = System.currentTimeMillis();
            long cost = end - currentTimeMillis;
            if (cost > 1711010429631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (this.ads.size() < MAX_CONCURRENT_ADS) {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            // The request state is marked finished and carries the caller's isLoaded flag before
            // the controller receives it.
            AdRequestState state = new AdRequestState();
            state.setFinished(true);
            state.setLoaded(isLoaded);
            final AdRequestController2 controller = new AdRequestController2(activity, token, state);
            controller.bindListener(new NoOpAdListener2() {
                @Override
                public void onAdLoaded() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdLoader loader = controller.getCurrentLoader();
                    if (loader != null) {
                        // The map stores the loader's succeeded loader, not the controller's
                        // current loader itself.
                        AdCacheManager4.getLoaders(AdCacheManager4.this).put(key, loader.getSucceedLoader());
                        AdCacheManager4.getLoadTimes(AdCacheManager4.this).put(key, System.currentTimeMillis());
                        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                        // Clearing the in-flight entry before triggerLoadNext frees the slot that
                        // the queued token will need.
                        AdCacheManager4.removeAdsWithTiming(AdCacheManager4.this, key);
                        AdCacheManager4.triggerLoadNext(AdCacheManager4.this);
                        AdCacheManager4.triggerRefresh(AdCacheManager4.this);
                    }
                    long end = System.currentTimeMillis();
                    long cost = end - currentTimeMillis;
                    if (cost > 1711010429631L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String tag) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdCacheManager4.removeAdsWithTiming(AdCacheManager4.this, key);
                    AdCacheManager4.triggerLoadNext(AdCacheManager4.this);
                    LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                    AdCacheManager4.triggerRefresh(AdCacheManager4.this);
                    long end = System.currentTimeMillis();
                    long cost = end - currentTimeMillis;
                    if (cost > 1711010429631L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The token is added to the in-flight set before initState starts the load, so a
            // callback that fires during initState finds it there to remove.
            addAd(token);
            controller.initState();
            long end = System.currentTimeMillis();
            long cost = end - currentTimeMillis;
            if (cost > 1711010429631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else {
            // The token waits until some running load finishes and loadNextWaiting polls it.
            enqueue(token);
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            long end = System.currentTimeMillis();
            long cost = end - currentTimeMillis;
            if (cost > 1711010429631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null or empty list does nothing; each string is wrapped in a new SessionToken and goes
     * through the same checks as a single loadAd call.
     */
    public void loadAds(Activity activity, List<String> tokens) {
        long currentTimeMillis = System.currentTimeMillis();
        if (tokens != null && !tokens.isEmpty()) {
            for (String token : tokens) {
                loadAd(activity, new SessionToken(token));
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares by reference, so a caller holding an older loader cannot remove a newer one stored
     * under the same key in the meantime.
     */
    public void removeLoader(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.loaders.get(key) == loader) {
            this.loaders.remove(key);
        }
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The null check is needed because ConcurrentHashMap.get throws on a null key. A fresh loader
     * is removed and handed to the caller, so a second call for the same key returns null until
     * the key loads again.
     */
    public AdLoader takeLoader(final String key) {
        long currentTimeMillis = System.currentTimeMillis();
        if (key == null) {
            long end = System.currentTimeMillis();
            long cost = end - currentTimeMillis;
            if (cost > 1711010429631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (getLoader(key) != null) {
            AdLoader removed = this.loaders.remove(key);
            long end = System.currentTimeMillis();
            long cost = end - currentTimeMillis;
            if (cost > 1711010429631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return removed;
        } else {
            long end = System.currentTimeMillis();
            long cost = end - currentTimeMillis;
            if (cost > 1711010429631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Polls at most one token, and only when a top activity exists; without one the queue stays as
     * it is. A polled token with empty text is dropped. A polled token can land back in the queue
     * if all five slots are taken again.
     */
    private void loadNextWaiting() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Activity activity = AppSdk.getTopActivity();
            if (activity != null) {
                SessionToken token = this.waitingQueue.poll();
                if (token != null && !TextUtils.isEmpty(token.getTokenText())) {
                    loadAd(activity, token);
                }
            }
        } finally {
            long end = System.currentTimeMillis();
            long cost = end - currentTimeMillis;
            if (cost > 1711010429631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Always passes isLoaded as false.
     */
    public void loadAd(Activity activity, SessionToken token) {
        long currentTimeMillis = System.currentTimeMillis();
        startLoad(activity, token, false);
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Matches by token text rather than object identity, so a new SessionToken built from the same
     * string counts as already loading.
     */
    private boolean containsAd(SessionToken token) {
        long currentTimeMillis = System.currentTimeMillis();
        this.lock.readLock().lock();
        boolean found = false;
        try {
            for (SessionToken t : this.ads) {
                if (t.getTokenText().equals(token.getTokenText())) {
                    found = true;
                    break;
                }
            }
            return found;
        } finally {
            this.lock.readLock().unlock();
            long end = System.currentTimeMillis();
            long cost = end - currentTimeMillis;
            if (cost > 1711010429631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void addAd(SessionToken ad) {
        long currentTimeMillis = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.ads.add(ad);
        } finally {
            this.lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long cost = end - currentTimeMillis;
            if (cost > 1711010429631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Matches are collected first and removed afterwards, because removing from a HashSet while
     * iterating it with a for-each throws ConcurrentModificationException. Every token with the
     * matching text is removed, not just one.
     */
    private void removeAdsByKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            List<SessionToken> toRemove = new ArrayList<>();
            for (SessionToken ad : this.ads) {
                if (ad.getTokenText().equals(key)) {
                    toRemove.add(ad);
                }
            }
            this.ads.removeAll(toRemove);
        } finally {
            this.lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long cost = end - currentTimeMillis;
            if (cost > 1711010429631L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void enqueue(SessionToken token) {
        long currentTimeMillis = System.currentTimeMillis();
        this.waitingQueue.add(token);
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs only when a full expiry interval has passed since the last pass and no load is running
     * or waiting. Each expired key with a cached loader is reloaded through loadAd with that
     * loader's own session token. For example, with eight expired keys the first five start and
     * the other three are queued.
     */
    private void refreshAds() {
        long currentTimeMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - this.lastRefreshTime >= expireInterval && this.ads.size() == 0 && this.waitingQueue.size() == 0) {
            LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The timestamp is updated before the reloads start, so callbacks from these loads
            // that call refreshAds again fail the interval test.
            this.lastRefreshTime = now;
            for (String key : this.loaders.keySet()) {
                if (this.loaders.get(key) == null || isExpired(key)) {
                    Activity activity = AppSdk.getTopActivity();
                    if (activity != null) {
                        AdLoader loader = this.loaders.get(key);
                        if (loader != null) {
                            loadAd(activity, loader.getSessionToken());
                        }
                    }
                }
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands out the live map, not a copy; the success callback in startLoad writes to it through
     * this accessor.
     */
    public static ConcurrentMap getLoaders(AdCacheManager4 que_mgr) {
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> loaders = que_mgr.loaders;
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Lets the listener in startLoad clear the in-flight entry for a key.
     */
    public static void removeAdsWithTiming(AdCacheManager4 que_mgr, String acts_name) {
        long currentTimeMillis = System.currentTimeMillis();
        que_mgr.removeAdsByKey(acts_name);
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also returns the live map, which the success callback updates with the load time.
     */
    public static ConcurrentMap getLoadTimes(AdCacheManager4 que_mgr) {
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentMap<String, Long> loadTimes = que_mgr.loadTimes;
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTimes;
    }

    /**
     * Called after every load result, but refreshAds itself decides whether a pass runs.
     */
    public static void triggerRefresh(AdCacheManager4 que_mgr) {
        long currentTimeMillis = System.currentTimeMillis();
        que_mgr.refreshAds();
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves at most one queued token into loading per call.
     */
    public static void triggerLoadNext(AdCacheManager4 que_mgr) {
        long currentTimeMillis = System.currentTimeMillis();
        que_mgr.loadNextWaiting();
        long end = System.currentTimeMillis();
        long cost = end - currentTimeMillis;
        if (cost > 1711010429631L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
