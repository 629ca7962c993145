/*
 * Keeps the current load-more status and, in convert, shows the view for that status while hiding
 * the other two. With STATUS_DEFAULT all three are hidden. Subclasses supply the layout, the three
 * view IDs and the prompt texts.
 */
package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 上拉加载更多的底部视图：按加载状态显示加载中、加载失败或没有更多
 */
public abstract class BaseLoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    /**
     * setGone(id, true) hides a view, so status 3 (STATUS_FAIL) leaves only the fail view visible.
     */
    public void convert(BaseViewHolder holder) {
        holder.setGone(getLoadingViewId(), loadMoreStatus != STATUS_LOADING);
        holder.setGone(getLoadFailViewId(), loadMoreStatus != STATUS_FAIL);
        holder.setGone(getLoadEndViewId(), loadMoreStatus != STATUS_END);
    }

    public abstract void setNoMoreDataText(String noMoreDataText);

    public abstract void setFailPromptText(String failPromptText);

    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();
}
