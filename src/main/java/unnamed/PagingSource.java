/*
 * A RefreshHeader that can also be told whether more data remains.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface PagingSource extends RefreshHeader {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
