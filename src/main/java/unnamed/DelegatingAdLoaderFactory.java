/*
 * Checks that the content loader's path matches an expected decoded value, case-insensitively. If
 * it matches, creation is delegated to AdLoaderFactory4.createAdLoader with all six arguments
 * unchanged. If not, it logs an error and returns null. The path and ad type computed here feed
 * only the check and the log messages; the outcome of the delegate is logged and passed back as
 * is.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class DelegatingAdLoaderFactory implements AdLoaderFactory5 {
    //委派广告工厂
    @Override
    public AdLoader loadAd(
            Context context,
            ContentLoader contentLoader,
            PositionConfigBean.PositionConfigItem positionBean,
            AdEventListener2 adLoadListener,
            AdRequestState adRequestState,
            String adSource) {

        long currentTimeMillis = System.currentTimeMillis();


        // A null content loader becomes an empty path, which then goes to the equalsIgnoreCase
        // check instead of throwing.
        String appContentLoader = contentLoader != null ? contentLoader.getPath() : "";

        // -1 marks a missing position config; it is used only in log text and is never passed on.
        int adType = positionBean != null ? positionBean.getAdType() : -1;

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContentLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // On a mismatch the method returns null without calling the delegate, so callers must
        // handle a null loader.
        if (!appContentLoader.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContentLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429364L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        //加载广告
        AdLoader baseInnerAdLoader = null;
        // The delegate receives the original arguments, not the derived path or type, and may
        // itself return null.
        baseInnerAdLoader = AdLoaderFactory4.createAdLoader(
                context,
                contentLoader,
                positionBean,
                adLoadListener,
                adRequestState,
                adSource
        );

        // Success logs the created class's simple name; a null result logs a warning with the ad
        // type, and either value is returned unchanged.
        if (baseInnerAdLoader != null) {
            LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseInnerAdLoader.getClass().getSimpleName());
        } else {
            LogUtil.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711010429364L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        //返回创建的广告加载器
        return baseInnerAdLoader;
    }
}
