/*
 * Base class for network-specific ad loaders built on AdLoader; subclasses supply performLoad and
 * the two bid-report hooks. startLoad stops early when frequency-capped, marks the load as
 * started, then either loads right away or first requests a server bid. In the bid case,
 * initParams later stores the slot, price and report keys, lets applyParams adjust the request,
 * and continues into performLoad through onParamsInitialized. After a price competition, onBidWin
 * or onBidLoss records the other loader, converts prices to integer bid values, calls the matching
 * report hook and uploads an event when a key is set.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BaseAdLoader extends AdLoader {

    public AdLoader otherLoader;

    /**
     * Set by onBidWin from computePrice, before reportBeating runs, so subclasses can read it
     * there.
     */
    public int myPrice;

    /**
     * Set by onBidWin; computePrice uses this loader's eCPM as the reference price when it is
     * present, else this loader's own.
     */
    public AdLoader competitorLoader;

    /**
     * Filled from the reportPrefix argument of initParams; onBidLoss uploads its event only when
     * this is non-empty.
     */
    public String sourceId;

    public String slotId;

    public Double estimatedPrice;

    /**
     * onBidWin uploads its event only when this is non-empty.
     */
    public String reportKey;

    /**
     * The winner's eCPM converted by toBidPrice in onBidLoss, set before reportBeaten runs.
     */
    public int bidPrice;

    /**
     * The loader that beat this one, recorded by onBidLoss.
     */
    public AdLoader bidLoader;

    /**
     * Set true by onBidWin and false by onBidLoss, and only while isBidding() holds.
     */
    @Deprecated
    public boolean competing;

    public BaseAdLoader(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfig,
                        AdEventListener2 listener, AdRequestState loadState, String reportPrefix) {
        super(context, contentLoader, positionConfig, listener, loadState, reportPrefix);
        // Without a position config, sourceType keeps its default of 0.
        if (positionConfig != null) {
            sourceType = positionConfig.getBidStrategyType();
        }
    }

    /**
     * 发起真正的广告请求
     */
    public void startLoad() {
        long l = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A frequency-capped request returns before beforeLoad, so loadStarted and the start time
        // stay unset.
        if (isFrequencyCapped()) return;
        beforeLoad();

        // On the server-bidding path performLoad is not called here; it runs later, when
        // initParams reaches onParamsInitialized.
        if (isServerBidding()) {
            requestBid();
        } else {
            performLoad();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711010429753L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ---- 各网络加载器共用的步骤与钩子 ----
    /** 视频声音：0 按广告网络默认，1 有声，其它静音 */
    public int mutedMode;
    /** 广告源的竞价方式：5 为服务端竞价 */
    public int sourceType;
    public String clientIp;
    public String primeRit;
    public int adloadSeq;
    /**
     * Written only through the setters; onBidWin stores 4 and 8 into this pair, and onBidLoss
     * stores 8 and 4.
     */
    private int primaryState;
    private int secondaryState;

    /** 开始加载前的状态 */
    public void beforeLoad() {
        loadStarted = true;
        setStartTime(SystemClock.uptimeMillis());
    }

    /** 竞价参数注入后，子类可据此调整请求 */
    public void applyParams() {
    }

    /** 服务端竞价的价格已到：接着向广告网络加载 */
    public void onParamsInitialized() {
        performLoad();
    }

    public void setPrimaryState(int state) {
        primaryState = state;
    }

    public void setSecondaryState(int state) {
        secondaryState = state;
    }

    /**
     * The reason is recorded before destroy, so it is already in place while the loader is torn
     * down.
     */
    public void releaseWithReason(String reason) {
        setShowFailReason(reason);
        destroy();
    }

    public boolean isActive() {
        return !destroyed;
    }

    /** 结束加载中的状态 */
    public void markLoadEnd() {
        loadStarted = false;
    }

    /** 以一条说明结束这次加载：加载失败 */
    public void sendRequest(String message) {
        adListener.onAdFailed(message);
    }

    /** 服务端竞价没能发出：按加载失败处理 */
    public void onBidUnavailable() {
        notifyLoadFailed();
    }

    /**
     * Returns the inherited adUnitId, not the slotId stored by initParams.
     */
    public String getSlotKey() {
        return adUnitId;
    }

    public String getUserId() {
        return AppSdk.getTagStore().getUserId();
    }

    public String getCustomData() {
        return null;
    }

    public String getMediaExtra() {
        return null;
    }




    /**
     * This and the defaults below (no preload, no-op tracking and resume, no Activity, layout
     * passed through unchanged, no reward) stay in force unless a subclass overrides them.
     */
    public boolean supportsPreload() {
        return false;
    }

    public void preloadTrackingUrls() {
    }

    public void resume() {
    }

    /** 展示是否要用到Activity */
    public boolean hasActivity() {
        return false;
    }

    /** 有的网络要把样式视图包进自己的容器 */
    public NativeAdLayout wrapListener(NativeAdLayout layout) {
        return layout;
    }

    public boolean isRewardSupported() {
        return false;
    }

    /**
     * 抽象load方法
     */
    public abstract void performLoad();

    /**
     * 判断广告是否可以显示
     */
    @Override
    public boolean isAvailable() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711010429753L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base class always reports the ad as available; a subclass that can tell otherwise
        // overrides this.
        return true;
    }

    /**
     * 判断是否可以加载
     */
    @Override
    public boolean isLoadable() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711010429753L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base class always allows loading; a subclass must override this to refuse.
        return true;
    }

    /**
     * 向基类注入参数
     */
    public void initParams(String slotId, Double estimatedPrice, String reportKey, String reportPrefix) {
        long l = System.currentTimeMillis();
        // The fields are assigned and setEstimatedPrice is applied before applyParams, so the
        // subclass hook sees the new slot, price and keys.
        this.slotId = slotId;
        this.estimatedPrice = estimatedPrice;
        this.reportKey = reportKey;
        sourceId = reportPrefix;
        setEstimatedPrice(estimatedPrice);
        applyParams();
        // The load start time is stamped before onParamsInitialized, whose default calls
        // performLoad, so the measured span covers the network load.
        getStatistics().setLoadStartTime(SystemClock.uptimeMillis());
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + estimatedPrice);
        // By default this goes straight into performLoad; overriding it changes what happens once
        // the bid price has arrived.
        onParamsInitialized();

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711010429753L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取预估的价格（单位：分）
     */
    public int computePrice() {
        long l = System.currentTimeMillis();
        BigDecimal priceRatio = AdConfigManager.getInstance().getPriceRatio();
        // Math.random() lies in [0,1), so random is a whole number from 1 to 5, which becomes a
        // deduction of 0.01 to 0.05 from this loader's eCPM.
        double random = Math.floor(1 + Math.random() * (5));
        double price = competitorLoader != null ? competitorLoader.getEcpm() : getEcpm();
        // Takes the lower of this loader's eCPM minus the deduction and the reference price plus
        // the configured ratio, then scales by 100, truncates through intValue and clamps at 0.
        // Example: own 12.5, competitor 10.0, ratio 1.0 and random 3 give min(12.47, 11.0) = 11.0,
        // so the result is 1100.
        int i = Math.max(0, BigDecimal.valueOf(Math.min(getEcpm() - random * 0.01d, price + priceRatio.doubleValue()))
                .multiply(BigDecimal.valueOf(100)).intValue());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711010429753L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * 上报竞价失败事件
     */
    public abstract void reportBeaten();

    /**
     * 上报竞价成功的事件
     */
    public abstract void reportBeating();

    /**
     * 换算参与竞价广告的底价（单位：元 -> 分）
     */
    public int toBidPrice(double networkECPM) {
        long l = System.currentTimeMillis();
        BigDecimal priceFactor = AdConfigManager.getInstance().getPriceFactor();
        // setScale(0, DOWN) drops the fraction before the ×100, so results are whole multiples of
        // 100. Example: eCPM 8.75 plus factor 0.5 gives 9.25, which truncates to 9 and returns
        // 900.
        int i = BigDecimal.valueOf(networkECPM)
                .add(priceFactor).setScale(0, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100)).intValue();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711010429753L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * 接收到竞价失败的事件
     * @param loader 胜出的广告
     */
    @Override
    public void onBidLoss(AdLoader loader) {
        long l = System.currentTimeMillis();
        // super runs first in every case; everything after it happens only while isBidding() is
        // true.
        super.onBidLoss(loader);
        if (isBidding()) {
            competing = false;
            setPrimaryState(8);
            setSecondaryState(4);
            bidLoader = loader;
            // bidPrice is set before reportBeaten, so subclasses can send the winner's converted
            // price.
            bidPrice = toBidPrice(loader.getEcpm());
            LogUtil.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bidLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportBeaten();
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bidPrice);
            // With the kill switch off, the losing loader is released and destroyed; with it on,
            // the loader stays alive.
            if (!AdConfigManager.getInstance().isKillSwitchOn()) {
                releaseWithReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The upload flag false marks a loss; the upload still runs after a release and uses
            // this loader's statistics.
            if (!TextUtils.isEmpty(sourceId)) {
                ReportUploader.reportEvent(getStatistics(), false, bidPrice);
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711010429753L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 接收到竞价成功的事件
     * @param competitorLoader 竞争者
     */
    @Override
    public void onBidWin(AdLoader competitorLoader) {
        long l = System.currentTimeMillis();
        super.onBidWin(competitorLoader);
        if (isBidding()) {
            competing = true;
            setPrimaryState(4);
            setSecondaryState(8);
            // The competitor must be stored before computePrice, which reads it as the reference
            // price.
            this.competitorLoader = competitorLoader;
            myPrice = computePrice();
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + myPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportBeating();
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + myPrice);

            // The upload uses true and myPrice; it is gated on reportKey, independent of the
            // sourceId check on the loss path.
            if (!TextUtils.isEmpty(reportKey)) {
                ReportUploader.reportEvent(getStatistics(), true, myPrice);
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1711010429753L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
