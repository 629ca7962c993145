/*
 * Wraps a template interstitial ad from the Pangle (穿山甲) SDK as a bid ad source. performLoad
 * builds a slot from adStyle and the unit id, then in the SDK callback keeps the first returned
 * ad, attaches download and interaction listeners and renders it. A successful render is what
 * reports "loaded" to adListener, and showAd later displays the kept expressAd on an Activity.
 * destroy releases that same instance, and getAdPosition asks the SDK for a bidding token built
 * from an identical slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板插屏
 */
@Deprecated
public class ExpressInteractionAd extends BaseBidAdSource {

    /**
     * Style code from the position config; buildAdSlot3 maps it to the requested view height.
     */
    public int adStyle;

    public ExpressInteractionAd(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener,
                                AdRequestState requestState, String extraParam) {
        super(context, contentLoader, positionConfigItem, adEventListener, requestState, extraParam);
        adStyle = positionConfigItem.getAdStyle();
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a non-public field of the loaded ad by reflection and invokes a no-argument method
        // on its value, casting the result to JSONObject. expressAd must already be set by a
        // successful load, or this dereference fails.
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        field.setAccessible(true);
        Object obj = field.get(expressAd);
        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
        return (JSONObject) method.invoke(obj);
    }

    /**
     * 穿山甲模版广告实例
     */
    public TTNativeExpressAd expressAd;
    /**
     * 穿山甲广告交互监听器
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    @Override
    public void performLoad() {
        AdSlot adSlot = buildAdSlot3();
        TTAdNative ttAdNative = createAdNative2();

        // Only one of onError or onNativeExpressAdLoad is expected per request; both failure paths
        // end in notifyLoadFailed.
        ttAdNative.loadInteractionExpressAd(adSlot,new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.error(logTag,StringDecoder.decode(new byte[] { }, new byte[] { }) + code + StringDecoder.decode(new byte[] { }, new byte[] { }) + message);
                setLoadFailMessage(code + StringDecoder.decode(new byte[] { }, new byte[] { }) + message);
                notifyLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result is treated as a load failure rather than a success with
                // no ad.
                if (list == null || list.size() == 0){
                    notifyLoadFailed();
                    return;
                }
                // Only the first ad is kept, matching setAdCount(1) in the slot.
                expressAd = list.get(0);
                reportMapValues(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AdDownloadListener());

                interactionListener = new TTNativeExpressAd.AdInteractionListener(){

                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (adListener != null){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (adListener != null){
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (adListener != null){
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        // A render failure is reported as a load failure, so the caller never gets
                        // onAdLoaded for an ad that did not render.
                        LogUtil.error(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                        notifyLoadFailed();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null){
                            // Success is signalled here rather than in onNativeExpressAdLoad, so
                            // "loaded" means the template has rendered.
                            adListener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Render results arrive through the interactionListener set just above, so it must
                // be attached before this call.
                expressAd.render();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check and reset let destroy run more than once without touching a released ad.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (expressAd != null && activity != null){
            // Listeners are attached again before display so show, click and dismiss events reach
            // this instance's adListener.
            expressAd.setDownloadListener(new AdDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

    public final AdSlot buildAdSlot3(){
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setAdCount(1);

        int expressViewWidth = 350;
        int expressViewHeight = 0;

        // Width is fixed at 350; for example adStyle 53 requests 350 by 525, while any style other
        // than 52, 53 or 54 leaves the height at 0.
        switch (adStyle) {
            case 52:
                expressViewHeight = 350;
                break;
            case 53:
                expressViewHeight = 525;
                break;
            case 54:
                expressViewHeight = 232;
                break;
        }

        builder.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight);

        builder.setImageAcceptedSize(640, 320);

        // 竞价 adm 透传
        if (!TextUtils.isEmpty(bidAdm)) {
            // A non-empty bid adm makes the slot load that specific bid result.
            builder.withBid(bidAdm);
        }

        // 广告扩展参数透传
        applyBuilderParams(builder);

        return builder.build();
    }

    @Override
    public String getAdPosition() {
        // The token is built from the same slot a later load will use, so both share the unit id
        // and sizes.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 2);
    }
}
