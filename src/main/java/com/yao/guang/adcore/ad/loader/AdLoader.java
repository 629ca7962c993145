/*
 * Holds the state of one ad unit of one ad network inside a request chain and turns that network's
 * callbacks into this state. Loaders are linked through next and prev and attached to an owning
 * chain by setters. startLoad checks the frequency cap before it hands over to the subclass's
 * loadAd. The subclass reports through adListener. Its load results all pass through onLoadResult,
 * which sets the load flags and loadState, records the outcome with TimedServiceCalls and tells
 * the owning chain. Show-time events only set flags and pass on to outerListener, and doShow shows
 * a loader at most once by way of the consumed flag.
 */
package com.yao.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import unnamed.AdEventListener;
import unnamed.AdEventListener2;
import unnamed.AdLoadInfo;
import unnamed.AdPositionConfig;
import unnamed.AdRequestChain;
import unnamed.AdRequestController2;
import unnamed.AdRequestState;
import unnamed.CachedAd;
import unnamed.Catalog;
import unnamed.ContentLoader;
import unnamed.LogUtil;
import unnamed.NativeAdData;
import unnamed.RegionLookup;
import unnamed.SessionToken;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import unnamed.TimedServiceCalls;

/**
 * 广告源加载器基类：一个请求链中一个广告网络的一个广告单元
 * <p>
 * 子类实现 {@link #loadAd()} 与 {@link #showAd(Activity)}，加载结果通过 {@link #adListener} 回调，
 * 由本类记录加载状态并通知所在的请求链。
 */
public abstract class AdLoader {

    public Context context;
    /** 广告平台 */
    public ContentLoader contentLoader;
    /** 广告源配置 */
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    /** 广告位配置 */
    public PositionConfigBean positionConfigBean;
    /** 请求参数 */
    public AdRequestState requestState;
    /** 广告位 ID */
    public String positionId;
    /** 广告平台的广告单元 ID */
    public String adUnitId;
    /** 加载与展示的回调：加载结果先经本类处理 */
    public AdEventListener2 adListener;
    /** 请求方的回调 */
    public AdEventListener2 outerListener;
    /**
     * Set in the constructor to the runtime subclass's simple name; used as the log tag and also
     * as the message logged when a start is reported.
     */
    public String logTag;
    public String appId;
    public String scene;
    public String adKey;
    public String loaderInfo;
    /**
     * Holds the code from the frequency check when that check blocks a load; onLoadResult passes
     * it with each result to TimedServiceCalls.applyConfig.
     */
    public int status;
    /** 广告源名称 */
    public String itemName;
    /** 自渲染广告的数据，交给样式视图渲染 */
    public NativeAdData<?> nativeAdData;
    /** 这次加载失败的说明 */
    public String loadFailMessage;

    /** 竞价或预估价格（元），null 表示没有价格 */
    public Double price;
    public int priority;
    public int positionIndex;
    public int requestIndex;

    /**
     * Once loadFinished is set, onLoadResult keeps loadSucceeded and loadFailed opposite;
     * cancelLoad sets finished and failed directly, and reset clears all of them.
     */
    public boolean loadStarted;
    public boolean loadFinished;
    public boolean loadSucceeded;
    public boolean loadFailed;
    /**
     * Set by the first doShow or by markConsumed and never cleared in this class, so reset does
     * not make a loader showable again.
     */
    public boolean consumed;
    public boolean priceFiltered;
    public boolean adCached;
    public boolean resultReported;
    public boolean shown;
    /** 组内选中待展示（尚未展示） */
    public boolean used;
    public boolean clicked;
    public boolean completed;
    public boolean destroyed;
    public boolean bidEnabled;
    public boolean recordShowCount = true;

    public boolean preload;
    public boolean preferred;
    public boolean timedOut;
    public boolean locked;
    public int showCount;
    /** 同一平台在请求链中的标记 */
    public String chainSourceKey;
    public int chainSequence;

