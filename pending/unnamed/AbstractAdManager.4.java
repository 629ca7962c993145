package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdManager extends AdRequest2 implements Observer {
    public static final int STATE_READY = 1;

    public boolean isFirstLoad;

    public boolean attached;

    public AdRequest2 delegate;

    public boolean bidding;

    private boolean loading;

    public AdLoadManager adSlot;

    public boolean busy;

    private boolean finished = false;

    /**
     * 开始加载广告
     *
     * @param loader 为正在被加载的广告源
     */
    private void startLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.busy = true;
        LogUtil.info(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        beginLoading(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void enableLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.liIii1(true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestConfig request = this.request;
        if (request != null) {
            request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil.info(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}), this.prepared);
        AdListener listener = this.handler;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        AdRequestConfig request = this.request;
        if (request != null && loader != null) {
            request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.Il1lI().II1l1Ilii());
            this.request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.IIli1lI1());
            this.request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.Il1l1lliII());
            this.request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.request.isLoaded2());
            this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI());
        }
        String type = loader != null ? loader.i1ii1iI() : "";
        LogUtil.info(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        AdListener listener = this.handler;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新状态：准备就绪且需要请求时加载广告
     */
    private void updateState() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugChunked(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean prepared = this.bidding || this.isAllReady();
        boolean requestEmpty = this.delegate == null || (this.attached && this.adSlot == null);

        if (this.adSlot != null) {
            requestEmpty = this.adSlot.validateChain() || this.adSlot.logEnabled || requestEmpty;
        }

        LogUtil.debugChunked(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + prepared
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + requestEmpty);
        if (prepared && requestEmpty) {
            this.getAdRequest().loadAd(this.placementId);
            LogUtil.debugChunked(this.logKey,
                    this.logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void beginLoading(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader != null) {
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachLoader(loader);
        }
        this.isFirstLoad = false;
        this.completed = false;
        this.loading = true;

        if (enabled) {
            this.loadAsync();
        } else {
            this.scheduleNextShow();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载链是否准备就绪
     *
     * @return true 就绪
     */
    private boolean isChainReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader source = this.headLoader;
        // 总的循环次数
        int count = 25;

        while (source != null && count > 0) {
            // 如果Source未准备就绪，停止往后去设置
            if (source.Iilllli) {
                if (source.iilli) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1711010429754L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                count--;
                source = source.iIili();
            } else {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711010429754L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        if (count == 0 && LogUtil.isDebugEnabled()) {
            LogUtil.debug(this.logKey,
                    this.logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void notifyLoaderLoaded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.info(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        AdListener listener = this.handler;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onTimingEvent(AdPriceConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        setFloorPrice(config.weight);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        AdRequestConfig request = this.request;
        if (request != null && loader != null) {
            request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.Il1lI().II1l1Ilii());
            this.request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.IIli1lI1());
            this.request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.Il1l1lliII());
            this.request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.request.isLoaded2());
            this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI());
        }
        String type = loader != null ? loader.i1ii1iI() : "";
        LogUtil.info(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        AdListener listener = this.handler;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        // 只执行一次
        if (this.finished) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429754L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.infoSimple(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (this.headLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429754L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader source = this.findNextLoader();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429754L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 遍历广告源链，把选中的源交给其余的源
        AdLoader loader = this.headLoader;
        while (loader != null) {
            if (loader != source && loader.lllIl11()) {
                if (loader.lI11()) {
                    loader.ill1l(source);
                } else if (loader.Iilllli && loader.iilli) {
                    loader.ill1l(source);
                }
            }

            loader = loader.iIili();
        }
        this.clearLoaders(false);
        this.moveToHead(source);
        LogUtil.infoSimple(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
