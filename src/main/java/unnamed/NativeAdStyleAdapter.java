/*
 * Express banner ad that passes every constructor argument through unchanged and then sets
 * expressHeight to 45, overriding any value the base constructor set.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class NativeAdStyleAdapter extends NativeExpressBannerAd {
    public NativeAdStyleAdapter(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, AdRequestState adRequestState, String holderId) {
        super(context, contentLoader, positionConfigItem, adEventListener, adRequestState, holderId);
        this.expressHeight = 45;
    }
}
