/*
 * Base for native ad banner layouts: it inflates the layout a subclass names, then setNativeDate
 * fills whichever views the subclass exposes with the ad's title, subtitle, icon, source,
 * description and logo, and registers the container and click views with the ad. Every view getter
 * here returns null, so each binding step skips any view a layout lacks. Values set beforehand
 * (shakeEnabled, styleType, and the ids from setExtraParams) change how binding runs, so they must
 * be set before setNativeDate. Most methods record a start time and hand it to a helper that
 * prints the elapsed time past a fixed threshold. Overrides of getLayoutId and getImageView run
 * from this constructor, before the subclass's own fields are assigned.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseBannerView implements NativeAdLayout {
    public static final boolean ENABLED = true;
    /**
     * Passed as the attachToRoot argument of inflate, so inflated views take the parent's layout
     * params but are not added to it.
     */
    public static final boolean DISABLED = false;
    public ViewGroup bannerContainer;
    /**
     * Holds the value given to setCloseVisible.
     */
    public boolean skipEnabled;
    private Context appContext;
    private boolean shakeEnabled;
    /**
     * Holds the value given to setClickable.
     */
    public boolean renderEnabled;
    /**
     * Holds the value given to setVisible.
     */
    public boolean logoEnabled;
    /**
     * Filled by setExtraParams; resolveDefaultId prefers this id and uses fallbackId only when
     * this one is null or empty.
     */
    private String primaryId;
    private String fallbackId;
    /**
     * Read by setNativeDate: when it is 51 and no shake container exists, a shake overlay is added
     * after layout.
     */
    private int styleType;
    /**
     * Set by initCloseButton or setListener; setNativeDate passes the ad to it through
     * bindNativeAd when it is non-null.
     */
    public AspectRatioSetter listener;

    public BaseBannerView(Context context, ViewGroup parent) {
        // Keeps the application context, which getContext returns, while inflation below uses the
        // context passed in.
        this.appContext = context.getApplicationContext();
        // The container is not attached to parent here, so the caller must add it to a view
        // hierarchy.
        bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, DISABLED);
        // Runs after bannerContainer is assigned, so an override of getImageView can look up its
        // view inside it.
        initCloseButton();
    }

    // Prints the elapsed time when it exceeds the threshold.
    private static void obfuscationCheck(long mark) {
        // mark is taken at the caller's entry, so elapsed is that caller's own running time in
        // milliseconds.
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1711010429912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String resolveTitle(NativeAdData<?> ad) {
        long mark = System.currentTimeMillis();
        String text = ad.getTitle();
        // TextUtils.isEmpty treats null and "" alike; for example, title "" with primaryId "A"
        // yields "A", and the result is null when the title and both ids are empty.
        if (TextUtils.isEmpty(text)) {
            text = resolveDefaultId();
        }

        obfuscationCheck(mark);
        return text;
    }

    private String resolveDescription(NativeAdData<?> ad) {
        long mark = System.currentTimeMillis();
        String text = ad.getDescription();
        // Same fallback as resolveTitle: an empty description is replaced by primaryId, or by
        // fallbackId if primaryId is empty.
        if (TextUtils.isEmpty(text)) {
            text = resolveDefaultId();
        }

        obfuscationCheck(mark);
        return text;
    }

    private String resolveDefaultId() {
        long mark = System.currentTimeMillis();
        String result = !TextUtils.isEmpty(primaryId) ? primaryId : fallbackId;
        obfuscationCheck(mark);
        return result;
    }

    private void addShakeLayerOnLayout() {
        long mark = System.currentTimeMillis();

        LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        // Waits for a layout pass so the container's measured size and position are known before
        // the overlay is sized.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long mark = System.currentTimeMillis();
                // Removed first so the overlay is added only once, even though later layout passes
                // fire this callback again.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The container must by then sit inside a ViewGroup parent, because the overlay is
                // added to that parent, not to the container.
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                View shakeLayer = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, DISABLED);
                // The overlay takes the container's measured width and height and, below, its X
                // and Y, so it covers the banner exactly.
                parent.addView(shakeLayer, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                shakeLayer.setX(bannerContainer.getX());
                shakeLayer.setY(bannerContainer.getY());

                obfuscationCheck(mark);
            }
        });

        obfuscationCheck(mark);
    }

    public void setShakeEnabled(boolean enabled) {
        long mark = System.currentTimeMillis();
        shakeEnabled = enabled;
        obfuscationCheck(mark);
    }

    public List<View> collectClickViews() {
        long mark = System.currentTimeMillis();
        // Views are added in a fixed order (advertiser, container, logo, title, body, root); null
        // ones are skipped, so the list can be empty but is never null.
        List<View> clickableViews = new ArrayList<>();
        addNonNullView(clickableViews, getAdvertiserView());
        addNonNullView(clickableViews, getBannerContainer());
        addNonNullView(clickableViews, getLogoView());
        addNonNullView(clickableViews, getTitleView());
        addNonNullView(clickableViews, getBodyView());
        addNonNullView(clickableViews, getRootView());
        obfuscationCheck(mark);
        return clickableViews;
    }

    public void setExtraParams(Map<String, String> params) {
        long mark = System.currentTimeMillis();
        // A null or empty map leaves both ids unchanged; a missing key sets that id to null.
        if (params != null && params.size() > 0) {
            primaryId = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackId = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackId);
        }

        obfuscationCheck(mark);
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long mark = System.currentTimeMillis();
        skipEnabled = visible;
        obfuscationCheck(mark);
    }

    @Override
    public Context getContext() {
        long mark = System.currentTimeMillis();
        Context context = appContext;
        obfuscationCheck(mark);
        return context;
    }

    @Override
    public void setClickable(boolean enabled) {
        long mark = System.currentTimeMillis();
        renderEnabled = enabled;
        obfuscationCheck(mark);
    }

    public void setListener(AspectRatioSetter listener) {
        long mark = System.currentTimeMillis();
        this.listener = listener;
        obfuscationCheck(mark);
    }

    @Override
    public void setVisible(boolean visible) {
        long mark = System.currentTimeMillis();
        logoEnabled = visible;
        obfuscationCheck(mark);
    }

    @Override
    public <T extends ViewGroup> T getContainer() {
        long mark = System.currentTimeMillis();
        // Unchecked cast: a caller that asks for a T other than the container's real type gets a
        // ClassCastException where the result is used.
        T container = (T) bannerContainer;
        obfuscationCheck(mark);
        return container;
    }

    public void initCloseButton() {
        long mark = System.currentTimeMillis();
        ImageView closeButton = getImageView();
        // The base getImageView returns null, so listener stays null unless a subclass supplies an
        // image view or setListener is called.
        if (closeButton != null) {
            this.setListener(
                    new ImageBinder(closeButton)
            );
        }

        obfuscationCheck(mark);
    }

    public void addNonNullView(List<View> list, View view) {
        long mark = System.currentTimeMillis();
        if (view != null) {
            list.add(view);
        }

        obfuscationCheck(mark);
    }

    /**
     * Null by default, so setNativeDate falls through to the styleType 51 overlay path when shake
     * is enabled.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long mark = System.currentTimeMillis();

        obfuscationCheck(mark);
        return null;
    }

    public AspectRatioSetter getListener() {
        long mark = System.currentTimeMillis();
        AspectRatioSetter listener = this.listener;
        obfuscationCheck(mark);
        return listener;
    }

    public void setStyleType(int styleType) {
        long mark = System.currentTimeMillis();
        this.styleType = styleType;
        obfuscationCheck(mark);
    }

    public TextView getSubtitleView() {
        long mark = System.currentTimeMillis();

        obfuscationCheck(mark);
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long mark = System.currentTimeMillis();

        obfuscationCheck(mark);
        return null;
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        long mark = System.currentTimeMillis();
        LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null ad only logs and returns, leaving every view untouched.
        if (nativeAdData == null) {
            obfuscationCheck(mark);
            return;
        }

        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(resolveTitle(nativeAdData));
        }

        TextView subTitleView = getSubtitleView();
        if (subTitleView != null) {
            String obj = nativeAdData.getSubtitle();
            // An empty subtitle hides the view with GONE so it takes no space; a non-empty one
            // shows it again.
            if (TextUtils.isEmpty(obj)) {
                subTitleView.setVisibility(View.GONE);
            } else {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(obj);
            }
        }

        // A non-zero resource id wins over the icon URL; with neither, the icon view is hidden.
        if (nativeAdData.getIconRes() != 0) {

            ImageView iconView = getIconView();
            if (iconView != null)
                iconView.setImageResource(nativeAdData.getIconRes());

            ViewUtils.show(iconView);
        } else if (!TextUtils.isEmpty(nativeAdData.getIconUrl())) {

            ImageView iconView = getIconView();
            if (iconView != null)
                ImageLoader.getInstance().loadImage(nativeAdData.getIconUrl(), iconView, ImageOptions.defaultOptions());

            ViewUtils.show(iconView);
        } else {
            ViewUtils.hide(this.getIconView());
        }

        TextView sourceView = this.getAdvertiserView();
        if (sourceView != null)
            sourceView.setText(nativeAdData.getSource());

        TextView descView = this.getBodyView();
        if (descView != null)
            descView.setText(resolveDescription(nativeAdData));

        AspectRatioSetter listener = this.listener;
        if (listener != null)
            listener.bindNativeAd(nativeAdData);

        if (shakeEnabled) {
            ViewGroup shakeView = this.getShakeContainer();
            if (shakeView != null) {
                // attachToRoot is true here, so the shake layer goes straight into the subclass's
                // shake container.
                LayoutInflater.from(shakeView.getContext())
                        .inflate(R.layout.yg_sdk_layout_shake_layer, shakeView, true);
            } else if (styleType == 51) {
                addShakeLayerOnLayout();
            }
        }

        ImageView logoView = getLogoView();
        if (logoView != null) {
            // Falls back to the first image URL when the icon URL is empty; for example, no icon
            // URL and images ["x", "y"] loads "x".
            String appIconUrl = nativeAdData.getIconUrl();
            if (TextUtils.isEmpty(appIconUrl)) {
                List<String> urls = nativeAdData.getImageUrls();
                if (urls != null && urls.size() > 0)
                    appIconUrl = urls.get(0);
            }

            if (appIconUrl != null) {
                logoView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(appIconUrl, logoView, ImageOptions.defaultOptions());
            } else {
                // INVISIBLE keeps the logo's space in the layout, unlike GONE used for the
                // subtitle.
                logoView.setVisibility(View.INVISIBLE);
            }
        }

        ViewGroup rootContainer = this.getBannerContainer();
        // Stores the layout id and this renderer on the container, so code holding only the view
        // can get back to both.
        rootContainer.setTag(R.id.tag_layout_id, this.getLayoutId());
        rootContainer.setTag(R.id.tag_native_render, this);

        List<View> clickViews = collectClickViews();

        // getContainer returns the same bannerContainer unless overridden, so the root and media
        // container can be one view.
        ViewGroup mediaContainer = this.getContainer();

        nativeAdData.setAdInfo(this);
        nativeAdData.attachView(rootContainer, mediaContainer);

        // Click views are collected above, after every view has been filled, and registered last,
        // once the ad is attached.
        nativeAdData.registerViews(rootContainer, clickViews);

        obfuscationCheck(mark);
    }

    // 各样式视图按需覆盖的视图：默认没有
    @Override
    public View getRootView() {
        // Returns the inflated container itself, so collectClickViews adds it through this getter
        // as well.
        return bannerContainer;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public TextView getBodyView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    public View getActionView() {
        return null;
    }

    public ImageView getTagView() {
        return null;
    }

    public ImageView getAdTagView() {
        return null;
    }

    public ImageView getAdIconView() {
        return null;
    }

    public ImageView getCoverView() {
        return null;
    }

    public ImageView getCornerView() {
        return null;
    }

    public ImageView getMediaView() {
        return null;
    }

    public TextView getTitleView2() {
        return null;
    }

    public TextView getCountdownView() {
        return null;
    }

    public View getButtonView() {
        return null;
    }

    public TextView getActionButton() {
        return null;
    }

    public TextView getActionTextView() {
        return null;
    }

    public TextView getCtaButton() {
        return null;
    }

    public TextView getCtaView() {
        return null;
    }

    public TextView getDefaultButton() {
        return null;
    }

    public TextView getDiscountTagView() {
        return null;
    }

    public TextView getAdIconNameView() {
        return null;
    }

    public TextView getIconNameView() {
        return null;
    }

    public TextView getAdTitleView() {
        return null;
    }

    public TextView getFallbackTitleView() {
        return null;
    }

    public View getExtraView() {
        return null;
    }

    public View getOverlayView() {
        return null;
    }

    public View getSplashLayout() {
        return null;
    }

    public View getAdDislikeView() {
        return null;
    }

    public View getInfoView() {
        return null;
    }

    /**
     * Subclasses override this; the base reports style 0.
     */
    public int getImageStyle() {
        return 0;
    }

    /**
     * Returns the value stored by setStyleType, which setNativeDate compares against 51.
     */
    public int getStyleType() {
        return styleType;
    }

    /**
     * No-op hooks below; subclasses override whichever they need.
     */
    public void setAdVisible(boolean visible) {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onVisibilityChange(boolean visible) {
    }

    public void onImpression() {
    }
}
