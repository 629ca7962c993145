/*
 * Drives one ad-position configuration request for an ad manager and routes its outcome back into
 * that manager. The scheduler-facing entries (isRunning, then getTask or start) lead into stop().
 * stop() runs at most once: it snapshots the bid prices of the manager's loader chain, reports the
 * top one, arms a five-second timeout on the manager's handler and asks PositionConfigLoader for
 * the config with this object as listener. onConfigLoaded, onError or the timeout then settles the
 * result, and cancel() either destroys the delegate or restarts the manager's loading. Every
 * method also times itself with the wall clock and prints when a fixed threshold is exceeded.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController implements TaskController, AdEventListener3 {
    public static final int TIMEOUT_MS = 5000;
    /**
     * Posted on the manager's loaderHandler by stop() and removed by onConfigLoaded and onError.
     * Both must use the same instance so removeCallbacks finds it, which is why it is created once
     * in the constructor.
     */
    private final Runnable timeoutTask;
    /**
     * The manager's request object, captured at construction. onError skips reporting and cancel
     * when it is null or busy.
     */
    private final AdRequestController2 adGroup;
    private final String logTag;
    private final AbstractAdManager adContext;
    /**
     * One-shot latch: stop() flips it from false to true with compareAndSet, so only the first
     * caller issues a request, and nothing here resets it.
     */
    private final AtomicBoolean loading;
    /**
     * Assigned only in isRunning, from the manager's logTag. Until then, log lines concatenate the
     * null reference as the text "null".
     */
    private String logPrefix;
    /**
     * Uptime in milliseconds taken just before loadAd. onConfigLoaded subtracts it from the
     * response time and onError reports it.
     */
    private long requestStartTime;
    /**
     * Set true only for a usable config. cancel reads it to choose between destroying the delegate
     * and restarting loading. It is volatile so a write made in one thread is visible to another.
     */
    private volatile boolean loaded;
    /**
     * Set only by the timeout. Once it is true, onConfigLoaded and onError return right after
     * removing the timeout callback.
     */
    private volatile boolean finished;

    public AdRequestController(AbstractAdManager adContext) {
        this.adContext = adContext;
        this.logTag = adContext.logKey;
        this.adGroup = adContext.request;
        this.loading = new AtomicBoolean(false);
        this.finished = false;
        this.timeoutTask = () -> this.onTimeout();
    }

    /**
     * Runs on the loaderHandler five seconds after stop() unless a callback removed it. onError is
     * called before finished is set, so the timeout itself passes onError's finished check and
     * goes through reporting and cancel with code 500. Only responses that arrive afterwards are
     * ignored.
     */
    private void onTimeout() {
        long enterTime = System.currentTimeMillis();
        this.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished = true;

        long end = System.currentTimeMillis();
        long executionTime = end - enterTime;
        if (executionTime > 1711010429781L) { // 设置阈值为毫秒
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the manager's hasFallbackLoader and attached flags. It is called from isRunning and
     * from cancel's restart branch, and repeating it is harmless because it only ever writes true.
     */
    private void markLoadComplete() {
        long enterTime = System.currentTimeMillis();
        AbstractAdManager manager = this.adContext;
        manager.hasFallbackLoader = true;
        manager.attached = true;
        long end = System.currentTimeMillis();
        long executionTime = end - enterTime;
        if (executionTime > 1711010429781L) { // 设置阈值为毫秒
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of the task returned by getTask. It flags the manager as bidding, then enters stop(),
     * whose latch makes this a no-op if start() already issued the request.
     */
    private void runLoadTask() {
        long enterTime = System.currentTimeMillis();
        this.adContext.bidding = true;
        LogUtil.infoSimple(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.stop();
        long end = System.currentTimeMillis();
        long executionTime = end - enterTime;
        if (executionTime > 1711010429781L) { // 设置阈值为毫秒
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the manager's singly linked loader chain from headLoader via getNext, considering only
     * loaders that have started or finished loading. A loader that succeeded or has a cached ad
     * contributes its eCPM; any other contributes -1. For duplicate source paths the map keeps the
     * highest value. For example, A (path p, succeeded, 3.0), B (path p, failed) and C (path q,
     * cached, 5.0) give {p=3.0, q=5.0}, with q winning at 5.0.
     */
    private Map<String, Double> collectBidPrices() {
        long enterTime = System.currentTimeMillis();
        Map<String, Double> bidMap = new HashMap<>();
        AdLoader current = this.adContext.headLoader;
        // This value is kept when no price beats the starting 0.0, for example when every
        // considered loader failed with -1.
        String winnerKey = StringDecoder.decode(new byte[0], new byte[0]);
        double topPrice = 0.0;

        while(current != null) {
            if (current.loadStarted || current.loadFinished) {
                String key = current.getAdSource().getPath();
                boolean completed = current.isLoadSucceeded() || current.adCached;
                double price = completed ? current.getEcpm() : -1.0;
                if (!bidMap.containsKey(key)) {
                    bidMap.put(key, price);
                } else {
                    Double stored = bidMap.get(key);
                    double existing = stored != null ? stored : -1.0;
                    if (price > existing) {
                        bidMap.put(key, price);
                    }
                }

                // The comparison is strictly greater, so a zero or negative price never wins. On
                // equal prices, the earlier loader in the chain keeps the lead.
                if (price > topPrice) {
                    topPrice = price;
                    winnerKey = key;
                }
            }

            current = current.getNext();
        }

        // The winner is reported before the map is returned, so the proxy's eCPM is updated before
        // the map goes on to the config request.
        this.reportWinner(topPrice, winnerKey, this.adContext.adPositionTypeName);
        long end = System.currentTimeMillis();
        long executionTime = end - enterTime;
        if (executionTime > 1711010429781L) { // 设置阈值为毫秒
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidMap;
    }

    /**
     * Produces JSON only when debug logging is enabled. Otherwise, or for a null map, it returns
     * an empty string so the caller can concatenate the result unconditionally.
     */
    private String serializeMap(Map<?, ?> map) {
        long enterTime = System.currentTimeMillis();
        if (map != null && LogUtil.isDebugEnabled()) {
            String json = JSON.toJSONString(map);
            long end = System.currentTimeMillis();
            long executionTime = end - enterTime;
            if (executionTime > 1711010429781L) { // 设置阈值为毫秒
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        } else {
            long end = System.currentTimeMillis();
            long executionTime = end - enterTime;
            if (executionTime > 1711010429781L) { // 设置阈值为毫秒
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Wraps adGroup in a fresh AdSlotProxy on each call and passes the winning price, source path
     * and position type to updateEcpm.
     */
    private void reportWinner(double price, String network, String positionType) {
        long enterTime = System.currentTimeMillis();
        (new AdRequestController2.AdSlotProxy(this.adGroup)).updateEcpm(price, network, positionType);
        long end = System.currentTimeMillis();
        long executionTime = end - enterTime;
        if (executionTime > 1711010429781L) { // 设置阈值为毫秒
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the volatile loaded flag once per call. cancel may call it twice, and the two reads
     * can differ if another thread sets the flag in between.
     */
    private boolean isLoaded() {
        long enterTime = System.currentTimeMillis();
        boolean res = this.loaded;
        long end = System.currentTimeMillis();
        long executionTime = end - enterTime;
        if (executionTime > 1711010429781L) { // 设置阈值为毫秒
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Listener callback for the config request. The timeout is removed first so it cannot fire
     * after a response. A config is accepted only when its ad config list is non-empty and the
     * manager's delegate is an AbstractAdSlot; otherwise the request fails through onError with
     * -500.
     */
    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long enterTime = System.currentTimeMillis();
        LogUtil.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.adContext.loaderHandler.removeCallbacks(this.timeoutTask);
        // Only the timeout sets this, and the timeout has already reported and cancelled, so a
        // late response is dropped.
        if (this.finished) {
            LogUtil.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long executionTime = end - enterTime;
            if (executionTime > 1711010429781L) { // 设置阈值为毫秒
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (config != null && config.getAdConfig() != null && config.getAdConfig().size() != 0) {
            if (!(this.adContext.delegate instanceof AbstractAdSlot)) {
                LogUtil.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Must be set before cancel(), since cancel relies on it to take the
                // delegate-destroy branch instead of restarting loading.
                this.loaded = true;
                long now = SystemClock.uptimeMillis();
                // Elapsed uptime since requestAds. For example, a request at 10000 and a response
                // at 10350 give 350 ms, which is passed to scheduleDelay.
                long diff = now - this.requestStartTime;
                AbstractAdSlot adTagGroup = (AbstractAdSlot)this.adContext.delegate;
                adTagGroup.scheduleDelay(diff);
                adTagGroup.setPositionConfig(config);
                this.cancel();
            }
        } else {
            LogUtil.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long end = System.currentTimeMillis();
        long executionTime = end - enterTime;
        if (executionTime > 1711010429781L) { // 设置阈值为毫秒
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Alternative entry that uses the manager's isPaused flag as a once-only guard, so a second
     * call while isPaused is true does nothing. Either way, stop()'s latch still allows only one
     * request.
     */
    @Override
    public void start() {
        long enterTime = System.currentTimeMillis();
        AbstractAdManager item;
        if (!this.adContext.isPaused) {
            item = this.adContext;
            item.isPaused = true;
            LogUtil.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.stop();
        }

        long end = System.currentTimeMillis();
        long executionTime = end - enterTime;
        if (executionTime > 1711010429781L) { // 设置阈值为毫秒
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Issues the config request at most once per instance through the loading latch. The bid
     * snapshot is taken before the refresh and the request. The timeout is posted before
     * requestAds so that a callback arriving while requestAds runs can still remove it.
     */
    @Override
    public void stop() {
        long enterTime = System.currentTimeMillis();
        if (!this.loading.compareAndSet(false, true)) {
            long end = System.currentTimeMillis();
            long executionTime = end - enterTime;
            if (executionTime > 1711010429781L) { // 设置阈值为毫秒
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            Map<String, Double> bidMap = this.collectBidPrices();
            (new AdRequestController2.AdSlotProxy(this.adContext.request)).refresh();
            this.adContext.loaderHandler.postDelayed(this.timeoutTask, 5000L);
            this.requestAds(bidMap, this);
            long end = System.currentTimeMillis();
            long executionTime = end - enterTime;
            if (executionTime > 1711010429781L) { // 设置阈值为毫秒
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Failure path shared by the loader callback, onConfigLoaded's rejections and the timeout.
     * After removing the timeout, it builds a session record from the request start time, the
     * current uptime, the error code and the message, uploads it, then cancels. When finished is
     * set, or adGroup is null or busy, it neither reports nor cancels.
     */
    @Override
    public void onError(int code, String message) {
        long enterTime = System.currentTimeMillis();
        LogUtil.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        this.adContext.loaderHandler.removeCallbacks(this.timeoutTask);
        if (this.finished) {
            long end = System.currentTimeMillis();
            long executionTime = end - enterTime;
            if (executionTime > 1711010429781L) { // 设置阈值为毫秒
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if (this.adGroup != null && !this.adGroup.isBusy()) {
            long uptime = SystemClock.uptimeMillis();
            AdPositionConfig log = new AdPositionConfig();
            log.setIndex(this.adGroup.hashCode());
            log.setAdPositionTypeName(this.adContext.adPositionTypeName);
            log.setPositionId(this.adGroup.getPositionId());
            // These two setters receive the request-start and failure uptimes, so their difference
            // is how long the request ran before failing.
            log.setUsedQuota(this.requestStartTime);
            log.setCacheTimeMillis(uptime);
            log.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.setCrowdLevel(code);
            log.setCode(message);
            log.setOwnerName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.setStateBinary(this.adGroup.getStateBinary());
            log.setRetries(4);
            ReportUploader.reportSessionData(log);
            this.cancel();
            long end = System.currentTimeMillis();
            long executionTime = end - enterTime;
            if (executionTime > 1711010429781L) { // 设置阈值为毫秒
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            long end = System.currentTimeMillis();
            long executionTime = end - enterTime;
            if (executionTime > 1711010429781L) { // 设置阈值为毫秒
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Pre-check that also initialises logPrefix, so it needs to run before the other methods log.
     * A missing delegate only marks the manager complete and does not end the check. An empty
     * manager marks it complete, cancels and returns false; otherwise the method returns true.
     */
    @Override
    public boolean isRunning() {
        long enterTime = System.currentTimeMillis();
        this.logPrefix = this.adContext.logTag;
        if (this.adContext.delegate == null) {
            this.markLoadComplete();
        }

        LogUtil.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.adContext.isEmpty()) {
            LogUtil.infoSimple(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.markLoadComplete();
            this.cancel();
            long end = System.currentTimeMillis();
            long executionTime = end - enterTime;
            if (executionTime > 1711010429781L) { // 设置阈值为毫秒
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            long end = System.currentTimeMillis();
            long executionTime = end - enterTime;
            if (executionTime > 1711010429781L) { // 设置阈值为毫秒
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
    }

    /**
     * Returns a new Runnable on each call. Running it triggers runLoadTask and therefore stop(),
     * so only the first run across all returned tasks and start() issues a request.
     */
    @Override
    public Runnable getTask() {
        long enterTime = System.currentTimeMillis();
        Runnable runnable = () -> {
            this.runLoadTask();
        };
        long end = System.currentTimeMillis();
        long executionTime = end - enterTime;
        if (executionTime > 1711010429781L) { // 设置阈值为毫秒
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    /**
     * Builds the Config from the manager's position name, strategy id and type name, and from the
     * request object's price and load status. The bid map goes in as values and the listener
     * receives the callbacks. Because the method is public, a caller other than stop() can issue a
     * request without arming the timeout.
     */
    public void requestAds(Map<String, Double> values, AdEventListener3 listener) {
        long enterTime = System.currentTimeMillis();
        if(AppSdk.isDebugBuild()) {
            LogUtil.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.serializeMap(values));
        }
        Config loadConfig = Config.builder().withName(this.adContext.positionName).withLabel(this.adContext.strategyId).withAdPositionTypeName(this.adContext.adPositionTypeName).withWeight(this.adContext.request.getPrice()).withCount(this.adContext.request.getLoadStatus()).withState(1).withValues(values).withOptions(listener).build();
        // Taken immediately before loadAd, so the measured time excludes config building and debug
        // serialisation. uptimeMillis is monotonic and unaffected by wall-clock changes.
        this.requestStartTime = SystemClock.uptimeMillis();
        PositionConfigLoader.getInstance(this.adContext.context).loadAd(loadConfig);
        long end = System.currentTimeMillis();
        long executionTime = end - enterTime;
        if (executionTime > 1711010429781L) { // 设置阈值为毫秒
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Ends the request. With a delegate and a loaded config, it destroys the delegate. Otherwise
     * it clears completed, marks loading complete, and then either restarts loading via loadAsync
     * when the manager is enabled or schedules the next show.
     */
    @Override
    public void cancel() {
        long enterTime = System.currentTimeMillis();
        if (this.adContext.delegate != null && this.isLoaded()) {
            LogUtil.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.adContext.delegate.onDestroy();
        } else {
            // The two log lines distinguish an unloaded config from a loaded one that has no
            // delegate.
            if (!this.isLoaded()) {
                LogUtil.infoSimple(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.infoSimple(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            this.adContext.completed = false;
            this.markLoadComplete();
            AbstractAdManager adManager = this.adContext;
            if (adManager.enabled) {
                adManager.loadAsync();
            } else {
                adManager.scheduleNextShow();
            }
        }
        long end = System.currentTimeMillis();
        long executionTime = end - enterTime;
        if (executionTime > 1711010429781L) { // 设置阈值为毫秒
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Marks the manager completed exactly when findBestLoader returns a loader, and clears all
     * loaders only when none is found. It calls loadAsync in both cases. The assignment below
     * shows the manager can also be used as an AdRequestChain.
     */
    @Override
    public void release() {
        long enterTime = System.currentTimeMillis();
        AdLoader loader = this.adContext.findBestLoader();
        AdRequestChain adManager = this.adContext;
        boolean completed;
        if (loader != null) {
            completed = true;
        } else {
            completed = false;
        }

        adManager.completed = completed;
        if (!completed) {
            adManager.clearLoaders(true);
        }

        this.adContext.loadAsync();
        long end = System.currentTimeMillis();
        long executionTime = end - enterTime;
        if (executionTime > 1711010429781L) { // 设置阈值为毫秒
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
