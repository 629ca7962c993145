package unnamed;

import androidx.annotation.NonNull;

/**
 * Pull-to-refresh callback of a RefreshLayout (part of PolicyListener).
 */
public interface BaseListener {
    /**
     * Called when a pull-to-refresh fires. The argument is the layout that fired it.
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
