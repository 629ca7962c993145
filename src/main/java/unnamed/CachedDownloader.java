/*
 * Downloads a URL into a file supplied by a StrategyCache2 store, using the shared OkHttp client
 * from ApiRequester, and hands the caller the file's absolute path. load serves an already
 * readable cached file at once; otherwise it starts a fetch, unless one for the same key is
 * already in flight. refreshIfExpired re-downloads a key once its last refresh started at least
 * CACHE_TTL_MS ago. Both go through fetchToFile. Its OkHttp callbacks run on the client's threads.
 * The shared pendingUrls set is keyed by key, not by URL. A key is added before each fetch and
 * removed on success or failure.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class CachedDownloader {
    /**
     * Time-to-live in milliseconds for refreshIfExpired: 300_000 ms is five minutes.
     */
    public static final int CACHE_TTL_MS = 300_000;

    private final StrategyCache2 store;
    /**
     * Keys are added and checked on the caller's thread but removed on OkHttp callback threads,
     * hence the synchronized wrapper.
     */
    private final Set<String> pendingUrls;
    /**
     * Start time in milliseconds of the last refresh per key. Only refreshIfExpired reads or
     * writes it; load never updates it.
     */
    private final Map<String, Long> lastFetchTimes;

    public CachedDownloader(StrategyCache2 store) {
        this.store = store;
        this.pendingUrls = Collections.synchronizedSet(new HashSet<String>());
        this.lastFetchTimes = new HashMap<String, Long>();
    }

    /**
     * Enqueues the request and returns before the download finishes. The result reaches callback,
     * which may be null, from an OkHttp thread.
     */
    private void fetchToFile(final String key, String url, final ResultCallback5<String> callback) {
        long j1 = System.currentTimeMillis();

        ApiRequester.getHttpClient().newCall(new Request.Builder()
                .url(url)
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long j2 = System.currentTimeMillis();

                // Transport-level failure, such as a connect or timeout error: no file is written
                // and only the exception message is passed on.
                if (callback != null) callback.onFailure(e.getMessage());

                long elapsed = System.currentTimeMillis() - j2;
                if (elapsed > 1711010429642L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long j3 = System.currentTimeMillis();

                boolean success = false;
                String errorMsg = null;
                BufferedSink sink = null;
                // Target file comes from the store through the static accessor, since this code
                // runs inside the anonymous callback.
                File file = CachedDownloader.getStore(CachedDownloader.this).getCacheFile(key);

                LogUtil.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                        Thread.currentThread().getName() + StringCipher.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());

                try {
                    // A non-2xx status is turned into an exception whose message is the code. For
                    // example, a 404 becomes IOException("404"), so errorMsg is "404" when it
                    // reaches onFailure.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException(String.valueOf(response.code()));
                    }
                    // Streams the whole response body into the cache file.
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();

                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();

                    errorMsg = e.getMessage();
                } finally {
                    // sink is non-null here only if it was opened, covering the case where
                    // writeAll threw before the explicit close.
                    if (sink != null) {
                        sink.close();
                    }
                }

                // Reported after the sink is closed, so a success path points at a fully written
                // file.
                if (callback != null) {
                    if (success) callback.onSuccess(file.getAbsolutePath());
                    else callback.onFailure(StringCipher.decode(new byte[]{}, new byte[]{}) + errorMsg);
                }

                long elapsed = System.currentTimeMillis() - j3;
                if (elapsed > 1711010429642L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - j1;
        if (elapsed > 1711010429642L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void load(final String key, String url, final ResultCallback5<String> callback) {
        long j4 = System.currentTimeMillis();

        File cachedFile = store.getReadableFile(key);

        // A null file from the store means the key is not cached, or not readable.
        if (cachedFile != null) {
            // Файл уже в кэше — сразу отдаём путь к нему
            LogUtil.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + key + StringCipher.decode(new byte[]{}, new byte[]{}));

            // Unlike the fetch path, this callback runs synchronously on the caller's thread.
            // callback is not null-checked on this branch.
            callback.onSuccess(cachedFile.getAbsolutePath());
        } else {
            // Если файл уже загружается — выходим
            if (pendingUrls.contains(key)) {
                LogUtil.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + key + StringCipher.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - j4;
                if (elapsed > 1711010429642L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Marked before the fetch is enqueued, so later calls for the same key take the branch
            // above.
            pendingUrls.add(key);

            fetchToFile(key, url, new ResultCallback5<String>() {
                @Override
                public void onSuccess(String data) {
                    long j5 = System.currentTimeMillis();
                    // The pending mark is cleared before forwarding, so a caller that retries from
                    // inside its callback starts a fresh fetch.
                    getPendingUrls(CachedDownloader.this).remove(key);

                    if (callback != null) callback.onSuccess(data);

                    long elapsed = System.currentTimeMillis() - j5;
                    if (elapsed > 1711010429641L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    long j6 = System.currentTimeMillis();
                    getPendingUrls(CachedDownloader.this).remove(key);

                    if (callback != null) callback.onFailure(errorMessage);

                    long elapsed = System.currentTimeMillis() - j6;
                    if (elapsed > 1711010429641L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long elapsed = System.currentTimeMillis() - j4;
        if (elapsed > 1711010429642L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void refreshIfExpired(final String key, String url) {
        long j7 = System.currentTimeMillis();
        // A key already being fetched by either path is not refreshed again.
        if (pendingUrls.contains(key)) {
            long elapsed = System.currentTimeMillis() - j7;
            if (elapsed > 1711010429642L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Long tm = lastFetchTimes.get(key);
        // A missing entry counts as time 0. The first refresh for a key then passes the check,
        // since the current time minus 0 far exceeds 300000.
        long expireTime = tm != null ? tm : 0L;

        // Example: a last refresh at t gives a call at t+120000 a difference of 120000 < 300000,
        // so it returns. A call at t+300000 is not below the limit and refreshes.
        if (System.currentTimeMillis() - expireTime < CACHE_TTL_MS) {
            long elapsed = System.currentTimeMillis() - j7;
            if (elapsed > 1711010429642L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Stamped when the refresh starts, not when it succeeds, so a failed refresh also waits a
        // full TTL before the next try.
        lastFetchTimes.put(key, System.currentTimeMillis());
        pendingUrls.add(key);

        File file = store.getReadableFile(key);

        // The old file is deleted before downloading. Until the fetch ends, load finds no readable
        // file, sees the pending key, and returns without a result.
        if (file != null) {
            store.deleteFile(file);
        }

        // No caller is notified; the result only clears the pending mark.
        fetchToFile(key, url, new ResultCallback5<String>() {
            @Override
            public void onSuccess(String data) {
                long j8 = System.currentTimeMillis();
                getPendingUrls(CachedDownloader.this).remove(key);

                long elapsed = System.currentTimeMillis() - j8;
                if (elapsed > 1711010429641L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                long j9 = System.currentTimeMillis();
                getPendingUrls(CachedDownloader.this).remove(key);

                long elapsed = System.currentTimeMillis() - j9;
                if (elapsed > 1711010429641L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - j7;
        if (elapsed > 1711010429642L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for the store, used by the download callback to get the target file.
     */
    public static StrategyCache2 getStore(CachedDownloader me) {
        long c2 = System.currentTimeMillis();

        StrategyCache2 storeFinal2 = me.store;

        long elapsed = System.currentTimeMillis() - c2;
        if (elapsed > 1711010429642L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return storeFinal2;
    }

    /**
     * Returns the live pending set as a raw Set. Callbacks remove finished keys from it directly.
     */
    public static Set getPendingUrls(CachedDownloader me) {
        long c4 = System.currentTimeMillis();

        Set<String> pendingUrlsFinal2 = me.pendingUrls;

        long elapsed = System.currentTimeMillis() - c4;
        if (elapsed > 1711010429642L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return pendingUrlsFinal2;
    }
}
