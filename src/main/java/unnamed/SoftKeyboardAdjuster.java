/*
 * Resizes an activity's content view to the part of the window left visible when the soft keyboard
 * opens. The constructor takes the first child of android.R.id.content and registers a
 * global-layout listener on it. On each layout pass, adjustLayout compares the visible frame
 * height with the content layout's measured height and sets the child's height to match. release
 * detaches the listener; until then it stays registered on the child's ViewTreeObserver.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * <p>软件输入盘适配工具。</p>
 * <br/>
 * <p>用于内容界面的适配。</p>
 */
public class SoftKeyboardAdjuster {
    /**
     * The activity's android.R.id.content frame; its measured height is treated as the full screen
     * height.
     */
    private final FrameLayout contentLayout;
    /**
     * Only the first child is adjusted. The constructor needs the content frame to have at least
     * one child, otherwise getChildAt returns null and registering the listener throws.
     */
    private View contentChild;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * The cast holds because the child's parent is a FrameLayout. Changes to its height take
     * effect on the next requestLayout.
     */
    private FrameLayout.LayoutParams childParams;
    /**
     * Last visible height acted on. It starts at 0, so the first layout pass adjusts unless the
     * visible height is also 0.
     */
    private int previousHeight;

    /**
     * <p>构造器。</p>
     * <br/>
     *
     * @param activity 适配的界面。
     */
    public SoftKeyboardAdjuster(Activity activity) {
        contentLayout = activity.findViewById(android.R.id.content);
        contentChild = contentLayout.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long l = System.currentTimeMillis();
                onLayoutChanged(SoftKeyboardAdjuster.this);
                long l1 = System.currentTimeMillis()-l;
                if(l1>1711010429855L){
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        childParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    /**
     * Height of the window area not covered by system bars or the keyboard, read from the visible
     * display frame.
     */
    private int getVisibleHeight() {
        long l = System.currentTimeMillis();
        Rect visibleFrame = new Rect();
        contentChild.getWindowVisibleDisplayFrame(visibleFrame);
        try{
            return visibleFrame.bottom - visibleFrame.top;
        }finally {
            long l1 = System.currentTimeMillis()-l;
            if(l1>1711010429855L){
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * <p>页面布局变化调整。</p>
     * <br/>
     *
     * @param me 工具类。
     */
    public static void onLayoutChanged(SoftKeyboardAdjuster me) {
        long l = System.currentTimeMillis();
        try{
            me.adjustLayout();
        }finally {
            long l1 = System.currentTimeMillis()-l;
            if(l1>1711010429855L){
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void adjustLayout() {
        long l = System.currentTimeMillis();
        int visibleHeight = getVisibleHeight();
        // Unchanged heights are skipped because requestLayout causes another global layout pass,
        // which would otherwise repeat the adjustment without end.
        if (visibleHeight != previousHeight) {
            int screenHeight = contentLayout.getMeasuredHeight();
            int differ = screenHeight - visibleHeight;
            // 根据“内容的真实可视高度”跟“总可视高度”的差值判断是否会盖住底部
            if (differ > screenHeight / 4) {
                // Continuing the example, on KitKat and later with a 60 px status bar the height
                // becomes 1920 − 820 + 60 = 1160 px.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 将主内容的高度设置为真实可显示内容的高度，并加上状态栏高度；
                    childParams.height = screenHeight - differ + StatusBarUtils4.getStatusBarHeight(contentLayout.getResources());
                } else {
                    childParams.height = screenHeight - differ;
                }
            } else {
                // 键盘收起后，恢复内容的全尺寸显示；
                childParams.height = screenHeight;
            }
            contentChild.requestLayout();
            previousHeight = visibleHeight;
        }
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429855L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>释放工具类。</p>
     * <br/>
     */
    public void release() {
        long l = System.currentTimeMillis();
        // A second call does nothing because layoutListener has been cleared; contentChild and
        // childParams stay referenced.
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429855L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
