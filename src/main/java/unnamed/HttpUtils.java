/*
 * Form-encodes a Properties set, POSTs it and returns the status code without reading the body; a
 * 4xx or 5xx code is returned like any other.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Properties;

public class HttpUtils {

    /**
     * 以表单方式提交属性集，返回响应码
     */
    public static int postForm(Properties properties, URL url) throws IOException {
        StringBuilder body = new StringBuilder();
        // Pairs come in the Properties iteration order, not insertion order. Keys and values are
        // URL-encoded, so {a=1, b="x y"} becomes a=1&b=x+y in some order. An empty set posts an
        // empty body.
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and reading each time out after 15 seconds, throwing an IOException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
