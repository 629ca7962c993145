// Stand-in for the SDK / app backends (their hosts are hidden strings): a local HTTP server on 127.0.0.1
// that answers every request with the reply set by its starter, in the envelope the code parses, and keeps
// the last request it received. It reads header lines leniently (the code's header names are hidden: "").
package backend;

import com.google.protobuf.ByteString;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SdkBackendStub {

    private ServerSocket server;

    private volatile int status = 200;

    private volatile byte[] reply = new byte[0];

    public volatile String lastMethod;

    public volatile String lastPath;

    public volatile byte[] lastBody;

    public volatile List<String> lastHeaders;

    public String start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    answer(socket);
                } catch (IOException ignored) {
                    // closed, or the client went away
                }
            }
        }, "sdk-backend-stub");
        thread.setDaemon(true);
        thread.start();
        return url();
    }

    private void answer(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        String[] requestLine = readLine(in).split(" ");
        int length = 0;
        List<String> headers = new ArrayList<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            headers.add(line);
            if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(line.indexOf(':') + 1).trim());
            }
        }
        // Only a Content-Length body is read. A chunked request body, which HTTP/1.1 allows, is
        // left unread.
        byte[] body = new byte[length];
        in.readFully(body);
        lastMethod = requestLine[0];
        lastPath = requestLine.length > 1 ? requestLine[1] : "";
        lastBody = body;
        lastHeaders = headers;
        byte[] out = reply;
        OutputStream os = socket.getOutputStream();
        os.write(("HTTP/1.1 " + status + " X\r\nContent-Length: " + out.length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        os.write(out);
        os.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    public void reply(int status, byte[] body) {
        this.status = status;
        this.reply = body;
    }

    public void replyText(String text) {
        reply(200, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The protobuf envelope of the SDK backend: code (0 = ok), msg, and the serialised message as data. */
    public void replyProto(int code, String msg, ByteString data) {
        reply(200, NetProtobuf.Response.newBuilder().setCode(code).setMsg(msg).setData(data).build().toByteArray());
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
