package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAdData<NativeResponse> {

    public BaiduNativeAd2(NativeResponse nativeResponse, AdEventListener2 adEventListener) {
        super(nativeResponse, adEventListener);
    }

    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            //百度有些大图在imageUrl里，有些在multiPicUrls里
            if (!TextUtils.isEmpty(response.getImageUrl())) {
                imageUrls.add(response.getImageUrl());
            } else if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(response.getMultiPicUrls());
            }
        }
        return imageUrls;
    }

    @Override
    public void registerViewForInteraction2(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
        if (response != null && clickViews != null && clickViews.size() > 0) {
            if (adContainer == null) {
                View firstView = clickViews.get(0);
                if (firstView instanceof ViewGroup) {
                    adContainer = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    adContainer = (ViewGroup) firstView.getParent();
                }
            }
            View targetView = adContainer;
            response.registerViewForInteraction(adContainer, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    response.recordImpression(targetView);
                    onExposed();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onAdClick() {
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onClick();
                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onAdUnionClick() {

                }
            });
        }
    }

    @Override
    public void ensureRegistered(@NonNull ViewGroup adContainer, @NonNull View clickView) {
        //基类未声明注册方法时，手动注册点击视图
        boolean hasSuperRegister;
        try {
            NativeAdData.class
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasSuperRegister = true;
        } catch (NoSuchMethodException e) {
            hasSuperRegister = false;
            e.printStackTrace();
        }
        if (!hasSuperRegister) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickables = new ArrayList<>();
            clickables.add(clickView);
            registerViewForInteraction2(adContainer, clickables);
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
    public String getButtonText() {
        return AppSdk.getApplication().getResources().getString(isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getBrandName() {
        return response.getBrandName();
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
    public String getAdSourceLabel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public void release() {

    }
}
