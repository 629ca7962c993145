/*
 * Adapts a java.net URLConnection to the NetworkConnection interface. A RequestConfig can supply a
 * proxy and timeouts at construction, the nested factory opens one connection per URL with a
 * shared config, and callers add headers, call execute, then read the status, headers and body.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class HttpConnection implements NetworkConnection {
    public URLConnection connection;

    public HttpConnection(String url, RequestConfig config) throws IOException {
        this(new URL(url), config);
    }

    public HttpConnection(String url) throws IOException {
        this(url, null);
    }

    /**
     * Null config fields are skipped, so the URLConnection keeps its own defaults; a null config
     * skips them all.
     */
    public HttpConnection(URL url, RequestConfig config) throws IOException {
        if (config != null && RequestConfig.getProxy(config) != null) {
            connection = url.openConnection(RequestConfig.getProxy(config));
        } else {
            connection = url.openConnection();
        }
        if (connection instanceof HttpURLConnection) {
            HttpURLConnection connection = (HttpURLConnection) this.connection;
            // Redirects are not followed, so a 3xx status and its Location header reach the caller
            // through getResponseCode and getResponseHeaderField.
            connection.setInstanceFollowRedirects(false);
        }

        if (config != null) {
            if (RequestConfig.getReadTimeout(config) != null) {
                this.connection.setReadTimeout(RequestConfig.getReadTimeout(config));
            }

            if (RequestConfig.getConnectTimeout(config) != null) {
                this.connection.setConnectTimeout(RequestConfig.getConnectTimeout(config));
            }
        }
    }

    @Override
    public boolean setFixedLength(String method, long fixedLength) {
        // Sets nothing and always reports false.
        return false;
    }

    @Override
    public boolean setRequestMethod(final String method) throws ProtocolException {
        // Only HttpURLConnection has a request method; for other URL schemes nothing is set and
        // false is returned.
        if (connection instanceof HttpURLConnection) {
            HttpURLConnection connection = (HttpURLConnection) this.connection;
            connection.setRequestMethod(method);
            return true;
        }

        return false;
    }

    @Override
    public void disconnect() {
        // getInputStream connects if needed and, for HTTP, throws on error statuses; any
        // IOException here is ignored.
        try {
            connection.getInputStream().close();
        } catch (IOException e) {
        }
    }

    @Override
    public void addHeader(String key, String value) {
        // Headers must be added before execute or any read connects; URLConnection throws
        // IllegalStateException once connected.
        connection.addRequestProperty(key, value);
    }

    @Override
    public void execute() throws IOException {
        connection.connect();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        }

        // Non-HTTP connections report 0 instead of a status code.
        return 0;
    }

    @Override
    public String getResponseHeaderField(String field) {
        return connection.getHeaderField(field);
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection.getHeaderFields();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        // Like addHeader, this throws IllegalStateException once connected.
        return connection.getRequestProperties();
    }

    /**
     * Both methods build a new HttpConnection with the same config, which may be null; openStream
     * throws MalformedURLException for an unparsable string.
     */
    public static class HttpConnectionFactory implements DownloadUtils.StreamOpener {
        private final RequestConfig config;

        public HttpConnectionFactory() {
            this(null);
        }

        public HttpConnectionFactory(RequestConfig config) {
            this.config = config;
        }

        public NetworkConnection createConnection(URL url) throws IOException {
            return new HttpConnection(url, config);
        }

        @Override
        public NetworkConnection openStream(String filepath) throws IOException {
            return new HttpConnection(filepath, config);
        }
    }

    /**
     * Fields stay null until set, which is how HttpConnection tells unset from set; setters return
     * this for chaining, and the static getters throw NullPointerException on a null config, so
     * callers check it first.
     */
    public static class RequestConfig {
        private Proxy proxy;
        private Integer readTimeout;
        private Integer connectTimeout;

        public static Integer getConnectTimeout(RequestConfig config) {
            return config.connectTimeout;
        }

        public static Integer getReadTimeout(RequestConfig config) {
            return config.readTimeout;
        }

        public static Proxy getProxy(RequestConfig config) {
            return config.proxy;
        }

        public RequestConfig setProxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }

        public RequestConfig setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public RequestConfig setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }
    }
}
