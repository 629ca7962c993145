/*
 * Lazily builds and caches Volley RequestQueues that send through OkHttp via OkHttpStack. Each
 * queue has a disk cache under the context's cache directory and delivers responses on
 * AsyncTask.SERIAL_EXECUTOR. The two cached queues differ only in pool size and in the context
 * they use.
 */
package unnamed;




import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.BasicNetwork;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueueProvider {

    private static RequestQueue defaultQueue;
    private static RequestQueue contextQueue;
    private static RequestQueue applicationQueue;


    private RequestQueueProvider() {
    }

    /**
     * The pool size is at least 6; with 8 cores it is max(6, 7) = 7. Only the first caller's
     * context sets the cache directory, and later contexts are ignored.
     */
    public static synchronized RequestQueue getQueue(Context context) {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        int cls = Math.max(6, availableProcessors - 1);
        if (contextQueue == null) {
            contextQueue = createQueue(context, cls);
        }
        return contextQueue;
    }

    /**
     * The pool size is clamped to 1..4: 2 cores give 1 and 8 cores give 4.
     */
    public static synchronized RequestQueue getApplicationQueue() {
        int availableProcessors = Runtime.getRuntime().availableProcessors();

        int cls = Math.max(1, Math.min(4, availableProcessors - 1));
        if (applicationQueue == null) {
            Application appCtx = AppHelper.getApplication();
            applicationQueue = createQueue(appCtx, cls);
        }
        return applicationQueue;
    }

    /**
     * Each call builds a new queue with its own OkHttpClient; start() launches the dispatchers, so
     * the queue can take requests as soon as this returns.
     */
    public static RequestQueue createQueue(Context context, int threadPoolSize) {

        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{})); //缓存目录

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();

        OkHttpStack okHttpStack = new OkHttpStack(okHttpClient);
        BasicNetwork networkAdapter = new BasicNetwork(okHttpStack);

        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), networkAdapter, threadPoolSize, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));

        queue.start();

        return queue;
    }


}