    /** 所属的广告请求 */
    private AdRequestController2 requestController;
    private SessionToken sessionToken;
    /** 统计数据 */
    private final AdPositionConfig statistics = new AdPositionConfig();
    /**
     * IDLE until startLoad sets LOADING; onLoadResult then sets 2 or FAILED, and setLoadState can
     * override it.
     */
    private int loadState = AdLoadInfo.LoadState.IDLE;
    /** 自动策略分配的价格档位 */
    private RegionLookup.RegionInfo regionInfo;
    private Catalog.Measurements measurements;
    /** 所在的请求链 */
    private AdRequestChain ownerChain;
    /**
     * Forward and backward links of the chain; getSucceedLoader and destroyChain only walk forward
     * through next.
     */
    private AdLoader next;
    private AdLoader prev;
    private AdLoader backupLoader;
    private int index;
    /**
     * startTime and loadTime both come from SystemClock.uptimeMillis, so their difference is the
     * load duration: a start at 1000 and a result at 1850 give 850 ms.
     */
    private long startTime;
    private long loadTime;
    private long cacheTime;
    private int expireTime;
    private String showFailReason;
    private String errorMsg;

    /**
     * Config values are copied only when the item is non-null; otherwise adUnitId, price and
     * itemName stay null, priority stays 0 and bidding stays off. A bid strategy type above 0
     * turns bidding on: a value of 1 makes isBidding true and isPrimaryType false.
     */
    public AdLoader(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdEventListener2 listener, AdRequestState requestState, String positionId) {
        this.context = context;
        this.contentLoader = contentLoader;
        this.positionConfigItem = positionConfigItem;
        this.outerListener = listener;
        this.requestState = requestState;
        this.positionId = positionId;
        statistics.setPositionId(positionId);
        if (positionConfigItem != null) {
            this.adUnitId = positionConfigItem.getAdId();
            this.price = positionConfigItem.getThirdEcpm();
            this.priority = positionConfigItem.getPriorityS();
            this.itemName = positionConfigItem.getAdName();
            this.bidEnabled = positionConfigItem.getBidStrategyType() > 0;
        }
        this.logTag = getClass().getSimpleName();
        // adListener is built last and points at this loader's own listener, so subclasses report
        // through it rather than to outerListener directly.
        this.adListener = new LoaderListener();
    }

    /** 发起广告网络的加载 */
    public void loadAd() {
    }

