/*
 * Dialog for a list of expandable items that keeps a listener for item callbacks. The constructor
 * passes only the context to Dialog and uses neither the title string nor the list.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.yao.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {

    private ExpandItemListener listener;

    public ExpandItemDialog(Context context, String str, List<ExpandItem> list) {
        super(context);
    }

    public void setListener(ExpandItemListener expandItemListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = expandItemListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010430393L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback stored by setListener; its only method takes one ExpandItem.
     */
    public interface ExpandItemListener {
        void onExpandItem(ExpandItem expandItem);
    }
}
