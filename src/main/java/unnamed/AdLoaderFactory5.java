package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载方案工厂类
 */
public interface AdLoaderFactory5 {

    /**
     * 加载广告
     */
    AdLoader loadAd(Context context,
                    ContentLoader contentLoader,
                    PositionConfigBean.PositionConfigItem positionItem,
                    AdEventListener2 eventListener,
                    AdRequestState adRequestState,
                    String adsId);
}