    /** 展示已加载的广告 */
    public void showAd(Activity activity) {
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /**
     * When the frequency check blocks, nothing here is set: startTime and loadState keep their
     * values, and the failure arrives later on the main thread through setLoadFailMessage.
     */
    public void startLoad() {
        if (isFrequencyCapped()) return;
        startTime = SystemClock.uptimeMillis();
        loadState = AdLoadInfo.LoadState.LOADING;
        // The start is marked before loadAd, so isLazyLoad turns false for a bidding loader once
        // its load is under way.
        markLoadStarted();
        loadAd();
    }

    /** 请求频控：答复非 0 时以该答复结束这次加载（同网络的答复一样回到主线程），否则记下请求开始 */
    public boolean isFrequencyCapped() {
        int code = TimedServiceCalls.queryStatus(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}),
                positionConfigItem != null ? positionConfigItem.getCrowdId() : null, false, false);
        // A non-zero answer is stored in status before the failure is posted, so onLoadResult
        // passes that code to applyConfig; an answer of 3 becomes status 3 and the fail message
        // "3".
        if (code != 0) {
            status = code;
            // Posting defers the failure, so startLoad returns before onLoadResult runs, and
            // loadStarted is still false at that point.
            ThreadUtils2.postToMain(() -> setLoadFailMessage(String.valueOf(code)));
            return true;
        }
        // Reached only when the answer is 0: the entry for this position and unit is removed
        // before the load goes ahead.
        TimedServiceCalls.removeEntry(positionId, adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public void markLoadStarted() {
        loadStarted = true;
    }

    /** 开始加载：记下开始并上报 */
    public void startLoading() {
        // Unlike startLoad, this neither checks the frequency cap nor calls loadAd; it only sets
        // loadStarted and logs logTag.
        markLoadStarted();
        reportStart();
    }

    public void reportStart() {
        reportEvent(logTag);
    }

    public void reportEvent(String eventScene) {
        logLoadDetail(eventScene);
    }

    public void logLoadDetail(String message) {
        LogUtil.infoSimple(logTag, message);
    }

    /** 加载失败：记下说明并通知所在的请求链 */
    public void setLoadFailMessage(String message) {
        // The message is stored first because notifyLoadFailed later sends loadFailMessage again.
        loadFailMessage = message;
        adListener.onAdFailed(message);
    }

    /** 加载失败，交给请求链的下一个加载器 */
    public void notifyLoadFailed() {
        // Sends whatever loadFailMessage holds, which is null if setLoadFailMessage was never
        // called.
        adListener.onAdFailed(loadFailMessage);
    }

    /** 不满足加载条件：按加载失败处理 */
    public void onNotLoadable() {
        notifyLoadFailed();
    }

    /** 服务端竞价：先取价格再加载 */
    public void requestBid() {
    }

    /** 网络广告对象里的原始数据（各网络用反射读取） */
    public Object fetchAdObject() throws Throwable {
        return null;
    }

    /** 把原始数据里的广告信息记下 */
    public void reportAdExtras() {
    }

    /** 同平台并发池接纳了这个加载器，子类可在此准备加载 */
    public void onEnterPool() {
    }

    /** 由本加载器代为加载另一个加载器的广告 */
    public void dispatchLoad(AdLoader target) {
        // Starts the target's own load, frequency check included; this loader's state is left
        // untouched.
        target.startLoad();
    }

    /** 由本加载器代为展示另一个加载器的广告 */
    public void dispatchShow(AdLoader target) {
        // Shows on the current top activity from ActivityUtils through the target's doShow, so the
        // target's consumed check still applies.
        target.doShow(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
    }

    /** 广告平台 */
    public ContentLoader getContentLoader() {
        return contentLoader;
    }

    /** 展示时加载：已加载好的直接展示，否则先加载 */
    public void startLoad(Activity activity, int orientation, boolean show) {
        // Shows only when show is requested and the load has already succeeded; in every other
        // case, a failed load included, it starts a fresh load and shows nothing.
        if (show && loadSucceeded) {
            show(activity, orientation);
        } else {
            startLoad();
        }
    }

    /**
     * 把已加载的广告交给另一个请求展示：换成新请求的回调与参数
     */
    public AdLoader createShowLoader(Context context, AdRequestController2 request, AdRequestState state, String positionId, AdEventListener2 listener) {
        // Returns this same loader, not a copy: context, request controller, position ID and outer
        // listener are replaced, so the old request's listener stops getting show events, while
        // requestState is kept when state is null.
        this.context = context;
        this.requestController = request;
        if (state != null) {
            this.requestState = state;
        }
        this.positionId = positionId;
        this.outerListener = listener;
        return this;
    }

    public void show(Activity activity, int orientation) {
        doShow(activity);
    }

    public void doShow(Activity activity) {
        // 链上移除（destroy）的加载器仍入缓存、排到链头待展示：只拦已展示过的
        if (consumed) {
            setShowFailReason("consumed");
            return;
        }
        // consumed is set before showAd, so a second doShow is turned away even if it arrives
        // before showAd returns.
        consumed = true;
        showAd(activity);
    }

    public void destroy() {
        destroyed = true;
    }

    public void release() {
        destroy();
    }

    public void cancelLoad() {
        // Marks the load finished and failed without onLoadResult, so loadState, loadTime and the
        // owning chain are not updated; a load that has already finished is left as it is.
        if (!loadFinished) {
            loadFinished = true;
            loadFailed = true;
        }
    }

    public void reset() {
        // Clears only the load flags and priceFiltered; consumed, shown, timedOut, loadState and
        // price keep their values.
        loadStarted = false;
        loadFinished = false;
        loadSucceeded = false;
        loadFailed = false;
        priceFiltered = false;
    }

    /** 整条链表上的加载器一起销毁 */
    public void destroyChain() {
        AdLoader loader = this;
        while (loader != null) {
            // next is read before the links are cleared, or the walk would stop after the first
            // loader; loaders before this one, reached only through prev, are not destroyed.
            AdLoader nextLoader = loader.next;
            loader.destroy();
            loader.next = null;
            loader.prev = null;
            loader = nextLoader;
        }
    }

    // ---------------- 加载结果 ----------------

    protected void onLoadResult(boolean success, String msg) {
        // A repeat of the same outcome is ignored, but an opposite one is recorded: after
        // onLoadTimeout, a late onAdLoaded still gets through, flips the loader to succeeded and
        // tells the chain again.
        if (loadFinished && loadSucceeded == success) {
            return;
        }
        loadFinished = true;
        loadSucceeded = success;
        loadFailed = !success;
        errorMsg = msg;
        // loadTime stamps the last recorded result, on the same clock as startTime.
        loadTime = SystemClock.uptimeMillis();
        loadState = success ? 2 : AdLoadInfo.LoadState.FAILED; // 2: 加载成功
        TimedServiceCalls.applyConfig(positionId, adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}), status, getSourceName());
        if (success) {
            // reportAdExtras runs only on success and before the chain is told, so the ad's extras
            // are already recorded when the chain reacts.
            reportAdExtras();
        }
        if (ownerChain != null) {
            // The chain is told of successes and failures alike, but only when an owner was set
            // through setOwnerChain.
            ownerChain.onLoadStart(this);
        }
    }

