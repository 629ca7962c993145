/*
 * Contract for supplying a view; getView may return null, so callers must check.
 */
package unnamed

import android.view.View

interface ViewProvider {
    fun getView(): View?
}
