/*
 * Builds a bid request from the app, screen, network and device identifiers, sends it over one of
 * two transports, and reports either a parsed GDTS2SBiddingBean.Resp or an error message to a
 * ResultCallback5. requestBid is the entry point. When AdConfigManager reports bidding enabled,
 * sendJsonBidRequest fills a BidRequest bean, serializes it through fastjson into an org.json
 * object, posts it as a JsonBidTask on the shared Volley queue, and rebuilds the JSON reply into
 * protobuf builders. Otherwise sendProtoBidRequest builds the protobuf Req directly and hands it
 * to a ProtoRequest. The single instance is created lazily inside InstanceHolder and keeps no
 * per-request state: each call reads device facts afresh and delivers its outcome only through the
 * callback.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NetworkUtils.NetworkType;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广点通 bidding 数据源请求
 */
public final class GdtBiddingSource extends BaseNetworkHelper {

    /**
     * Private, so the only instance is the one InstanceHolder creates. AppSdk's application is
     * handed to BaseNetworkHelper when the holder class is first initialized, which happens on the
     * first getInstance call.
     */
    private GdtBiddingSource() {
        super(AppSdk.getApplication());
    }

    /**
     * 静态内部类持有单例，首次访问时才创建实例
     */
    public static class InstanceHolder {
        /**
         * The JVM initializes a class once, when it is first used, and publishes its static fields
         * to all threads. That gives lazy, thread-safe creation here without any locking.
         */
        private final static GdtBiddingSource instance = new GdtBiddingSource();

        private InstanceHolder() {
        }

