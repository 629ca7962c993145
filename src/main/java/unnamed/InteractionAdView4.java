/*
 * Renders a native ad into the yg_sdk_interction_style_9 layout through BannerRenderer, mapping
 * each slot the base class asks for to a view in bannerContainer. The title and image slots return
 * null. The constructor starts two endless animations: a slow full rotation on a light view and a
 * pulsing scale on the bottom button. setupListener attaches a countdown listener to the countdown
 * text view. setNativeDate reformats the button text before showing it.
 */
package unnamed;

import android.content.Context;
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

public class InteractionAdView4 extends BannerRenderer {

    private final TextView bottomButton;

    public InteractionAdView4(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // bannerContainer is used right after super(), so the base constructor must already have
        // inflated it.
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);

        View favLight = bannerContainer.findViewById(R.id.fo_light);

        // Type 1 is Animation.RELATIVE_TO_SELF, so the view spins around its own centre (0.5,
        // 0.5). It makes one full turn every 6 seconds at constant speed.
        RotateAnimation rotate = new RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
        rotate.setDuration(6000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        favLight.startAnimation(rotate);

        // Pulses between 90% and 105% of the button's size about its centre. With REVERSE and 200
        // ms per leg, one grow-and-shrink cycle takes 400 ms.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.50f, Animation.RELATIVE_TO_SELF, 0.50f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // setAnimation followed by start() runs the animation from the button's next draw, unlike
        // startAnimation, which is used for the light view.
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.sub_title);
    }

    @Override
    public TextView getTitleView2() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getRootView() {
        // The bottom button serves as the root view here and also as the advertiser view below.
        return bottomButton;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public void setupListener() {
        // getTitleView2 looks up the countdown text view, which CountdownListener holds through
        // WeakTextViewHolder.
        setListener(new CountdownListener(getTitleView2()));
    }

    @Override
    public TextView getAdvertiserView() {
        return bottomButton;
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
    public ImageView getLogoView() {
        return bannerContainer.findViewById(R.id.icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_9;
    }

    @Override
    public void setNativeDate(NativeAdData<?> adData) {
        super.setNativeDate(adData);
        String buttonText = adData.getButtonText();
        // The formatting is skipped entirely when the button or the text is null, or when the text
        // has two characters or fewer.
        if (bottomButton != null && buttonText != null && buttonText.length() > 2) {
            // replaceAll treats its first argument as a regular expression, not as literal text.
            buttonText = adData.getButtonText().replaceAll(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // Removes one trailing newline, so "Go\n" becomes "Go". lastIndexOf equals length - 1
            // only when the last character is a newline.
            if (buttonText.lastIndexOf("\n") == buttonText.length() - 1) {
                buttonText = buttonText.substring(0, buttonText.length() - 1);
            }
            bottomButton.setText(buttonText);
        }
    }

    /**
     * Updates the countdown text on each progress tick and does nothing once the weakly held view
     * has been collected.
     */
    public static class CountdownListener extends WeakTextViewHolder {

        public CountdownListener(TextView textView) {
            super(textView);
        }

        @Override
        public void onProgress(int progress) {
            TextView textView = super.getTextView();
            if (textView == null) {
                return;
            }
            // A positive progress value is formatted into the text. Zero or a negative value
            // switches to a fixed final text.
            if (progress > 0) {
                textView.setText(String.format(StringCipher.decrypt(new byte[]{}, new byte[]{}), progress));
            } else {
                textView.setText(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

}
