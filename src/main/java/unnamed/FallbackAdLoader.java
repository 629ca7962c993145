/*
 * Loads a primary banner ad and an optional fallback ad in parallel through the ad component, and
 * reports a single outcome to a LoadListener. Both ad callbacks feed one internal BannerListener
 * built in loadBanner, which uses the shared atomic flags to report success at most once, to
 * report total failure early, or to keep waiting. startTimers posts load timeouts on a main-thread
 * handler: the primary timeout gives up if nothing was reported, and the fallback timeout lets an
 * already-loaded fallback count. showBestAd picks the first ad unless the fallback loaded with a
 * higher price, then arms a display timeout. Callers set the listener, call loadBanner and
 * startTimers, call showBestAd after success, and finally call destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 双广告加载器。
 * 首个广告与兜底广告同时加载，展示时优先首个广告；兜底广告也加载成功且金额更高时切换为兜底广告。
 */
public class FallbackAdLoader {
    public final String logPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Seconds read lazily from SplashTimeoutConfig by getConfigTimeoutSeconds; -1 means not read
     * yet, so a config that returns -1 is read again on every call.
     */
    private int cachedTimeoutSeconds = -1;
    /**
     * Stays -1 until a timer fires, so the fallback's success check fails before then: with a 3000
     * ms timeout, -1 * 1000 = -1000 is below 3000.
     */
    private final AtomicInteger loadedTimeSeconds = new AtomicInteger(-1); // 超时定时器记录的耗时（秒）

    private final AtomicBoolean finished = new AtomicBoolean(false); // 是否已超时结束
    private final AtomicBoolean firstAdShown = new AtomicBoolean(false); // 是否已回调加载成功
    private final AtomicBoolean useFallback = new AtomicBoolean(false); // 兜底广告是否加载成功
    private final AtomicBoolean firstAdFailed = new AtomicBoolean(false); // 第1个广告是否失败
    private final AtomicBoolean secondAdFailed = new AtomicBoolean(false); // 第2个广告是否失败
    private final AtomicBoolean firstAdLoaded = new AtomicBoolean(false); // 第1个广告是否加载成功

    /**
     * Guards the check-and-set of finished and firstAdShown, so a primary timeout and a load
     * success racing each other cannot both reach loadCallback.
     */
    private final Object lock = new Object();

    private AbstractAdController firstAd;  // 首个广告
    private AbstractAdController secondAd; // 兜底广告
    private AbstractAdController currentAd; // 当前展示的广告

    /**
     * Receives the final outcome; every use is null-checked, so events arriving before
     * setLoadCallback are dropped rather than queued.
     */
    private LoadListener loadCallback;

    /**
     * Mapped from JSON by fastjson under the keys "timeout" and "userGroup".
     */
    public static class AdConfig {
        /**
         * 超时时间
         */
        @JSONField(name = "timeout")
        public int timeout;
        /**
         * 人群分层
         */
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * 返回组层数组
         */
        public String[] getUserGroups() {
            // The group string is split on a decoded separator, which String.split treats as a
            // regular expression; a null group gives an empty array, not null.
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return new String[0];
        }
    }

    /**
     * Set in loadBanner before either ad is requested, so the failure handler chooses between the
     * one-ad and two-ad rules correctly.
     */
    private final AtomicBoolean hasSecondAd = new AtomicBoolean(false);//是否有第二个广告位

    /**
     * Holds only the load timers, which cancelTimeouts clears; the display timeout lives on
     * uiHandler, so cancelling load timers leaves a shown ad's timer running.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private BannerListener bannerListener;

    /**
     * 获取需要超时的时长
     */
    private int computeTimeoutMillis() {
        // Takes the smaller of the config value (seconds turned into ms) and the DelayRuleStore
        // timeout: config 3 s gives 3000, store 5000, result 3000. A non-positive result makes
        // startTimers skip the fallback timer.
        int configMillis = getConfigTimeoutSeconds() * 1000;
        int cacheTimeoutMillis = DelayRuleStore.getInstance().getTimeout();

        return configMillis >= cacheTimeoutMillis ? cacheTimeoutMillis : configMillis;
    }

    /**
     * 超时切换广告
     */
    private void onFallbackTimeout(int requestTimeout) {
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + requestTimeout + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Stored in whole seconds, so a fallback that loads after this point passes its own
        // elapsed-time check and reports at once.
        loadedTimeSeconds.set(requestTimeout / 1000); // 记录超时时间
        // A fallback that loaded before the timer only counts now; the report still goes through
        // the lock and the finished and firstAdShown guard.
        if (useFallback.get()) {
            // 第2个广告 - 超时时间内已经请求成功
            bannerListener.onAdLoaded();
        }
    }

