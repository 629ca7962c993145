/*
 * Adapts a Baidu NativeResponse to the shared NativeAdData contract, exposing its title,
 * description, icon, images, brand and button text to callers. bindViews registers the caller's
 * views with the SDK and forwards its exposure and click callbacks to the base class's showAsync
 * and clickAsync. attachView funnels a single click view into bindViews. getAdView lazily builds
 * and renders an XNativeView from the context set at construction, so a context must be present
 * before that call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度广告
 */
public class BaiduNativeAd extends NativeAdData<NativeResponse> {

    /**
     * Created once by getAdView and reused on every later call.
     */
    private XNativeView nativeView;
    private Context context;

    public BaiduNativeAd(Context context, NativeResponse nativeResponse, AdEventListener2 listener) {
        super(nativeResponse, listener);
        setContext(context);
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call and cached in images, so later calls return the same
        // list. A single main image wins over the multi-picture list, and with neither the list
        // stays empty.
        if (images == null) {
            images = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                images.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                images.addAll(data.getMultiPicUrls());
            }
        }
        return images;
    }

    @Override
    public void bindViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // With no response or no click views the call does nothing and no callbacks are
        // registered.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup target = container;
            // When no container is passed, the first click view stands in if it is a ViewGroup,
            // otherwise its parent, and null when it has no parent.
            if (container == null) {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    target = (ViewGroup) clickView;
                } else {
                    if (clickView.getParent() != null) {
                        target = (ViewGroup) clickView.getParent();
                    } else {
                        target = null;
                    }
                }
            }
            // Copied to a final local so the anonymous listener can pass the same view to
            // recordImpression.
            ViewGroup finalTarget = target;
            // The same click view list is passed for both view-list parameters.
            data.registerViewForInteraction(target, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADExposed() {
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the resolved target before the base class
                    // is notified through showAsync.
                    data.recordImpression(finalTarget);
                    showAsync();
                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onAdClick() {
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only clicks are forwarded, through clickAsync; union clicks, status changes
                    // and exposure failures are ignored.
                    clickAsync();
                }

                @Override
                public void onAdUnionClick() {

                }
            });
        }
    }

    @Override
    public void attachView(@NonNull ViewGroup container, @NonNull View clickView) {
        boolean methodOverride = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Looks up a method on NativeAdData with the decoded name that takes a ViewGroup and a
            // List. Finding it sets methodOverride and skips the binding below, while
            // NoSuchMethodException leaves it false.
            NativeAdData.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            methodOverride = true;//通过反射检查基类中是否声明了该方法
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!methodOverride) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            //方法不存在时，使用以下的方式绑定单个点击视图
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(clickView);//只添加一个
            // Wrapping the one view in a list lets it take the same registration path as
            // bindViews, with the passed container.
            bindViews(container, clickViewList);
        }
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getBaiduLogoUrl() {
        return data.getBaiduLogoUrl();
    }

    @Override
    public String getButtonText() {
        int resId;
        // Picks the download text for downloadable ads and the detail text otherwise, read from
        // the application's resources rather than the stored context.
        if (isDownloadable()) {
            resId = R.string.baidu_ad_btn_ad_download;
        } else {
            resId = R.string.baidu_ad_btn_ad_detail;
        }
        return AppSdk.getApplication().getResources().getString(resId);
    }

    @Override
    public String getSource() {
        return data.getBrandName();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View getAdView() {
        // Without a context no view can be built, so a warning is logged and null is returned.
        if (context == null) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            if (nativeView == null) {
                nativeView = new XNativeView(context);
                nativeView.setShowProgress(true);//设置显示进度条
                nativeView.setProgressBarColor(Color.GRAY);//设置进度条颜色
                nativeView.setProgressBackgroundColor(Color.BLACK);//设置底部背景颜色
                nativeView.setProgressHeightInDp(1);//设置进度条高度，单位DP
                // The response is set on the view before render is called.
                nativeView.setNativeItem(data);
                nativeView.render();
            }
            return nativeView;
        }
    }

    @Override
    public boolean isDownloadable() {
        // True only when the SDK's action type equals 2; this also selects the download button
        // text.
        return data.getAdActionType() == 2;
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getDescription() {
        return data.getDesc();
    }

    @Override
    public String getAdSource() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void destroy() {

    }
}
