/*
 * Loads one native ad from KsAdSDK for a slot and hands it to the shared ad handling in BidAdBase.
 * performLoad defers requestNativeAd through runWhenReady. On success the SDK callback stores the
 * first ad, wraps it with the listener in an AdDataWrapper as nativeAdData, and calls onAdLoaded;
 * failures go to notifyLoadFailed and setLoadFailMessage. The static helpers that take the loader
 * read and write its fields, and the anonymous listener works through them. fetchAdObject relies
 * on a completed load, since nativeAd stays null until onNativeAdLoad succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class NativeAdLoader2 extends BidAdBase {
    /**
     * Set only by setNativeAd from a successful load callback; null before then.
     */
    private KsNativeAd nativeAd;

    public NativeAdLoader2(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem item, AdEventListener2 lis, AdRequestState requestState, String slotId) {
        super(context, contentLoader, item, lis, requestState, slotId);
    }

    private void requestNativeAd() {
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error path logs under the slot id and marks the load failed. It then records
                // the SDK error code joined with the message as the failure text.
                LogUtil.infoSimple(getSlotId(NativeAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                clearLoadState(NativeAdLoader2.this);
                notifyErrorMessage(NativeAdLoader2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                // Only the first ad is used; a null or empty list, or a null first entry, counts
                // as a failed load with no SDK code.
                if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                    resetLoadState(NativeAdLoader2.this);
                    notifyFailure(NativeAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                setNativeAd(NativeAdLoader2.this, adList.get(0));
                reportRewardExtra(getNativeAd(NativeAdLoader2.this).getMediaExtraInfo());
                setAdResult(NativeAdLoader2.this, new AdDataWrapper(getNativeAd(NativeAdLoader2.this), getLoadListener(NativeAdLoader2.this)));
                // getAdCallback and getAdListener both return adListener, so onAdLoaded fires only
                // when a listener is set.
                if (getAdCallback(NativeAdLoader2.this) != null) {
                    getAdListener(NativeAdLoader2.this).onAdLoaded();
                }
            }
        });
    }

    @Override
    public void performLoad() {
        runWhenReady(() -> {
            requestNativeAd();
        });
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, so a
        // missing field throws NoSuchFieldException; a null nativeAd throws NullPointerException
        // here.
        Class<? extends KsNativeAd> aClass = nativeAd.getClass();
        Field declaredField = aClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(nativeAd);
        return adInfo;
    }

    @Override
    public void showAd(Activity context) {
        this.showAdInternal();
    }

    @Override
    public boolean isLoadable() {
        return true;
    }

    /**
     * clearLoadState and resetLoadState both just call notifyLoadFailed; the error path and the
     * empty-result path use them respectively.
     */
    public static void clearLoadState(NativeAdLoader2 loader) {
        loader.notifyLoadFailed();
    }

    public static void resetLoadState(NativeAdLoader2 loader) {
        loader.notifyLoadFailed();
    }

    public static AdEventListener2 getAdListener(NativeAdLoader2 loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getAdCallback(NativeAdLoader2 loader) {
        return loader.adListener;
    }

    public static KsNativeAd setNativeAd(NativeAdLoader2 loader, KsNativeAd ad) {
        loader.nativeAd = ad;
        return loader.nativeAd;
    }

    public static String getSlotId(NativeAdLoader2 loader) {
        return loader.slotId;
    }

    public static KsNativeAd getNativeAd(NativeAdLoader2 loader) {
        return loader.nativeAd;
    }

    public static AdEventListener2 getLoadListener(NativeAdLoader2 loader) {
        return loader.adListener;
    }

    public static NativeAdData setAdResult(NativeAdLoader2 loader, NativeAdData adData) {
        loader.nativeAdData = adData;
        return loader.nativeAdData;
    }

    public static void notifyFailure(NativeAdLoader2 loader, String message) {
        loader.setLoadFailMessage(message);
    }

    public static void notifyErrorMessage(NativeAdLoader2 loader, String message) {
        loader.setLoadFailMessage(message);
    }
}
