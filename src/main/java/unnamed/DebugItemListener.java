/*
 * Callback that receives the selected item, typed as a DebugModelItem subtype E.
 */
package unnamed;

import com.yao.guang.debugtools.model.subitem.DebugModelItem;

public interface DebugItemListener<E extends DebugModelItem> {

    void onItemSelected(E item);
}
