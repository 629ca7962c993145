/*
 * Runs the check on whatever thread executes it. It opens the address from
 * builder.getTag().getBody(), reads the body as UTF-8, parses it with the builder's converter and
 * asks the builder's scheduler whether the result matches. setRequest must be called before run.
 * Every outcome, including any Throwable from the network or parsing, is posted to the main
 * handler, so callbacks run on the main thread.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 更新检查：请求检查地址，把应答转成更新信息，有新版本时回调 onUpdated，否则 onFinished
 */
public class RequestService implements Runnable {

    private RequestBuilder2 builder;
    private AdLoadCallback callback;

    public void setRequest(RequestBuilder2 builder, AdLoadCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(builder.getTag().getBody()).openConnection();
            String response;
            try {
                response = FileUtils4.readStreamAsString(connection.getInputStream(), "UTF-8");
            } finally {
                // Disconnect runs even when reading the stream throws.
                connection.disconnect();
            }
            final UpdateInfo2 update = builder.getConverter().parse(response);
            // Decided here, off the main thread, so the posted lambda only branches on a ready
            // boolean.
            final boolean newer = builder.getScheduler().matches(update);
            ThreadUtils3.getMainHandler().post(() -> {
                if (newer) {
                    callback.onUpdated(update);
                } else {
                    callback.onFinished();
                }
            });
        } catch (final Throwable t) {
            ThreadUtils3.getMainHandler().post(() -> callback.onFailed(t));
        }
    }
}
