package unnamed;

import androidx.annotation.NonNull;

/**
 * Load-more callback of a RefreshLayout (part of PolicyListener).
 */
public interface ListDataCallback {
    /**
     * refreshLayout is the layout that asks to load more and is annotated non-null.
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
