/*
 * Adds a server-to-server bidding flow for the TTAdSdk ad library on top of BaseAdLoader.
 * requestBid asks CsjBiddingClient for a bid on the position from getAdPosition. The response is
 * handed to the main thread: a good one stores its adm in bidAdm and passes the price and the win
 * and loss notice URL lists to initParams, while any failure goes through finishWithError to
 * loadAdInternal, which reports the error and fires reportBeaten. startLoad writes the computed
 * price into bidAdm before the base load runs, and buildAdSlot hands bidAdm to the AdSlot through
 * withBid. reportBeating, reportBeaten and preloadTrackingUrls send HTTP requests to URLs read
 * from the JSON string arrays in reportKey and slotId.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract bidding loader; subclasses must supply getAdPosition, and may override getBidObject and
 * applyBuilderParams to change what reportAdExtras records and what goes into the AdSlot.
 */
public abstract class BaseBidAdSource extends BaseAdLoader {
    /**
     * Holds the adm of the latest bid response, and is set even when that response fails.
     * startLoad fills a price placeholder in it, and buildAdSlot attaches it to the slot only when
     * it is non-empty.
     */
    public String bidAdm;
    /**
     * When true, buildAdSlot calls supportRenderControl on the builder; nothing in this class sets
     * it.
     */
    public boolean renderControlEnabled;

    public BaseBidAdSource(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, AdRequestState adRequestState,
                           String str) {
        super(context, contentLoader, positionConfigItem, adEventListener, adRequestState, str);
    }

