/*
 * Ends a bidding round for the placement held by the manager given to the constructor. stop()
 * walks the manager's loader chain to find the highest price for each ad source. An AtomicBoolean
 * lets only the first stop() go further: it hands the map to a delayed consumer that runs at once
 * when PositionConfigCache is valid, and otherwise waits for an AdStrategyManager callback.
 * dispatchPrices then runs processLoad on a background thread, which reports the region flag,
 * distributes the prices, refreshes the slot and posts cancel to the main thread. start, isRunning
 * and the startLoading task from getTask can each reach stop().
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadScheduler2 implements TaskController {

    /**
     * Shared manager whose fields (isPaused, bidding, finished, delegate, enabled and others) this
     * class both reads and writes.
     */
    private final AbstractAdManager config;
    private final String logTag;
    private final String logPrefix;
    /* 确保价格收集后的分发流程只启动一次 */
    private final AtomicBoolean started;

    /**
     * 构造广告调度策略类，在构造器中初始化状态标志。
     *
     * @param config   广告加载器管理器
     */
    public AdLoadScheduler2(AbstractAdManager config) {
        this.config = config;
        this.started = new AtomicBoolean(false);
        // The tag passed to LogUtil comes from config.logKey and the prefix from config.logTag.
        this.logTag = config.logKey;
        this.logPrefix = config.logTag;
    }

    /**
     * 在后台线程中处理收集到的价格 Map。
     *
     * @param prices   adSourceId -> maxPrice
     * @param waterfallEnabled 回调传入的值，此处未使用
     */
    private void dispatchPrices(Map prices,Boolean waterfallEnabled) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoSimple(logTag, logPrefix +StringDecoder.decode(new byte[]{}, new byte[]{}));
        // processLoad runs off the calling thread, so the time measured here covers only handing
        // over the task.
        ThreadUtils2.executeTask(()->this.processLoad(prices));
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration>1711010429782L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void startLoading() {
        long startTime = System.currentTimeMillis();
        // Setting bidding before stop() makes a later isRunning() call stop() again and return
        // false; that second stop() only recollects prices, because started is already set.
        config.bidding = true;

        LogUtil.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        stop();
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration>1711010429782L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyStatus(boolean success) {
        long startTime = System.currentTimeMillis();
        // Without an ad request no flag is recorded; otherwise the success value is stored under
        // this placementId.
        if (config.getAdRequest() != null){
            config.getAdRequest().updateLoaderFlag(config.placementId, success);
        }
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration>1711010429782L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only loaders that have finished, whether loaded or failed, are counted, keyed by their ad
     * source path; a loader without a price counts as -1.0. Example: A(path p, price 2.0), B(p, no
     * price), C(q, 3.5) gives {p=2.0, q=3.5}, because B's -1.0 does not beat 2.0.
     */
    private Map<String,Double> collectBestPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> prices = new HashMap<>();
        AdLoader head = config.headLoader;
        while (head != null) {
            if (head.isLoaded() || head.isFailed()) {
                String adSourceId = head.getAdSource().getPath();
                boolean ok = head.hasPrice();
                double maxPrice = (ok || head.hasPrice()) ? head.getPrice() : -1.0;
                if (!prices.containsKey(adSourceId)) {
                    prices.put(adSourceId, maxPrice);
                } else {
                    Double oldVal = prices.get(adSourceId);
                    double old = (oldVal != null) ? oldVal : -1.0;
                    // The comparison is strict, so when prices are equal the earlier loader in the
                    // chain keeps its entry.
                    if (maxPrice > old) {
                        prices.put(adSourceId, maxPrice);
                    }
                }
            }
            head = head.getNext();
        }
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration>1711010429782L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return prices;
    }

    /**
     * 上报区域状态，将 {@code adSourceId -> maxPrice} 映射连同委托对象交给管理器，
     * 刷新广告位，然后在主线程执行 {@link #cancel()}。
     */
    private void processLoad(Map prices) {
        long startTime = System.currentTimeMillis();
        AdRequestChain adRequestChain = config;
        // The region check uses the manager's bidType, bidKey and level, and its result becomes
        // the loader flag in notifyStatus.
        boolean success = RegionLookup.isRegionEnabled(adRequestChain.bidType, adRequestChain.bidKey, adRequestChain.getLevel());
        notifyStatus(success);
        config.distributePrices(prices, config.delegate);
        new AdRequestController2.AdSlotProxy(config.request).refresh();
        // cancel is posted to the main thread only after the prices have been distributed and the
        // slot refreshed on this background thread.
        ThreadUtils2.postToMain(this::cancel);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1711010429782L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void start() {

        long startTime = System.currentTimeMillis();
        // 1) 如果还没在暂停状态，就切换到暂停
        if (!config.isPaused) {
            config.isPaused = true;
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            stop();
        }
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration>1711010429782L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void stop() {
        long startTime = System.currentTimeMillis();

        // 0) 收集各广告源的最高价格
        Map<String, Double> prices = collectBestPrices();

        // 1) 只执行一次
        if (!started.compareAndSet(false, true)) {
            long endTime = System.currentTimeMillis();

            long duration = endTime - startTime;
            if (duration>1711010429782L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 2) 缓存有效时立即分发价格，否则等待策略回调
        Consumer<Boolean> consumer = b->this.dispatchPrices(prices, b);
        OnceConsumer<Boolean> once = new OnceConsumer<>(consumer);
        DelayedConsumer<Boolean> delayed = new DelayedConsumer<>(once, 60, false);
        // With a valid cache the consumer is fed true at once; otherwise it is registered with
        // AdStrategyManager and waits there.
        if (PositionConfigCache.isValidCache()) {
            delayed.accept(true);
        } else {
            // The after-task removes delayed from AdStrategyManager's callbacks, and it is set
            // before addCallback so it is already in place when a callback arrives.
            delayed.setAfterTask(()->{
                long executionTime = System.currentTimeMillis();

                AdStrategyManager.getInstance().removeCallback(delayed);
                long executionEndTime = System.currentTimeMillis();

                long executionDuration = executionEndTime - executionTime;
                if (executionDuration>1711010429782L) System.out.println(executionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
            AdStrategyManager.getInstance().addCallback(delayed);
        }
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration>1711010429782L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isRunning() {
        long startTime = System.currentTimeMillis();
        // isRunning has side effects: with no delegate it marks the manager as having a fallback
        // loader and as attached.
        if (this.config.delegate == null) {
            this.config.hasFallbackLoader = true;
            config.attached = true;
        } else {
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // While bidding is set, stop() is triggered and false is returned; otherwise the result is
        // true.
        boolean hasPendingPrices = this.config.bidding;
        if (hasPendingPrices) {
            LogUtil.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            stop();
            long endTime = System.currentTimeMillis();

            long duration = endTime - startTime;
            if (duration>1711010429782L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration>1711010429782L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public Runnable getTask() {
        long startTime = System.currentTimeMillis();
        // Returns a reference to startLoading without running it; the caller decides when it runs.
        Runnable result = this::startLoading;
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration>1711010429782L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void cancel() {
        long startTime = System.currentTimeMillis();
        AdRequestChain delegate = config.delegate;
        // When a delegate exists it is destroyed and the manager's own state is left alone;
        // otherwise finished is reset and loading either restarts or moves on to the next show,
        // depending on enabled.
        if (delegate != null) {
            delegate.onDestroy();
        } else {
            LogUtil.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.finished = false;
            if (config.enabled) {
                config.loadAsync();
            } else {
                config.scheduleNextShow();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1711010429782L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        AdLoader bestCached = config.findBestLoader();
        // finished is true exactly when a best loader exists; loaders are cleared only when there
        // is none, and loadAsync runs in both cases.
        config.finished = (bestCached != null);
        if (!config.finished) {
            config.clearLoaders(true);
        }
        config.loadAsync();
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        if (duration>1711010429782L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
