/*
 * Answers touch-routing questions for a view tree: whether a view can scroll up or down, and
 * whether a touch point lands on content that still scrolls. The two hit-test methods walk down
 * the tree recursively, using isPointInChild to find the child under the point and to shift the
 * shared PointF into that child's coordinates, restoring it after each recursive call. A child
 * tagged "fixed" that contains the point ends the search with false. Scroll checks use
 * View.canScrollVertically on API 14 and above, with older fallbacks based on list positions or
 * scroll offset.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewScrollHelper {

    /**
     * 判断view能否往下滑动
     */
    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                final ViewGroup viewGroup = (ViewGroup) view;
                final int childCount = viewGroup.getChildCount();
                return childCount > 0 && (absListView.getLastVisiblePosition() < childCount - 1
                        || viewGroup.getChildAt(childCount - 1).getBottom() > view.getPaddingBottom());
            } else {
                return view.getScrollY() < 0;
            }
        } else {
            // Positive direction asks whether the content can still move to reveal more below.
            return view.canScrollVertically(1);
        }
    }

    /**
     * 判断触摸的点是否被可滑动的控件阻挡
     *
     * @param view        要判断的view
     * @param parentPoint 有可能为null
     */
    public static boolean isTouchBlocked(@NonNull View view, PointF parentPoint) {
        //可见且还能向上滑动时返回false
        if (!ViewScrollHelper.canScrollUp(view) || view.getVisibility() != View.VISIBLE) {
            // Reached when the view cannot scroll up or is not visible; a null point or a view
            // that is not a ViewGroup skips the child search and yields true.
            if (view instanceof ViewGroup && parentPoint != null) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                PointF childPoint = new PointF();
                // Children are tested from the last index down, so the one drawn on top is hit
                // first; only the first child containing the point is examined.
                while (childCount > 0) {
                    View child = viewGroup.getChildAt(childCount - 1);
                    boolean isInChild = isPointInChild(viewGroup, child, parentPoint.x, parentPoint.y, childPoint);
                    if (isInChild) {
                        //可映射到子View内部
                        if ("fixed".equals(child.getTag())) {
                            return false;
                        } else {
                            // childPoint holds the offset from parent to child coordinates; it is
                            // added before the recursion and subtracted after, so the caller's
                            // point is unchanged on return.
                            parentPoint.offset(childPoint.x, childPoint.y);
                            boolean result = isTouchBlocked(child, parentPoint);
                            parentPoint.offset(-childPoint.x, -childPoint.y);
                            return result;
                        }
                    }
                    childCount--;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 判断触摸的点是否触摸在可上下滑动的控件上
     *
     * @param view         需要判断的view
     * @param parentPoint  触摸的点，有可能为null
     * @param isOutDisplay 为true时，没有命中子view也返回true
     */
    public static boolean isTouchBlockedAt(@NonNull View view, PointF parentPoint, boolean isOutDisplay) {

        //可见且还能向下滑动时返回false
        if (ViewScrollHelper.canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        //把触摸点映射到命中的子view上递归判断
        if (view instanceof ViewGroup && parentPoint != null && !ListScrollUtils.shouldSkipChildren(view)) {
            ViewGroup viewGroup = (ViewGroup) view;
            final int childCount = viewGroup.getChildCount();
            PointF childPoint = new PointF();
            // Unlike isTouchBlocked, children are scanned from index 0 upward, so where several
            // overlap the earliest child in child order wins.
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                boolean isInChild = isPointInChild(viewGroup, child, parentPoint.x, parentPoint.y, childPoint);//parent相对于child的偏移量
                if (isInChild) {
                    //被tag为fixed的view盖住时返回false
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }
                    //update point of parent view
                    parentPoint.offset(childPoint.x, childPoint.y);
                    boolean blocked = isTouchBlockedAt(child, parentPoint, isOutDisplay);
                    parentPoint.offset(-childPoint.x, -childPoint.y);
                    return blocked;//找到第一个命中的子view就结束
                }
            }
        }

        //没有命中子view时，由isOutDisplay或自身能否向上滑动决定
        return isOutDisplay || ViewScrollHelper.canScrollUp(view);
    }

    /**
     * Determine if parent touch point in the child range and update touch point to child view.
     *
     * @param parent  The Parent of child view.
     * @param child   The Child of parent view.
     * @param x       Touch point x of parent view coordinates .
     * @param y       Touch point y of parent view coordinates .
     * @param outXY   Offset point of child view , contains x , y
     * @return true if parent point in child
     */
    public static boolean isPointInChild(@NonNull View parent, @NonNull View child, float x, float y, PointF outXY) {
        if (child.getVisibility() != View.VISIBLE) {//不可见肯定不是在里面
            return false;
        }
        float[] point = new float[]{x, y};//换算到子view坐标系
        // Example: parent scrollX and scrollY 0, child left 100 and top 50, touch (120, 80) gives
        // child point (20, 30); a 40 by 40 child contains it, and outXY becomes (-100, -50).
        point[0] += parent.getScrollX() - child.getLeft();
        point[1] += parent.getScrollY() - child.getTop();

        // Left and top edges are inclusive, right and bottom exclusive, so an x equal to the
        // child's width counts as outside.
        boolean isInChild = point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight();
        if (isInChild && outXY != null) {//outXY记录的是偏移量而不是真正的坐标
            outXY.set(point[0] - x, point[1] - y);
        }
        return isInChild;
    }
    //是否可以向上滚动
    public static boolean canScrollUp(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                final ViewGroup viewGroup = (ViewGroup) view;
                final int childCount = viewGroup.getChildCount();
                return childCount > 0 && (absListView.getFirstVisiblePosition() > 0
                        || viewGroup.getChildAt(0).getTop() < view.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // Negative direction: true while the view is not yet at its top.
            return view.canScrollVertically(-1);
        }
    }
}
