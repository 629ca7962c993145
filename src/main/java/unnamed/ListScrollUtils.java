/*
 * Static scroll helpers: one scrolls an AbsListView by a pixel offset, and the other tells whether
 * a view scrolls by itself.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * 列表滚动工具
 */
public class ListScrollUtils {

    public static void scrollListBy(AbsListView listView, int y) {
        // AbsListView.scrollListBy exists from API 19.
        listView.scrollListBy(y);
    }

    /**
     * 自身可滚动的视图不再往子视图里判断
     */
    public static boolean shouldSkipChildren(View view) {
        // ScrollingView and NestedScrollingChild cover androidx views such as RecyclerView and
        // NestedScrollView.
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }
}
