package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告管理器基类，负责处理广告加载器的加载回调、缓存和请求链管理。
 *
 * @see AdRequestChain
 * @see AdLoader
 * @see Observer
 */
public abstract class AbstractAdManager extends AdRequestChain implements Observer {

    public static final int STATE_READY = 1;

    /**
     * 主线程Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 任务控制器
     */
    private TaskController callback2;

    /**
     * 加载器标志位映射表
     */
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    /**
     * 是否首次加载
     */
    public boolean isFirstLoad;

    /**
     * 是否使用竞价模式
     */
    public boolean bidding;

    /**
     * 报告广告加载成功状态。
     * <p>
     * 记录日志报告并通知回调，包含加载器信息。
     * </p>
     */
    private void reportAdLoaded2() {
        long t0 = System.currentTimeMillis();
        
        if (this.request != null) {
            AdLoader first = this.takeFirst();
            if (first != null) {
                this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getSource().getSourceType());
                this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoadInfo());
                this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoadState());
                this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.request.isLoaded2());
                this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getPositionId());
            }
        }

        if (this.handler != null) {
            AdLoader first = this.takeFirst();
            String sid = first != null ? first.getPositionId() : "";
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sid + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
            this.handler.onAdLoaded();
        }

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1711010429755L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载器的加载结果回调。
     */
    public void handleLoader(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        // Ignore the callback when the chain is empty
        if (this.isEmpty()) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1711010429754L) {
                System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean state = this.loaderFlags.get(loader);
        int mask = 0;

        // Loader already succeeded: decide whether to cache it directly
        if (loader.loadSuccess) {
            if (loader.isPreload() && Boolean.TRUE.equals(state)) {
                this.loaderFlags.remove(loader);
                mask = 1;
            } else if (!loader.isBidding() && !loader.isServerBidding() || !this.bidding) {
            } else {
                mask = 1;
            }

            if (mask != 0) {
                LogUtil.warn(this.logKey, this.logKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.discardLoader(loader);
                this.cacheLoader(this.adUnitId, loader);
                if (this.isFirstLoad && this.request != null) {
                    this.request.dispatchAd(this.adUnitId);
                }
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1711010429754L) {
                    System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Bidding path
        useBranch:
        {
            if (!this.bidding) {
                break useBranch;
            }
            if (loader.isPreload() && loader.hasTimedOut() && !this.loaderFlags.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.getStatBean().setFinishTime(now);
                if (loader.isPreload()) {
                    loader.getStatBean().setPreloadFinishTime(now);
                }
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
                ReportUploader.reportError(loader.getStatBean(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
            }
            this.loadIfEmpty();
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1711010429754L) {
                System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Normal (non-bidding) path
        if (this.request.isClosed() && loader.isBidding()) {
            Double price = this.request.getBidLimitEcpm();
            if (loader.getEcpm() < price) {
                loader.loadFailed = true;
                loader.loadSuccess = false;
                loader.priceFiltered = true;
            }
        }

        // Restart the task controller when the chain validates
        if (this.validateChain()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.callback2.start();
        }

        // Start loading if not already started
        if (!this.loaderFlags.containsKey(loader)
                && loader instanceof BaseAdLoader
                && loader.isBidding()
                && loader.isPreload()
                && !loader.loadSuccess
                && !loader.priceFiltered) {
            this.loaderFlags.put(loader, Boolean.FALSE);
            this.scheduleLoadTimeout(loader);
            LogUtil.debugChunked(this.logKey, this.logTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getAdPlatform()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BaseAdLoader) loader).startLoad();
            loader.loadTiming.setStartTime(SystemClock.uptimeMillis());
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1711010429754L) {
                System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Otherwise drop the loader's pending timeout and flag
        LogUtil.debugChunked(this.logKey, this.logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdPlatform()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loaderHandler.removeMessages(1, loader);
        this.loaderFlags.remove(loader);

        if (this.isLoaderUsable(loader)) {
            if (loader.loadSuccess) {
                this.removeFromCache(loader);
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.detachLoader(loader, false);
                this.cacheLoader(this.adUnitId, loader);
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.appendLoader(loader);
            }
            AdLoader best = this.findBestLoader();
            if (best != null) {
                best.bindObserver(this);
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm(), this.prepared);
                if (!this.isFirstLoad) {
                    this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.detachLoader(best, false);
                    this.moveToHead(best);
                }
            }
            if (this.isAllReady()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (best != null) {
                    this.completed = true;
                    LogUtil.info(this.logKey, this.logTag + best.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getStatusText(), this.prepared);
                }
                this.loadAsync();
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1711010429754L) {
                    System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        } else {
            if (this.isAllReady() && this.findBestLoader() != null) {
                this.mainHandler.removeCallbacksAndMessages(null);
                this.completed = true;
                this.loadAsync();
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1711010429754L) {
                    System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (this.isChainReady()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
                this.callback2.release();
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1711010429754L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