    /**
     * 首个广告超时
     */
    private void onPrimaryTimeout(int timeout) {
        // Recorded even if success was already reported, which also opens the fallback's
        // elapsed-time check.
        loadedTimeSeconds.set(timeout / 1000); // 记录超时时间

        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + loadedTimeSeconds.get()
                + StringDecoder.decode(new byte[]{},
                new byte[]{});

        synchronized (lock) {
            // If nothing has been reported, marking finished blocks any later success from
            // reaching loadCallback, and the caller is told the ad was dismissed.
            if (!firstAdShown.get()) {
                finished.set(true);
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (loadCallback != null) {
                    loadCallback.onAdDismissed();
                }
            }
        }
    }

    /**
     * 展示超时后销毁当前广告
     */
    private void onSecondaryTimeout(int timeout) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Destroys whichever ad showBestAd chose; currentAd is null if nothing was shown.
        if (currentAd != null) {
            currentAd.onAdDestroyed();
        }
    }

    /**
     * 加载首个广告
     */
    private void loadFirstAd(Context context, String adId, ViewGroup container, @NonNull final BannerListener listener) {
        // The slot is filled before the request, and the returned controller is kept in firstAd
        // for isReady, showBestAd and destroy.
        AdSlot2 adSlot = new AdSlot2();
        adSlot.setContext(context);
        adSlot.setId(adId);
        adSlot.setContainer(container);
        adSlot.setVisible(true);
        adSlot.setLabel(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        firstAd = ComponentManager.Companion.getInstance().getAdComponent().loadAd(adSlot, new AdCallback() {

            // Reads the firstAd field, so it returns false for any callback that fires before
            // loadAd has returned and assigned it.
            private boolean isReady(){
                return firstAd!=null&&
                        firstAd.createAdView()!=null &&
                        ComponentManager.Companion.getInstance().getAdComponent().isAdReady(firstAd.createAdView().getAdSlot());
            }
            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String tip = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + message;
                // Failing, closing, skipping, rewarding and erroring on the first ad all cancel a
                // pending display timeout on uiHandler; the fallback's callbacks do not.
                uiHandler.removeCallbacksAndMessages(null);
                // The flag is set before notifying, because the failure handler reads it to decide
                // whether both ads have failed.
                firstAdFailed.set(true);
                listener.onAdFailed(message);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                uiHandler.removeCallbacksAndMessages(null);
                listener.onRetryAllowed(isReady());
            }

            @Override
            public void onSkippedVideo() {
                uiHandler.removeCallbacksAndMessages(null);
                listener.onAdStateChanged(isReady());
            }

            @Override
            public void onRewardEarned() {
                uiHandler.removeCallbacksAndMessages(null);
                listener.onAdVisibilityChanged(isReady());
            }

            @Override
            public void onAdLoaded() {
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // The first ad reports success as soon as it loads, with no timeout check; the
                // flag is set first so showBestAd and a later fallback failure see it.
                firstAdLoaded.set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onAdError(NamedValue timeoutInfo) {
                super.onAdError(timeoutInfo);
                uiHandler.removeCallbacksAndMessages(null);
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + timeoutInfo.getLabel()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // An error on the first ad ends in loadCallback.onSecondAdRequested through the
                // internal listener.
                listener.onAdRefreshed();
            }

            @Override
            public void onAdPaused() {
                super.onAdPaused();
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                listener.onAdPaused();
            }
        });

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The request is started only after the controller is stored, so callbacks can reach it
        // through the field.
        startAd(firstAd);
    }


    /**
     * 加载兜底
     */
    private void loadSecondAd(Context context, String adId, ViewGroup container, BannerListener listener) {
        // Built like the first ad, but this callback never touches uiHandler and only reports
        // success once the load timeout has passed.
        AdSlot2 adSlot = new AdSlot2();
        adSlot.setContext(context);
        adSlot.setId(adId);
        adSlot.setContainer(container);
        adSlot.setVisible(true);
        adSlot.setLabel(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        secondAd = ComponentManager.Companion.getInstance().getAdComponent().loadAd(adSlot, new AdCallback() {

            private boolean isReady(){
                return secondAd!=null&&
                        secondAd.createAdView()!=null &&
                        ComponentManager.Companion.getInstance().getAdComponent().isAdReady(secondAd.createAdView().getAdSlot());
            }
            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String tip = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + message;
                // Read together with firstAdFailed to detect that both ads failed.
                secondAdFailed.set(true);
                listener.onAdFailed(message);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                listener.onRetryAllowed(isReady());
            }

            @Override
            public void onSkippedVideo() {
                listener.onAdStateChanged(isReady());
            }

            @Override
            public void onRewardEarned() {
                listener.onAdVisibilityChanged(isReady());
            }

            /**
             * 兜底广告加载成功，需要判断是否超时
             */
            @Override
            public void onAdLoaded() {
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Set even when the report below is held back, so showBestAd can still pick this
                // ad and the timeout or a first-ad failure can report it later.
                useFallback.set(true);

                // Example: a 3000 ms timeout that has already fired stored 3, and 3000 >= 3000
                // reports at once; before it fires -1000 < 3000 and the report waits.
                if (loadedTimeSeconds.get() * 1000 >= computeTimeoutMillis()) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdPaused() {
                super.onAdPaused();
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                listener.onAdPaused();
            }
        });

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        startAd(secondAd);
    }

    // 开始加载，并判断到时间
    public void startTimers() {
        // Clears earlier load timers so repeated calls do not stack them.
        cancelTimeouts();

        String message = StringDecoder.decode(new byte[]{}, new byte[]{});

        // The raw store value is used as milliseconds for the delay and divided by 1000 when
        // recorded.
        int firstAdTimeout = DelayRuleStore.getInstance().getTimeout();
        int secondAdTimeout = computeTimeoutMillis();

        // 兜底广告的定时切换
        if (secondAdTimeout > 0) {
            // Fires 10 ms early, so when both timeouts are equal (for example 3000) the fallback
            // check runs at 2990, before the primary gives up at 3000.
            timeoutHandler.postDelayed(() -> onFallbackTimeout(secondAdTimeout), secondAdTimeout - 10);
        }
        timeoutHandler.postDelayed(() -> onPrimaryTimeout(firstAdTimeout), firstAdTimeout);
    }

    // 销毁资源
    public void destroy() {
        // Both controllers are closed and cleared, so showBestAd after this finds nothing to show
        // even if the load flags are still set.
        if (firstAd != null) {
            firstAd.onAdClosed();
            firstAd = null;
        }
        if (secondAd != null) {
            secondAd.onAdClosed();
            secondAd = null;
        }
    }

    /**
     * Calls onAdShown and then onAdPaused on the controller, in that order.
     */
    private void startAd(AbstractAdController adController) {
        adController.onAdShown();
        adController.onAdPaused();
    }

    /**
     * @param adId 首个广告位ID
     * @param adId2 兜底广告位ID，为空时只加载首个广告
     */
    public void loadBanner(@NonNull Context context,
                           @NonNull String adId,
                           @Nullable String adId2,
                           @NonNull ViewGroup container) {

        // Built once per loadBanner call and shared by both ad callbacks, so all events from both
        // ads pass through the same flags and lock.
        bannerListener = new BannerListener() {
            public boolean clicked = false;

            // Close, skip and reward events all end here, passing the readiness of the ad that
            // sent them on to loadCallback.onAdStateChanged.
            private void loadStateChanged(boolean needRetry) {
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (loadCallback != null) {
                    loadCallback.onAdStateChanged(needRetry);
                }
            }

            @Override
            public void onRetryAllowed(boolean stateChanged) {
                loadStateChanged(stateChanged);
            }

            @Override
            public void onAdRefreshed() {
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (loadCallback != null) {

                    loadCallback.onSecondAdRequested();
                }
            }

            @Override
            public void onAdPaused() {
                if (loadCallback != null) {
                    // A pause from either ad is passed on as onAdReady.
                    loadCallback.onAdReady();
                }
            }

            @Override
            public void onAdStateChanged(boolean canShow) {
                loadStateChanged(canShow);
            }

            @Override
            public void onAdVisibilityChanged(boolean visible) {
                loadStateChanged(visible);
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String message) {
                // 2个加载失败，无需等待超时
                if (hasSecondAd.get()) {
                    // Both ads have failed, so the timers are cancelled and the caller is told at
                    // once instead of waiting.
                    if (firstAdFailed.get() && secondAdFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        message = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + message;
                        //2个都失败
                        cancelTimeouts();
                        if (loadCallback != null) {
                            loadCallback.onFallbackShown();
                        }
                    } else if (firstAdLoaded.get() || useFallback.get()) {
                        cancelTimeouts();
                        if (loadCallback != null) {
                            //第二个广告已经成功 或者第一个广告加载成功
                            onAdLoaded();
                        }
                    } else {
                        //任何一个都没加载成功，等待超时
                    }
                } else {
                    // With only one ad, its failure ends the load at once.
                    if (firstAdFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        message = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + message;
                        //唯一的广告失败
                        cancelTimeouts();
                        if (loadCallback != null) {
                            loadCallback.onFallbackShown();
                        }
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                synchronized (lock) {
                    // Once the primary timeout has marked the load finished, later successes are
                    // ignored.
                    if (!finished.get()) {
                        cancelTimeouts();

                        // firstAdShown is set only when a listener is present, so onAdLoaded
                        // reaches the caller at most once per loader.
                        if (loadCallback != null && !firstAdShown.get()) {
                            String message = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            message = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            loadCallback.onAdLoaded();
                            firstAdShown.set(true);
                        }
                    }
                }
            }
        };

        // TextUtils.isEmpty treats both null and "" as no fallback ad.
        if (!TextUtils.isEmpty(adId2)) {
            hasSecondAd.set(true);
        }

        // The first ad is requested before the fallback; timers are started separately through
        // startTimers.
        loadFirstAd(context, adId, container, bannerListener);//加载首个广告

        if (hasSecondAd.get()) {
            loadSecondAd(context, adId2, container, bannerListener);//加载兜底广告
        }

    }

    /**
     * Clears only the load timers; the display timeout on uiHandler is cleared elsewhere.
     */
    public void cancelTimeouts() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 选取并展示广告
     */
    public void showBestAd(Activity activity) {
        // Reset each call, so a call with nothing loaded leaves currentAd null.
        currentAd = null;
        if (firstAdLoaded.get()) {
            //把第一个广告展示出来
            currentAd = firstAd;
        }
        // 判断使用第2个广告
        if (useFallback.get()) {
            // 第1个广告未加载、失败
            if (currentAd == null) {
                // The first ad did not load, so the loaded fallback is used without a price
                // comparison.
                currentAd = secondAd;
                final String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // 第1个广告已经加载成功，分析金额
                double price1 = currentAd.createAdView().getAdPrice();
                double price2 = secondAd.createAdView().getAdPrice();
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + price1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + price2;
                // 第2个广告的金额比第1个广告高
                if (price2 > price1) {
                    currentAd = secondAd;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        if (currentAd != null) {
            // The chosen controller is handed the activity to show in.
            currentAd.onAdLoaded();
            currentAd.onActivityResumed(activity);
            // Falls back to an empty request id when the controller has no callback.
            String requestId = currentAd.getCallback() != null ? currentAd.getCallback().getId() : "";

            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId;
            int cacheTimeoutMillis = DelayRuleStore.getInstance().getCachedTimeout();
            // The cached value is in seconds and -1 means no display limit; 30 becomes 30000 ms,
            // and the long multiply avoids int overflow.
            if (cacheTimeoutMillis != -1) {
                // Any earlier display timer is cleared first, so only the latest shown ad is
                // destroyed.
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler.postDelayed(() -> onSecondaryTimeout(cacheTimeoutMillis), cacheTimeoutMillis * 1000L);
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // Nothing was chosen, so any earlier display timer is cancelled.
            uiHandler.removeCallbacksAndMessages(null);

            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 获取配置表中的超时时长
     */
    public int getConfigTimeoutSeconds() {
        // Reads the config only on first use and then reuses the value.
        if (cachedTimeoutSeconds == -1) {
            cachedTimeoutSeconds = SplashTimeoutConfig.getInstance().getTimeout();
        }
        return cachedTimeoutSeconds;
    }

    /**
     * 加载结果回调
     */
    public interface LoadListener {
        void onAdReady();

        void onAdStateChanged(boolean loaded);

        void onSecondAdRequested();

        void onAdLoaded();

        void onFallbackShown();

        void onAdDismissed();
    }

    /**
     * Internal contract that both ad callbacks use to reach the shared state; the implementation
     * is built in loadBanner.
     */
    public interface BannerListener {

        void onRetryAllowed(boolean canShowNextAd);

        void onAdRefreshed();

        void onAdPaused();

        void onAdStateChanged(boolean canShowNextAd);

        void onAdVisibilityChanged(boolean canShowNextAd);

        void onAdClicked();

        void onAdFailed(String message);

        void onAdLoaded();
    }

    public void setLoadCallback(LoadListener callback) {
        // Should be set before loadBanner, since events that arrive while this is null are
        // dropped.
        this.loadCallback = callback;
    }

    public AbstractAdController getCurrentAd() {
        // Returns the ad picked by the last showBestAd call, or null if none was picked.
        return currentAd;
    }
}
