/*
 * Runs server-side bidding for ads from the KsAdSDK and reports its outcome. requestBid gets a bid
 * token from the SDK load manager using the scene from buildScene and sends it through
 * KuaiShouBiddingRequester. On a usable first bid it rewrites that bid's price and win notice URL,
 * keeps the JSON of the response in bidResponse and passes price and notice URLs to initParams.
 * Every failure path goes through reportNotice and postLoadTask to prepareAndLoad on the main
 * thread, which records the failure and sends the loss notice built from slotId. bidResponse is
 * shared state that buildScene attaches to later scenes once it is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手服务端竞价广告加载基类
 */
public abstract class BidAdBase extends BaseAdLoader {

    /**
     * Type codes written into the loss notice URL by reportBeaten: TYPE_BIDDING when the other
     * bidder's source name differs from one fixed name, TYPE_DEFAULT when it matches.
     */
    private static final int TYPE_DEFAULT = 1;
    private static final int TYPE_BIDDING = 2;

    /**
     * JSON of the rewritten bid response, set only in onBidResponse; buildScene passes it on only
     * when non-empty, so scenes built before a successful bid carry no bid response.
     */
    public String bidResponse;

    public BidAdBase(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem adSlot,
                     AdEventListener2 listener, AdRequestState loadType, String adVender) {
        super(context, contentLoader, adSlot, listener, loadType, adVender);
    }

