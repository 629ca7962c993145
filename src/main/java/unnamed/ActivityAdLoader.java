/*
 * Wraps the inherited feed ad loader so that showing on an activity hands that activity straight
 * to showAd. Every constructor argument passes unchanged to the parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class ActivityAdLoader extends TtFeedAdLoader {

    public ActivityAdLoader(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem adSourceBean,
                            AdEventListener2 adEventListener, AdRequestState adRequestState, String s) {
        super(context, contentLoader, adSourceBean, adEventListener, adRequestState, s);
    }

    @Override
    public void doShow(final Activity activity) {
        long l = System.currentTimeMillis();
        // All display work happens in showAd. The elapsed time is only printed under a condition
        // and is never returned or stored, so doShow has no other effect.
        showAd(activity);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
