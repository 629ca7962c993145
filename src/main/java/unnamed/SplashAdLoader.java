/*
 * Abstract loader that fixes its ad source type to SPLASH and passes each constructor argument
 * unchanged to BaseAdLoader; subclasses supply the rest of the loading behavior.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public abstract class SplashAdLoader extends BaseAdLoader {

    public SplashAdLoader(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem adPosItem, AdEventListener2 adEventListener, AdRequestState adRequestState, String seqId) {
        super(context, contentLoader, adPosItem, adEventListener, adRequestState, seqId);
    }

    /**
     * Returns the constant SPLASH, so every subclass reports this source type unless it overrides
     * the method.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long begin = System.currentTimeMillis();
        AdSourceType ret = AdSourceType.SPLASH;
        long delta = System.currentTimeMillis() - begin;
        if (delta > 1711010429621L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

}
