/*
 * Picks a Baidu loader class by the position config's ad type and passes every argument unchanged
 * to the chosen constructor. Types 2 through 7 each map to one loader. Any other type is logged as
 * a warning and yields null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 百度广告源的加载器工厂：按广告类型创建加载器（类型与 AdSourceTypeMapping 的百度表一致）
 */
public class BaiduAdLoaderFactory implements AdLoaderFactory5 {
    @Override
    public AdLoader loadAd(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdEventListener2 adEventListener, AdRequestState adRequestState, String str) {
        // A missing config item becomes -1, which no case matches, so a null item always ends in
        // the default branch.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        switch (adType) {
            case 2:
                return new BaiduFeedAdLoader2(context, contentLoader, positionConfigItem, adEventListener, adRequestState, str);
            case 3:
                return new BaiduFeedAdLoader(context, contentLoader, positionConfigItem, adEventListener, adRequestState, str);
            case 4:
                return new BaiduAdViewLoader(context, contentLoader, positionConfigItem, adEventListener, adRequestState, str);
            case 5:
                return new FullVideoAdLoader(context, contentLoader, positionConfigItem, adEventListener, adRequestState, str);
            case 6:
                return new BaiduSplashAdapter(context, contentLoader, positionConfigItem, adEventListener, adRequestState, str);
            case 7:
                return new ExpressInterstitialAdapter(context, contentLoader, positionConfigItem, adEventListener, adRequestState, str);
            default:
                // The warning text is the content loader's path, a space and the type, or the type
                // alone when contentLoader is null; for example, type 9 with no loader logs 9.
                LogUtil.warn(null, contentLoader != null ? contentLoader.getPath() + " " + adType : String.valueOf(adType));
                return null;
        }
    }
}