    /**
     * 子类拿到的回调：加载结果交给所在的请求链，展示中的事件转给请求方
     */
    private class LoaderListener implements AdEventListener2 {
        @Override
        public void onAdLoaded() {
            // Load results go only to onLoadResult and never reach outerListener; show-time events
            // set a flag where one applies and are passed on, and they are dropped when
            // outerListener is null.
            onLoadResult(true, null);
        }

        @Override
        public void onAdFailed(String msg) {
            onLoadResult(false, msg);
        }

        @Override
        public void onAdClicked() {
            clicked = true;
            if (outerListener != null) outerListener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            if (outerListener != null) outerListener.onAdClosed();
        }

        @Override
        public void onAdError() {
            if (outerListener != null) outerListener.onAdError();
        }

        @Override
        public void onAdShowed() {
            if (outerListener != null) outerListener.onAdShowed();
        }

        @Override
        public void onAdImpression() {
            // Only the impression marks the loader shown; onAdShowed just passes the event on.
            shown = true;
            if (outerListener != null) outerListener.onAdImpression();
        }

        @Override
        public void onAdReward() {
            if (outerListener != null) outerListener.onAdReward();
        }

        @Override
        public void onVideoFinished() {
            if (outerListener != null) outerListener.onVideoFinished();
        }

        @Override
        public void onSkippedVideo() {
            completed = true;
            if (outerListener != null) outerListener.onSkippedVideo();
        }
    }

    // ---------------- 状态 ----------------

    public boolean isLoading() {
        return loadStarted && !loadFinished;
    }

