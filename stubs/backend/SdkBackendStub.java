// Stand-in for the SDK / app backends (their hosts are hidden strings): a local HTTP server on 127.0.0.1
// that answers every request with the reply set by its starter, in the envelope the code parses, and keeps
// the last request it received.
package backend;

import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpServer;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SdkBackendStub {

    private HttpServer server;

    private volatile int status = 200;

    private volatile byte[] reply = new byte[0];

    public volatile String lastMethod;

    public volatile String lastPath;

    public volatile byte[] lastBody;

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            lastMethod = exchange.getRequestMethod();
            lastPath = exchange.getRequestURI().toString();
            lastBody = exchange.getRequestBody().readAllBytes();
            byte[] body = reply;
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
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
        if (server != null) {
            server.stop(0);
        }
    }
}
