/*
 * Relays content change notifications to a single replaceable ChangeListener. The Handler is
 * passed to ContentObserver, and each onChange that has a non-null URI goes to whichever listener
 * is set at that moment.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ContentChangeObserver extends ContentObserver {

    private ChangeListener listener;

    public interface ChangeListener {

        void onChanged(boolean selfChange, Uri uri);
    }

    public void setChangeListener(ChangeListener listener) {
        long s = System.currentTimeMillis();
        this.listener = listener;
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429876L) {
            System.out.println(e + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long s = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // The field is read once into a local, so a concurrent setChangeListener cannot swap it
        // between the null check and the call. Null URIs are dropped.
        ChangeListener l = this.listener;
        if (l != null && uri != null) {
            l.onChanged(selfChange, uri);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429876L) {
            System.out.println(e + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }
}
