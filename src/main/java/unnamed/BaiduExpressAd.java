/*
 * Loads a single Baidu express feed ad for one configured slot and later places its rendered view
 * in the request's container. The constructor builds a BaiduNativeManager for the inherited slot
 * id. loadAd sends the request, and its callback keeps the first ExpressResponse, may record an
 * estimated price, attaches interaction listeners and calls render(). The shared AdEventListener2
 * hears success only from the render-success callback, while SDK failures, empty results and
 * render failures each store a message and then call notifyLoadFailed. showAd needs a loaded,
 * available response, and the static helpers give the anonymous callbacks access to inherited
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Subclass of AbstractAdLoader for one express ad. adUnitId, logTag, adListener and requestState
 * are not declared here, so they come from the superclass; the static helpers below only read or
 * forward to them.
 */
public class BaiduExpressAd extends AbstractAdLoader {

    /**
     * Holds the first response from onNativeLoad. It stays null until a non-empty load arrives,
     * and showAd, onBidLoss and fetchAdObject all read it. Each later onNativeLoad overwrites it.
     */
    private ExpressResponse expressResponse;
    /**
     * Built once in the constructor and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * showAd compares the response's style type with this value. On a match the view gets three
     * quarters of the screen width instead of the full parent width.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;


    /**
     * The constructor must call super first, because the manager below reads this.adUnitId and
     * that field is set by the superclass constructor.
     */
    public BaiduExpressAd(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem config, AdEventListener2 listener, AdRequestState state, String slotId) {
        super(context, contentLoader, config, listener, state, slotId);
        nativeManager = new BaiduNativeManager(context, this.adUnitId);
    }

