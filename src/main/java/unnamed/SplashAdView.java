/*
 * Splash ad view that fills a fixed layout with ad views, shows a blurred, tinted copy of the ad
 * image behind it on tall screens, and runs a circular countdown that closes the ad. setNativeDate
 * looks up the progress ring, close button and background, builds a three-second 0-to-1 animator,
 * and calls showAfterLayout, which posts startAnimation until after layout. When the animator ends
 * it clicks the close button. cancelAnimation removes the listeners first, so cancelling does not
 * close the ad.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yao.guang.R;
import com.yao.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends BaseBannerView {
    private CircleProgressView2 progressView;
    /**
     * Null until setNativeDate runs, and null again after cancelAnimation; startAnimation skips it
     * in both cases.
     */
    private ValueAnimator animator;
    private View closeButton;
    private ImageView backgroundImage;

    public SplashAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getSubtitleView() {
        return bannerContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getTagView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.ad_icon);
    }

    /**
     * This layout has no logo view, so callers get null.
     */
    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getAdvertiserView() {
        return bannerContainer.findViewById(R.id.default_btn);
    }

    @Override
    public void initCloseButton() {
        // Wraps the ad image loader so that each loaded bitmap also feeds the blurred background;
        // if blurring fails, the background is hidden instead.
        BannerImageView bannerImageView = new BannerImageView(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView img) {
                super.applyBitmap(bitmap, img);
                // 加载背景图
                Context context = img.getContext();
                Bitmap blurred = blurBitmap(context, bitmap);
                if (blurred != null) {
                    backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    backgroundImage.setImageBitmap(blurred);
                } else {
                    ViewUtils.hide(backgroundImage);
                }
            }
        };
        bannerImageView.setImageStyle(1);
        setListener(bannerImageView);

    }

    /**
     * Blurs a copy of the bitmap with radius 5 (ScriptIntrinsicBlur accepts values above 0 up to
     * 25) and paints a color from StringDecoder.decode over it. Any exception yields null, and the
     * finally block destroys the RenderScript context on both paths.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        RenderScript rs = null;

        try {
            // The output is ARGB_8888 to match the U8_4 element that the blur script is created
            // with.
            Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            // 创建RenderScript实例
            rs = RenderScript.create(context.getApplicationContext());

            // 创建输入和输出的Allocation对象
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            Allocation output = Allocation.createFromBitmap(rs, outputBitmap);

            // 创建ScriptIntrinsicBlur
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            // 设置模糊半径
            script.setRadius(5f);

            // 设置输入并处理
            script.setInput(input);
            script.forEach(output);

            // 将处理后的数据复制到输出bitmap
            output.copyTo(outputBitmap);

            // 在输出bitmap上绘制一层颜色
            Canvas canvas = new Canvas(outputBitmap);
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));

            return outputBitmap;
        } catch (Exception e) {
           return null;
        } finally {
            // 释放资源
            if (rs != null) {
                rs.destroy();
            }
        }
    }

    @Override
    public View getCloseView() {
        return closeButton;
    }

    @NonNull
    @Override
    public View getSplashLayout() {
        return bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    /**
     * Listeners are removed before cancel because cancelling a running ValueAnimator also fires
     * onAnimationEnd, which would click the close button. Nulling the field makes a later
     * startAnimation a no-op.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    public void showAfterLayout() {
        ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting defers startAnimation until the container has been measured, so the aspect ratio
        // uses real sizes.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        });
    }

    public void startAnimation() {
        if (bannerContainer != null) {
            // Height over width: 1080x2400 gives 2.22, which is above 16/9 ≈ 1.78, so the
            // background shows; 1080x1800 gives 1.67 and hides it.
            float rateWH = bannerContainer.getMeasuredHeight() * 1.0f / bannerContainer.getMeasuredWidth();
            if (rateWH > 16f / 9f) {
                ViewUtils.show(backgroundImage);
            } else {
                ViewUtils.hide(backgroundImage);
            }
        }
        // 开启动画
        if (animator != null) {
            // Runs only if setNativeDate created the animator and cancelAnimation has not cleared
            // it.
            animator.start();
        }
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        // These lookups come first because the margin code, the animator listeners and
        // startAnimation all read these fields.
        progressView = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = bannerContainer.findViewById(R.id.close_btn);
        backgroundImage = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = progressView.getContext();

        // 修改进度条的宽度
        int processWidth = context.getResources().getDimensionPixelOffset(
                R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context,
                R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(processWidth);

        // 调整关闭按钮的margin
        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // The close button is inset by half the ring's stroke width; for example, a 6 px width
            // gives a 3 px margin on every side.
            int margin = (int) (processWidth / 2f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(layoutParams);
        }

        // 创建动画
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                progressView.updateProcess(v);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reaching 1 after three seconds clicks the close button, so the splash closes
                // itself unless cancelAnimation ran first.
                closeButton.performClick();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(nativeAdData);
        progressView.setAnimator(animator);
        // Called last, so the countdown starts only after every view and the animator are
        // configured.
        showAfterLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_splash_style_layout_1;
    }
}
