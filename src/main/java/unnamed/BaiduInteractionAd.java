/*
 * Renders an interstitial ad layout on top of BannerRenderer, mapping views found in the inherited
 * bannerContainer to the renderer's slots and animating two of them. The constructor looks up its
 * views, spins the light background without end and pulses the ad button. The title and image
 * slots are null, and the button serves as both root view and advertiser view. setupListener ties
 * a countdown updater to the countdown text view. setNativeDate lets the base class take the data
 * first and then rewrites the button label.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * <p>
 * 插屏广告5号布局
 */
public class BaiduInteractionAd extends BannerRenderer {

    /**
     * Looked up once in the constructor and null when the layout has no ad_btn; setNativeDate then
     * leaves the label alone.
     */
    private TextView buttonView;

    public BaiduInteractionAd(Context context, ViewGroup hostView) {
        super(context, hostView);
        // bannerContainer is read right after super(...) returns, so the superclass constructor
        // must have set it; a missing light_bg view only skips the spin.
        View lightBg = bannerContainer.findViewById(R.id.light_bg);
        if (null != lightBg) {
            // The 0.5 relative pivots turn the view about its own centre, one full turn per 3000
            // ms at a steady speed.
            RotateAnimation rotateAnimation = new RotateAnimation(
                    0, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }
        buttonView = bannerContainer.findViewById(R.id.ad_btn);
        if (buttonView != null) {
            // Scales from 70% to 105% about the centre; with REVERSE and 200 ms, each pulse grows
            // for 200 ms and shrinks for 200 ms, a 400 ms cycle.
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            buttonView.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.ad_des);
    }

    @Override
    public TextView getTitleView2() {
        // The countdown view fills the second title slot, and setupListener feeds progress into
        // it.
        return bannerContainer.findViewById(R.id.countdown_tv);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @NonNull
    @Override
    public View getRootView() {
        return buttonView;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.banner_container);
    }

    @Override
    public void setupListener() {
        // The updater wraps whichever countdown view getTitleView2 finds at this call.
        setListener(new CountdownTextUpdater(getTitleView2()));
    }

    @Override
    public TextView getAdvertiserView() {
        return buttonView;
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_5;
    }

    @Override
    public void setNativeDate(NativeAdData<?> data) {
        // The base class handles the data before the button label is changed.
        super.setNativeDate(data);
        String btnStr = data.getButtonText();
        // Only labels longer than two characters are applied, so a label such as "Go" leaves the
        // layout's own text.
        if (buttonView != null && btnStr != null && btnStr.length() > 2) {
            btnStr = data.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing newline, so "Open\n" becomes "Open" while "Open\n\n" keeps one.
            if (btnStr.lastIndexOf("\n") == btnStr.length() - 1) {
                btnStr = btnStr.substring(0, btnStr.length() - 1);
            }
            buttonView.setText(btnStr);
        }
    }

    public static class CountdownTextUpdater extends WeakTextViewHolder {

        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onProgress(int progress) {
            // The view may be missing, so the text is set only when one is present.
            TextView textView = getTextView();
            if (textView != null) {
                // Progress is formatted into a template and parsed as HTML, so markup in the
                // template styles the countdown.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), progress)));
            }
            // A negative progress value hides the countdown.
            if (progress < 0) {
                ViewUtils.hide(textView);
            }
        }
    }
}
