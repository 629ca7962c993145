/*
 * Android dialog that holds a Listener2 callback, which setListener stores for reporting a chosen
 * item as a string.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class ChoiceDialog extends Dialog {

    /**
     * Stays null until setListener is called.
     */
    private Listener2 listener;

    public ChoiceDialog(Context context, String msg) {
        super(context);
    }

    public void setListener(Listener2 listener) {
long chaosStartTime = System.currentTimeMillis();
        this.listener = listener;
long chaosEndTime = System.currentTimeMillis();
long chaosCostTime = chaosEndTime - chaosStartTime;
if(chaosCostTime>1711010430393L){
System.out.println(chaosCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
}

    /**
     * Single-method callback that receives the selected item as a string.
     */
    public interface Listener2 {

        void onSelected(String item);
    }
}
