/*
 * Returns the device's current IPv4 address as text, or null when no active network is connected
 * or when the active network is neither mobile nor Wi-Fi. On mobile it walks every network
 * interface and takes the first non-loopback IPv4 address; on Wi-Fi it reads the integer address
 * from WifiManager and formats it byte by byte. Both paths look system services up through the
 * application object from AppHelper.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils3 {


    /**
     * The lowest byte is printed first, matching the little-endian int from WifiInfo: 0x0101A8C0
     * yields 192, 168, 1 and 1 in that order.
     */
    public static String ipIntToString(int ip) {
        return ((ip & 0xff) +StringDecoder.decode(new byte[]{},new byte[]{})+ ((ip >> 8) & 0xff) +StringDecoder.decode(new byte[]{},new byte[]{})+ ((ip >> 16) & 0xff) + StringDecoder.decode(new byte[]{},new byte[]{})+((ip >> 24) & 0xff));
    }

    /**
     * Repeats the connectivity check so it can be called directly. Returns null when not on
     * mobile, when no interface has a non-loopback IPv4 address, or on SocketException.
     */
    public static String getMobileIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper
                .getApplication().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                // Interfaces come in the order NetworkInterface reports them and the first match
                // returns, so the address may belong to any interface with an IPv4 address, not
                // only the cellular one.
                for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = (NetworkInterface) en.nextElement();
                    for (Enumeration enumIpAddress = intf.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                        InetAddress inetAddress = (InetAddress) enumIpAddress.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static String getNetworkIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper
                .getApplication().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return getMobileIpAddress();
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {

                // WifiInfo reports the address as an int, which ipIntToString turns into four
                // decimal bytes.
                int ipAddress = ((WifiManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}))).getConnectionInfo().getIpAddress();

                return ipIntToString(ipAddress);
            }
        }

        return null;
    }
}
