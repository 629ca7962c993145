/*
 * Splash variant of the feed loader. When the request state supplies a container, it shows the ad
 * as a SplashAdView in that container rather than wrapping the given layout. It keeps the latest
 * view so that its animation can be cancelled when the view is replaced or the loader is
 * destroyed, and it reports its source type as SPLASH.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SplashAd extends TtFeedAdLoader {
    /**
     * Holds the most recent view made by wrapListener, or null before the first one and after
     * destroy.
     */
    public SplashAdView currentView;

    public SplashAd(Context context, ContentLoader cls, PositionConfigBean.PositionConfigItem pcItem, AdEventListener2 adListener, AdRequestState adStrategy, String moduleName) {
        super(context, cls, pcItem, adListener, adStrategy, moduleName);
    }

    @Override
    public void destroy() {
        long s = System.currentTimeMillis();
        // The parent is destroyed first; the reference is then cleared so the loader no longer
        // holds the view.
        super.destroy();
        if (currentView != null) {
            currentView.cancelAnimation();
            currentView = null;
        }
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429183L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public NativeAdLayout wrapListener(NativeAdLayout adLayout) {
        long s = System.currentTimeMillis();
        // Without a request state or a container, the parent's wrapping is used unchanged.
        ViewGroup container = requestState == null ? null : requestState.getContainer();
        if (container == null) {
            NativeAdLayout adLayout1 = super.wrapListener(adLayout);
            long cost = System.currentTimeMillis() - s;
            if (cost > 1711010429183L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLayout1;
        }
        // In this path the incoming adLayout is not used, and the new view built on the container
        // is returned instead.
        SplashAdView view = new SplashAdView(context, container);
        // The previous view's animation is cancelled before it is replaced, so only the current
        // view keeps animating.
        if (currentView != null) {
            currentView.cancelAnimation();
        }
        currentView = view;
        long cost2 = System.currentTimeMillis() - s;
        if (cost2 > 1711010429183L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long s = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429183L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
