/*
 * Splash ad adapter built on the GdtNativeAdAdapter flow that reports the SPLASH source type. When
 * the request state supplies a container, it returns a SplashAdView built on that container
 * instead of the parent's layout. It tracks at most one such view in currentView: making a new one
 * cancels the previous view's animation, and destroy cancels the current one and drops the
 * reference after the parent has torn down.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 开屏广告适配器。
 * <p>
 * 继承自 {@link GdtNativeAdAdapter}，
 * 通过 {@link #wrapListener} 使用 {@link SplashAdView} 包裹广告容器，
 * 并在生命周期销毁时取消其动画并释放引用。
 * </p>
 */
public class SplashAd2 extends GdtNativeAdAdapter {

    /** 当前活跃的开屏广告视图引用，用于生命周期管理 */
    private SplashAdView currentView;

    public SplashAd2(Context context, ContentLoader contentLoader,
                     PositionConfigBean.PositionConfigItem configItem, AdEventListener2 eventListener,
                     AdRequestState requestState, String templateCode) {
        super(context, contentLoader, configItem, eventListener, requestState, templateCode);
    }

    /**
     * 在父类销毁逻辑之上，额外取消开屏视图的动画并释放引用。
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The parent is torn down first; clearing currentView afterwards means a later
        // wrapListener call starts with no previous view to cancel.
        super.destroy();
        if (this.currentView != null) {
            this.currentView.cancelAnimation();
            this.currentView = null;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429370L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告容器包裹在 {@link SplashAdView} 中。
     * <p>
     * 若广告请求状态或容器为 null，则回退到父类的默认处理逻辑。
     * </p>
     *
     * @param nativeAdLayout 回退到父类时使用的布局
     * @return 经过包裹后的 {@link NativeAdLayout} 实例
     */
    @Override
    public NativeAdLayout wrapListener(NativeAdLayout nativeAdLayout) {
        long startAt = System.currentTimeMillis();
        AdRequestState state = this.requestState;
        // A missing request state is handled exactly like a missing container.
        ViewGroup container = (state == null) ? null : state.getContainer();
        if (container == null) {
            // Without a container the parent decides the layout, and currentView is left as it
            // was.
            NativeAdLayout superLayout = super.wrapListener(nativeAdLayout);
            long elapse = System.currentTimeMillis() - startAt;
            if (elapse > 1711010429370L) {
                System.out.println(elapse + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return superLayout;
        }
        // On this path the returned layout is built from the context and container rather than
        // from the argument.
        SplashAdView splashAdView = new SplashAdView(this.context, container);
        SplashAdView preView = this.currentView;
        if (preView != null) {
            // The previous view's animation is cancelled before its reference is overwritten,
            // since after that nothing here can reach it.
            preView.cancelAnimation();
        }

        this.currentView = splashAdView;
        long elapse = System.currentTimeMillis() - startAt;
        if (elapse > 1711010429370L) {
            System.out.println(
                    elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdView;
    }

    /**
     * 返回广告源类型为开屏（{@link AdSourceType#SPLASH}）。
     *
     * @return 开屏广告源类型常量
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429370L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
