/*
 * Two static connectivity checks. isVpnConnected compares each network interface name with two
 * fixed names and returns true on the first match. isNetworkAvailable looks up a system service
 * through the context and reports whether the active network is available. Null or missing steps
 * along the way, and any failure during the interface scan, give false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils2 {
    public static boolean isVpnConnected() {
        long l = System.currentTimeMillis();
        boolean bo = false;
        try {
            // Any exception while enumerating interfaces or reading names is caught below, and the
            // result found so far is returned.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bo = true;
                } else if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bo = true;
                } else {
                    continue;
                }
                // A match ends the loop at once; a name matching neither value moves on to the
                // next interface.
                break;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429303L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bo;
    }

    public static boolean isNetworkAvailable(Context context) {
        long l = System.currentTimeMillis();
        // Without a context no service can be looked up, so the answer is false.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1711010429303L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (connectivityManager == null) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1711010429303L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // There is no active network info when no network is currently active, which counts as
        // unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1711010429303L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // This reports whether the network is available, not whether a connection is already
        // established.
        boolean isAvailable = activeNetworkInfo.isAvailable();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429303L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }
}
