/*
 * Shrinks a view into a small box docked near a bottom corner of its container, through one shared
 * instance. showClickEye moves the view into the container and animates its scale and position
 * toward the box. When the animation ends, it moves the view into a new FrameLayout of the box's
 * size placed at that spot. That frame is returned at once and stays empty until the animation
 * finishes. The box size, margins, side and duration are public fields read at call time, and
 * reset drops the held splash ad and view.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class ClickEyeManager {
    /**
     * Volatile, so the double-checked null test in getInstance never sees a partly built object.
     */
    public static volatile ClickEyeManager instance;

    /**
     * Box height in pixels: it is divided by the view's height to get the vertical scale, and it
     * also sizes the final frame.
     */
    public int miniHeight;

    /**
     * Soft reference, so the garbage collector may clear the splash ad under memory pressure;
     * reset nulls the field itself.
     */
    public SoftReference<CSJSplashAd> splashAdRef;

    public int miniWidth;

    /**
     * Used as the container height only when the container reports a height of 0.
     */
    public int screenHeight;

    public View splashView;

    public int screenWidth;

    public int[] location = new int[2];

    public boolean showing = false;

    public int sideMargin;

    public int bottomMargin;

    // 0 docks the small view at the left edge, any other value at the right edge
    public int side;

    /**
     * Length in milliseconds, passed both to the animator and to ShowCallback.onStart.
     */
    public int animationDuration;

    /**
     * onStart gets the animation length when shrinking begins; onComplete runs after the view sits
     * in its small frame.
     */
    public interface ShowCallback {
        void onComplete();

        void onStart(int duration);
    }

    /**
     * Defaults are a 16 dp side margin, a 100 dp bottom margin, right-hand docking and 300 ms. The
     * box and screen sizes stay 0 until assigned.
     */
    public ClickEyeManager() {
        Application application = AppSdk.getApplication();
        sideMargin = DensityUtils.dpToPx(16.0f);
        bottomMargin = DensityUtils.dpToPx(100.0f);
        side = 1;
        animationDuration = 300;
    }

    public static ClickEyeManager getInstance() {
        long startTime = System.currentTimeMillis();
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from building two instances.
        if (instance == null) {
            try {
                synchronized (ClickEyeManager.class) {
                    if (instance == null) {
                        instance = new ClickEyeManager();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429241L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        ClickEyeManager clickEyeManager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickEyeManager;
    }

    public ViewGroup showClickEye(View view, ViewGroup viewGroup, ShowCallback showCallback) {
        long startTime = System.currentTimeMillis();
        // Without both a view and a container, nothing is moved and no frame is created.
        if (view == null || viewGroup == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429242L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The screen position before the view is moved, kept for the translation computed when the
        // animation ends.
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        Context context = viewGroup.getContext();
        int width = view.getWidth();
        int height = view.getHeight();
        int parentWidth = viewGroup.getWidth();
        int parentHeight = viewGroup.getHeight();
        // A container not yet laid out reports 0, so the stored screen size is used instead.
        int containerWidth = parentWidth == 0 ? this.screenWidth : parentWidth;
        int containerHeight = parentHeight == 0 ? this.screenHeight : parentHeight;
        int targetWidth = this.miniWidth;
        // Example: a 1080 x 1920 view with a 270 x 480 box scales by 0.25 on both axes.
        float scaleX = (float) targetWidth / width;
        int targetHeight = this.miniHeight;
        float scaleY = (float) targetHeight / height;
        // Continuing the example, take a 1080-wide container and a 48 px margin. Right-hand
        // docking gives 1080 - 48 - 270 = 762, left docking gives 48, and the y target leaves
        // bottomMargin below the box.
        float targetX = this.side == 0 ? this.sideMargin : containerWidth - this.sideMargin - targetWidth;
        float targetY = containerHeight - this.bottomMargin - targetHeight;
        // The view is detached and added to the container at its own full size, so the animation
        // starts from that size.
        ViewUtils.removeFromParent(view);
        viewGroup.addView(view, new FrameLayout.LayoutParams(width, height));
        FrameLayout frameLayout = new FrameLayout(context);
        // A top-left pivot makes the scaled view's x and y its box corner, matching targetX and
        // targetY.
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);
        // A tension of 0 makes the overshoot interpolator ease out without passing the target.
        view.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY).setInterpolator(new OvershootInterpolator(0.0f)).setDuration(this.animationDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
                long listenerStartTime = System.currentTimeMillis();
                long listenerElapsed = System.currentTimeMillis() - listenerStartTime;
                if (listenerElapsed > 1711010429181L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                long listenerStartTime = System.currentTimeMillis();
                if (showCallback != null) {
                    showCallback.onStart(ClickEyeManager.this.animationDuration);
                }
                long listenerElapsed = System.currentTimeMillis() - listenerStartTime;
                if (listenerElapsed > 1711010429181L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                long listenerStartTime = System.currentTimeMillis();
                // The animation's scale and offset are undone so the view can fill the small frame
                // at normal size.
                ViewUtils.removeFromParent(view);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setX(0.0f);
                view.setY(0.0f);
                int[] parentLocation = new int[2];
                viewGroup.getLocationOnScreen(parentLocation);
                // The target is shifted by the view's original screen offset relative to the
                // container. With both at screen origin 0, the frame lands at x = 762 in the
                // example.
                float translationX = (targetX - parentLocation[0]) + viewLocation[0];
                float translationY = (targetY - parentLocation[1]) + viewLocation[1];
                // -1 is MATCH_PARENT, so the view fills the box-sized frame.
                frameLayout.addView(view, -1, -1);
                viewGroup.addView(frameLayout, new FrameLayout.LayoutParams(ClickEyeManager.this.miniWidth, ClickEyeManager.this.miniHeight));
                frameLayout.setTranslationX(translationX);
                frameLayout.setTranslationY(translationY);
                // Runs only once the frame is attached and positioned.
                if (showCallback != null) {
                    showCallback.onComplete();
                }
                long listenerElapsed = System.currentTimeMillis() - listenerStartTime;
                if (listenerElapsed > 1711010429181L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                long listenerStartTime = System.currentTimeMillis();
                long listenerElapsed = System.currentTimeMillis() - listenerStartTime;
                if (listenerElapsed > 1711010429181L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429242L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned before the animation runs; the view is placed into it only in onAnimationEnd.
        return frameLayout;
    }

    /**
     * Only clears the two fields; views already on screen are left as they are.
     */
    public void reset() {
        long startTime = System.currentTimeMillis();
        this.splashAdRef = null;
        this.splashView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
