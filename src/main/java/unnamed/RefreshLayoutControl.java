/*
 * Control surface over a refresh layout that uses SmartRefreshLayout's RefreshState. Every method
 * returning RefreshLayoutControl can be chained. getLayout and getRefreshFooter expose the layout
 * parts, and animateHeaderTo hands back the ValueAnimator that moves the header.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayoutControl {
    RefreshLayoutControl setHeaderInsetStart(int inset, boolean enabled);

    RefreshLayoutControl setFooterInsetStart(@NonNull RefreshHeader footer, boolean blocking);

    @NonNull
    RefreshLayout getLayout();

    @NonNull
    RefreshFooter getRefreshFooter();

    RefreshLayoutControl setEnableLoadMore(boolean loadMoreEnabled);

    /**
     * Returning the animator lets callers listen to or cancel the header movement.
     */
    ValueAnimator animateHeaderTo(int headerHeight);

    RefreshLayoutControl setState(@NonNull RefreshState state);

    RefreshLayoutControl setFooter(@NonNull RefreshHeader footer);

    RefreshLayoutControl setHeaderMaxDragRate(int maxDragRate);

    RefreshLayoutControl setRefreshHeader(@NonNull RefreshHeader header, boolean disableRefresh);

    RefreshLayoutControl setFooterOffset(@NonNull RefreshHeader footer, int offset);

    RefreshLayoutControl resetNoMoreData();
}
