/*
 * Turns a position's ad type into a concrete BaseBidAdSource subclass, but only when the content
 * loader's path passes two checks. It first derives the path and ad type, with an empty path for a
 * null loader and -1 for a null position config, and logs them. A case-insensitive path check
 * decides between the creation branch and an error log. Inside the branch a second, case-sensitive
 * check guards a switch on the type code. Each case builds its ad source from the same six
 * arguments. Null is returned when either check fails or the type has no case.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class SwitchAdLoaderFactory implements AdLoaderFactory5 {

    @Override
    public AdLoader loadAd(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionBean,
                           AdEventListener2 adLoadListener, AdRequestState adRequestState, String adSource) {
        long currentTimeMillis = System.currentTimeMillis();

        // A null loader yields an empty path, so the checks below never dereference null.
        String appContentLoader = contentLoader != null ? contentLoader.getPath() : "";

        // -1 for a missing config matches no switch case, so creation then falls to the default
        // and yields null.
        int adType = positionBean != null ? positionBean.getAdType() : -1;

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{});

        LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContentLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // Only a case-insensitive match reaches creation; otherwise the else branch logs the path
        // and the method returns null.
        if (appContentLoader.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            //加载广告
            BaseBidAdSource baseBidAdSource = null;
            // Recomputes the same path and type; the inner check uses case-sensitive equals,
            // unlike the outer equalsIgnoreCase, so both checks must pass before any source is
            // built.
            String path = contentLoader != null ? contentLoader.getPath() : "";
            int type = positionBean != null ? positionBean.getAdType() : -1;
            if (path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Type codes are sparse: for example 2 builds TtRewardVideoAd and 12 builds
                // TTBiddingAdLoader, while codes without a case, such as 3, 9 or 24, hit default
                // and leave the result null.
                switch (type) {
                    case 1: {
                        // Every case passes the same six arguments in the same order, so a new
                        // type only needs a case with its class.
                        baseBidAdSource = new ExpressInteractionAd(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 2: {
                        baseBidAdSource = new TtRewardVideoAd(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 4: {
                        baseBidAdSource = new TtFeedAdLoader(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 5: {
                        baseBidAdSource = new FullScreenVideoAdapter2(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 6: {
                        baseBidAdSource = new FullScreenVideoAdapter(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 7: {
                        baseBidAdSource = new CsjSplashAdLoader(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 8: {
                        baseBidAdSource = new PangleNativeExpressAd(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 12: {
                        baseBidAdSource = new TTBiddingAdLoader(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 15: {
                        baseBidAdSource = new BidAdSourceType15(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 16: {
                        baseBidAdSource = new DrawFeedAdHolder(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 17: {
                        baseBidAdSource = new NativeExpressAdapter(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 20: {
                        baseBidAdSource = new NativeAdLoader(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 21: {
                        baseBidAdSource = new NativeExpressBannerAd(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 22: {
                        // Type 22 and type 27 both construct SplashAd, so two codes share one
                        // implementation.
                        baseBidAdSource = new SplashAd(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 23: {
                        baseBidAdSource = new NativeAdStyleAdapter(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 25: {
                        baseBidAdSource = new ToutiaoNativeAdLoader(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 26: {
                        baseBidAdSource = new ActivityAdLoader(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 27: {
                        baseBidAdSource = new SplashAd(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    default:
                        break;
                }
            }
            // After the switch, a created source logs its simple class name, and a null one logs a
            // warning with the ad type from the start of the method.
            if (baseBidAdSource != null) {
                LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseBidAdSource.getClass().getSimpleName());
            } else {
                LogUtil.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429183L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            //返回创建的广告源
            return baseBidAdSource;
        } else {
            // Path-mismatch branch: logs the rejected path, then falls through to the final null
            // return.
            LogUtil.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContentLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429183L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only from the mismatch branch, since the creation branch returns its own result.
        return null;
    }
}
