/*
 * Deduplicates ad loads per ad id. The first showing request for an id becomes the owner entry,
 * and later non-showing requests for that id are attached to it as followers. When the owner's
 * load ends, every follower is paused and the id's entry is dropped. A non-showing request that
 * finds no owner is tracked in a pending list until its own load ends. Callers go through load,
 * which queues checkAndLoad on one worker thread, so its check-then-register steps never
 * interleave with each other. The callback gets true when the request was joined to or stopped by
 * existing state, and false when it was newly registered.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdCacheManager2 {

    /**
     * Maps an ad id to a map from the owning showing request's key to the keys of the non-showing
     * requests attached to it. Each inner map holds at most one owner, because an owner is only
     * added while the inner map is empty.
     */
    private final ConcurrentHashMap<String,ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>>> cacheMap = new ConcurrentHashMap<>();
    /**
     * Ad ids whose non-showing load is in flight; an id is removed when that load reports loaded
     * or failed. Being a list, adding the same id twice keeps two copies, and each remove drops
     * one of them.
     */
    private final CopyOnWriteArrayList<String> pendingKeys = new CopyOnWriteArrayList<>();

    /**
     * A single worker thread, so queued checkAndLoad calls run one at a time in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Decides whether to register the request as an owner, attach it as a follower or mark it
     * pending, and answers the callback exactly once on every path.
     */
    private void checkAndLoad(AdManager2 request, ValueCallback2<Boolean> callback) {
        String adId = request.getAdId();
        // A null or empty id cannot be keyed, so the request is rejected with false.
        if (TextUtils.isEmpty(adId)) {
            callback.accept(false);
            return;
        }
        RequestKey requestKey = new RequestKey();
        // The key must hold its request before it is hashed or compared, since equals and hashCode
        // delegate to the request.
        RequestKey.setRequest(requestKey, request);
        if (request.isShowing()) {
            // A showing request whose id already has a pending non-showing load is not registered
            // and gets true.
            if (pendingKeys.contains(adId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String key = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.accept(true);
                return;
            }
            ConcurrentHashMap<RequestKey,CopyOnWriteArrayList<RequestKey>> cacheList;
            // If the id's entry disappears between containsKey and get, a fresh map is used for
            // this call without being stored.
            if (cacheMap.containsKey(adId)) {
                ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> requestKeyConcurrentHashMap = cacheMap.get(adId);
                if (requestKeyConcurrentHashMap == null) {
                    cacheList = new ConcurrentHashMap<>();
                } else {
                    cacheList = requestKeyConcurrentHashMap;
                }
            } else {
                cacheList = new ConcurrentHashMap<>();
                cacheMap.put(adId, cacheList);
            }
            // An existing owner means this id is already tracked, so the request is only answered
            // with true.
            if (!cacheList.isEmpty()) {
                callback.accept(true);
                return;
            }
            // Registers this request as the owner, with an empty follower list that later
            // non-showing requests append to.
            cacheList.put(requestKey, new CopyOnWriteArrayList<>());
            // When the owner's load ends, whether loaded or failed, each attached follower request
            // is paused and the id's whole entry is dropped, so the next showing request can
            // register afresh.
            AdLoadListener listener = new AdLoadListener(request) {
                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String key = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    //清理
                    List<RequestKey> keyList = findKeys(request);
                    // With no follower list found, the handler returns early and the id's entry
                    // stays in the map.
                    if (keyList == null) {
                        return;
                    }
                    for (RequestKey key1 : keyList) {
                        AdManager2 request1 = RequestKey.getRequest(key1);
                        request1.pause();
                    }
                    cacheMap.remove(request.getAdId());
                }
                @Override
                public void onAdFailed(String str) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String key = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    //清理
                    List<RequestKey> keyList = findKeys(request);
                    if (keyList == null) {
                        return;
                    }
                    for (RequestKey key1 : keyList) {
                        AdManager2 request1 = RequestKey.getRequest(key1);
                        request1.pause();
                    }
                    cacheMap.remove(request.getAdId());
                }
            };
            request.addListener(listener);
            callback.accept(false);
        } else {
            //优先从缓存查询
            if (cacheMap.containsKey(adId)) {
                ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> requestKeyConcurrentHashMap = cacheMap.get(adId);
                // A non-showing request joins the first owner found for its id. Its key is
                // appended to that owner's follower list, created if absent, and the caller gets
                // true; the loop never looks past the first key.
                if (requestKeyConcurrentHashMap != null && !requestKeyConcurrentHashMap.isEmpty()) {
                    Set<RequestKey> keys = requestKeyConcurrentHashMap.keySet();
                    for (RequestKey requestKey1 : keys) {
                        CopyOnWriteArrayList<RequestKey> requestKeyList = requestKeyConcurrentHashMap.get(requestKey1);
                        if (requestKeyList == null) {
                            requestKeyList = new CopyOnWriteArrayList<>();
                            requestKeyConcurrentHashMap.put(requestKey1, requestKeyList);
                        }
                        requestKeyList.add(requestKey);
                        callback.accept(true);
                        return;
                    }
                }
            }
            // With no owner, the id stays pending until this request's own load reports loaded or
            // failed, and the caller gets false.
            NoOpAdListener2 listener = new AdLoadListener(request) {
                @Override
                public void onAdLoaded() {
                    pendingKeys.remove(adId);
                }
                @Override
                public void onAdFailed(String msg) {
                    pendingKeys.remove(adId);
                }
            };
            RequestKey.getRequest(requestKey).addListener(listener);
            pendingKeys.add(adId);
            callback.accept(false);
        }
    }

    /**
     * Returns the follower list of the first owner key under the request's id whose list is
     * non-null, or null when the id is null, absent or has no such entry.
     */
    private List<RequestKey> findKeys(AdManager2 request) {
        String adId = request.getAdId();
        if (adId == null) {
            return null;
        }
        if (cacheMap.containsKey(adId)) {
            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> requestKeyConcurrentHashMap = cacheMap.get(adId);
            if (requestKeyConcurrentHashMap != null && !requestKeyConcurrentHashMap.isEmpty()) {
                Set<RequestKey> keys = requestKeyConcurrentHashMap.keySet();
                for (RequestKey key : keys) {
                    CopyOnWriteArrayList<RequestKey> requestKeyList = requestKeyConcurrentHashMap.get(key);
                    if (requestKeyList == null) {
                        continue;
                    }
                    return requestKeyList;
                }
            }
        }
        return null;
    }

    /**
     * Base for anonymous listeners that need the request they were created for; all other
     * behaviour comes from NoOpAdListener2.
     */
    public static class AdLoadListener extends NoOpAdListener2 {
        public final AdManager2 request;
        public AdLoadListener(AdManager2 request) {
            this.request = request;
        }
    }

    public static AdCacheManager2 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Holder idiom: the instance is created when this class is first initialized, on the first
     * getInstance call, and class initialization makes that creation happen once.
     */
    public static class SingletonHolder {
        private static final AdCacheManager2 instance =new AdCacheManager2();

        private SingletonHolder() {}

        public static AdCacheManager2 getInstance() {
            return instance;
        }
    }

    /**
     * Map key wrapping an ad request; equality and hash come from the request, so keys for equal
     * requests act as the same map key.
     */
    public static class RequestKey {
        private AdManager2 request;

        /**
         * Only code inside AdCacheManager2 can construct keys, and setRequest has to follow before
         * the key is used.
         */
        private RequestKey() {}

        /**
         * Static setter that returns the value it stored.
         */
        public static AdManager2 setRequest(RequestKey requestKey, AdManager2 value) {
            requestKey.request = value;
            return value;
        }
        public static AdManager2 getRequest(RequestKey requestKey) {
            return requestKey.request;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RequestKey)) {
                return false;
            }
            RequestKey other = (RequestKey) o;
            // Throws NullPointerException if this key's request was never set.
            return request.equals(other.request);
        }
        @Override
        public int hashCode() {
            return request.hashCode();
        }

    }

    /**
     * Returns at once and runs the check on the worker thread, so the callback is invoked from
     * that thread, not the caller's.
     */
    public void load(AdManager2 request, ValueCallback2<Boolean> callback) {
        executor.execute(() -> checkAndLoad(request, callback));
    }
}
