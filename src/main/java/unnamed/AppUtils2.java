/*
 * Stub utilities: getChannel always yields an empty string and logEvent ignores its context and
 * event, each only running an elapsed-time check that prints when the measured time exceeds a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

public class AppUtils2 {


    public static String getChannel(Context context){
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010430397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static void logEvent(final Context context, final String event){
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010430397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