        /**
         * Returns the holder's instance. The timing around the read prints only when the elapsed
         * milliseconds exceed checkMillisecond; otherwise it has no effect on the result.
         */
        public static GdtBiddingSource getInstance() {
            long startTime = System.currentTimeMillis();
            GdtBiddingSource holderInstance = instance;
            long stopTime = System.currentTimeMillis();
            long checkMillisecond = 1711010429361L;
            long useMilliseconds = stopTime - startTime;
            if (useMilliseconds > checkMillisecond) {
                System.out.println(useMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holderInstance;
        }
    }

    /**
     * 获取单例
     *
     * @return 单例对象
     */
    public static GdtBiddingSource getInstance() {
        long startTime = System.currentTimeMillis();
        // Goes through the holder, so the instance is built on the first call to either
        // getInstance method and reused after that.
        GdtBiddingSource instance = GdtBiddingSource.InstanceHolder.getInstance();
        long stopTime = System.currentTimeMillis();
        long checkMillisecond = 1711010429362L;
        long useMilliseconds = stopTime - startTime;
        if (useMilliseconds > checkMillisecond) {
            System.out.println(useMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Supplies no application id to BaseNetworkHelper. The id sent in the bid request comes from
     * the token argument instead.
     */
    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        long stopTime = System.currentTimeMillis();
        long checkMillisecond = 1711010429362L;
        long useMilliseconds = stopTime - startTime;
        if (useMilliseconds > checkMillisecond) {
            System.out.println(useMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回 null
        return null;
    }

    /**
     * Picks the transport on every call by reading AdConfigManager afresh, so a change to that
     * flag affects the next request. deviceInfoStr is used only on the JSON path, where it becomes
     * device.ip; the protobuf path does not take it at all.
     */
    public void requestBid(String token, String posId, String buyerId, String deviceInfoStr, ResultCallback5<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // When this is true the JSON transport is used; when it is false the protobuf transport is
        // used.
        boolean useJsonRequest = AdConfigManager.getInstance().isBidEnabled();
        if (useJsonRequest) {
            sendJsonBidRequest(token, posId, buyerId, deviceInfoStr, callback);
        } else {
            sendProtoBidRequest(token, posId, buyerId, callback);
        }
        long stopTime = System.currentTimeMillis();
        long checkMillisecond = 1711010429362L;
        long useMilliseconds = stopTime - startTime;
        if (useMilliseconds > checkMillisecond) {
            System.out.println(useMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills a BidRequest bean with the app, one impression, the device and the buyer extension,
     * then serializes and posts it. Failures while building or queuing, and while parsing the
     * reply, reach the caller through callback.onFailure rather than as thrown exceptions.
     */
    private void sendJsonBidRequest(String token, String posId, String buyerId, String deviceInfoStr, ResultCallback5<GDTS2SBiddingBean.Resp> callback) {
        long outerStartTime = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();
        // Both the request id and the impression id are read from ReportUploader.getSessionId().
        bidRequest.bidId = ReportUploader.getSessionId();
        List<BidRequest.Impression> impressionList = new ArrayList<>();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.id = ReportUploader.getSessionId();
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.VideoInfo videoInfo = new BidRequest.Impression.VideoInfo();
        // The video size uses the app screen dimensions, while the device height below uses the
        // full screen height. The two heights can differ when system bars take up space.
        videoInfo.height = ScreenUtils.getAppScreenHeight();
        videoInfo.width = ScreenUtils.getAppScreenWidth();
        impression.video = videoInfo;
        // The placement posId goes into tagId. The impression list holds exactly this one
        // impression.
        impression.tagId = posId;
        impressionList.add(impression);
        bidRequest.impressions = impressionList;
        BidRequest.App app = new BidRequest.App();
        // The token parameter fills appId; getAppId() plays no part here.
        app.appId = token;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Maps the network type to a numeric code: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6. Every
        // other type, such as 5G, unknown or no network, falls to 0, and the value 3 is never
        // produced. For example, a phone on wifi sends 2.
        NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // The DeviceInfo3 id is sent both as-is in ifa and as its Md5Utils digest in didMd5.
        String ifa = DeviceInfo3.getDeviceId(AppSdk.getApplication());
        device.ifa = ifa;
        String didMd5 = Md5Utils.md5(ifa);
        device.didMd5 = didMd5;
        // The caller's deviceInfoStr is used unchanged as the device ip; nothing here checks its
        // format.
        device.ip = deviceInfoStr;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osv = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The device extension carries the oaid from AppSdk's tag store and the DeviceInfoHelper2
        // id as androidId.
        BidRequest.Device.DeviceExt ext = new BidRequest.Device.DeviceExt();
        ext.oaid = AppSdk.getTagStore().getOaid();
        ext.androidId = DeviceInfoHelper2.getDeviceId(AppSdk.getApplication());
        device.ext = ext;
        bidRequest.device = device;
        BidRequest.ExtInfo extInfo = new BidRequest.ExtInfo();
        extInfo.buyerId = buyerId;
        bidRequest.extension = extInfo;
        // The target url is computed per request and is also written into the log lines for the
        // request, the response and any error.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // fastjson turns the bean into text, which is then parsed back into an org.json
            // JSONObject because JsonBidTask takes that type. If either step throws, the outer
            // catch reports the failure and no request is queued.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequest));
            // Logs a block made of a verbose opening line, the url, the request body and a verbose
            // closing line. The response and error handlers repeat the same shape.
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The success listener converts the JSON reply into a GDTS2SBiddingBean.Resp. The
            // error listener turns the Volley error into a message.
            JsonBidTask jsonBidTask = new JsonBidTask(Request.Method.POST, url,
                    jsonObject, response -> {
                        long startTime = System.currentTimeMillis();
                        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            // Each top-level field is read with optString and an empty-string
                            // default, so a missing key becomes "" and never null. Protobuf
                            // setters throw on null, so this matters.
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean
                                    .Resp
                                    .newBuilder()
                                    .setId(response.optString(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setBidid(response.optString(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCur(response.optString(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setToken(response.optString(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setNbr(response.optString(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            // If seatbid is absent or empty, the Resp is still built and delivered
                            // through onSuccess, just with no seat bids.
                            JSONArray seatbidArray = response.optJSONArray(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (seatbidArray != null && seatbidArray.length() > 0) {
                                for (int i = 0; i < seatbidArray.length(); i++) {
                                    // optJSONObject returns null for entries that are not objects,
                                    // and those entries are skipped instead of failing the reply.
                                    JSONObject seatbidObject = seatbidArray.optJSONObject(i);
                                    if (seatbidObject != null) {
                                        GDTS2SBiddingBean.SeatBid.Builder seatBidBuild = GDTS2SBiddingBean
                                                .SeatBid
                                                .newBuilder()
                                                .setSeat(seatbidObject.optString(
                                                        StringDecoder.decode(new byte[]{},
                                                                new byte[]{}), ""));
                                        JSONArray bidArray = seatbidObject.optJSONArray(
                                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        // Bids are read the same way as seat bids: absent or empty
                                        // arrays add nothing, and entries that are not objects are
                                        // skipped.
                                        if (bidArray != null && bidArray.length() > 0) {
                                            for (int k = 0; k < bidArray.length(); k++) {
                                                JSONObject bidObject = bidArray.optJSONObject(k);
                                                if (bidObject != null) {
                                                    // The price is read as text and passed to
                                                    // Double.parseDouble. If that text, or the default
                                                    // used when the key is missing, is not numeric, a
                                                    // NumberFormatException is thrown and the catch
                                                    // below fails the whole reply. The height and width
                                                    // fall back to the request's device height and
                                                    // width, so a bid without h carries the screen
                                                    // height that was sent.
                                                    GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean
                                                            .Bid
                                                            .newBuilder()
                                                            .setPrice(
                                                                    Double.parseDouble(bidObject.optString(
                                                                            StringDecoder.decode(new byte[]{},
                                                                                    new byte[]{}),
                                                                            StringDecoder.decode(new byte[]{},
                                                                                    new byte[]{}))))
                                                            .setLurl(bidObject.optString(
                                                                    StringDecoder.decode(new byte[]{},
                                                                            new byte[]{}), ""))
                                                            .setNurl(bidObject.optString(
                                                                    StringDecoder.decode(new byte[]{},
                                                                            new byte[]{}), ""))
                                                            .setId(bidObject.optString(
                                                                    StringDecoder.decode(new byte[]{},
                                                                            new byte[]{}), ""))
                                                            .setImpid(bidObject.optString(
                                                                    StringDecoder.decode(new byte[]{}
                                                                            , new byte[]{}), ""))
                                                            .setCid(bidObject.optString(
                                                                    StringDecoder.decode(new byte[]{},
                                                                            new byte[]{}), ""))
                                                            .setCrid(bidObject.optString(
                                                                    StringDecoder.decode(new byte[]{},
                                                                            new byte[]{}), ""))
                                                            .setBundle(bidObject.optString(
                                                                    StringDecoder.decode(new byte[]{}
                                                                            , new byte[]{}), ""))
                                                            .setH(bidObject.optInt(
                                                                    StringDecoder.decode(new byte[]{},
                                                                            new byte[]{}),
                                                                    bidRequest.device.height))
                                                            .setW(bidObject.optInt(
                                                                    StringDecoder.decode(new byte[]{},
                                                                            new byte[]{}),
                                                                    bidRequest.device.width));
                                                    // Bids are appended in the order of the array, each
                                                    // built immediately.
                                                    GDTS2SBiddingBean.Bid tempBid = bidBuilder.build();
                                                    seatBidBuild.addBid(tempBid);
                                                }
                                            }
                                        }
                                        // A seat bid is added to the response even when none of
                                        // its bids were usable.
                                        GDTS2SBiddingBean.SeatBid tempSeatBid =
                                                seatBidBuild.build();
                                        builder.addSeatbid(tempSeatBid);
                                    }
                                }
                            }
                            // onSuccess runs inside the try block, so an exception thrown by the
                            // callback itself is also caught and reported through onFailure.
                            GDTS2SBiddingBean.Resp resp = builder.build();
                            callback.onSuccess(resp);
                        } catch (Exception e) {
                            // getMessage() can be null, for example for a NullPointerException, so
                            // onFailure may receive null.
                            callback.onFailure(e.getMessage());
                        }
                        long stopTime = System.currentTimeMillis();
                        long checkMillisecond = 1711010429362L;
                        long useMilliseconds = stopTime - startTime;
                        if (useMilliseconds > checkMillisecond) {
                            System.out.println(useMilliseconds + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}));
                        }
                    }, error -> {
                // errorMsg starts from a fixed default string. It is replaced by the Volley
                // error's message only when an error object is present, and that message may
                // itself be null.
                long startTime = System.currentTimeMillis();
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorMsg = error.getMessage();
                }
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reported after the log block, on the same message that was logged.
                callback.onFailure(errorMsg);
                long stopTime = System.currentTimeMillis();
                long checkMillisecond = 1711010429362L;
                long useMilliseconds = stopTime - startTime;
                if (useMilliseconds > checkMillisecond) {
                    System.out.println(useMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Queuing returns at once. One of the two listeners above runs later, when the shared
            // queue completes the request.
            VolleyManager.getSharedQueue(AppSdk.getApplication()).add(jsonBidTask);
        } catch (Exception e) {
            // Reached when building the JSON body, creating the task or queuing it throws. The
            // callback gets the message and no response listener will run.
            callback.onFailure(e.getMessage());
        }
        long outerStopTime = System.currentTimeMillis();
        long outerCheckMillisecond = 1711010429362L;
        long outerUseMilliseconds = outerStopTime - outerStartTime;
        if (outerUseMilliseconds > outerCheckMillisecond) {
            System.out.println(outerUseMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the same bid content as protobuf messages and sends it through ProtoRequest. Unlike
     * the JSON path, this request carries no request or impression ids, no ip and no didMd5.
     * Values that might be null are wrapped in NullSafeStrings.orEmpty, because protobuf setters
     * do not accept null.
     */
    private void sendProtoBidRequest(String token, String posId, String buyerId,
                                     ResultCallback5<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        NetworkType networkType = NetworkUtils.getNetworkType();
        // Starts at 0, so any network type not matched below is sent as 0.
        int connectiontype = 0;
        // 联网类型：1 以太网，2 wifi，4/5/6 对应 2G/3G/4G，其他为 0
        if (networkType == NetworkType.NETWORK_ETHERNET) {
            connectiontype = 1;
        } else if (networkType == NetworkType.NETWORK_WIFI) {
            connectiontype = 2;
        } else if (networkType == NetworkType.NETWORK_2G) {
            connectiontype = 4;
        } else if (networkType == NetworkType.NETWORK_3G) {
            connectiontype = 5;
        } else if (networkType == NetworkType.NETWORK_4G) {
            connectiontype = 6;
        }

        // The buyer id is the only field of the request-level extension.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean
                .Ext
                .newBuilder()
                .setBuyerId(NullSafeStrings.orEmpty(buyerId))
                .build();

        GDTS2SBiddingBean.App app = GDTS2SBiddingBean
                .App
                .newBuilder()
                .setId(NullSafeStrings.orEmpty(token))
                .setBundle(NullSafeStrings.orEmpty(AppUtils.getAppPackageName()))
                .setName(NullSafeStrings.orEmpty(AppUtils.getAppName()))
                .build();

        // The video size uses app screen dimensions, the same as the JSON path.
        GDTS2SBiddingBean.Video video = GDTS2SBiddingBean
                .Video
                .newBuilder()
                .setH(ScreenUtils.getAppScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .build();

        // The request holds exactly one impression, which carries the placement id and the video
        // size.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean
                .Imp
                .newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(NullSafeStrings.orEmpty(posId))
                .setVideo(video)
                .build();

        GDTS2SBiddingBean.Geo geo = GDTS2SBiddingBean
                .Geo
                .newBuilder()
                .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        GDTS2SBiddingBean.DeviceExt deviceExt = GDTS2SBiddingBean
                .DeviceExt
                .newBuilder()
                .setOaid(NullSafeStrings.orEmpty(AppSdk.getTagStore().getOaid()))
                .setAndroidId(NullSafeStrings.orEmpty(DeviceInfoHelper2.getDeviceId(AppSdk
                        .getApplication())))
                .build();

        // As on the JSON path, the device height is the full screen height while the width is the
        // app screen width.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean
                .Device
                .newBuilder()
                .setUa(NullSafeStrings.orEmpty(DeviceInfo.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectiontype)
                .setIfa(NullSafeStrings.orEmpty(DeviceInfo3.getDeviceId(AppSdk.getApplication())))
                .setMake(NullSafeStrings.orEmpty(Build.MANUFACTURER))
                .setModel(NullSafeStrings.orEmpty(Build.MODEL))
                .setOsv(NullSafeStrings.orEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(geo)
                .setExt(deviceExt)
                .build();

        // Assembles the finished sub-messages into one Req. Each has already been built, so later
        // changes to their builders would not affect it.
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean
                .Req
                .newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build();

        // The unique token is computed from DeviceInfoHelper2's brand key and two fixed strings,
        // and is handed to the ProtoRequest builder.
        String brandKey = DeviceInfoHelper2.getBrandKey();
        String mnc = StringDecoder.decode(new byte[]{}, new byte[]{});
        String mcc = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uniqueToken = DeviceInfoHelper2.buildUniqueToken(brandKey, mnc, mcc);

        // Created with the inherited appContext and Resp's default instance as the expected reply
        // type. The request message, token, HTTP method and both listeners are set before build().
        ProtoRequest.Builder builder =
                ProtoRequest
                        .newBuilder(appContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                        .setRequest(req)
                        .setUniqueToken(uniqueToken)
                        .setMethod(Request.Method.POST)
                        .setSuccessListener(resp -> {
                            // The response is formatted as JSON text with JsonFormat only when
                            // debug logging is enabled, so the formatting cost is skipped
                            // otherwise.
                            long startTime2 = System.currentTimeMillis();
                            if (LogUtil.isDebugEnabled()) {
                                LogUtil.infoSimple(StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                            }
                            callback.onSuccess(resp);
                            long stopTime2 = System.currentTimeMillis();
                            long checkMillisecond2 = 1711010429362L;
                            long useMilliseconds2 = stopTime2 - startTime2;
                            if (useMilliseconds2 > checkMillisecond2) {
                                System.out.println(useMilliseconds2 +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                        .setErrorListener(error -> {
                            long startTime2 = System.currentTimeMillis();
                            // Hands the error's message straight to the caller. Unlike the JSON
                            // path, there is no default text here.
                            callback.onFailure(error.getMessage());
                            long stopTime2 = System.currentTimeMillis();
                            long checkMillisecond2 = 1711010429362L;
                            long useMilliseconds2 = stopTime2 - startTime2;
                            if (useMilliseconds2 > checkMillisecond2) {
                                System.out.println(useMilliseconds2 +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });

        // The listeners have to be registered on the builder before this call, since the built
        // request is then executed as-is.
        ProtoRequest protoRequest = builder.build();

        // Starts the request. The result reaches the caller only through the success or error
        // listener.
        protoRequest.execute();
        // The elapsed time measured here covers building and starting the request, not waiting for
        // its reply.
        long stopTime = System.currentTimeMillis();
        long checkMillisecond = 1711010429362L;
        long useMilliseconds = stopTime - startTime;
        if (useMilliseconds > checkMillisecond) {
            System.out.println(useMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
