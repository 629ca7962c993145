/*
 * Requests a server-to-server bid for one ad position and hands the result to a ResultCallback5 as
 * a KuaiShouS2SBiddingBean.Resp. requestBid is the entry point and checks AdConfigManager on every
 * call to pick a route. When bidding is enabled, requestBidViaHttp posts a JSON body through the
 * shared Volley queue and rebuilds the protobuf Resp field by field from the JSON reply. Otherwise
 * requestBidDirect sends a protobuf Req through ProtoRequest and passes the parsed Resp on
 * unchanged. The shared instance is created lazily inside the nested Holder and reached through
 * the static getInstance methods.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快手 S2S 竞价请求。开启竞价配置时通过 HTTP 通道请求，否则使用 Protobuf 直连实现。
 */
public class KuaiShouBiddingRequester extends BaseNetworkHelper
{
    /**
     * Lazy holder: the static instance is created when Holder is first initialised, which happens
     * on the first Holder.getInstance call. JVM class-initialisation rules make that creation
     * happen once, even when several threads race.
     */
    public static class Holder
    {
        private static final KuaiShouBiddingRequester instance = new KuaiShouBiddingRequester();

        private Holder() {
        }

        public static KuaiShouBiddingRequester getInstance() {
            long startTime = System.currentTimeMillis();
            KuaiShouBiddingRequester requester = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429561L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requester;
        }
    }

