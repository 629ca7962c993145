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

    private XNativeView nativeView;
    private Context context;

    public BaiduNativeAd(Context context, NativeResponse nativeResponse, AdEventListener2 listener) {
        super(nativeResponse, listener);
        setContext(context);
    }

    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(response.getImageUrl())) {
                imageUrls.add(response.getImageUrl());
            } else if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(response.getMultiPicUrls());
            }
        }
        return imageUrls;
    }

    @Override
    public void registerInteractionViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        if (response != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup target = container;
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
            ViewGroup finalTarget = target;
            response.registerViewForInteraction(target, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADExposed() {
                    LogUtil.warn(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    response.recordImpression(finalTarget);
                    notifyImpression();
                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onAdClick() {
                    LogUtil.warn(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    notifyClick();
                }

                @Override
                public void onAdUnionClick() {

                }
            });
        }
    }

    @Override
    public void bindSingleView(@NonNull ViewGroup container, @NonNull View clickView) {
        boolean methodOverride = false;
        String methodName = IiIIii.iIiil1(new byte[]{}, new byte[]{});
        try {
            NativeAdData.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            methodOverride = true;//通过反射检查基类中是否声明了该方法
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!methodOverride) {
            LogUtil.warn(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            //方法不存在时，使用以下的方式绑定单个点击视图
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(clickView);//只添加一个
            registerInteractionViews(container, clickViewList);
        }
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getBaiduLogoUrl() {
        return response.getBaiduLogoUrl();
    }

    @Override
    public String getActionText() {
        int resId;
        if (isDownloadAd()) {
            resId = R.string.baidu_ad_btn_ad_download;
        } else {
            resId = R.string.baidu_ad_btn_ad_detail;
        }
        return AppSdk.getApplication().getResources().getString(resId);
    }

    @Override
    public String getBrandName() {
        return response.getBrandName();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View getAdView() {
        if (context == null) {
            LogUtil.warn(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            return null;
        } else {
            if (nativeView == null) {
                nativeView = new XNativeView(context);
                nativeView.setShowProgress(true);//设置显示进度条
                nativeView.setProgressBarColor(Color.GRAY);//设置进度条颜色
                nativeView.setProgressBackgroundColor(Color.BLACK);//设置底部背景颜色
                nativeView.setProgressHeightInDp(1);//设置进度条高度，单位DP
                nativeView.setNativeItem(response);
                nativeView.render();
            }
            return nativeView;
        }
    }

    @Override
    public boolean isDownloadAd() {
        return response.getAdActionType() == 2;
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }

    @Override
    public String getDesc() {
        return response.getDesc();
    }

    @Override
    public String getSourceLabel() {
        return IiIIii.iIiil1(new byte[]{}, new byte[]{});
    }

    @Override
    public void release() {

    }
}
