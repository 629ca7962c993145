/*
 * Bid ad source for the TT ad SDK that never loads an ad itself. performLoad reports a failure
 * straight away, getAdPosition returns a bidding token from the SDK's ad manager for the slot
 * built by buildAdSlot, and showAd displays nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class TTBiddingAdLoader extends BaseBidAdSource {
    public TTBiddingAdLoader(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener2, AdRequestState adRequestState, String str) {
        super(context, contentLoader, positionConfigItem, adEventListener2, adRequestState, str);
    }

    @Override
    public void performLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The failure message is set before notifyLoadFailed, so it is already in place when the
        // failure is reported.
        setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429204L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks the SDK for a bidding token for the slot from buildAdSlot; this override returns
        // that token, not an ad position.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429204L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429204L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