    /**
     * Static accessor that returns the inherited adUnitId. The exposure callback appends this
     * value to its detail log line.
     */
    public static String getSlotId(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = ad.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        // Measures how many milliseconds the single read above took and prints that figure with a
        // decoded suffix only when it exceeds the large constant. Every method in this class
        // except the constructor ends with this same check.
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Like every tag getter here, this returns the same inherited logTag. The different names do
     * not lead to different log tags.
     */
    public static String getExposeTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited adListener. getExposeListener, getClickListener, getExposeCallback,
     * getRenderListener and getClickCallback return the same object, so a null check through one
     * getter covers a call through another.
     */
    public static AdEventListener2 getLoadListener(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLandingPageTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener2 getExposeListener(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * One of four message setters, along with setEmptyLoadMessage, setNoAdMessage and
     * setFailMessage. Each forwards unchanged to setLoadFailMessage, so the last one called before
     * a failure notification decides the stored message.
     */
    public static void setErrorMessage(BaiduExpressAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setLoadFailMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener2 getClickListener(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getVideoFailTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * One of four failure notifiers, along with notifyNativeFail, notifyNoAd and notifyRenderFail.
     * Each calls notifyLoadFailed, so the only difference between the failure paths is the message
     * set just before.
     */
    public static void notifyEmptyLoad(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the private field and returns the same response, so a caller could chain on the
     * result.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd ad, ExpressResponse expressResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.expressResponse = expressResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    public static void setEmptyLoadMessage(BaiduExpressAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setLoadFailMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderFailTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void setNoAdMessage(BaiduExpressAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setLoadFailMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoSuccessTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRenderSuccessTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the parsed price to setEstimatedPrice. onNativeLoad passes a primitive double here,
     * which is autoboxed into the Double parameter.
     */
    public static void reportEcpm(BaiduExpressAd ad, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setEstimatedPrice(ecpm);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onNativeFail after setFailMessage has stored the reason.
     */
    public static void notifyNativeFail(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getExposeTagDetail(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener2 getExposeCallback(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener2 getRenderListener(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener2 getClickCallback(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onNoAd after setNoAdMessage has stored the reason.
     */
    public static void notifyNoAd(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getUnionClickTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the field as it is, which is null before a successful load. onAdExposed checks for
     * that, and the other callbacks run only after onNativeLoad has set it.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressResponse expressResponse = ad.expressResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    /**
     * Used by onAdRenderFail after setErrorMessage has stored the code and reason.
     */
    public static void notifyRenderFail(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getNoAdTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void setFailMessage(BaiduExpressAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setLoadFailMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadTag(BaiduExpressAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request parameters come from the superclass builder, so any extra request options
        // are set there.
        RequestParameters requestParameters = buildRequestParams().build();

        // Sets the app sid from the global app config before the request is sent, so the load is
        // made under that app id.
        nativeManager.setAppSid(AppSdk.getAppConfig().getBaiduAppSid());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onNativeFail(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String failInfo = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(BaiduExpressAd.getNoAdTag(BaiduExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + failInfo);
                BaiduExpressAd.setFailMessage(BaiduExpressAd.this, failInfo);
                BaiduExpressAd.notifyNativeFail(BaiduExpressAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429623L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> responses) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.infoSimple(BaiduExpressAd.getLoadTag(BaiduExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a load failure. The early return also keeps
                // responses.get(0) from throwing on an empty list.
                if (responses == null || responses.size() == 0) {
                    BaiduExpressAd.setEmptyLoadMessage(BaiduExpressAd.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduExpressAd.notifyEmptyLoad(BaiduExpressAd.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1711010429623L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only index 0 is kept. For a list of three responses, the second and third are
                // dropped and never rendered.
                BaiduExpressAd.setExpressResponse(BaiduExpressAd.this, responses.get(0));

                // The estimated price is set only when isStatusFive() holds. In that case
                // parseRatio turns the response's ECPM level into a double and reportEcpm records
                // it.
                if (isStatusFive()) {
                    double ecpmValue = parseRatio(BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                    BaiduExpressAd.reportEcpm(BaiduExpressAd.this, ecpmValue);
                }

                // The listener is attached before render() is called further down, so render
                // results and later clicks reach these handlers.
                BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.error(BaiduExpressAd.getClickTag(BaiduExpressAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The null check uses getClickCallback while the call uses
                        // getClickListener. Both return adListener, so the check guards the call.
                        if (BaiduExpressAd.getClickCallback(BaiduExpressAd.this) != null) {
                            BaiduExpressAd.getClickListener(BaiduExpressAd.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711010429625L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.error(BaiduExpressAd.getExposeTag(BaiduExpressAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (BaiduExpressAd.getExposeListener(BaiduExpressAd.this) != null) {
                            BaiduExpressAd.getExposeCallback(BaiduExpressAd.this).onAdShowed();
                        }
                        // The response is set before the listener is attached, so this check
                        // protects only against the field being cleared later.
                        if (BaiduExpressAd.getExpressResponse(BaiduExpressAd.this) != null) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            stringBuilder.append(BaiduExpressAd.this.getAdSource().getPath());
                            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            stringBuilder.append(BaiduExpressAd.getSlotId(BaiduExpressAd.this));
                            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            stringBuilder.append(BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                            LogUtil.debugChunked(BaiduExpressAd.getExposeTagDetail(BaiduExpressAd.this), stringBuilder.toString());
                            // Reports a bidding win to the SDK, using the response's own ECPM
                            // level as the price.
                            BaiduExpressAd.getExpressResponse(BaiduExpressAd.this)
                                    .biddingSuccess(BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711010429625L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.error(BaiduExpressAd.getRenderSuccessTag(BaiduExpressAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        if (BaiduExpressAd.getRenderListener(BaiduExpressAd.this) != null) {
                            // 发送广告成功
                            BaiduExpressAd.getLoadListener(BaiduExpressAd.this).onAdLoaded();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711010429625L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String reason, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String info = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                        LogUtil.error(BaiduExpressAd.getRenderFailTag(BaiduExpressAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
                        BaiduExpressAd.setErrorMessage(BaiduExpressAd.this, info);
                        BaiduExpressAd.notifyRenderFail(BaiduExpressAd.this);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711010429625L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.error(BaiduExpressAd.getUnionClickTag(BaiduExpressAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711010429625L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // render() comes after the listener is attached, and it leads to either
                // onAdRenderSuccess or onAdRenderFail above.
                BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).render();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429623L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String failInfo = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(BaiduExpressAd.getFailTag(BaiduExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + failInfo);
                BaiduExpressAd.setNoAdMessage(BaiduExpressAd.this, failInfo);
                BaiduExpressAd.notifyNoAd(BaiduExpressAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429623L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.infoSimple(BaiduExpressAd.getVideoFailTag(BaiduExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429623L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.infoSimple(BaiduExpressAd.getVideoSuccessTag(BaiduExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429623L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.infoSimple(BaiduExpressAd.getLandingPageTag(BaiduExpressAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429623L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            final View expressAdView = expressResponse.getExpressAdView();
            if (requestState.getContainer() != null && expressAdView != null) {
                // For a 41-style ad the width uses integer math, so 1080 gives 3240 / 4 = 810 and
                // 1079 gives 3237 / 4 = 809. Other styles fill the parent's width, and the height
                // always wraps the content.
                int screenWidth = ScreenUtils.getScreenWidth();
                ViewGroup.LayoutParams layoutParams;
                if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    layoutParams = new ViewGroup.LayoutParams(screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // The activity is bound before the view is attached, so interactions that start
                // from the shown view have an activity to use.
                expressResponse.bindInteractionActivity(activity);
                requestState.getContainer().addView(expressAdView, layoutParams);
            } else {
                notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLoss(AdLoader lossLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBidLoss(lossLoader);
        if (expressResponse != null) {
            String ratioDesc = getRatioDesc();
            // The map is built from the winning loader passed in, and it is the same object that
            // is logged and sent to the SDK.
            HashMap map = buildInfoMap(lossLoader);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPath()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioDesc
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            expressResponse.biddingFail(ratioDesc, map);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(expressResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429619L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

}
