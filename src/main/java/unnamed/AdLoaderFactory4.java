/*
 * Picks and builds the ad loader for one ad position. The platform name comes from the content
 * loader and the ad kind from the position config, and only one specific platform name leads on to
 * a switch over ad types that constructs the matching adapter. Every adapter receives the same six
 * arguments; an unmatched platform or type yields null, so callers must handle a missing loader.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {
    public static AdLoader createAdLoader(Context context,
                                          ContentLoader contentLoader,
                                          PositionConfigBean.PositionConfigItem configItem,
                                          AdEventListener2 adEventListener,
                                          AdRequestState adRequestState,
                                          String str) {
        // The timing covers the whole selection, and the elapsed time is printed only when it
        // exceeds the fixed threshold below.
        long adStartTime = System.currentTimeMillis();
        // Null inputs become sentinel values instead of throwing. An empty platform name has hash
        // 0 and so cannot pass the check below, and ad type -1 falls to the switch default; both
        // paths return null.
        String adPlatform = (contentLoader != null) ? contentLoader.getPath() : "";
        int adType = (configItem != null) ? configItem.getAdType() : -1;

        AdLoader adLoader = null;
        // The hash comparison is a cheap pre-filter. equals still makes the final decision, so a
        // different string that happens to share the hash is not accepted.
        if (adPlatform.hashCode() == 70423 && adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            adLoader = createAdLoaderForAdType(adType, context, contentLoader, configItem, adEventListener, adRequestState, str);
        }

        long adEndTime = System.currentTimeMillis();
        if (adEndTime - adStartTime > 1711010429379L) {
            System.out.println((adEndTime - adStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Maps a numeric ad type to its adapter class; for example, type 8 gives SplashAdProvider and
     * type 22 gives SplashAd2. Types with no case, such as 1 or -1, return null.
     */
    private static AdLoader createAdLoaderForAdType(int adType,
                                                    Context context,
                                                    ContentLoader contentLoader,
                                                    PositionConfigBean.PositionConfigItem configItem,
                                                    AdEventListener2 adEventListener,
                                                    AdRequestState adRequestState,
                                                    String str) {
        AdLoader adLoader = null;
        switch (adType) {
            case 3:
                adLoader = new ExpressNativeAd(context, contentLoader, configItem, adEventListener, adRequestState, str);
                break;
            case 6:
                adLoader = new RewardVideoAdapter(context, contentLoader, configItem, adEventListener, adRequestState, str);
                break;
            case 7:
                adLoader = new GdtNativeAdAdapter(context, contentLoader, configItem, adEventListener, adRequestState, str);
                break;
            case 8:
                adLoader = new SplashAdProvider(context, contentLoader, configItem, adEventListener, adRequestState, str);
                break;
            case 9:
                adLoader = new GdtInterstitialAd(context, contentLoader, configItem, adEventListener, adRequestState, str);
                break;
            case 10:
                adLoader = new GdtBannerAdapter(context, contentLoader, configItem, adEventListener, adRequestState, str);
                break;
            case 11:
                adLoader = new GdtNativeUnifiedAd(context, contentLoader, configItem, adEventListener, adRequestState, str);
                break;
            case 12:
                adLoader = new InterstitialAdAdapter(context, contentLoader, configItem, adEventListener, adRequestState, str);
                break;
            case 13:
                adLoader = new RewardVideoAd2(context, contentLoader, configItem, adEventListener, adRequestState, str);
                break;
            case 22:
                adLoader = new SplashAd2(context, contentLoader, configItem, adEventListener, adRequestState, str);
                break;
            case 23:
                adLoader = new GdtInterstitialAdapter(context, contentLoader, configItem, adEventListener, adRequestState, str);
                break;
            // Leaves adLoader null, and the caller returns that null unchanged.
            default:
                break;
        }
        return adLoader;
    }
}
