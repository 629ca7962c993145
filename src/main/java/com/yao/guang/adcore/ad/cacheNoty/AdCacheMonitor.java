/*
 * Runs cacheManager.refreshAll on its own handler thread, repeating after
 * AdCacheManager5.MINUTE_MS for as long as it is registered. Calls must go init, then register;
 * unregister stops the repeats, and destroy also quits the thread.
 */
package com.yao.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;

import unnamed.AdCacheManager5;
import unnamed.CachedAd;
import unnamed.HandlerRegistry;

/**
 * 高价未展示广告回收：定时扫描各缓存池中可回收的广告
 */
public class AdCacheMonitor implements HandlerRegistry {
    private HandlerThread thread;
    private Handler handler;
    private AdCacheManager5 cacheManager;
    private boolean registered;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Once unregistered, a run that still fires returns without refreshing or reposting,
            // which ends the loop.
            if (!registered) {
                return;
            }
            cacheManager.refreshAll();
            handler.postDelayed(this, AdCacheManager5.MINUTE_MS);
        }
    };

    public void init() {
        cacheManager = new AdCacheManager5(this);
        thread = new HandlerThread("AdCacheMonitor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void register() {
        // Before init, or after destroy, handler is null and nothing starts; a second register
        // while running is ignored, so only one loop runs.
        if (handler == null || registered) {
            return;
        }
        registered = true;
        handler.post(refreshTask);
    }

    public void unregister() {
        registered = false;
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    public void destroy() {
        unregister();
        if (thread != null) {
            thread.quitSafely();
        }
        thread = null;
        handler = null;
        cacheManager = null;
    }

    @Override
    public void registerHandlers(HashMap<Integer, CachedAd> adLoaderHandlers) {
        AdCacheManager5.reportCandidates(adLoaderHandlers);
    }
}
