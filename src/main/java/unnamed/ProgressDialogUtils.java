/*
 * Builds a ProgressDialog that the user cannot cancel and returns it without calling show, so the
 * caller must show it and later dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.yao.guang.pack.view.ProgressDialog;

public class ProgressDialogUtils {
    public static AlertDialog createProgressDialog(Context context) {
        long timestamp = System.currentTimeMillis();
        AlertDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }
}