    public boolean isLoaded() {
        return loadFinished;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isFailed() {
        return loadFailed;
    }

    public boolean isReady() {
        // Expiry is decided by CachedAd.checkExpired; destroyed is not checked here, so a
        // destroyed loader can still count as ready.
        return loadSucceeded && !consumed && !isExpired();
    }

    public boolean isValid() {
        return !destroyed;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void markConsumed() {
        consumed = true;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    /** 加载超时：结果按失败处理 */
    public void onLoadTimeout() {
        timedOut = true;
        onLoadResult(false, "timeout");
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void markPreferred() {
        preferred = true;
    }

    /** 延迟加载：竞价广告先取价格，胜出后才真正加载 */
    public boolean isLazyLoad() {
        // True only for a bidding loader before its load starts; a non-bidding loader is never
        // lazy.
        return isBidding() && !loadStarted;
    }

    public void markShown() {
        shown = true;
    }

    public void markUsed() {
        used = true;
    }

    /** 自渲染广告的展示：视图由接入方渲染，这里记下已展示 */
    public void showAdInternal() {
        markShown();
    }

    public void showAdInternal(Activity activity) {
        showAdInternal();
    }

    /** 从当前加载器起，链上第一个加载成功且未使用的 */
    public AdLoader getSucceedLoader() {
        // Walks forward from this loader only, and the first succeeded, unconsumed loader wins
        // regardless of price or expiry; null means there is none.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.loadSucceeded && !loader.consumed) {
                return loader;
            }
        }
        return null;
    }

    public boolean isBidPending() {
        // Pending while a bidding loader has no price; a price of 0 set through setPrice still
        // counts as a price.
        return isBidding() && !hasPrice();
    }

    public boolean isPrimaryType() {
        return !isBidding();
    }

    public boolean isSecondaryType() {
        return isBidding();
    }

    /** 竞价结果：winner 为自己时胜出，否则落败 */
    public void markWinner(AdLoader winner) {
        // The winner gets onBidWin with null rather than a loser, and any other loader gets
        // onBidLoss with the winner.
        if (winner == this) {
            onBidWin(null);
        } else {
            onBidLoss(winner);
        }
    }

    public void countShare() {
        showCount++;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** 一条广告最多展示的次数 */
    public int getCacheLimit() {
        return positionConfigItem != null ? positionConfigItem.getMaxShowCount() : 0;
    }

    public void removeCache() {
        adCached = false;
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public boolean isShown() {
        return shown;
    }

    public boolean hasClicked() {
        return clicked;
    }

    public boolean hasCompleted() {
        return completed;
    }

    public boolean isDisposed() {
        // Consumed or destroyed loaders count as disposed; one that has only expired does not.
        return destroyed || consumed;
    }

    public boolean isCacheable() {
        return true;
    }

    public boolean isCached() {
        return adCached;
    }

    public boolean isLoadable() {
        return true;
    }

    public boolean isAvailable() {
        return isReady();
    }

    public boolean isExpired() {
        return CachedAd.checkExpired(this);
    }

    /** 缓存有效期（分钟） */
    public int getCacheMinutes() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public String getShowFailReason() {
        return showFailReason;
    }

    public void setShowFailReason(String reason) {
        this.showFailReason = reason;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // ---------------- 价格与竞价 ----------------

    public double getEcpm() {
        // A missing price reads as 0: a loader whose price is null reports 0.0 here and in
        // toString, while hasPrice still answers false.
        return price != null ? price : 0d;
    }

    public double getPrice() {
        return getEcpm();
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setEstimatedPrice(Double price) {
        this.price = price;
    }

    public boolean hasPrice() {
        return price != null;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return positionConfigItem != null ? positionConfigItem.getWeightL() : 0;
    }

    public boolean isBidding() {
        return bidEnabled;
    }

    /** 客户端竞价：以广告网络返回的广告所带的价格出价 */
    public boolean isClientBidding() {
        // Every bidding loader is client bidding unless a subclass answers true to
        // isServerBidding.
        return isBidding() && !isServerBidding();
    }

    /** 服务端竞价：价格来自服务端竞价请求（{@link #requestBid()}），由这类加载器回答 */
    public boolean isServerBidding() {
        return false;
    }

    /** 多方竞价：广告源配置的竞价策略（bidStrategyType），即 {@link #isBidding()} 所答 */
    public boolean isMultiBidding() {
        return isBidding();
    }

    public void setBidEnabled(boolean bidEnabled) {
        this.bidEnabled = bidEnabled;
    }

    /** 竞价胜出 */
    public void onBidWin(AdLoader loser) {
    }

    /** 竞价失败 */
    public void onBidLoss(AdLoader winner) {
    }

    // ---------------- 身份与配置 ----------------

    public String getPositionId() {
        return positionId;
    }

    public String getAdId() {
        return adUnitId;
    }

    public ContentLoader getAdSource() {
        return contentLoader;
    }

    public String getSourceName() {
        // The platform's path comes first; the config item's platform name is used only when there
        // is no content loader, and the result is null when both are absent.
        return contentLoader != null ? contentLoader.getPath() : positionConfigItem != null ? positionConfigItem.getAdPlatform() : null;
    }

    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    public int getAdStyle() {
        return positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
    }

    public int getPositionType() {
        return positionConfigBean != null ? positionConfigBean.getAdPositionType() : 0;
    }

    public PositionConfigBean.PositionConfigItem getConfigItem() {
        return positionConfigItem;
    }

    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        this.positionConfigBean = positionConfigBean;
    }

    public AdRequestState getRequestState() {
        return requestState;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setRecordShowCount(boolean recordShowCount) {
        this.recordShowCount = recordShowCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setRegionInfo(RegionLookup.RegionInfo regionInfo, Catalog.Measurements measurements) {
        this.regionInfo = regionInfo;
        this.measurements = measurements;
    }

    public AdRequestController2 getRequestController() {
        return requestController;
    }

    public void setAdRequest(AdRequestController2 request, String adKey) {
        this.requestController = request;
        this.adKey = adKey;
    }

    public SessionToken getSessionToken() {
        return sessionToken;
    }

    public void setCallbackHolder(SessionToken sessionToken) {
        this.sessionToken = sessionToken;
    }

    /** 本次请求的 ID */
    public String getRequestId() {
        // The request ID is the session token's text, null until setCallbackHolder supplies a
        // token.
        return sessionToken != null ? sessionToken.getTokenText() : null;
    }

    /** 唯一标识：平台 + 广告单元 */
    public String getLoaderKey() {
        // Built by string concatenation, so missing parts print as "null": platform "p" and unit
        // "42" give "p_42".
        return getSourceName() + "_" + adUnitId;
    }

    public String getName() {
        return getSourceName() + " " + adUnitId;
    }

    public AdPositionConfig getStatistics() {
        return statistics;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public AdLoadInfo getLoadInfo() {
        AdLoadInfo info = new AdLoadInfo();
        info.setSourceType(getAdSourceType());
        info.setPriority(priority);
        info.setSlotId(positionId);
        info.setAdUnitId(adUnitId);
        info.setAdCode(getSourceName());
        info.setRequestId(getRequestId());
        info.setEcpm(getEcpm());
        return info;
    }

    public boolean isPreload() {
        return preload;
    }

    public void markCached() {
        adCached = true;
    }

    public void lock() {
        locked = true;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getShowCount() {
        return showCount;
    }

    // ---------------- 请求链 ----------------

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        // Setting next does not set the other loader's prev; callers link both directions
        // themselves.
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdRequestChain getOwnerChain() {
        return ownerChain;
    }

    public void setOwnerChain(AdRequestChain ownerChain) {
        this.ownerChain = ownerChain;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public AdLoader getBackupLoader() {
        return backupLoader;
    }

    public void setBackupLoader(AdLoader backupLoader) {
        this.backupLoader = backupLoader;
    }

    @Override
    public String toString() {
        return logTag + "[" + getSourceName() + " " + adUnitId + " " + getEcpm() + "]";
    }
}
