/*
 * Loads rewarded video ads through the GDT SDK for one ad position and takes part in bidding among
 * competing loaders. requestBid picks the path: under server-side bidding (sourceType 5 and
 * biddingMode 1) it fetches a bid from GdtBiddingSource using the SDK buyer id, then either passes
 * the token, price and win/loss URLs to initParams through dispatchBid or marks the load as
 * failed; otherwise it clears sourceId and estimatedPrice and calls performLoad. Subclasses supply
 * requestAd and showAd, which onBidWin and onBidLoss call only when biddingMode is not 1. Tracking
 * URLs held in sourceId and reportKey have placeholders filled in and are sent with
 * HttpRequestBuilder2. The host activity is held weakly in activityRef and resolved lazily by
 * getActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>广点通激励视频广告加载</p>
 */
public abstract class RewardVideoAdapter2 extends BaseAdLoader {

    // 上报地址中的占位符
    private static final String PRICE_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placeholder in the sourceId tracking URL; sendTrackingRequest replaces it with the deviceId
     * argument.
     */
    private static final String DEVICE_ID_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placeholder in the sourceId tracking URL; sendTrackingRequest replaces it with the isWin
     * flag as a decimal string.
     */
    private static final String RESULT_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once from AdConfigManager when the loader is built, so later config changes do not
     * affect this instance. The value 1 turns on the server-bidding branches in requestBid,
     * isServerBidding, isAvailable, reportBeating, sendTrackingRequest and onPriceUpdated.
     */
    public final int biddingMode = AdConfigManager.getInstance().getBidType();

    /**
     * Held weakly so the loader does not keep an activity alive. getActivity fills it; once the
     * activity is collected, getActivity resolves it again.
     */
    public WeakReference<Activity> activityRef;

    public RewardVideoAdapter2(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener2 callback, AdRequestState requestId, String publisherId) {
        super(context, contentLoader, positionConfig, callback, requestId, publisherId);
        // Fills activityRef at construction, from the given context or else the current top
        // activity.
        getActivity();
    }

