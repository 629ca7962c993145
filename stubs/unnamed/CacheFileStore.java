// Stand-in for the video cache proxy server (AndroidVideoCache's HttpProxyCacheServer, renamed CacheFileStore in the
// code; no registry serves it): a small local proxy on 127.0.0.1 that streams a URL to its reader while writing it to
// the cache file named by the caller's FileNameGenerator, resumes a partial file with a Range request, and trims the
// folder to its size cap. A URL resolves to its cached file when complete, else to the proxy.
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 视频边下边存：播放器和预下载都经本机代理取数据，数据同时写进缓存文件。
 * 没下完的数据留在临时文件里，下次从断点接着下；下完后改名为缓存文件，超过上限时删最旧的。
 */
public class CacheFileStore {

    private static final String TEMP_SUFFIX = ".download";
    private static final String HOST = "127.0.0.1";

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ServerSocket serverSocket;

    private CacheFileStore(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.maxCacheSize = builder.maxCacheSize;
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(HOST));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread acceptor = new Thread(this::acceptLoop, "video-cache-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public File getCacheRoot() {
        return cacheRoot;
    }

    public File getFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    public File getTempFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url) + TEMP_SUFFIX);
    }

    public File getOriginalFile(String url) {
        return getFile(url);
    }

    public File getBakFile(String url) {
        return getTempFile(url);
    }

    /**
     * 已下完的返回缓存文件路径，否则返回经代理的地址
     */
    public String getFilePath(String url) {
        File file = getFile(url);
        return file.exists() ? file.getAbsolutePath() : resolveUrl(url);
    }

    /**
     * 经代理取这个地址的 URL
     */
    public String resolveUrl(String url) {
        try {
            return "http://" + HOST + ":" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                executor.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            String line;
            // Request headers, Range included, are read and dropped, so each answer is a 200 with
            // the whole body from byte 0, unlike AndroidVideoCache, which answers a client's Range
            // with a 206 from that offset.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // 请求头不用
            }
            if (requestLine == null) {
                return;
            }
            String[] parts = requestLine.split(" ");
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            OutputStream out = s.getOutputStream();
            File file = getFile(url);
            if (file.exists()) {
                file.setLastModified(System.currentTimeMillis());
                writeHeaders(out, file.length(), null);
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out, null);
                }
                return;
            }
            // Each request here opens its own upstream connection, whereas AndroidVideoCache
            // shares one download per URL among all the clients reading it.
            fetch(url, out);
        } catch (IOException ignored) {
        }
    }

    private void fetch(String url, OutputStream out) throws IOException {
        File temp = getTempFile(url);
        long cached = temp.exists() ? temp.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (cached > 0) {
            connection.setRequestProperty("Range", "bytes=" + cached + "-");
        }
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                cached = 0;
            }
            long rest = connection.getContentLengthLong();
            long total = rest < 0 ? -1 : cached + rest;
            writeHeaders(out, total, connection.getContentType());
            if (cached > 0) {
                try (InputStream in = new FileInputStream(temp)) {
                    copy(in, out, null);
                }
            }
            long written;
            try (InputStream in = connection.getInputStream();
                 OutputStream cache = new FileOutputStream(temp, cached > 0)) {
                written = copy(in, out, cache);
            }
            if (written >= 0 && (total < 0 || cached + written == total)) {
                temp.renameTo(getFile(url));
                trim();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void writeHeaders(OutputStream out, long length, String contentType) throws IOException {
        StringBuilder headers = new StringBuilder("HTTP/1.1 200 OK\r\n");
        if (contentType != null) {
            headers.append("Content-Type: ").append(contentType).append("\r\n");
        }
        if (length >= 0) {
            headers.append("Content-Length: ").append(length).append("\r\n");
        }
        headers.append("Connection: close\r\n\r\n");
        out.write(headers.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 复制到客户端，同时写进缓存；客户端断开后停止，已写进缓存的留着续传
     */
    private static long copy(InputStream in, OutputStream client, OutputStream cache) throws IOException {
        byte[] buffer = new byte[8192];
        long count = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            if (cache != null) {
                cache.write(buffer, 0, read);
            }
            count += read;
            try {
                client.write(buffer, 0, read);
            } catch (IOException clientGone) {
                return -1;
            }
        }
        client.flush();
        return count;
    }

    private synchronized void trim() {
        File[] files = cacheRoot.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : files) {
            if (size <= maxCacheSize) {
                break;
            }
            if (!f.getName().endsWith(TEMP_SUFFIX)) {
                size -= f.length();
                f.delete();
            }
        }
    }

    public static class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator = new FileNameGenerator() {
        };
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder maxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public CacheFileStore build() {
            return new CacheFileStore(this);
        }
    }
}