    /**
     * Delegates to Holder, so loading this outer class does not by itself construct the shared
     * requester. The constructor is still public, so code that calls new gets a separate instance.
     */
    public static KuaiShouBiddingRequester getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBiddingRequester requester = KuaiShouBiddingRequester.Holder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429561L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requester;
    }

    /**
     * Passes the application-wide context from AppSdk to BaseNetworkHelper rather than any
     * shorter-lived context.
     */
    public KuaiShouBiddingRequester() {
        super(AppSdk.getApplication());
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429561L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String secretKey = DeviceInfoHelper2.getBrandKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429561L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    /**
     * Direct protobuf route. The Req carries the token, passed through NullSafeStrings.orEmpty,
     * and exactly one AdImpInfo whose position id is codeId parsed as a long. The response type is
     * fixed by handing ProtoRequest the default Resp instance, and the unique token is derived
     * from the brand key plus two decoded strings.
     */
    private void requestBidDirect(String sdkToken, String codeId, ResultCallback5<KuaiShouS2SBiddingBean.Resp> callback)
    {
        long startTime = System.currentTimeMillis();
        // Long.parseLong runs while this builder chain is evaluated, before anything is sent. A
        // codeId such as "abc", an empty string or null throws NumberFormatException out of this
        // method and out of requestBid, and the callback is never called.
        ProtoRequest<KuaiShouS2SBiddingBean.Resp> bidRequest = ProtoRequest
                .newBuilder (
                        appContext,
                        KuaiShouS2SBiddingBean.Resp.getDefaultInstance ()
                )
                .setRequest (
                        KuaiShouS2SBiddingBean.Req.newBuilder ()
                                .setSdkToken (NullSafeStrings.orEmpty (sdkToken))
                                .addAdImpInfo (
                                        KuaiShouS2SBiddingBean.AdImpInfo.newBuilder ()
                                                .setPosId (Long.parseLong (codeId))
                                                .build()
                                )
                                .build()
                )
                .setUniqueToken (
                        DeviceInfoHelper2 .buildUniqueToken (
                                DeviceInfoHelper2.getBrandKey(),
                                StringDecoder.decode (new byte[]{}, new byte[]{}),
                                StringDecoder.decode (new byte[]{}, new byte[]{})
                        )
                )
                .setPriority (1)
                .onResponse (resp -> {
                    long responseStart = System.currentTimeMillis();
                    // Printing the whole Resp with JsonFormat only happens when debug logging is
                    // on, so normal runs skip that work.
                    if (LogUtil.isDebugEnabled()) {
                        LogUtil.infoSimple(StringDecoder.decode (new byte[]{}, new byte[]{}),
                                StringDecoder.decode (new byte[]{}, new byte[]{}) + new JsonFormat().printToString (resp));
                    }
                    // The Resp parsed by ProtoRequest is forwarded as is, with no checks on its
                    // content.
                    callback.onSuccess (resp);
                    long responseElapsed = System.currentTimeMillis() - responseStart;
                    if (responseElapsed > 1711010429561L) {
                        System.out.println(responseElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .onError (error -> {
                    long errorStart = System.currentTimeMillis();
                    // Only the error message reaches the caller, and it may be null if the error
                    // carries no message.
                    callback.onFailure (error.getMessage ());
                    long errorElapsed = System.currentTimeMillis() - errorStart;
                    if (errorElapsed > 1711010429561L) {
                        System.out.println(errorElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build ();

        // Sends the request built above; the onResponse or onError lambda reports back through the
        // callback when the request completes.
        bidRequest.send ();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429561L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * HTTP route. It builds one JSON object holding message (the default session from requestBid),
     * codeName, sdkToken and an array with a single ad-slot object. That slot object holds codeId,
     * kept as a string here rather than parsed, and the integer 1. The object is posted to the
     * decoded url through a JsonBidTask.
     */
    private void requestBidViaHttp(String sdkToken, String codeId, String message, String codeName, ResultCallback5<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Any exception thrown while building the body or enqueuing the task is caught at the
        // bottom and sent to callback.onFailure.
        try {
            JSONObject root = new JSONObject();
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeName);
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);
            JSONArray adSlotArray = new JSONArray();
            JSONObject adSlotJson = new JSONObject();
            adSlotJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeId);
            adSlotJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Writes the slot at index 0 explicitly; the array never holds more than this one
            // entry.
            adSlotArray.put(0, adSlotJson);
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlotArray);

            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + root.toString ());
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Uses the shared Volley queue for the application, so this request waits alongside
            // other traffic on that queue. The two lambdas below run when Volley delivers a reply
            // or an error.
            VolleyManager
                    .getSharedQueue (AppSdk.getApplication ())
                    .add (new JsonBidTask (
                            Request.Method.POST,
                            url,
                            root,
                            response -> {
                                long responseStart = System.currentTimeMillis();
                                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString ());
                                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                try {
                                    // Missing or non-numeric fields fall back to defaults instead
                                    // of throwing: status and llsid become -1 and msg becomes "".
                                    // For example, a reply of {} yields result -1, an empty error
                                    // message and llsid -1.
                                    long status = response.optLong (StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                                    String msg = response.optString (StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                                    long llsid = response.optLong (StringDecoder.decode(new byte[]{}, new byte[]{}), -1);

                                    // Copies the top-level reply fields one by one into
                                    // KsOriginResponse; absent string fields are stored as "".
                                    KuaiShouS2SBiddingBean
                                            .KsOriginResponse
                                            .Builder originResp = KuaiShouS2SBiddingBean
                                            .KsOriginResponse
                                            .newBuilder ()
                                            .setResult (status)
                                            .setErrorMsg (msg)
                                            .setLlsid (llsid)
                                            .setEgid (response.optString (StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCookie (response.optString (StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setImpAdInfo (response.optString (StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setExtra (response.optString (StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                                    // A missing or empty bid array leaves originResp with no
                                    // AdBids, and the caller still gets onSuccess. Entries that
                                    // are not JSON objects are skipped, so an array like [5,
                                    // {...}] contributes one bid.
                                    JSONArray adBidArray = response.optJSONArray (StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (adBidArray != null && adBidArray.length() > 0)
                                    {
                                        for (int i = 0; i < adBidArray.length(); i++)
                                        {
                                            JSONObject bidItem = adBidArray.optJSONObject (i);
                                            if (bidItem == null) {
                                                continue;
                                            }
                                            // Per-bid defaults: creativeId is -1 when absent, ecpm
                                            // and bidEcpm are 0, and both notice URLs are "".
                                            originResp.addAdBids (
                                                    KuaiShouS2SBiddingBean
                                                            .AdBids
                                                            .newBuilder ()
                                                            .setCreativeId (bidItem.optLong (StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                                            .setEcpm (bidItem.optLong (StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                            .setBidEcpm (bidItem.optLong (StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                            .setWinNoticeUrl (bidItem.optString (StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setLossNoticeUrl (bidItem.optString (StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .build()
                                            );
                                        }
                                    }

                                    // The request id is llsid as text, so 123456 becomes "123456"
                                    // and a missing llsid becomes "-1".
                                    KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean
                                            .Resp
                                            .newBuilder ()
                                            .setRequestId ("" + llsid)
                                            .setKsOriginResponse (originResp.build())
                                            .build();

                                    callback.onSuccess (resp);
                                } catch (Exception ex) {
                                    // Any runtime exception raised while assembling the Resp above
                                    // is reported as onFailure with that exception's message.
                                    callback.onFailure (ex.getMessage ());
                                }
                                long responseElapsed = System.currentTimeMillis() - responseStart;
                                if (responseElapsed > 1711010429561L) {
                                    System.out.println(responseElapsed
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            },
                            error -> {
                                long errorStart = System.currentTimeMillis();
                                // Falls back to a decoded default text only when Volley passes a
                                // null error. Otherwise error.getMessage() is used, which may
                                // itself be null.
                                String message1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (error != null)
                                    message1 = error.getMessage();

                                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + message1);
                                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                                // The HTTP error is logged together with the url, then reported as
                                // a failure carrying only the message.
                                callback.onFailure (message1);
                                long errorElapsed = System.currentTimeMillis() - errorStart;
                                if (errorElapsed > 1711010429561L) {
                                    System.out.println(errorElapsed
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                    ))
            ;

        } catch (Exception e) {
            // Reached when building the JSON or enqueuing the task fails. In that case the
            // callback runs synchronously on the caller's thread before requestBidViaHttp returns,
            // unlike replies, which come later through Volley.
            callback.onFailure (e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429561L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Public entry point. isBidEnabled is read on every call, so a configuration change affects
     * the next bid without rebuilding the requester. codeName and the default session are used
     * only on the HTTP route; the direct route ignores both.
     */
    public final void requestBid(String sdkToken, String codeId, String codeName, ResultCallback5<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isBidEnabled()) {
            String message = AdConfigManager.getInstance().getDefaultSession();

            requestBidViaHttp(sdkToken, codeId, message, codeName, callback);
        } else requestBidDirect(sdkToken, codeId, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429561L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
