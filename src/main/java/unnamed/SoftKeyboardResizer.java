/*
 * Keeps an activity's content child sized to the window area the soft keyboard leaves visible.
 * attach builds an instance that registers a global layout listener on the first child of
 * android.R.id.content. On each layout pass it compares the visible frame height with the last one
 * seen and changes the child's LayoutParams height only when it differs. Call release to
 * unregister the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {
    // 布局变换监听器
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    // 记录上一次可用区域的高度
    private int lastVisibleHeight;
    private final FrameLayout contentView;
    private View childView;
    private FrameLayout.LayoutParams childParams;

    /**
     * 私有化SoftKeyboardResizer
     *
     * @param activity 目标Activity
     */
    private SoftKeyboardResizer(Activity activity) {
        // The content frame must already hold a child whose LayoutParams are
        // FrameLayout.LayoutParams; with no child, or other params, this constructor throws.
        contentView = activity.findViewById(android.R.id.content);
        childView = contentView.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                handleLayout(SoftKeyboardResizer.this);
            }
        };

        childView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        childParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
    }

    public static void handleLayout(SoftKeyboardResizer softKeyboardResizer) {
        softKeyboardResizer.adjustForKeyboard();
    }

    /**
     * 外部可用的静态attach方法
     *
     * @param activity 目标Activity
     * @return SoftKeyboardResizer对象
     */
    public static SoftKeyboardResizer attach(Activity activity) {
        return new SoftKeyboardResizer(activity);
    }

    /**
     * 调整childView的矩形空间
     */
    private void adjustForKeyboard() {
        // lastVisibleHeight starts at 0, so the first layout pass always resizes.
        int visibleFrameHeight = getVisibleFrameHeight();
        // 说明键盘状态发生了变换
        if (visibleFrameHeight != lastVisibleHeight) {
            // contentView的高度
            int measuredHeight = contentView.getMeasuredHeight();
            int heightDiff = measuredHeight - visibleFrameHeight;
            // contentView的高度 - 当前可见区域的高度 > measuredHeight/4，说明键盘弹起
            if (heightDiff > (measuredHeight / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 设置弹起的高度
                    childParams.height = measuredHeight -
                            heightDiff + DeviceInfo3.getStatusBarHeight(contentView.getContext());
                } else {
                    // 设置弹起的高度
                    childParams.height = measuredHeight - heightDiff;
                }
            } else {
                childParams.height = measuredHeight;
            }

            // requestLayout triggers another layout pass; the height check above stops it from
            // resizing again when the visible height has not changed.
            childView.requestLayout();
            // 记录最后一次高度
            lastVisibleHeight = visibleFrameHeight;
        }
    }

    /**
     * 获得childView的可见高度
     *
     * @return int 可用高度
     */
    private int getVisibleFrameHeight() {
        Rect r = new Rect();
        childView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    public void release() {
        if (layoutListener != null && childView != null) {
            // Clearing the field makes a second release call do nothing.
            childView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
