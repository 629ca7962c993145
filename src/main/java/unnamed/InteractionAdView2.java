/*
 * Interstitial ad view for style 8 that answers each slot the base banner view asks for with a
 * view found by id inside bannerContainer. Its bottom button pulses without end from construction
 * and doubles as both the advertiser view and the root view. This style supplies no image view and
 * reports image style 1, while getLayoutId names the layout resource for the style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/** 插屏广告样式 8 */
public class InteractionAdView2 extends BaseBannerView {

    /** 底部按钮 */
    private final TextView bottomButton;

    /**
     * bannerContainer must already hold the style 8 views when super returns, because the bottom
     * button is looked up and animated straight away; if bottom_btn is missing, setAnimation
     * throws NullPointerException.
     */
    public InteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
        bottomButton = (TextView) bannerContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% of the button's size on both axes, pivoting on the button's own
        // centre (0.5 of its width and height).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats grows the button for 200 ms, shrinks it back for 200 ms
        // and repeats, so one full pulse takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        TextView view = (TextView) bannerContainer.findViewById(R.id.title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();

        TextView view = (TextView) bannerContainer.findViewById(R.id.sub_title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();

        // The second title slot is filled by this layout's countdown text.
        TextView view = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        // The icon slot gets the ad_tag image; the view with id icon is returned by getLogoView
        // instead.
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.ad_tag);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();

        TextView view = getAdvertiserView();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * This style has no image view, so callers must cope with null here.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Returns the inner advanced_view_container found inside bannerContainer, not bannerContainer
     * itself.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    /**
     * Hands out the same animated button that getRootView returns, so both slots refer to one
     * view.
     */
    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();

        TextView view = bottomButton;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();

        View view = bannerContainer.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * Fixed at 1 for this layout; the method takes no input that could change it.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 1;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        ImageView view = (ImageView) bannerContainer.findViewById(R.id.icon);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        int yg_sdk_interction_style_8 = R.layout.yg_sdk_interction_style_8;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429918L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return yg_sdk_interction_style_8;
    }
}
