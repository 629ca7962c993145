/*
 * Writes an integer count into the TextView from getTextView using a decoded format string, and
 * hides the view when the count is negative.
 */
package unnamed;

import android.widget.TextView;

public class CountTextViewUpdater extends WeakTextViewHolder {
    public CountTextViewUpdater(TextView tv) {
        super(tv);
    }

    /**
     * The text is set before the hide, so a negative count is still formatted first; hide receives
     * tv even when it is null.
     */
    @Override
    public void onProgress(int p) {
        long st = System.currentTimeMillis();
        TextView tv = getTextView();
        if (tv != null) {
            tv.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(p)));
        }
        if (p < 0) {
            ViewUtils.hide(tv);
        }

        long b = System.currentTimeMillis() -st;
        if(b > 1711010429911L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
