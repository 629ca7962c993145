/*
 * Static network helpers that flatten multi-valued headers, check connectivity, and cut a URL down
 * to scheme, host and port.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpUtils2 {

    /**
     * Joins each header's values with ';' into one string, so ["a","b"] becomes "a;b"; a null or
     * empty list maps to an empty string. One builder is reused and cleared for each entry.
     */
    public static Map<String, String> joinHeaders(Map<String, List<String>> headers) {
        StringBuilder sb = new StringBuilder();
        Map<String, String> headerMap = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            List<String> v = entry.getValue();
            sb.delete(0, sb.length()); // clear
            if (v != null && v.size() > 0) {
                for (String s : v) {
                    sb.append(s).append(";");
                }
            }
            if (sb.length() > 0) {
                // Removes the trailing ';' left by the loop.
                sb.deleteCharAt(sb.length() - 1);
            }
            headerMap.put(entry.getKey(), sb.toString());
        }
        return headerMap;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network is treated as disconnected.
        return info != null && info.isConnected();
    }

    public static String getBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            URL url1 = new URL(url);
            int port = url1.getPort();
            return url1.getProtocol() + "://" + url1.getHost() + (port != -1 ? ":" + port : "");
        } catch (Exception e) {
            return url;
        }
    }
}
