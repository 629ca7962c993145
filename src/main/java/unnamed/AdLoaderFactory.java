/*
 * Maps a source's path and a position config's ad type to a concrete AdLoader and hands every
 * loader the same six arguments. A loader is built only when the source path equals a fixed string
 * from StringDecoder; any other path gives null. Within that path the integer ad type picks the
 * class, so callers must handle a null result for unmatched paths and types.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    public static AdLoader createLoader(Context context, final ContentLoader bannerAd, PositionConfigBean.PositionConfigItem config,
                                        final AdEventListener2 listener,
                                        final AdRequestState requestState, final String adUnitId) {
        long methodStartTime =System.currentTimeMillis();
        AdLoader loader = null;
        // A null bannerAd becomes an empty path, so the equals call below cannot throw; a null
        // config becomes -1.
        String path = bannerAd != null ? bannerAd.getPath() : "";
        int type = config != null ? config.getAdType() : -1;
        // 仅处理匹配的来源路径，按广告类型创建对应的加载器
        if (path.equals(StringDecoder.decode(new byte[] {},new byte[] {}))) {
                // Types 6, 8, -1 and any value above 11 match no case, leave loader null and
                // return null. For example, getAdType() 4 gives a KsFullScreenVideoAdapter.
                switch (type) {
                    case 1:
                        loader = new RewardVideoAdWrapper(context, bannerAd, config, listener, requestState, adUnitId);
                        break;

                    case 2:
                        loader = new NativeAdLoader2(context, bannerAd, config, listener, requestState, adUnitId);
                        break;

                    case 3:
                        loader = new FullScreenVideoAdWrapper(context, bannerAd, config, listener, requestState, adUnitId);
                        break;

                    case 4:
                        loader = new KsFullScreenVideoAdapter(context, bannerAd, config, listener, requestState, adUnitId);
                        break;

                    case 5:
                        loader = new KsFeedAdPresenter(context, bannerAd, config, listener, requestState, adUnitId);
                        break;

                    case 7:
                        loader = new InteractionAdLoader(context, bannerAd, config, listener, requestState, adUnitId);
                        break;

                    case 9:
                        loader = new KsInterstitialAdapter(context, bannerAd, config, listener, requestState, adUnitId);
                        break;

                    case 10:
                        loader = new KsSplashAdLoader(context, bannerAd, config, listener, requestState, adUnitId);
                        break;

                    case 11:
                        loader = new KsDrawAdPresenter(context, bannerAd, config, listener, requestState, adUnitId);
                        break;

                }
        }
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429561L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return loader;
    }

}
