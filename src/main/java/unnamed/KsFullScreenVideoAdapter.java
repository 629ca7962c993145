/*
 * Adds no behaviour: its only constructor forwards context, loader, position config, listener,
 * request state and tag name unchanged to FullScreenVideoAdWrapper, so every call reaches the
 * parent.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 快手全屏视频（类型 4）：加载与展示同 FullScreenVideoAdWrapper
 */
public class KsFullScreenVideoAdapter extends FullScreenVideoAdWrapper {

    public KsFullScreenVideoAdapter(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem,
              AdEventListener2 listener, AdRequestState requestState, String tagName) {
        super(context, contentLoader, positionConfigItem, listener, requestState, tagName);
    }
}
