/*
 * Reports the soft keyboard's height for a window and notifies a callback when that height
 * changes. getKeyboardHeight measures how far the window's visible frame falls short of the decor
 * view's bottom, treating small gaps as a baseline rather than a keyboard.
 * registerSoftInputListener polls that measurement on every global layout pass and stores its
 * listener as a tag on the content view, where removeGlobalLayoutListener later finds it. The last
 * baseline gap is kept in shared static state, so all windows measured in the process use one
 * baseline.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class KeyboardUtils2 {

    /**
     * Throws on any call, so the class cannot be instantiated.
     */
    private KeyboardUtils2() {
        throw new UnsupportedOperationException(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Last gap judged too small to be a keyboard; getKeyboardHeight subtracts it from larger gaps
     * and overwrites it whenever a small gap is measured.
     */
    private static int keyboardHeight;

    /**
     * View tag key under which registerSoftInputListener stores the layout listener and
     * removeGlobalLayoutListener reads it back.
     */
    private static final int TAG_KEY = -8;

    private static int getSystemDimension() {
        Resources resources = Utils.getApp().getResources();
        // No check for a zero identifier here, so a missing resource makes getDimensionPixelSize
        // throw Resources.NotFoundException.
        return resources.getDimensionPixelSize(resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private static int getSystemDimensionOrZero() {
        Resources resources = Utils.getApp().getResources();
        int resourceIdentifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An identifier of 0 means the resource was not found, so the size falls back to 0.
        return resourceIdentifier != 0 ? resources.getDimensionPixelSize(resourceIdentifier) : 0;
    }

    public static void removeGlobalLayoutListener(@NonNull Window window) {
        View view = window.findViewById(android.R.id.content);
        if (view == null) {
            return;
        }
        Object listener = view.getTag(TAG_KEY);
        if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener needs API 16; on older versions nothing is removed. The
            // tag itself is left in place either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
            }
        }
    }

    public static int getKeyboardHeight(@NonNull final Window window) {
        final View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // If the visible frame reaches the decor bottom or beyond, the gap below is 0 rather than
        // negative.
        int maxWindowHeight = Math.max(decorView.getBottom(), rect.bottom);
        int keyboardHeight = maxWindowHeight - rect.bottom;
        // Gaps no larger than the two system dimensions combined count as baseline, not keyboard.
        // Example: threshold 150, gap 120 stores 120 and returns 0; a later gap of 900 returns 900
        // − 120 = 780.
        if (keyboardHeight <= getSystemDimensionOrZero() + getSystemDimension()) {
            KeyboardUtils2.keyboardHeight = keyboardHeight;
            return 0;
        }
        return keyboardHeight - KeyboardUtils2.keyboardHeight;
    }

    public static void attachSoftInputListener(@NonNull final Activity activity,
                                               @NonNull final OnSoftInputChangedListener listener) {
       registerSoftInputListener(activity.getWindow(),listener);
    }

    /**
     * Register soft input changed listener.
     *
     * @param window   The window.
     * @param listener The soft input changed listener.
     */
    public static void registerSoftInputListener(@NonNull final Window window,
                                                 @NonNull final OnSoftInputChangedListener listener) {
        // Clears FLAG_LAYOUT_NO_LIMITS if it is set, before the content view is looked up and
        // measurements begin.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // Held in a one-element array so the anonymous listener can update it; starting from the
        // current height keeps the first layout pass from reporting an unchanged value.
        final int[] decorViewInvisibleHeightPre = {getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener
                = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getKeyboardHeight(window);
                // Fires only on a change, so repeated layouts with the same height are silent.
                if (decorViewInvisibleHeightPre[0] != height) {
                    listener.onSoftInputChanged(height);
                    decorViewInvisibleHeightPre[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Calling this twice adds two listeners but the tag keeps only the second, so
        // removeGlobalLayoutListener can detach just that one.
        contentView.setTag(TAG_KEY, onGlobalLayoutListener);
    }

    public static boolean isKeyboardShowing(@NonNull Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
