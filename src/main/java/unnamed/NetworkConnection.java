/*
 * Abstracts one download connection: callers set the method, optional fixed length and headers,
 * call execute, then read the response code, headers and body stream, and disconnect when done.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * 下载用的一条网络连接
 */
public interface NetworkConnection {
    boolean setFixedLength(String method, long fixedLength);

    boolean setRequestMethod(String method) throws ProtocolException;

    void disconnect();

    void addHeader(String key, String value);

    void execute() throws IOException;

    InputStream getInputStream() throws IOException;

    int getResponseCode() throws IOException;

    String getResponseHeaderField(String field);

    Map<String, List<String>> getResponseHeaders();

    Map<String, List<String>> getRequestProperties();
}
