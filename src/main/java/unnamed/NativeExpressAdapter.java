/*
 * Requests one draw-feed template ad from the ad SDK, forwards its click, show and render events
 * to the inherited adListener, and puts its view into the request's container on show. performLoad
 * builds the request with buildAdSlot9 and keeps the first returned ad in expressAd before
 * rendering it. Success is reported to listeners only from onRenderSuccess, so an ad that loads
 * but fails to render is reported as a failed load. getAdPosition builds the same slot to obtain a
 * bidding token, and a non-empty bidAdm turns the next request into a bid load. destroy releases
 * expressAd, which showAd and fetchAdObject read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Adapter driven by the base class through performLoad, showAd, fetchAdObject, getAdPosition and
 * destroy; the static helpers below give the anonymous SDK listeners access to inherited state by
 * taking the adapter as an argument.
 */
public class NativeExpressAdapter extends BaseBidAdSource {

    /**
     * Null until a load returns at least one ad, and null again after destroy; it holds the first
     * ad of the latest successful load.
     */
    public TTNativeExpressAd expressAd;

    public NativeExpressAdapter(Context context, ContentLoader loader, PositionConfigBean.PositionConfigItem config, AdEventListener2 listener, AdRequestState requestState, String adTag) {
        super(context, loader, config, listener, requestState, adTag);
    }

    /**
     * Used when the SDK reports success with a null or empty list, which is still treated as a
     * failed load through the inherited notifyLoadFailed.
     */
    public static void notifyEmptyLoad(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the failure text on the base class; onError calls it before notifyLoadError so the
     * message is already set when the failure is signalled.
     */
    public static void notifyLoadErrorMessage(NativeExpressAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adListener unchanged, which may be null; onAdClicked checks this
     * result before calling through getClickCallback.
     */
    public static AdEventListener2 getClickListener(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the same adListener field as getClickListener and is the one actually invoked for
     * clicks.
     */
    public static AdEventListener2 getClickCallback(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Signals the SDK onError path as a failed load via the inherited notifyLoadFailed.
     */
    public static void notifyLoadError(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the inherited logTag used as the LogUtil tag for load errors.
     */
    public static String getAdTag(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads adListener for onAdShow after getShowListener has confirmed it is non-null.
     */
    public static AdEventListener2 getShowCallback(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check used by onAdShow before any show callback is made.
     */
    public static AdEventListener2 getShowListener(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * A render failure after a successful load ends the request the same way as a load failure,
     * via notifyLoadFailed.
     */
    public static void notifyRenderError(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same logTag read as getAdTag, used for render-failure logging.
     */
    public static String getAdTagCopy(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads adListener to deliver onAdLoaded once rendering has succeeded.
     */
    public static AdEventListener2 getLoadCallback(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check guarding the onAdLoaded call in onRenderSuccess.
     */
    public static AdEventListener2 getLoadListener(NativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the render failure as code and message joined by a separator on the base class.
     */
    public static void notifyRenderErrorMessage(NativeExpressAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an asynchronous load; results arrive only through the listener below, and this method
     * returns as soon as the request is made.
     */
    @Override
    public void performLoad() {
        long startTime = System.currentTimeMillis();
        // The slot is built now, so its size comes from the container's current dimensions, or
        // from the screen size if the container is not yet laid out.
        AdSlot slot = buildAdSlot9();
        // 创建draw feed模版广告请求
        createAdNative2().loadExpressDrawFeedAd(slot, new TTAdNative.NativeExpressAdListener() {

            // Load error from the SDK: logs code and message, records them as the failure text,
            // then signals failure; expressAd is left untouched.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.error(getAdTag(NativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadErrorMessage(NativeExpressAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadError(NativeExpressAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429178L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long loadStart = System.currentTimeMillis();
                // Null and empty lists are both failed loads; the method returns without storing
                // anything or rendering.
                if (ads == null || ads.size() == 0) {
                    notifyEmptyLoad(NativeExpressAdapter.this);
                    long emptyElapsed = System.currentTimeMillis() - loadStart;
                    if (emptyElapsed > 1711010429178L) {
                        System.out.println(emptyElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, which matches the single ad requested by
                // setAdCount(1).
                expressAd = ads.get(0);
                // Hands the SDK's media extra map to the inherited reportMapValues before any
                // listener is attached.
                reportMapValues(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AdDownloadListener());
                // The interaction listener must be in place before render() below, or the render
                // result callbacks would not reach this adapter.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // Clicks are dropped silently when no adListener is set.
                        if (getClickListener(NativeExpressAdapter.this) != null) {
                            getClickCallback(NativeExpressAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429180L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (getShowListener(NativeExpressAdapter.this) != null) {
                            getShowCallback(NativeExpressAdapter.this).onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429180L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.error(getAdTagCopy(NativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        notifyRenderError(NativeExpressAdapter.this);
                        notifyRenderErrorMessage(NativeExpressAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429180L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        if (getLoadListener(NativeExpressAdapter.this) != null) {
                            getLoadCallback(NativeExpressAdapter.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429180L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Starts rendering asynchronously; the result comes back through onRenderSuccess
                // or onRenderFail.
                expressAd.render();
                long elapsed = System.currentTimeMillis() - loadStart;
                if (elapsed > 1711010429178L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 反射获取参数
        Object extraInfo = ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object extraInfo1 = ReflectUtils.reflect(extraInfo)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject extraInfo2 = (JSONObject) ReflectUtils.reflect(extraInfo1)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo2;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        // 销毁广告
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity act) {
        long startTime = System.currentTimeMillis();
        // 添加Feed广告view
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (requestState != null && requestState.getContainer() != null) {
                requestState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建相关的广告参数
     *
     * @return 广告对象参数
     */
    public final AdSlot buildAdSlot9() {
        // Screen width and height are the fallback size, replaced only when the container reports
        // a non-zero size on both axes.
        long startTime = System.currentTimeMillis();
        // 获取屏幕宽高
        int expectWidth = ScreenUtils.getAppScreenWidth();
        int expectHeight = ScreenUtils.getAppScreenHeight();
        if (requestState != null) {
            ViewGroup container = requestState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // 判断是不是大于0，大于0就去拿容器的宽高
                if (width > 0 && height > 0) {
                    expectWidth = width;
                    expectHeight = height;
                }
            }
        }
        // Requests one ad with deep links enabled; the template size goes through
        // TimedConverter.convertTimed, while the image size uses the raw pixel values.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                // 类型是设置模版广告
                .setExpressViewAcceptedSize(TimedConverter.convertTimed(expectWidth), TimedConverter.convertTimed(expectHeight))
                // 类型是设置原生广告-自渲染广告
                .setImageAcceptedSize(expectWidth, expectHeight)
                .setOrientation(1);
        // A null or empty bidAdm leaves a plain request; otherwise the bid payload is attached so
        // the SDK loads that bid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The inherited hook runs after the fixed settings, so any builder values it sets take
        // precedence over them.
        applyBuilderParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getAdPosition() {
        long startTime = System.currentTimeMillis();
        AdSlot slot = buildAdSlot9();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(slot, true, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
