/*
 * Loads one Baidu feed ad through a BaiduNativeManager, keeps the first NativeResponse it returns,
 * and wraps it in a NativeAdData that the inherited show logic displays. A successful load goes
 * through the anonymous FeedAdListener in loadAd. It stores the response, can record an estimated
 * price, picks a video or plain wrapper by style type, then calls onAdLoaded. SDK errors or an
 * empty result store a failure message and call notifyLoadFailed. The stored response is shared by
 * the load callback, the impression listener set in showAd (which reports bidding success),
 * onBidLoss (which reports bidding failure) and fetchAdObject, so those paths only act on a
 * response after a load has succeeded. The static one-line accessors let the anonymous callbacks
 * read and write the loader's own and inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader2 extends AbstractAdLoader {
    /**
     * First response from the latest non-empty onNativeLoad, replaced on each such load and null
     * before any. showAd's impression path and onBidLoss check it for null before using it.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once in the constructor for this loader's ad unit and reused by every loadAd call.
     */
    private BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader2(Context context, ContentLoader source, PositionConfigBean.PositionConfigItem item,
            AdEventListener2 listener, AdRequestState state, String extra) {
        super(context, source, item, listener, state, extra);
        // adUnitId is read only after super(...) returns, so the manager is bound to whatever
        // value the base constructor stored.
        nativeManager = new BaiduNativeManager(context, adUnitId);
    }

    /**
     * Returns the inherited adListener. onNativeLoad uses this value for its null check before
     * calling onAdLoaded, and getAdListener, getFeedCallback and getVideoCallback read the same
     * field, so the check covers the later call.
     */
    public static AdEventListener2 getCallback(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards to the inherited notifyLoadFailed. onNoAd calls it after storing its message, so
     * the message is already set when the failure is reported.
     */
    public static void notifyNoAdFailure(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Returns the context given at construction. The video wrapper is built with it, and showAd
     * later swaps in the showing Activity.
     */
    public static Context getContext(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        Context context = loader.context;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Stores the wrapper in the inherited nativeAdData field that showAd reads, and returns the
     * same object. setFeedInteraction does the same for the non-video branch.
     */
    public static NativeAdData setVideoInteraction(final BaiduFeedAdLoader2 loader, final NativeAdData data) {
        long ctm = System.currentTimeMillis();
        loader.nativeAdData = data;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Returns the inherited logTag. Every *Tag accessor here returns that same field, so all
     * callback logs share one tag.
     */
    public static String getShowTag(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        String tag = loader.logTag;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoLoadTag(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        String tag = loader.logTag;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoSuccessTag(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        String tag = loader.logTag;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Makes the response visible to showAd, onBidLoss and fetchAdObject. The value is returned
     * unchanged.
     */
    public static NativeResponse setNativeResponse(final BaiduFeedAdLoader2 loader, final NativeResponse response) {
        long ctm = System.currentTimeMillis();
        loader.nativeResponse = response;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Hands the parsed ECPM value to setEstimatedPrice. It is only called from onNativeLoad, and
     * only when isStatusFive() is true.
     */
    public static void reportEcpm(final BaiduFeedAdLoader2 loader, final Double ecpm) {
        long ctm = System.currentTimeMillis();
        loader.setEstimatedPrice(ecpm);
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public static AdEventListener2 getAdListener(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onNoAd. It stores the message through the inherited setLoadFailMessage, like the
     * other two setters of this kind.
     */
    public static void setNoAdMessage(final BaiduFeedAdLoader2 loader, final String message) {
        long ctm = System.currentTimeMillis();
        loader.setLoadFailMessage(message);
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public static NativeResponse getNativeResponse(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Used by onNativeFail. It runs only after setNativeFailMessage has stored the composed
     * message.
     */
    public static void notifyFetchFailure(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public static String getNativeLoadTag(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        String tag = loader.logTag;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLpClosedTag(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        String tag = loader.logTag;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener2 getFeedCallback(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used for the empty-result path in onNativeLoad, just before notifyNativeFailure.
     */
    public static void setLoadFailMessage(final BaiduFeedAdLoader2 loader, final String message) {
        long ctm = System.currentTimeMillis();
        loader.setLoadFailMessage(message);
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public static String getNoAdTag(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        String tag = loader.logTag;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited adUnitId, which is the same id the manager was built with. It is used
     * in the impression log line.
     */
    public static String getPosId(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        String id = loader.adUnitId;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Reports failure when onNativeLoad receives a null or empty list. This is distinct from the
     * SDK's own error callbacks.
     */
    public static void notifyNativeFailure(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public static AdEventListener2 getVideoCallback(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        AdEventListener2 listener = loader.adListener;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getNativeFailTag(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        String tag = loader.logTag;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getFeedLoadTag(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        String tag = loader.logTag;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoFailTag(final BaiduFeedAdLoader2 loader) {
        long ctm = System.currentTimeMillis();
        String tag = loader.logTag;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void setNativeFailMessage(final BaiduFeedAdLoader2 loader, final String message) {
        long ctm = System.currentTimeMillis();
        loader.setLoadFailMessage(message);
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public static NativeAdData setFeedInteraction(final BaiduFeedAdLoader2 loader, final NativeAdData data) {
        long ctm = System.currentTimeMillis();
        loader.nativeAdData = data;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public void loadAd() {
        long ctm = System.currentTimeMillis();
        final RequestParameters.Builder builder = this.buildRequestParams();
        final AdRequestState state = this.requestState;
        ViewGroup container;
        int containerWidth;
        // A missing request state or container yields width 0. Assigning container inside the
        // condition means getWidth is only called on a non-null view.
        if (state != null && (container = state.getContainer()) != null) {
            containerWidth = container.getWidth();
        } else {
            containerWidth = 0;
        }
        // Only a positive width is sent. For example, a laid-out container 1080 px wide gives
        // setWidth(1080), while an unmeasured view reporting 0 leaves the builder's default width
        // in place.
        if (containerWidth > 0) {
            builder.setWidth(containerWidth);
        }
        // The app SID is read from AppSdk's config on every load, so a config change takes effect
        // on the next request rather than being fixed at construction.
        this.nativeManager.setAppSid(AppSdk.getAppConfig().getBaiduAppSid());
        this.nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long ctm = System.currentTimeMillis();
                LogUtil.infoSimple(BaiduFeedAdLoader2.getLpClosedTag(BaiduFeedAdLoader2.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - ctm;
                if (cost > 1711010429618L) {
                    System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }

            @Override
            public void onNativeFail(final int reason, final String message) {
                long ctm = System.currentTimeMillis();
                final String failMessage = reason + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(BaiduFeedAdLoader2.getNativeFailTag(BaiduFeedAdLoader2.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failMessage);
                BaiduFeedAdLoader2.setNativeFailMessage(BaiduFeedAdLoader2.this, failMessage);
                BaiduFeedAdLoader2.notifyFetchFailure(BaiduFeedAdLoader2.this);
                long cost = System.currentTimeMillis() - ctm;
                if (cost > 1711010429618L) {
                    System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }

            @Override
            public void onNativeLoad(final List<NativeResponse> list) {
                long ctm = System.currentTimeMillis();
                LogUtil.infoSimple(BaiduFeedAdLoader2.getNativeLoadTag(BaiduFeedAdLoader2.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // A null or empty list skips this block and falls through to the failure path
                // below.
                if (list != null && list.size() != 0) {
                    // Only the first response is kept, and any further ads in the list are
                    // dropped.
                    BaiduFeedAdLoader2.setNativeResponse(BaiduFeedAdLoader2.this, list.get(0));
                    // When isStatusFive() holds, the response's ECPM level string goes through
                    // parseRatio and becomes the estimated price. Otherwise no price is recorded
                    // here.
                    if (BaiduFeedAdLoader2.this.isStatusFive()) {
                        BaiduFeedAdLoader2.reportEcpm(BaiduFeedAdLoader2.this, BaiduFeedAdLoader2.this.parseRatio(BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel()));
                    }
                    // Style 37 carries video material, which is preloaded
                    if (BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getStyleType() == 37) {
                        LogUtil.infoSimple(BaiduFeedAdLoader2.getVideoLoadTag(BaiduFeedAdLoader2.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // The video wrapper gets the construction context and the listener.
                        // preloadVideoMaterial needs the XAdNativeResponse subtype, so the cast
                        // assumes style 37 responses are of that type.
                        BaiduFeedAdLoader2.setVideoInteraction(BaiduFeedAdLoader2.this, new BaiduNativeAd(BaiduFeedAdLoader2.getContext(BaiduFeedAdLoader2.this), BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this), BaiduFeedAdLoader2.getVideoCallback(BaiduFeedAdLoader2.this)));
                        ((XAdNativeResponse) BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this)).preloadVideoMaterial();
                    } else {
                        LogUtil.infoSimple(BaiduFeedAdLoader2.getFeedLoadTag(BaiduFeedAdLoader2.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // The non-video wrapper takes no context, which is why showAd only swaps
                        // the context on the video type.
                        BaiduFeedAdLoader2.setFeedInteraction(BaiduFeedAdLoader2.this, new BaiduNativeAd2(BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this), BaiduFeedAdLoader2.getFeedCallback(BaiduFeedAdLoader2.this)));
                    }
                    // onAdLoaded fires right after the wrapper is stored, so video material may
                    // still be downloading when the ad is reported as loaded.
                    if (BaiduFeedAdLoader2.getCallback(BaiduFeedAdLoader2.this) != null) {
                        BaiduFeedAdLoader2.getAdListener(BaiduFeedAdLoader2.this).onAdLoaded();
                    }
                    long cost = System.currentTimeMillis() - ctm;
                    if (cost > 1711010429618L) {
                        System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // An empty result sets a fixed decrypted message, since there is no SDK reason
                // code to include.
                BaiduFeedAdLoader2.setLoadFailMessage(BaiduFeedAdLoader2.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                BaiduFeedAdLoader2.notifyNativeFailure(BaiduFeedAdLoader2.this);
                long cost2 = System.currentTimeMillis() - ctm;
                if (cost2 > 1711010429618L) {
                    System.out.println(cost2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }

            @Override
            public void onNoAd(final int reason, final String message) {
                long ctm = System.currentTimeMillis();
                final String failMessage = reason + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(BaiduFeedAdLoader2.getNoAdTag(BaiduFeedAdLoader2.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failMessage);
                BaiduFeedAdLoader2.setNoAdMessage(BaiduFeedAdLoader2.this, failMessage);
                BaiduFeedAdLoader2.notifyNoAdFailure(BaiduFeedAdLoader2.this);
                long cost = System.currentTimeMillis() - ctm;
                if (cost > 1711010429618L) {
                    System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }

            @Override
            public void onVideoDownloadFailed() {
                long ctm = System.currentTimeMillis();
                LogUtil.infoSimple(BaiduFeedAdLoader2.getVideoFailTag(BaiduFeedAdLoader2.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - ctm;
                if (cost > 1711010429618L) {
                    System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }

            @Override
            public void onVideoDownloadSuccess() {
                long ctm = System.currentTimeMillis();
                LogUtil.infoSimple(BaiduFeedAdLoader2.getVideoSuccessTag(BaiduFeedAdLoader2.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - ctm;
                if (cost > 1711010429618L) {
                    System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        });
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(final Activity activity) {
        long ctm = System.currentTimeMillis();
        if (this.nativeAdData != null) {
            // Only the video wrapper holds a context. Replacing the construction context with the
            // showing Activity lets that wrapper use the Activity it is displayed in.
            if (this.nativeAdData instanceof BaiduNativeAd) {
                ((BaiduNativeAd) this.nativeAdData).setContext(activity);
            }
            // The composite forwards events to the loader's listener (null is passed as its second
            // argument), and only onAdImpression is overridden.
            this.nativeAdData.setListener(new CompositeAdListener(BaiduFeedAdLoader2.this.adListener, null) {
                @Override
                public void onAdImpression() {
                    long ctm = System.currentTimeMillis();
                    // super runs first so the forwarded impression reaches the listener before the
                    // bidding report.
                    super.onAdImpression();
                    // Bidding success is reported only in the isStatusFive() case, where loadAd
                    // also recorded a price, and only if a response exists. It sends the
                    // response's own ECPM level as the winning price.
                    if (BaiduFeedAdLoader2.this.isStatusFive() && BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this) != null) {
                        LogUtil.debugChunked(BaiduFeedAdLoader2.getShowTag(BaiduFeedAdLoader2.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.this.getConfigItem().getAdId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.getPosId(BaiduFeedAdLoader2.this) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).biddingSuccess(BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    }
                    long cost = System.currentTimeMillis() - ctm;
                    if (cost > 1711010429621L) {
                        System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            });
        }
        this.showAdInternal();
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLoss(final AdLoader adLoader) {
        long ctm = System.currentTimeMillis();
        super.onBidLoss(adLoader);
        if (this.nativeResponse != null) {
            final String ratio = this.getRatioDesc();
            // The map is built once and used for both the log line and biddingFail, so the logged
            // values match what the SDK receives.
            final HashMap infoMap = this.buildInfoMap(adLoader);
            LogUtil.debugChunked(this.logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.getConfigItem().getAdId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ratio + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + infoMap.toString());
            this.nativeResponse.biddingFail(ratio, infoMap);
        }
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long ctm = System.currentTimeMillis();
        // Adds nothing to the base check. It returns whatever AbstractAdLoader.isAvailable
        // reports.
        boolean superAvailable = super.isAvailable();
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return superAvailable;
    }

    // Reads an internal field of the SDK response by reflection
    @Override
    public Object fetchAdObject() throws Throwable {
        long ctm = System.currentTimeMillis();
        // The field name comes from StringDecryptor. Because of the declared Throwable, any lookup
        // or access failure from ReflectUtils propagates to the caller instead of being handled
        // here.
        Object data = ReflectUtils.reflect(this.nativeResponse).field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long ctm = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long cost = System.currentTimeMillis() - ctm;
        if (cost > 1711010429610L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
