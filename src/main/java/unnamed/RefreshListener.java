/*
 * Callback for a pull-to-refresh, given the non-null VipgiftRefreshLayout that triggered it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

public interface RefreshListener {
    void onRefresh(@NonNull VipgiftRefreshLayout refreshLayout);
}
