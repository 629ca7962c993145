/*
 * Base for ProgressListener3 implementations that hold their TextView only weakly, so a listener
 * that outlives its screen does not keep the view alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextViewHolder implements ProgressListener3 {
    private WeakReference<TextView> textViewRef;

    public WeakTextViewHolder(TextView textView) {
        // A null view leaves the reference unset, and getTextView then returns null, just as it
        // does once the view has been collected.
        if (textView != null) {
            this.textViewRef = new WeakReference<>(textView);
        }
    }

    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<TextView> weakReference = this.textViewRef;
        TextView textView = weakReference == null ? null : weakReference.get();
        if (System.currentTimeMillis() - currentTimeMillis > 1711010429911l) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
