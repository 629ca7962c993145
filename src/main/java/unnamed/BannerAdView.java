/*
 * Wraps an AdViewProvider so that the ad rendering base classes take every view, the layout id and
 * the container from it. The constructor picks one of two inner renderers by the provider's style
 * type, and getBannerView exposes the chosen one. Both inner classes are non-static, so they read
 * the outer config field directly. Each writes PRIMARY_ID into the config when it is built and
 * again whenever initCloseButton runs, which also wraps the container in a BannerImageView passed
 * to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class BannerAdView {

    /** 使用方提供的视图作为主视图 */
    private static final int PRIMARY_ID = 1;

    /**
     * Source of every view the renderers return, shared by whichever inner renderer was built.
     */
    private final AdViewProvider config;

    /**
     * Chosen once in the constructor and never replaced; it holds either a DirectBannerView or a
     * FallbackBannerView.
     */
    private final BaseBannerView bannerView;

    public BannerAdView(Context activity, ViewGroup container, AdViewProvider config) {
        // Assigned before either renderer is built, because both inner constructors call
        // config.setPrimaryId and would otherwise see a null field.
        this.config = config;
        // style 1 uses the banner renderer, every other style the native ad view
        if (config.getStyleType() == 1) {
            bannerView = new DirectBannerView(activity, container);
        } else {
            bannerView = new FallbackBannerView(activity, container);
        }
    }

    public BaseBannerView getBannerView() {
        return bannerView;
    }

    /**
     * Renderer for style 1; it forwards the same provider views as the fallback but extends
     * BannerRenderer and also overrides getTitleView2.
     */
    public class DirectBannerView extends BannerRenderer {

        public DirectBannerView(Context context, ViewGroup container) {
            super(context, container);
            // Marks the provider with the primary id right after the base constructor returns;
            // initCloseButton repeats this.
            config.setPrimaryId(PRIMARY_ID);
        }

        @Override
        @NonNull
        public View getRootView() {
            return config.getRootView();
        }

        @Override
        public TextView getTitleView2() {
            // No second title view is supplied, so callers of this hook get null.
            return null;
        }

        @Override
        public TextView getTitleView() {
            return config.getTitleView();
        }

        @Override
        public TextView getBodyView() {
            return config.getBodyView();
        }

        @Override
        public ImageView getIconView() {
            return config.getIconView();
        }

        @Override
        public ImageView getImageView() {
            return config.getImageView();
        }

        @Override
        public TextView getAdvertiserView() {
            return config.getAdvertiserView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return config.getContainer();
        }

        @Override
        public void initCloseButton() {
            config.setPrimaryId(PRIMARY_ID);
            // A new BannerImageView is built around the current container on every call.
            setListener(new BannerImageView(getBannerContainer()));
        }

        @Override
        public View getCloseView() {
            return config.getCloseView();
        }

        @Override
        public ImageView getLogoView() {
            return config.getLogoView();
        }

        @Override
        public int getLayoutId() {
            return config.getLayoutId();
        }
    }

    /**
     * Used for any style other than 1; it forwards the same provider views on top of
     * BaseBannerView directly.
     */
    public class FallbackBannerView extends BaseBannerView {

        public FallbackBannerView(Context context, ViewGroup container) {
            super(context, container);
            config.setPrimaryId(PRIMARY_ID);
        }
        @Override
        @NonNull
        public View getRootView() {
            return config.getRootView();
        }

        @Override
        public TextView getTitleView() {
            return config.getTitleView();
        }

        @Override
        public TextView getBodyView() {
            return config.getBodyView();
        }

        @Override
        public ImageView getIconView() {
            return config.getIconView();
        }

        @Override
        public ImageView getImageView() {
            return config.getImageView();
        }

        @Override
        public TextView getAdvertiserView() {
            return config.getAdvertiserView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return config.getContainer();
        }

        @Override
        public void initCloseButton() {
            config.setPrimaryId(PRIMARY_ID);
            // Same close handling as DirectBannerView: a fresh BannerImageView around the
            // container on each call.
            setListener(new BannerImageView(getBannerContainer()));
        }

        @Override
        public View getCloseView() {
            return config.getCloseView();
        }

        @Override
        public ImageView getLogoView() {
            return config.getLogoView();
        }

        @Override
        public int getLayoutId() {
            return config.getLayoutId();
        }
    }
}
