/*
 * Adds no behaviour: its only constructor forwards context, loader, position config, listener,
 * request state and tag name unchanged to KsFeedAdPresenter.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 快手 Draw 视频流（类型 11）：加载与展示同 KsFeedAdPresenter
 */
public class KsDrawAdPresenter extends KsFeedAdPresenter {

    public KsDrawAdPresenter(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem,
              AdEventListener2 listener, AdRequestState requestState, String tagName) {
        super(context, contentLoader, positionConfigItem, listener, requestState, tagName);
    }
}
