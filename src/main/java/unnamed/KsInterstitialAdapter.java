/*
 * Adds no behaviour: its only constructor forwards context, loader, position config, listener,
 * request state and tag name unchanged to InteractionAdLoader.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 快手插屏（类型 9）：加载与展示同 InteractionAdLoader
 */
public class KsInterstitialAdapter extends InteractionAdLoader {

    public KsInterstitialAdapter(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem,
              AdEventListener2 listener, AdRequestState requestState, String tagName) {
        super(context, contentLoader, positionConfigItem, listener, requestState, tagName);
    }
}
