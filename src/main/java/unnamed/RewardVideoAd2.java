/*
 * Adds no members of its own; the constructor forwards all six arguments unchanged to
 * RewardVideoAdapter.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 优量汇激励视频（类型 13）：加载与展示同 RewardVideoAdapter
 */
public class RewardVideoAd2 extends RewardVideoAdapter {

    public RewardVideoAd2(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem,
              AdEventListener2 listener, AdRequestState requestState, String tagName) {
        super(context, contentLoader, positionConfigItem, listener, requestState, tagName);
    }
}
