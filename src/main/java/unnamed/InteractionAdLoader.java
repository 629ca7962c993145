/*
 * A NativeAdLoader2 that reports itself as an INTERACTION ad source and shows its ad through the
 * inherited showAdInternal; loading and all other behavior come from the parent. Both overrides
 * measure their own running time and print it only when it exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class InteractionAdLoader extends NativeAdLoader2 {

    /**
     * All constructor arguments are passed unchanged to NativeAdLoader2.
     */
    public InteractionAdLoader(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 listener, AdRequestState requestState, String tagName) {
        super(context, contentLoader, positionConfigItem, listener, requestState, tagName);
    }

    @Override
    public void showAd(Activity activity) {
        long __cwtStartTs = System.currentTimeMillis();

        // Showing is left entirely to the parent's internal routine, with the given activity.
        showAdInternal(activity);

        long __cwtCost = System.currentTimeMillis() - __cwtStartTs;
        if (__cwtCost > 1711010429554L) {
            System.out.println(__cwtCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long __cwtStartTs = System.currentTimeMillis();

        // The source type is fixed, so every instance reports INTERACTION regardless of its
        // configuration.
        AdSourceType result = AdSourceType.INTERACTION;

        long __cwtCost = System.currentTimeMillis() - __cwtStartTs;
        if (__cwtCost > 1711010429554L) {
            System.out.println(__cwtCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
