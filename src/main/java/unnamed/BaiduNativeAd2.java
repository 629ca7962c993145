/*
 * Adapts a Baidu NativeResponse to the NativeAdData model, with most getters reading straight from
 * the response. The image list is built once and cached. bindViews registers the click views with
 * the response, and its callbacks record the impression and forward exposure and clicks to
 * showAsync and clickAsync. attachView checks by reflection whether NativeAdData itself declares a
 * given two-argument method and binds the single click view only when it does not.
 */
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
        return data.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call only; later calls return the same list, even an
        // empty one.
        if (images == null) {
            images = new ArrayList<>();
            //百度有些大图在imageUrl里，有些在multiPicUrls里
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                images.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                images.addAll(data.getMultiPicUrls());
            }
        }
        return images;
    }

    @Override
    public void bindViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
        // Nothing is registered without a response or with no click views.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // With no container, the first click view is used if it is a ViewGroup, otherwise its
            // parent; with neither, the container stays null.
            if (adContainer == null) {
                View firstView = clickViews.get(0);
                if (firstView instanceof ViewGroup) {
                    adContainer = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    adContainer = (ViewGroup) firstView.getParent();
                }
            }
            // adContainer may be reassigned above, so it is not effectively final; this copy is
            // what the inner class can capture.
            View targetView = adContainer;
            // The same click list is passed for both view-list arguments.
            data.registerViewForInteraction(adContainer, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Records the impression on the resolved container before the base class is
                    // notified.
                    data.recordImpression(targetView);
                    showAsync();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onAdClick() {
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    clickAsync();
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
    public void attachView(@NonNull ViewGroup adContainer, @NonNull View clickView) {
        //基类未声明注册方法时，手动注册点击视图
        boolean hasSuperRegister;
        try {
            // getDeclaredMethod sees only methods declared in NativeAdData itself, not inherited
            // ones.
            NativeAdData.class
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasSuperRegister = true;
        } catch (NoSuchMethodException e) {
            hasSuperRegister = false;
            // A missing method is not an error here; it selects the manual binding below.
            e.printStackTrace();
        }
        if (!hasSuperRegister) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickables = new ArrayList<>();
            clickables.add(clickView);
            bindViews(adContainer, clickables);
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
        // The label comes only from isDownloadable, choosing the download or detail string, and
        // ignores any text in the response.
        return AppSdk.getApplication().getResources().getString(isDownloadable() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getSource() {
        return data.getBrandName();
    }

    @Override
    public boolean isDownloadable() {
        // Only action type 2 counts as downloadable; any other value gets the detail label.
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
    public View getCloseView() {
        return null;
    }

    @Override
    public void destroy() {

    }
}
