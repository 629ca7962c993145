/*
 * Renders an interactive native ad from layout yg_sdk_interction_style_12 on top of
 * BannerRenderer, finding its child views inside bannerContainer. The constructor caches the
 * bottom button, the countdown layout and the scene title image, and starts an endless pulse on
 * the button. setNativeDate copies the ad's button text onto that button. The view getters tell
 * the base class which views to use, and several return null. setupListener installs a
 * CountdownListener on the countdown text. Once progress reaches zero or below, the countdown
 * layout is hidden and the scene title image is shown.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 互动广告
 */
public class NativeInteractionView extends BannerRenderer {

    private final TextView bottomButton;
    /**
     * These two views swap visibility when the countdown ends; the inner listener reads them
     * through the static accessors below.
     */
    private final LinearLayout countdownTitleLayout;
    private final ImageView sceneTitleImage;

    /**
     * @param context    context
     * @param parentView parent view
     */
    public NativeInteractionView(Context context, ViewGroup parentView) {
        // The lookups below need bannerContainer to be non-null once the superclass constructor
        // returns.
        super(context, parentView);
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        countdownTitleLayout = bannerContainer.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = bannerContainer.findViewById(R.id.scene_title_iv);

        // Scales from 90% to 100% about the view's centre. With REVERSE and INFINITE repeats, each
        // 200 ms pass alternates between growing from 0.9 to 1.0 and shrinking back, so the button
        // pulses with a full cycle of 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // The animation is attached to the button and then started; it runs as the button is
        // drawn.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        final int result = R.layout.yg_sdk_interction_style_12;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return result;
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeAdData);
        // With null data the button keeps whatever text it had before.
        if (nativeAdData != null) {
            String str = nativeAdData.getButtonText();
            bottomButton.setText(str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
    }

    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same bottom_btn view as bottomButton, found again on every call.
        TextView textView = bannerContainer.findViewById(R.id.bottom_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        // This layout supplies no title view, so the base class gets null.
        return null;
    }

    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return textView;
    }

    @Override
    public TextView getTitleView2() {
        long currentTimeMillis = System.currentTimeMillis();
        // This countdown text is the view that setupListener passes to CountdownListener.
        TextView countdownTitleView = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return countdownTitleView;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return view;
    }

    @Override
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        // The root reported to the base class is the bottom button itself, not the container.
        return bottomButton;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return imageView;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        // The image style is fixed at 1 for this layout.
        return 1;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return null;
    }

    @Override
    public void setupListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds a new listener on the countdown text view and hands it to setListener.
        WeakTextViewHolder viewHolder = new CountdownListener(getTitleView2());
        setListener(viewHolder);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
    }

    /**
     * Gives CountdownListener the outer view's cached countdown layout.
     */
    public static LinearLayout getCountdownTitleLayout(NativeInteractionView nativeInteractionView) {
        long currentTimeMillis = System.currentTimeMillis();
        LinearLayout layout = nativeInteractionView.countdownTitleLayout;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return layout;
    }

    /**
     * Gives CountdownListener the outer view's cached scene title image.
     */
    public static ImageView getSceneTitleImage(NativeInteractionView nativeInteractionView) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = nativeInteractionView.sceneTitleImage;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the advanced_view_container child rather than bannerContainer itself.
        ViewGroup container = bannerContainer.findViewById(R.id.advanced_view_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429915L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return container;
    }

    /**
     * Non-static, so each listener is tied to the NativeInteractionView that created it and
     * changes that view's cached layout and image.
     */
    public class CountdownListener extends WeakTextViewHolder {

        public CountdownListener(TextView titleView2) {
            super(titleView2);
        }

        /**
         * A positive i formats a decoded pattern with i and sets it as the text; zero or less
         * hides the countdown layout and shows the scene image. Example: onProgress(3) writes the
         * formatted text, then onProgress(0) swaps the views. When getTextView returns null,
         * neither branch runs, so the swap at zero is skipped as well.
         */
        @Override
        public void onProgress(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView view = getTextView();
            if (view != null) {
                if (i > 0) {
                    String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    view.setText(String.format(str, i));
                } else {
                    LinearLayout titleLayout = NativeInteractionView.getCountdownTitleLayout(NativeInteractionView.this);
                    titleLayout.setVisibility(View.GONE);
                    ImageView titleImage = NativeInteractionView.getSceneTitleImage(NativeInteractionView.this);
                    titleImage.setVisibility(View.VISIBLE);
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429915L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(currentTimeMillis2 + message);
            }
        }
    }
}