    /**
     * Main-thread end of every failed bid, reached only through finishWithError; str is the status
     * code and str2 the message.
     */
    private void loadAdInternal(String str, String str2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // A loader that is already destroyed ignores a late result, so no request is sent and no
        // notices fire after teardown.
        if (this.destroyed) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1711010429215L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        markLoadEnd();
        // Status and message travel as one string, joined around a fixed separator from
        // StringDecoder.
        sendRequest(str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        // A failed bid also fires the notice URLs in slotId, with their placeholders filled as
        // reportBeaten does.
        reportBeaten();
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBeaten() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.slotId != null && isActive()) {
            AdLoader bidLoader = this.bidLoader;
            String str;
            if (bidLoader != null) {
                String name = bidLoader.getName();
                // Match the winning source name by hash first, then by the exact string
                int index = -1;
                switch (name.hashCode()) {
                    case -1818601297:
                        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 0;
                        }
                        break;
                    case -660666483:
                        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 1;
                        }
                        break;
                    case 70423:
                        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 2;
                        }
                        break;
                    case 93498907:
                        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 3;
                        }
                        break;
                    case 1202078029:
                        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 4;
                        }
                        break;
                    default:
                        break;
                }
                // Each of the five matched names picks its own label. An unknown name, or a null
                // bidLoader, gives "", so that placeholder is filled with nothing. For example, a
                // name whose hash is 70423 but whose text differs from the constant leaves index
                // at -1, and str becomes "".
                if (index == 0) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 1) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 2) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 3) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 4) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    str = "";
                }
            } else {
                str = "";
            }
            // A null parse result skips the loop, and no request is sent.
            List<String> listParseArray = com.alibaba.fastjson.JSON.parseArray(this.slotId, String.class);
            if (listParseArray != null) {
                for (String str2 : listParseArray) {
                    // Three replacements run in order on each URL: a fixed substitution, then the
                    // price text, then the label.
                    String strReplace = str2.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The price is inserted as the String.valueOf text of bidPrice, so its format
                    // follows that field's type.
                    String price = String.valueOf(this.bidPrice);
                    String url = strReplace.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), price).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                    LogUtil.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.bidPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                    ((HttpRequestBuilder2) HttpRequestBuilder2.create(AppSdk.getApplication()).url(url).onSuccess(str3 -> {
                        reportTrackingUrl(str3);
                    }).onError(volleyError -> {
                        logLoadError(volleyError);
                    }).build()).execute();
                }
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429216L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBeating() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.reportKey != null && isActive()) {
            List<String> listParseArray = com.alibaba.fastjson.JSON.parseArray(this.reportKey, String.class);
            if (listParseArray != null) {
                for (String str : listParseArray) {
                    ((HttpRequestBuilder2) HttpRequestBuilder2.create(AppSdk.getApplication()).url(str).onSuccess(str2 -> {
                        reportLoadedUrl(str2);
                    }).onError(volleyError -> {
                        logRequestError(volleyError);
                    }).build()).execute();
                }
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        double price = this.myPrice / 1000.0 / 100.0;
        // The price goes in only when the kill switch is off and a bid adm exists; otherwise only
        // a log line is written. super.startLoad runs in both cases.
        if (!AdConfigManager.getInstance().isKillSwitchOn() && !TextUtils.isEmpty(this.bidAdm)) {
            // The field keeps the substituted text, and buildAdSlot later sends exactly this
            // string with withBid.
            this.bidAdm = this.bidAdm.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.startLoad();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the library's ad manager for a new TTAdNative bound to this loader's context on every
     * call; nothing is cached.
     */
    public TTAdNative createAdNative2() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        TTAdNative tTAdNativeCreateAdNative = TTAdSdk.getAdManager().createAdNative(this.context);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTAdNativeCreateAdNative;
    }

    /**
     * Error callback for the requests sent by preloadTrackingUrls; it only writes a debug line.
     */
    private void logPreloadError(VolleyError volleyError) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogUtil.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the notice requests from reportBeaten; it only writes a debug line.
     */
    private void logLoadError(VolleyError volleyError) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogUtil.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the notice requests from reportBeaten; it only writes a debug line.
     */
    private void reportTrackingUrl(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogUtil.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the reportBeating requests; it only writes a debug line.
     */
    private void reportLoadedUrl(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the reportBeating requests; it only writes a debug line.
     */
    private void logRequestError(VolleyError volleyError) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the preloadTrackingUrls requests; it only writes a debug line.
     */
    private void reportPreloadUrl(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogUtil.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the bid callback. It forwards the adm, the parsed price and the win
     * and loss URL lists (each as a JSON array string) to initParams, in that order.
     */
    public static void reportBidWin(BaseBidAdSource baseBidAdSource, String str, Double d, String str2, String str3) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        baseBidAdSource.initParams(str, d, str2, str3);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportAdExtras() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObjectCreateExtraJson = null;
        try {
            // A result that is not a JSONObject throws ClassCastException, and the Throwable catch
            // below handles it, so the method never throws.
            JSONObject jSONObject = (JSONObject) fetchAdObject();
            if (jSONObject != null && jSONObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // A nested JSON text inside the outer object is parsed into a new object, and two
                // outer fields are copied into it. In org.json, putting a null value removes the
                // key, so a missing outer field leaves no entry.
                jSONObjectCreateExtraJson = new JSONObject(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                jSONObjectCreateExtraJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jSONObjectCreateExtraJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            // If parsing failed, only the class name of getBidObject is recorded. In this class
            // that object is null, so the name is recorded only when a subclass overrides
            // getBidObject.
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getBidObject() != null) {
                String name = getBidObject().getClass().getName();
                AdDataStore.recordBidderClass(name);
            }
        } finally {
            // Whatever was parsed is stored, even when reading the response failed
            if (jSONObjectCreateExtraJson != null) {
                // If the nested text could not be parsed, the object is still null and nothing is
                // stored. A failure in a later put still stores whatever was parsed.
                AdDataStore.storeFirst(jSONObjectCreateExtraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDataStore.storeSecond(jSONObjectCreateExtraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDataStore.storeThird(jSONObjectCreateExtraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDataStore.storeFourth(jSONObjectCreateExtraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDataStore.storeFifth(jSONObjectCreateExtraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429216L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null in this class; reportAdExtras uses this object only to record its class name
     * after a parse failure.
     */
    public Object getBidObject() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429216L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean supportsPreload() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429216L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isLoadable() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Logs two entries from the map and stores each one only if it is a String. A missing or
     * non-String value is logged but not stored, and a null map does nothing.
     */
    public void reportMapValues(Map<String, Object> map) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj2 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + obj);
            LogUtil.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + obj2);
            if (obj instanceof String) {
                AdDataStore.storeKey((String) obj);
            }
            if (obj2 instanceof String) {
                AdDataStore.storeValue((String) obj2);
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429216L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void preloadTrackingUrls() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.preloadTrackingUrls();
        List<String> listParseArray = com.alibaba.fastjson.JSON.parseArray(this.slotId, String.class);
        if (listParseArray != null) {
            for (String str : listParseArray) {
                String strReplace = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strReplace);
                ((HttpRequestBuilder2) HttpRequestBuilder2.create(AppSdk.getApplication()).url(strReplace).onSuccess(str2 -> {
                    reportPreloadUrl(str2);
                }).onError(volleyError -> {
                    logPreloadError(volleyError);
                }).build()).execute();
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429216L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can be called from any thread, including a network callback: it returns at once and runs
     * loadAdInternal on the main thread. The status and error arguments are passed unchanged.
     */
    public final void finishWithError(String status, String error) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postToMain(() -> loadAdInternal(status, error));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429216L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 竞价时价格来自穿山甲服务端竞价请求 */
    @Override
    public boolean isServerBidding() {
        return isBidding();
    }

    @Override
    public void requestBid() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (isActive()) {
            // Without a position no bid request is sent, and the failure goes straight to
            // finishWithError.
            if (TextUtils.isEmpty(getAdPosition())) {
                finishWithError(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis2 > 1711010429216L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            CsjBiddingClient client = CsjBiddingClient.Holder.INSTANCE;
            // The position, app id, ad unit id and client IP are read once, before the callback
            // exists, so the request uses these values.
            String adPosition = getAdPosition();
            String str = this.appId;
            String str2 = this.adUnitId;
            String str3 = this.clientIp;
            ResultCallback5 callback = new ResultCallback5() {
                // Runs on the main thread through postResponse and decides between recording a win
                // and finishing with an error.
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    String statusCode = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }
                    // bidAdm is overwritten before the status check, so a failed response still
                    // replaces it, and a later buildAdSlot sends whatever adm came back.
                    BaseBidAdSource.this.bidAdm = resp.getAdm();
                    // A win needs the status to equal a fixed success code and a non-empty adm;
                    // anything else falls through to finishWithError with the response's status.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode)
                            && !TextUtils.isEmpty(BaseBidAdSource.this.bidAdm)) {
                        try {
                            // The price is parsed from its text, so a response price of 12.5
                            // becomes "12.5" and then 12.5. An exception here or inside
                            // reportBidWin turns the status into 512 and falls through to the
                            // error path.
                            Double dValueOf = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winNoticeUrlList = resp.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrlList = resp.getLossNoticeUrlList();
                            BaseBidAdSource baseBidAdSource = BaseBidAdSource.this;
                            BaseBidAdSource.reportBidWin(baseBidAdSource, baseBidAdSource.bidAdm, dValueOf,
                                    JSON.toJSONString(winNoticeUrlList), JSON.toJSONString(lossNoticeUrlList));
                            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis2 > 1711010429178L) {
                                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            statusCode = String.valueOf(512);
                        }
                    }
                    // The response description is used as the message, with a fixed fallback when
                    // it is empty.
                    String desc = resp.getDesc();
                    BaseBidAdSource.this.finishWithError(statusCode, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                    long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis22 > 1711010429178L) {
                        System.out.println(jCurrentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Moves the response onto the main thread before any field of this loader is
                // touched.
                public void postResponse(CSJS2SBiddingBean.Resp resp) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    ThreadUtils2.postToMain(() -> handleResponse(resp));
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1711010429178L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String str) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    String message = TextUtils.isEmpty(str)
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : str;
                    BaseBidAdSource.this.finishWithError(String.valueOf(510), message);
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1711010429178L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    // The result must be a CSJS2SBiddingBean.Resp; any other type throws
                    // ClassCastException on the caller's thread.
                    postResponse((CSJS2SBiddingBean.Resp) obj);
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1711010429178L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // When bidding is enabled in AdConfigManager, the request also carries the client IP;
            // otherwise the slot bid is sent without it.
            if (AdConfigManager.getInstance().isBidEnabled()) {
                client.requestBidWithIp(adPosition, str, str2, str3, callback);
            } else {
                client.requestSlotBid(adPosition, str, str2, callback);
            }
        } else {
            onBidUnavailable();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1711010429216L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract String getAdPosition();

    /**
     * Builds the AdSlot for one ad with the adUnitId as code id. Image size is the app screen in
     * pixels and express size is the same in dp, with user id, media extra and orientation 1. For
     * example, a 1080 by 1920 pixel screen at density 3 gives 360 by 640 dp.
     */
    public AdSlot buildAdSlot() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        final AdSlot.Builder builderSetImageAcceptedSize = new AdSlot.Builder().setCodeId(this.adUnitId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(appScreenWidth, appScreenHeight);
        builderSetImageAcceptedSize.setExpressViewAcceptedSize(SizeUtils.px2dp(appScreenWidth), SizeUtils.px2dp(appScreenHeight)).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
        // Runs after the base settings, so an override can change them. Render control, withBid
        // and the splash sizing below are applied later, so they win over anything it sets for the
        // same fields.
        applyBuilderParams(builderSetImageAcceptedSize);
        if (this.renderControlEnabled) {
            builderSetImageAcceptedSize.supportRenderControl();
        }
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builderSetImageAcceptedSize.withBid(this.bidAdm);
        }
        // Splash slots use the container's measured size when both sides are positive; otherwise
        // they fall back to the screen size. A missing container or request state keeps the screen
        // size set above.
        if (getAdSourceType() == AdSourceType.SPLASH && this.requestState != null) {
            ViewGroup container = this.requestState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builderSetImageAcceptedSize.setImageAcceptedSize(width, height);
                    builderSetImageAcceptedSize.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                } else {
                    builderSetImageAcceptedSize.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                    builderSetImageAcceptedSize.setExpressViewAcceptedSize(SizeUtils.px2dp(appScreenWidth), SizeUtils.px2dp(appScreenHeight));
                }
            }
        }
        AdSlot adSlotBuild = builderSetImageAcceptedSize.build();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotBuild;
    }

    public void applyBuilderParams(AdSlot.Builder builder) {
        // Sets primeRit and adloadSeq on the builder only when auto-load is enabled in
        // AdConfigManager; otherwise it leaves the builder unchanged and logs just the ad unit id.
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isAutoLoadEnabled()) {
            LogUtil.infoSimple(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adloadSeq);
            builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
        } else {
            LogUtil.infoSimple(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1711010429215L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
