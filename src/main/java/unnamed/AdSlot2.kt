/*
 * Plain mutable holder for one ad slot's context, container, identifiers, display flags and
 * listener references, with no behaviour of its own.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

class AdSlot2 {
    var context: Context? = null
    var container: ViewGroup? = null
    var id: String? = null
    var label: String? = ""
    var visible: Boolean = false
    var clickable: Boolean = false
    var listener: AdViewProvider? = null
    var callback: AdCallback? = null
}
