/*
 * Implements CellListener with an empty body for each group, paging, refresh and load-more
 * callback shown, so it can be registered where a listener is required but no reaction is wanted,
 * or subclassed to override only the callbacks of interest.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 空的刷新监听器
 */
public class EmptyRefreshListener implements CellListener {

    @Override
    public void onGroupReleased(Group Group, int page, int pageSize) {

    }

    @Override
    public void onPagingReleased(PagingSource PagingSource, int page, int pageSize) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefreshStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState state,
                      @NonNull RefreshState state1) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onPagingInitialized(PagingSource PagingSource, int page, int pageSize) {

    }

    @Override
    public void onGroupInitialized(Group group, int page, int pageSize) {

    }

    /**
     * Both move callbacks receive success, progress and position alongside page and pageSize; all
     * are ignored here.
     */
    @Override
    public void onPagingMoved(PagingSource PagingSource, boolean success, float progress, int page, int pageSize, int position) {

    }

    @Override
    public void onGroupFinished(Group Group, boolean hasMore) {

    }

    @Override
    public void onGroupMoved(Group Group, boolean success, float progress, int page, int pageSize, int position) {

    }

    @Override
    public void onPagingFinished(PagingSource PagingSource, boolean hasMore) {

    }
}
