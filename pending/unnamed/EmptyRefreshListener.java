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
    public void onSourceReleased(PagingSource PagingSource, int page, int pageSize) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState state,
                      @NonNull RefreshState state1) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onSourceStartAnimator(PagingSource PagingSource, int page, int pageSize) {

    }

    @Override
    public void onGroupStartAnimator(Group group, int page, int pageSize) {

    }

    @Override
    public void onSourceMoving(PagingSource PagingSource, boolean success, float progress, int page, int pageSize, int position) {

    }

    @Override
    public void onGroupFinish(Group Group, boolean hasMore) {

    }

    @Override
    public void onGroupMoving(Group Group, boolean success, float progress, int page, int pageSize, int position) {

    }

    @Override
    public void onSourceFinish(PagingSource PagingSource, boolean hasMore) {

    }
}
