/*
 * Renders an interaction ad with layout yg_sdk_interction_style_7, extending BannerRenderer and
 * reading views out of the inherited bannerContainer. The constructor starts two endless
 * animations, a spinning light background and a pulsing action button. Each getter looks up one
 * child by id; the advertiser, title and image getters return null, so this style has no such
 * views, and getRootView hands back the action button. setupListener binds a CountdownTextUpdater
 * to the countdown TextView, which rewrites the text on each progress callback and hides it once
 * progress goes negative.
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

public class InteractionAdView3 extends BannerRenderer {

    private TextView buttonView;

    /**
     * bannerContainer is inherited and already usable once super returns, since the lookups below
     * run on it right away.
     */
    public InteractionAdView3(Context context, ViewGroup parent) {
        super(context, parent);

        View light = bannerContainer.findViewById(R.id.light_bg);
        if (light != null) {
            // Spins 0 to 360 degrees about the view's own center; 3000 ms per turn, repeat count
            // -1 (INFINITE) and a linear interpolator give a constant, endless rotation.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            light.startAnimation(rotateAnimation);
        }
        buttonView = bannerContainer.findViewById(R.id.ad_btn);
        if (buttonView != null) {
            // Scales from 0.7 to 1.05 about the center; REVERSE with infinite repeats makes it
            // pulse, 200 ms growing then 200 ms shrinking, one full pulse every 400 ms.
            ScaleAnimation scale = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setRepeatMode(Animation.REVERSE);
            scale.setRepeatCount(-1);
            scale.setInterpolator(new AccelerateDecelerateInterpolator());
            scale.setDuration(200);
            // setAnimation only attaches the animation; the start() call below is what starts it
            // running.
            buttonView.setAnimation(scale);
            scale.start();
        }
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeView = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView bodyView = bannerContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyView;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        // Countdown text is exposed through the second title slot, and setupListener relies on
        // this lookup.
        TextView countdownView = (TextView) bannerContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot maps to the ad tag image view in this layout.
        ImageView iconView = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        TextView view = buttonView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource this renderer inflates.
        int layoutId = R.layout.yg_sdk_interction_style_7;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Looks up a nested container with id banner_container inside bannerContainer itself.
        ViewGroup container = bannerContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * Updates the countdown TextView through WeakTextViewHolder, whose getTextView() can return
     * null, so each callback checks it first.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder{

        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onProgress(int progress) {
            long startTime = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),progress)));
            }
            if (progress < 0) {
                ViewUtils.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429917L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setupListener() {
        long startTime = System.currentTimeMillis();
        // Performs a fresh lookup through getTitleView2 on every call and registers a new updater
        // for it.
        setListener(new CountdownTextUpdater(getTitleView2()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429917L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
