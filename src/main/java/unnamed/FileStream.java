/*
 * Describes a request connection: headers and a byte range are set on it, execute performs the
 * request, and the response code, headers and body stream are read from it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface FileStream {

    int MODE_NONE = 0;

    int MODE_SINGLE = 1;

    void addHeader(String name, String value);

    void disconnect();

    void execute() throws IOException;

    InputStream getInputStream() throws IOException;

    int getResponseCode() throws IOException;

    String getResponseHeaderField(String name);

    Map<String, List<String>> getRequestHeaders();

    Map<String, List<String>> getResponseHeaders();

    boolean isCachedUrl(String url) throws ProtocolException;

    boolean setRange(String key, long offset);
}