    /**
     * Saves the string form of one entry, read by a fixed key, through AdDataStore; a null map or
     * a missing or null entry saves nothing.
     */
    public void reportRewardExtra(Map<String, Object> map) {
        long currentTime = System.currentTimeMillis();
        if (null != map) {
            Object object = map.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (null != object) {
                AdDataStore.saveRewardExtra(object.toString());
            }
        }
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static entry so the anonymous bid callback can forward a won bid to initParams;
     * onBidResponse passes the ecpm already divided by 100.
     */
    public static void reportBidResult(BidAdBase adLoader, String bidResponse, Double expAdPrice, String winUrl, String loseUrl) {
        long currentTime = System.currentTimeMillis();
        adLoader.initParams(bidResponse, expAdPrice, winUrl, loseUrl);
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static entry that lets the anonymous bid callback reach the private postLoadTask with a
     * failure code and description.
     */
    public static void reportNotice(BidAdBase adLoader, String postCode, String postDesc) {
        long currentTime = System.currentTimeMillis();
        adLoader.postLoadTask(postCode, postDesc);
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void postLoadTask(String postCode, String postDesc) {
        long currentTime = System.currentTimeMillis();
        // prepareAndLoad is handed to ThreadUtils2.postToMain instead of being called directly, so
        // the failure state and loss notice are handled on the main thread.
        ThreadUtils2.postToMain(() -> prepareAndLoad(postCode, postDesc));
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 记录快手广告的应用名、公司名、包名和描述信息。
     */
    @Override
    public void reportAdExtras() {
        long currentTime = System.currentTimeMillis();
        AdInfo ksAdInfo = null;
        try {
            // A failed fetch or a cast to AdInfo that does not hold is caught and logged, leaving
            // ksAdInfo null so nothing is saved.
            ksAdInfo = (AdInfo) fetchAdObject();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.error(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if(null != ksAdInfo){
            if (ksAdInfo.adBaseInfo != null) {
                // With an app name present, name, corporation and package are saved together;
                // otherwise productName is saved as the app name and corporation and package are
                // not written. The description is saved in both cases.
                if (!TextUtils.isEmpty(ksAdInfo.adBaseInfo.appName)) {
                    AdDataStore.saveAppName(ksAdInfo.adBaseInfo.appName);
                    AdDataStore.saveCorporation(ksAdInfo.adBaseInfo.corporationName);
                    AdDataStore.saveAppPackage(ksAdInfo.adBaseInfo.appPackageName);
                } else {
                    AdDataStore.saveAppName(ksAdInfo.adBaseInfo.productName);
                }
                AdDataStore.saveDescription(ksAdInfo.adBaseInfo.adDescription);
            }
        }
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /** 竞价时价格来自快手服务端竞价请求 */
    @Override
    public boolean isServerBidding() {
        // The price comes from the server bid only while isBidding is true.
        return isBidding();
    }

    @Override
    public void requestBid() {
        long currentTime = System.currentTimeMillis();
        // When the loader cannot load, onNotLoadable handles it and no token is fetched or bid
        // requested.
        boolean canLoad = isLoadable();
        if (canLoad) {
            String bidRequestToken = getBidToken();
            // A null or empty token, including the null that getBidToken returns without a load
            // manager, skips the request and reports code 504 through postLoadTask.
            if (!TextUtils.isEmpty(bidRequestToken)) {
                KuaiShouBiddingRequester.getInstance().requestBid(bidRequestToken, adUnitId, itemName, new ResultCallback5() {
                    @Override
                    public void onFailure(String desc) {
                        long currentTime = System.currentTimeMillis();
                        // A failed bid request is reported as code 510 with the requester's
                        // description.
                        reportNotice(BidAdBase.this, String.valueOf(510), desc);
                        long delay = System.currentTimeMillis() - currentTime;
                        if (delay > 1711010429550L) {
                            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    public void onBidResponse(KuaiShouS2SBiddingBean.Resp s2sResp) {
                        long currentTime = System.currentTimeMillis();
                        KuaiShouS2SBiddingBean.KsOriginResponse originResponse = s2sResp.getKsOriginResponse();
                        String code = String.valueOf(originResponse.getResult());
                        String desc = originResponse.getErrorMsg();
                        List<KuaiShouS2SBiddingBean.AdBids> list = originResponse.getAdBidsList();
                        boolean isSuccess = false;
                        // Only result 1 with at least one bid counts; only the first bid in the
                        // list is used and any others are ignored.
                        if (originResponse.getResult() == 1L && !list.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids bids = list.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(bids.getBidEcpm()))) {
                                String win_url = bids.getWinNoticeUrl();
                                long price = bids.getEcpm();
                                if (!TextUtils.isEmpty(win_url)) {
                                    // The placeholder in the win notice URL is replaced by the
                                    // bid's ecpm; for an ecpm of 1500 every occurrence becomes
                                    // "1500".
                                    win_url = win_url.replace(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(price));
                                }
                                // Protobuf messages cannot be changed in place, so the first bid
                                // is rebuilt with bidEcpm set to the ecpm and the rewritten win
                                // URL, and a new response is built with it at index 0 and
                                // reassigned to originResponse.
                                try {
                                    // 1 构建 adBids 对象
                                    KuaiShouS2SBiddingBean.AdBids adBids = bids.toBuilder().setBidEcpm(price).setWinNoticeUrl(win_url)
                                            .build();

                                    // 2 获取原始响应对象
                                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = originResponse;

                                    // 3 替换特定索引的 adBids 对象
                                    ksOriginResponse = ksOriginResponse.toBuilder().setAdBids(0, adBids).build();

                                    // 4 使用新的 KsOriginResponse 对象
                                    originResponse = ksOriginResponse;
                                    // The rewritten response is stored as JSON so later calls to
                                    // buildScene can pass it to the SDK through setBidResponse.
                                    bidResponse = JsonFormat.printToString(originResponse);
                                    // Floating division: an ecpm of 1500 gives a bidPrice of 15.0.
                                    Double bidPrice = bids.getEcpm() / 100.0;
                                    reportBidResult(BidAdBase.this, bidResponse, bidPrice, win_url, bids.getLossNoticeUrl());
                                    // isSuccess is set only after reportBidResult returns, so an
                                    // exception in building, serializing or initParams lands in
                                    // the catch and turns the result into code 512.
                                    isSuccess = true;
                                } catch (Exception e) {
                                    code = String.valueOf(512);
                                    desc = StringDecoder.decode(new byte[] {}, new byte[] {});
                                }
                            }
                        }
                        // Every unsuccessful path ends here with one notice. Example: result 1
                        // with an empty bid list keeps code "1", and an empty error message is
                        // replaced by a fixed text before reportNotice runs.
                        if (!isSuccess) {
                            if (TextUtils.isEmpty(code)) {
                                code = String.valueOf(512);
                            }
                            if (TextUtils.isEmpty(desc)) {
                                desc = StringDecoder.decode(new byte[] {}, new byte[] {});
                            }
                            reportNotice(BidAdBase.this, code, desc);
                        }
                        long delay = System.currentTimeMillis() - currentTime;
                        if (delay > 1711010429550L) {
                            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long currentTime = System.currentTimeMillis();
                        // The result object is cast to Resp; an object of any other type throws
                        // ClassCastException here.
                        onBidResponse((KuaiShouS2SBiddingBean.Resp) o);
                        long delay = System.currentTimeMillis() - currentTime;
                        if (delay > 1711010429550L) {
                            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                });
            } else {
                postLoadTask(String.valueOf(504), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            onNotLoadable();
        }
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns null when the load manager is absent; otherwise the token is built from the current
     * scene, including bidResponse when one is already set.
     */
    private String getBidToken() {
        long currentTime = System.currentTimeMillis();
        if (null == KsAdSDK.getLoadManager()) {
            long delay = System.currentTimeMillis() - currentTime;
            if (delay > 1711010429551L) {
                System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        String bidToken = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return bidToken;
    }

    /**
     * Does nothing once the loader is destroyed, so failures posted after destruction are dropped.
     */
    private void prepareAndLoad(String postCode, String postDesc) {
        long currentTime = System.currentTimeMillis();
        boolean adClosed = destroyed;
        if (adClosed) {
            long delay = System.currentTimeMillis() - currentTime;
            if (delay > 1711010429551L) {
                System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        markLoadStarted();
        // The stored message is the code and the description joined by a fixed separator, e.g.
        // code 504 and its text.
        setLoadFailMessage(postCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + postDesc);
        // After marking the load started and recording the failure, the loss notice is sent.
        reportBeaten();
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sends the loss notice only when slotId is non-null; slotId is used as a URL template whose
     * placeholders are filled before the request.
     */
    @Override
    public void reportBeaten() {
        long currentTime = System.currentTimeMillis();
        if (null != slotId) {
            String adVender = "";
            // Without a bidLoader the source name stays empty and is compared as it is.
            if (bidLoader != null) {
                adVender = bidLoader.getSourceName();
            }
            // The chosen code is written into the URL; the description below is picked only for
            // TYPE_BIDDING, and TYPE_DEFAULT keeps the initial text.
            int code = !adVender.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ? TYPE_BIDDING : TYPE_DEFAULT;

            /**
             * 需根据不同广告源的错误码和提示语映射至统一
             */
            String desc = StringDecoder.decode(new byte[] {}, new byte[] {});
            // Three fixed source names each map to their own description, with a fallback text for
            // any other source.
            if (code == TYPE_BIDDING) {
                if (adVender.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    desc = StringDecoder.decode(new byte[] {}, new byte[] {});
                } else if (adVender.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    desc = StringDecoder.decode(new byte[] {}, new byte[] {});
                } else if (adVender.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    desc = StringDecoder.decode(new byte[] {}, new byte[] {});
                } else {
                    desc = StringDecoder.decode(new byte[] {}, new byte[] {});
                }
            }
            // String.replace swaps every occurrence of each placeholder, in turn with bidPrice,
            // the type code and the chosen description, which is inserted exactly as it stands.
            String postUrl = slotId.replace(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(bidPrice)).replace(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(code)).replace(StringDecoder.decode(new byte[] {}, new byte[] {}), desc);
            LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + slotId);
            LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + postUrl);
            // The request result is only logged through logBidSuccess or logNetworkError; nothing
            // is retried or stored.
            HttpRequestBuilder2.create(AppSdk.getApplication()).url(postUrl).onSuccess(strResponse -> {
                logBidSuccess(strResponse);
            }).onError(error -> {
                logNetworkError(error);
            }).build().execute();
        }
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sends the win notice only when reportKey is non-null, filling its placeholders with
     * getEcpm() and myPrice; the response is only logged.
     */
    @Override
    public void reportBeating() {
        long currentTime = System.currentTimeMillis();
        if (null != reportKey) {
            LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + String.valueOf(getEcpm()));
            String reportUrl = reportKey.replace(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(getEcpm())).replace(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(myPrice));
            LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + reportUrl);
            HttpRequestBuilder2.create(AppSdk.getApplication()).url(reportUrl).onSuccess(strResponse -> {
                logBidFailure(strResponse);
            }).onError(error -> {
                logRequestError(error);
            }).build().execute();
        }
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * adUnitId is parsed with Long.parseLong, so a non-numeric unit id throws
     * NumberFormatException. The reward callback extra data carries the current ecpm and the user
     * id under fixed keys.
     */
    public KsScene.Builder buildScene() {
        long currentTime = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(adUnitId));
        Map<String, String> extra = new HashMap<>();
        extra.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(getEcpm()));
        extra.put(StringDecoder.decode(new byte[] {}, new byte[] {}), getUserId());
        builder.rewardCallbackExtraData(extra);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder;
    }

    /**
     * 该方法需返回广告是否可加载
     * @return true:可加载，false:不可加载
     */
    @Override
    public boolean isLoadable() {
        long currentTime = System.currentTimeMillis();
        // Adds nothing to the inherited check and returns its result unchanged.
        boolean canLoad = super.isLoadable();
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return canLoad;
    }

    /**
     * 该方法需返回广告是否有效
     * @return true:有效，false:无效
     */
    @Override
    public boolean isValid() {
        long currentTime = System.currentTimeMillis();
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Always reports the ad as valid, whatever its state.
        return true;
    }

    /**
     * Logs a fixed message when the loss notice succeeds; the response text is not used.
     */
    private void logBidSuccess(String response) {
        long currentTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Logs a fixed message when the loss notice request fails; the error is not inspected.
     */
    private void logNetworkError(VolleyError error) {
        long currentTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Logs a fixed message when the win notice request fails; the error is not inspected.
     */
    private void logRequestError(VolleyError error) {
        long currentTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Logs a fixed message when the win notice succeeds; the response text is not used.
     */
    private void logBidFailure(String response) {
        long currentTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag + StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 快手SDK未初始化时按加载失败处理，否则直接执行 runnable。
     * @param runnable 快手SDK可用时继续广告加载的方法回调。
     */
    public void runWhenReady(Runnable runnable) {
        long currentTime = System.currentTimeMillis();
        // Without a load manager the load is marked started and a fixed failure message is
        // recorded instead of running the task; otherwise the runnable runs at once on the calling
        // thread.
        if (null == KsAdSDK.getLoadManager()) {
            markLoadStarted();
            setLoadFailMessage(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            runnable.run();
        }
        long delay = System.currentTimeMillis() - currentTime;
        if (delay > 1711010429551L) {
            System.out.println(delay + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
