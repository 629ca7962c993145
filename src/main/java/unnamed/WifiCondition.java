/*
 * canHandle checks the active network through ConnectivityManager and caches whether it is
 * connected wifi. isValid and isEnabled return the negation of that cached value, so they return
 * true before canHandle is first called.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Condition that holds while the active network is not a wifi connection.
 */
public class WifiCondition extends UpdateCondition {

    private boolean wifiConnected;

    private boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder2.getInstance().getContext()
                .getSystemService("connectivity");
        // With no active network, this returns null, which counts as not wifi, so the condition
        // holds.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null
                && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean canHandle(UpdateInfo2 info) {
        return !(wifiConnected = isWifiConnected());
    }

    @Override
    public boolean isValid() {
        return !wifiConnected;
    }

    @Override
    public boolean isEnabled() {
        return !wifiConnected;
    }
}
