/*
 * Adapts the Kuaishou ad SDK's KsNativeAd to the shared NativeAdData shape. The text and image
 * getters read straight from the SDK object. bindViews registers the ad view and the click views
 * with the SDK and turns its click and show callbacks into clickAsync and showAsync.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

/**
 * 快手自渲染广告的数据：样式视图从这里取文案和图片，点击视图注册给快手 SDK
 */
public class AdDataWrapper extends NativeAdData<KsNativeAd> {

    /** 快手的交互类型：1 为下载类 */
    private static final int INTERACTION_TYPE_DOWNLOAD = 1;

    public AdDataWrapper(KsNativeAd ad, AdEventListener2 listener) {
        super(ad, listener);
    }

    @Override
    public String getTitle() {
        // The title shown is the SDK's app name.
        return data.getAppName();
    }

    @Override
    public String getDescription() {
        return data.getAdDescription();
    }

    @Override
    public List<String> getImageUrls() {
        return data.getImageUrls();
    }

    @Override
    public String getIconUrl() {
        return data.getAppIconUrl();
    }

    @Override
    public String getAdSource() {
        return data.getAdSource();
    }

    @Override
    public boolean isDownloadable() {
        // Any interaction type other than 1 returns false.
        return data.getInteractionType() == INTERACTION_TYPE_DOWNLOAD;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void bindViews(@NonNull ViewGroup adView, @NonNull List<View> clickViews) {
        // Registration happens on every bindViews call. Besides adView, only the views in
        // clickViews are handed to the SDK as click targets.
        data.registerViewForInteraction(adView, clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                clickAsync();
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                showAsync();
            }

            @Override
            public boolean handleDownloadDialog(android.content.DialogInterface.OnClickListener listener) {
                // Returning false tells the SDK that this listener did not handle the download
                // dialog.
                return false;
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }
        });
    }
}
