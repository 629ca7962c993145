/*
 * Sends server-to-server bid requests for one ad slot and reports the outcome to a ResultCallback5
 * as a CSJS2SBiddingBean.Resp on success or as an error message on failure. Both request methods
 * build the slot id the same way: decoded separators joined with the AppSdk app id, the slot key
 * and the position key. Each sends a protobuf request through ProtoRequest with one retry, using
 * the appContext that BaseNetworkHelper gets from the application. requestBidWithIp converts the
 * custom BidResponse into a Resp, while requestSlotBid receives a Resp and passes it on unchanged.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class CsjBiddingClient extends BaseNetworkHelper {
    public CsjBiddingClient() {
        super(AppSdk.getApplication());
    }

    /**
     * The nested holder delays building the shared client until INSTANCE is first read, and JVM
     * class initialization ensures it is built once.
     */
    public static class Holder {
        public static final CsjBiddingClient INSTANCE = new CsjBiddingClient();
    }

    public final void requestBidWithIp(String token, String slotKey, String posKey, String ip, ResultCallback5<CSJS2SBiddingBean.Resp> successListener) {
        // The session id from ReportUploader becomes the request id, and orEmpty turns a null id
        // into an empty field instead of failing the builder.
        String reqId = ReportUploader.getSessionId();
        ProtoRequest<CSJS2SBiddingCustomBean.BidResponse> build = ProtoRequest.newBuilder(appContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .extendTimeout()
                .withRequest(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(NullSafeStrings.orEmpty(reqId))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(NullSafeStrings.orEmpty(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getAppId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + posKey)
                                .build())
                        .setSdkToken(NullSafeStrings.orEmpty(token))
                        .build())
                .withQuery(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setRetryCount(1)
                .onSuccess(resp -> {
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                    // Status code, reason and description are always copied, so the caller gets
                    // them even when the response holds no ads.
                    CSJS2SBiddingBean.Resp.Builder respBuilder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(resp.getStatusCode()).setReason(resp.getReason()).setDesc(resp.getDesc());
                    // Only the first ad is read, and any further ads in the response are dropped.
                    if (resp.getAdsCount() > 0) {
                        // The raw price is divided by 100.0 into a double, so a price of 1234
                        // becomes 12.34.
                        respBuilder.setPrice(resp.getAds(0).getPrice() / 100.0);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = resp.getAds(0).getCreative();
                        // The adm and the notice URLs are copied only when the creative has at
                        // least one win or loss notice URL; otherwise the Resp carries a price but
                        // no adm.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            respBuilder.setAdm(creative.getAdm());
                            for (String winUrl : creative.getWinNoticeUrlList()) {
                                respBuilder.addWinNoticeUrl(winUrl);
                            }
                            for (String lossUrl : creative.getLossNoticeUrlList()) {
                                respBuilder.addLossNoticeUrl(lossUrl);
                            }
                        }
                    }
                    // Success here means only that the transport call succeeded, so the caller
                    // must check the status code and price itself.
                    successListener.onSuccess(respBuilder.build());
                })
                .onError(error -> {
                    successListener.onFailure(error.getMessage());
                })
                .build();
        // execute only starts the request, and the callbacks run later when the response or error
        // arrives.
        build.execute();
    }

    @Override
    public String getAppId() {
        return null;
    }

    /**
     * The server already answers in the Resp format, so no field mapping is needed, and the query
     * comes from buildUniqueToken with the device brand key.
     */
    public final void requestSlotBid(String token, String slotKey, String posKey, ResultCallback5<CSJS2SBiddingBean.Resp> successListener) {
        ProtoRequest<CSJS2SBiddingBean.Resp> build = ProtoRequest.newBuilder(appContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .withRequest(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(NullSafeStrings.orEmpty(token))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getAppId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + posKey)
                        .build())
                .withQuery(DeviceInfoHelper2.buildUniqueToken(DeviceInfoHelper2.getBrandKey(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setRetryCount(1)
                .onSuccess(resp -> {
                    // The debug check skips the JsonFormat conversion of the whole response when
                    // debug logging is off.
                    if (LogUtil.isDebugEnabled()) {
                        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                    }
                    successListener.onSuccess(resp);
                })
                .onError(error -> successListener.onFailure(error.getMessage()))
                .build();
        build.execute();
    }
}