    /**
     * <p>上报请求成功</p>
     */
    private void logRequest(String adId) {
        // Success listener for the HTTP request in sendTrackingRequest. It only writes a debug log
        // and ignores the response body.
        long startTime = System.currentTimeMillis();
        LogUtil.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>上报请求失败</p>
     */
    private void onLoadError(VolleyError error) {
        // Error listener for the request sent by reportBeating. It only logs at debug level.
        long startTime = System.currentTimeMillis();
        LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>回调加载结果</p>
     */
    public static void dispatchLoad(RewardVideoAdapter2 rewardVideoLoader, String resultContext) {
        // Static bridge used by the bid callback's handleFailure to record the failure text
        // through setLoadFailMessage.
        long startTime = System.currentTimeMillis();
        rewardVideoLoader.setLoadFailMessage(resultContext);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>关闭广告</p>
     */
    public static void dispatchClose(RewardVideoAdapter2 rewardVideoLoader) {
        // Calls notifyLoadFailed on the given loader. The bid callback's handleFailure uses it to
        // turn a failed bid into a failed load.
        long startTime = System.currentTimeMillis();
        rewardVideoLoader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>请求错误</p>
     */
    private void onRequestError(VolleyError error) {
        // Error listener for the request in sendTrackingRequest. It logs at debug level; no retry
        // happens.
        long startTime = System.currentTimeMillis();
        LogUtil.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求获取到正常的数据
     */
    private void onRequestSuccess(String jsonData) {
        // Success listener for the request sent by reportBeating. It logs at debug level and does
        // not parse the body.
        long startTime = System.currentTimeMillis();
        LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from processResponse to initParams. The price it receives has already been
     * divided by 100.
     */
    public static void dispatchBid(RewardVideoAdapter2 rewardVideoLoader, String bidsToken, Double price, String winUrl, String loseUrl) {
        long startTime = System.currentTimeMillis();
        rewardVideoLoader.initParams(bidsToken, price, winUrl, loseUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportAdExtras() {
        // Builds a small JSON summary of the current ad object, logs it in debug builds, then
        // saves five of its values to AdDataStore.
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = null;
        try {
            // fetchAdObject must return a JSONObject or null; any other type throws
            // ClassCastException, which the catch below handles.
            JSONObject adJson = (JSONObject) fetchAdObject();
            if (adJson != null) {
                jSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // The nested object is parsed from a string field of adJson. If that text is not
                // valid JSON, the JSONException skips the last two puts, so only three keys are
                // present when the store step runs.
                JSONObject jSONObject2 = new JSONObject(adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            if (AppSdk.isDebugBuild()) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (jSONObject != null ? jSONObject.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable th2) {
            // The outer catch only logs, and execution then continues to the store block below.
            // This inner catch runs only if the logging itself throws; it stores the same values
            // and rethrows.
            try {
                th2.printStackTrace();
                LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable th3) {
                if (jSONObject != null) {
                    AdDataStore.storeFirst(jSONObject.optString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            null));
                    AdDataStore.storeSecond(jSONObject.optString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            null));
                    AdDataStore.storeThird(jSONObject.optString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            null));
                    AdDataStore.storeFourth(jSONObject.optString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            null));
                    AdDataStore.storeFifth(jSONObject.optString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            null));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th3;
            }
        }
        // Runs whenever jSONObject was created, even if parsing stopped part way. Each store reads
        // its key with null as the default, so a missing key stores null.
        if (jSONObject != null) {
            AdDataStore.storeFirst(jSONObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    null));
            AdDataStore.storeSecond(jSONObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    null));
            AdDataStore.storeThird(jSONObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    null));
            AdDataStore.storeFourth(jSONObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    null));
            AdDataStore.storeFifth(jSONObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    null));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 抛出错误，给外部处理
     *
     * @param errorCode 错误码
     * @param message   错误消息
     */
    public void notifyFailure(int errorCode, String message) {
        // Reports an error to adListener. An AdEventListener gets the code and message wrapped in
        // a LabeledId through onSaved; any other listener gets onAdError with neither. A null
        // listener is skipped.
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdEventListener) {
                ((AdEventListener) adListener).onSaved(new LabeledId(errorCode, message));
            } else {
                adListener.onAdError();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 服务端竞价（价格来自竞价请求）的条件，与 requestBid、onPriceUpdated 相同 */
    @Override
    public boolean isServerBidding() {
        // Example: sourceType 5 with biddingMode 0 returns false, and onPriceUpdated then takes
        // the price from priceNumber instead of the stored estimate.
        return sourceType == 5 && biddingMode == 1;
    }

    /**
     * 服务端竞价时先请求竞价结果，否则直接加载
     */
    @Override
    public void requestBid() {
        long startTime = System.currentTimeMillis();
        if (sourceType == 5) {
            if (biddingMode == 1) {
                // The buyer id comes from the GDT SDK and is sent with the bid request. If it is
                // null or empty, the load fails at once and no network request is made.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429366L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The first argument is getAdUnitId(), which returns the platform app id, and the
                // second is the adUnitId field. All results are handed to the main thread before
                // any loader state is touched.
                GdtBiddingSource.getInstance().requestBid(getAdUnitId(), adUnitId, buyerId, getRequestId(), new ResultCallback5() {

                    // Runs on the main thread. It marks the load as failed, records "code +
                    // separator + message" as the failure text, then sends a tracking request with
                    // an empty device id, price 0 and isWin 4. That request is sent only if
                    // sourceId is already set.
                    private void handleFailure(String errCode, String errMsg) {
                        long startTime = System.currentTimeMillis();
                        dispatchClose(RewardVideoAdapter2.this);
                        dispatchLoad(RewardVideoAdapter2.this, errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                        sendTrackingRequest("", 0, 4);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429365L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Both onFailure and processResponse report failure through here, so
                    // handleFailure always runs on the main thread.
                    private void postFailure(String errCode, String errMsg) {
                        long startTime = System.currentTimeMillis();
                        ThreadUtils2.postToMain(() -> handleFailure(errCode, errMsg));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429365L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Uses only the first bid of the first seat. An empty seat or bid list, or an
                    // exception while passing the bid on, falls through to the failure path.
                    private void processResponse(GDTS2SBiddingBean.Resp response) {
                        long startTime = System.currentTimeMillis();
                        String token = response.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = response.getSeatbidList();
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    try {
                                        // The bid price is in hundredths. Example: getPrice() 1250
                                        // gives 12.5, which dispatchBid passes to initParams.
                                        Double price = (double) bid.getPrice() / 100;
                                        dispatchBid(RewardVideoAdapter2.this, token, price, bid.getNurl(), bid.getLurl());
                                        long elapsed = System.currentTimeMillis() - startTime;
                                        if (elapsed > 1711010429365L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return;
                                    } catch (Exception e) {
                                        // 出价处理失败时按未竞得处理
                                    }
                                }
                            }
                        }
                        // Default failure is code "512" with a base message. When the response
                        // carries a non-empty nbr, that value becomes the code, and known codes
                        // append a matching suffix to the message; an unknown nbr keeps the base
                        // message.
                        String errCode2 = String.valueOf(512);
                        String errMsg2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(response.getNbr())) {
                            errCode2 = response.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode2)) {
                                errMsg2 += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode2)) {
                                errMsg2 += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode2)) {
                                errMsg2 += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode2)) {
                                errMsg2 += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode2)) {
                                errMsg2 += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode2)) {
                                errMsg2 += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode2)) {
                                errMsg2 += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode2)) {
                                errMsg2 += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode2)) {
                                errMsg2 += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode2)) {
                                errMsg2 += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode2)) {
                                errMsg2 += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        postFailure(errCode2, errMsg2);
                        long elapsed2 = System.currentTimeMillis() - startTime;
                        if (elapsed2 > 1711010429365L) {
                            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Called by onSuccess on the SDK callback thread. It moves parsing to the main
                    // thread.
                    public void onResponse(GDTS2SBiddingBean.Resp s2sBiddingRes) {
                        long startTime = System.currentTimeMillis();
                        ThreadUtils2.postToMain(() -> processResponse(s2sBiddingRes));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429365L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        long startTime = System.currentTimeMillis();
                        // A transport-level failure is reported with code "510" and the callback's
                        // message.
                        postFailure(String.valueOf(510), message);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429365L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        long startTime = System.currentTimeMillis();
                        // The result must be a GDTS2SBiddingBean.Resp; any other type throws
                        // ClassCastException here on the callback thread.
                        onResponse((GDTS2SBiddingBean.Resp) data);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429365L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // Without server bidding, sourceId and estimatedPrice are cleared so a bid from an
                // earlier attempt cannot reach sendTrackingRequest or onPriceUpdated. The ad then
                // loads at once.
                sourceId = null;
                estimatedPrice = null;
                performLoad();
            }
        } else {
            // Other source types also clear the bid state and load directly.
            sourceId = null;
            estimatedPrice = null;
            performLoad();
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1711010429366L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报竞价结果
     */
    @Override
    public void reportBeaten() {
        long startTime = System.currentTimeMillis();
        // Sends the sourceId tracking URL with the MD5 of the device id, the current bidPrice and
        // result flag 1.
        sendTrackingRequest(Md5Utils.md5(DeviceInfo.getDeviceId(AppSdk.getApplication())), bidPrice, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBeating() {
        long startTime = System.currentTimeMillis();
        // Only under server bidding and when reportKey is set. The replaced URL is written back to
        // reportKey, so later calls find no placeholder left; a myPrice of 0 fills it with an
        // empty string.
        if (reportKey != null && sourceType == 5 && biddingMode == 1) {
            reportKey = reportKey.replace(PRICE_PLACEHOLDER, myPrice == 0 ? "" :
                    String.valueOf(myPrice));
            ((HttpRequestBuilder2) HttpRequestBuilder2.create(AppSdk.getApplication()).setUrl(reportKey).setSuccessListener(this::onRequestSuccess)
                    .setErrorListener(this::onLoadError).build()).execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>创建激励视频广告</p>
     *
     * @param adUnitId 广告id
     */
    public RewardVideoAD createRewardVideoAd(Context activity, String adUnitId, RewardVideoADListener adListener, String loadAdParams) {
        // mutedMode 0 leaves muting unspecified, 1 means sound on (isMuted false), and any other
        // value mutes.
        long startTime = System.currentTimeMillis();
        Boolean isMuted = null;
        if (mutedMode != 0) {
            if (mutedMode == 1) {
                isMuted = false;
            } else {
                isMuted = true;
            }
        }
        RewardVideoAD rewardVideoAD;
        // Without load params, the SDK's own default is used when muting is unspecified. With load
        // params, the five-argument constructor needs a value, so unspecified becomes muted.
        // Example: mutedMode 0 with params "x" builds a muted ad.
        if (TextUtils.isEmpty(loadAdParams)) {
            if (isMuted == null) {
                rewardVideoAD = new RewardVideoAD(activity, adUnitId, adListener);
            } else {
                rewardVideoAD = new RewardVideoAD(activity, adUnitId, adListener, isMuted);
            }
        } else {
            if (isMuted != null) {
                rewardVideoAD = new RewardVideoAD(activity, adUnitId, adListener, isMuted, loadAdParams);
            } else {
                rewardVideoAD = new RewardVideoAD(activity, adUnitId, adListener, true, loadAdParams);
            }
        }
        // Server-side verification data (user id and custom data) is attached before the ad is
        // returned. The caller loads the ad after this point.
        ServerSideVerificationOptions options2 = new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId()).setCustomData(getCustomData()).build();
        rewardVideoAD.setServerSideVerificationOptions(options2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    /**
     * Subclass starts the actual SDK load. onBidWin calls it after a win when biddingMode is not
     * 1.
     */
    public abstract void requestAd();

    /**
     * Subclass reacts to a lost bid. onBidLoss passes a text picked from the winner's ad source
     * and this loader's bidPrice.
     */
    public abstract void showAd(String adKey, int showResult);

    /**
     * <p>状态值</p>
     */
    public interface BidState {

        int STATE_UNSET = -1;
        int STATE_READY = 1;
        int STATE_LOADING = 2;
        int STATE_LOADED = 3;
        int STATE_ERROR = 4;
        int STATE_BIDDING = 5;
    }

    @Override
    public void onBidLoss(AdLoader bestAdLoader) {
        long startTime = System.currentTimeMillis();
        // After the base handling, showAd runs only for a bidding loader whose biddingMode is not
        // 1, since isAvailable is true exactly when biddingMode is 1.
        super.onBidLoss(bestAdLoader);
        if (isBidding() && !isAvailable()) {
            // The text passed to showAd depends only on whether the winning loader's ad source
            // path equals one fixed value.
            String priceText = bestAdLoader.getAdSource().getPath().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            showAd(priceText, bidPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        // Goes through getActivity, so a collected activity is looked up again instead of
        // reporting stale state.
        boolean isActivity = getActivity() != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isActivity;
    }

    @Override
    public NativeAdLayout wrapListener(NativeAdLayout listener) {
        long startTime = System.currentTimeMillis();
        // Returns a new NativeAdViewWrapper around the given layout; the argument itself is not
        // changed here.
        NativeAdViewWrapper nativeAdViewWrapper = new NativeAdViewWrapper(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdViewWrapper;
    }

    /**
     * <p>上报竞价结果</p>
     *
     * @param deviceId 用户id
     * @param myPrice  自己的出价
     */
    public void sendTrackingRequest(String deviceId, int myPrice, int isWin) {
        // Fills the price, device id and result placeholders in sourceId and requests the URL, but
        // only under server bidding with sourceId set. Example: deviceId "", myPrice 0, isWin 4
        // fills the price and device fields with empty strings and the result field with "4".
        long startTime = System.currentTimeMillis();
        if (sourceId != null && sourceType == 5 && biddingMode == 1) {
            // The replaced URL is written back to sourceId, so a second call finds no placeholders
            // and requests the same filled URL again.
            sourceId = sourceId.replace(PRICE_PLACEHOLDER, myPrice == 0 ? "" :
                    String.valueOf(myPrice))
                    .replace(DEVICE_ID_PLACEHOLDER, deviceId)
                    .replace(RESULT_PLACEHOLDER, String.valueOf(isWin));
            LogUtil.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
            ((HttpRequestBuilder2) HttpRequestBuilder2.create(AppSdk.getApplication()).setUrl(sourceId)
                    .setSuccessListener(this::logRequest).setErrorListener(this::onRequestError)
                    .build()).execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean z = false;
        // Depends only on biddingMode being 1, not on whether an ad has loaded. onBidWin and
        // onBidLoss use it to skip their subclass calls under server bidding.
        if (biddingMode == 1) {
            z = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void applyExtras(Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        if (extras != null) {
            // Replaces adUnitId only when the looked-up value is a String. A missing key, another
            // type or a null map leaves adUnitId unchanged.
            Object objectValue = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (objectValue instanceof String) {
                adUnitId = (String) objectValue;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>获取广告id</p>
     */
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        // Returns the app id of the ad source, not the ad unit id. It throws ClassCastException if
        // the source is not a GdtPlatformAdapter.
        String value = ((GdtPlatformAdapter) getAdSource()).getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The type is resolved from this loader's state by AdSourceTypeMapping, not stored here.
        AdSourceType value = AdSourceTypeMapping.resolveSourceType(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public TitleBarView wrapAdRequest(TitleBarView imageaAdView) {
        long startTime = System.currentTimeMillis();
        // Returns a new TextViewWrapper around the given view.
        TextViewWrapper textViewWrapper = new TextViewWrapper(imageaAdView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textViewWrapper;
    }

    @Override
    public boolean isRewardSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This loader always reports reward support.
        return true;
    }

    /**
     * 保存价格
     *
     * @param priceNumber 单位：分
     * @param priceText   单位：元
     */
    public void onPriceUpdated(int priceNumber, String priceText) {
        // Example for sourceType 5: with biddingMode 1 the stored estimatedPrice is reused and the
        // arguments are ignored; otherwise a priceNumber of 350 gives 3.5, and -1 means no price.
        long startTime = System.currentTimeMillis();
        if (sourceType == 5) {
            if (biddingMode == 1) {
                if (estimatedPrice != null) {
                    setEstimatedPrice(estimatedPrice);
                }
            } else {
                if (priceNumber != -1) {
                    setEstimatedPrice(priceNumber / 100.0);
                }
            }
        } else {
            // For other source types the price comes from priceText. Null or non-numeric text
            // throws inside Double.valueOf and is ignored, which leaves the price unset.
            try {
                setEstimatedPrice(Double.valueOf(priceText));
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取activity上下文
     */
    public Activity getActivity() {
        long startTime = System.currentTimeMillis();
        Activity activity;
        // Reuses the cached activity while it is still reachable. Otherwise it tries the activity
        // behind context, then the top activity. The result is cached even when null, so the next
        // call tries again.
        if (activityRef != null && activityRef.get() != null) {
            activity = activityRef.get();
        } else {
            Activity activity2 = ActivityUtils.getActivityByContext(context);
            if (activity2 == null) {
                activity2 = ActivityUtils.getTopActivity();
            }
            activity = activity2;
            activityRef = new WeakReference<>(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    @Override
    public void onBidWin(AdLoader baseAdLoader) {
        long startTime = System.currentTimeMillis();
        // After the base handling, requestAd starts the load only for a bidding loader whose
        // biddingMode is not 1.
        super.onBidWin(baseAdLoader);
        if (isBidding()) {
            if (!isAvailable()) {
                requestAd();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429366L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
