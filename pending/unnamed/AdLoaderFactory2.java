/*
 * Picks an AdLoader for a content config and a position config item: a SourceAdLoader when the
 * config's path equals a decoded string and the ad type is 1, otherwise null. It times the choice
 * and prints the duration only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {

    public static AdLoader createLoader(Context context,
                                        ContentLoader adContentConfig,
                                        PositionConfigBean.PositionConfigItem configItem,
                                        AdEventListener2 adEventListener,
                                        AdRequestState adRequestState,
                                        String unitId) {
        long startTime = System.currentTimeMillis();
        // The empty default keeps the equals call below from failing when the config is null.
        String adFrom = "";
        if (adContentConfig != null) {
            adFrom = adContentConfig.getPath();
        }
        // A null item yields -1, which matches no case, so the method returns null.
        int adType = 
            (configItem == null) ? 
                -1 : configItem.getAdType();
        AdLoader adLoader = 
            null;
        // 只有匹配的广告源且广告类型为 1 时才创建加载器
        if (adFrom.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 1:
                    adLoader = new SourceAdLoader(context, adContentConfig, configItem,
                            adEventListener, adRequestState, unitId);
                    break;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429837L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
