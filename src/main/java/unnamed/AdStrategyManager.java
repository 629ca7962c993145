/*
 * Coordinates ad auto-strategy loading: loadStrategy asks HttpStrategyClient for a catalog,
 * converts the reply and records the outcome in a three-valued state that later callers read
 * through addCallback and hasStrategy. Consumers registered before any outcome wait in
 * pendingCallbacks, and each is posted to the main thread once the request succeeds or fails.
 * fetchStrategy and fetchStrategyFromJson build a Catalog from a protobuf file reply or a JSON
 * reply, and notify their listener only after StrategyCache2 has called back with more entries.
 * Per-key config loads go through CachedDownloader, which is built over the same StrategyCache2
 * singleton. One process-wide instance is built lazily by InstanceHolder.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {
    public static final int STATE_FAILED = 2;
    public static final boolean DEBUG_ENABLED = false;
    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int STATE_SUCCESS = 1;
    private final CachedDownloader repository;
    public static final int STATE_IDLE = 0;
    /**
     * Starts at STATE_IDLE and is read and written outside the pendingCallbacks lock; an error
     * only moves it from idle to failed, while a success always sets it to STATE_SUCCESS.
     */
    private int state;
    private final HttpStrategyClient client;
    private final StrategyCache2 strategyStore;
    /**
     * Consumers waiting for the first outcome; every access synchronizes on this list.
     */
    private final List<Consumer<Boolean>> pendingCallbacks;

    /**
     * Posts one Runnable per queued consumer to the main thread, so consumers run later and
     * outside this lock; the list is cleared under the same lock, so each consumer queued before
     * the flush takes the lock is posted exactly once.
     */
    private void flushPending(final boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        List<Consumer<Boolean>> list = this.pendingCallbacks;
        synchronized (list) {
            if (this.pendingCallbacks.size() > 0) {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (final Consumer<Boolean> consumer : this.pendingCallbacks) {
                // Each consumer gets the z value captured at flush time, so a later change of
                // state does not alter what it receives.
                ThreadUtils2.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        consumer.accept(Boolean.valueOf(z));
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1711010429643L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
            this.pendingCallbacks.clear();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the catalog's archive in two stages: records parsed directly from one array of the
     * reply, then the records strategyStore builds from a second array. The listener sees the
     * catalog only after loadFromJson calls back, and it sees both stages because the lambda
     * appends into the same list instance already set as the archive.
     */
    private void handleJsonResponse(ResponseCallbacks.SuccessListener successListener, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        final Catalog catalog = new Catalog();
        final ArrayList arrayList = new ArrayList();
        catalog.setArchive(arrayList);
        arrayList.addAll(JSON.parseArray(jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Catalog.Record.class));
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.strategyStore.loadFromJson(optJSONArray, list -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            arrayList.addAll(list);
            // With a null listener the store's loading still runs; only the notification is
            // skipped.
            if (successListener != null) {
                successListener.onSuccess(catalog);
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1711010429643L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor the anonymous callback in requestStrategy uses to reach the enclosing
     * instance's strategyStore.
     */
    public static StrategyCache2 getStrategyStore(AdStrategyManager adStrategyManager) {
        long currentTimeMillis = System.currentTimeMillis();
        StrategyCache2 strategyCache2 = adStrategyManager.strategyStore;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyCache2;
    }

    /**
     * Reports the Volley error message, which may be null, to the caller first, then resolves
     * queued consumers with false. The state moves to STATE_FAILED only from STATE_IDLE, so a
     * failure after an earlier success leaves hasStrategy and later addCallback calls reporting
     * success.
     */
    private void onStrategyError(ResultCallback5 resultCallback5, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        resultCallback5.onFailure(volleyError.getMessage());
        if (this.state == 0) {
            this.state = 2;
        }
        flushPending(false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts the protobuf file reply into a Catalog, saves each of its items with saveTable,
     * then asks strategyStore to resolve the catalog's archive. When resolution calls back, the
     * archive is replaced by a new list with the items first and the resolved entries after them;
     * for example, 2 items and 3 resolved entries give an archive of 5 in that order.
     */
    private void handleFileResponse(ResponseCallbacks.SuccessListener successListener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse adAutoStrategyFileResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        final Catalog parseResponse = AutoStrategyConverter.parseResponse(adAutoStrategyFileResponse);
        final ArrayList arrayList = new ArrayList();
        ArrayList<Catalog.Record> items = parseResponse.getItems();
        arrayList.addAll(items);
        // Every item is saved before resolution is requested, whether or not resolution ever calls
        // back.
        for (Catalog.Record record : items) {
            this.strategyStore.saveTable(record);
        }
        this.strategyStore.resolveStrategies(parseResponse.getArchive(), result -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            arrayList.addAll(result);
            parseResponse.setArchive(arrayList);
            if (successListener != null) {
                successListener.onSuccess(parseResponse);
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1711010429643L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs once, when InstanceHolder is first initialized, and builds HttpStrategyClient from
     * whatever AppSdk.getApplication() returns at that moment. The store is the shared
     * StrategyCache2 singleton, which gets this manager as its listener and also backs the
     * CachedDownloader.
     */
    public AdStrategyManager() {
        this.client = new HttpStrategyClient(AppSdk.getApplication());
        this.pendingCallbacks = new ArrayList();
        this.state = STATE_IDLE;
        this.strategyStore = StrategyCache2.getInstance();
        this.strategyStore.setListener(this);
        this.repository = new CachedDownloader(this.strategyStore);
    }

    /**
     * Sets STATE_SUCCESS before notifying anyone, so a consumer that calls addCallback from inside
     * resultCallback5 gets true at once instead of being queued. It then converts the reply,
     * passes it to the caller and resolves queued consumers with true.
     */
    private void onStrategyResponse(ResultCallback5 resultCallback5, AdAutoStrategyProto.AdAutoStrategyResponse adAutoStrategyResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        this.state = STATE_SUCCESS;
        resultCallback5.onSuccess(AdAutoStrategyMapper.convertResponse(adAutoStrategyResponse));
        flushPending(true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The holder's class initialization guarantees a single instance even when several threads
     * make the first call at once.
     */
    public static AdStrategyManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdStrategyManager adStrategyManager = InstanceHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategyManager;
    }

    /**
     * Fire-and-forget form of fetchConfig: nothing is reported back to the caller, and the store
     * is touched only on success.
     */
    public void requestStrategy(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.repository.load(str, str2, new ResultCallback5<String>() {
            @Override
            public void onSuccess(String result) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // On success the request's own arguments are cached, not the loaded result
                AdStrategyManager.getStrategyStore(AdStrategyManager.this).cacheStrategy(str, str2);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1711010429642L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String str4) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1711010429642L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When an outcome is known, calls the consumer at once on the caller's thread; while idle it
     * queues the consumer, which flushPending later calls on the main thread. A consumer may
     * therefore run on either thread depending on timing.
     */
    public void addCallback(Consumer<Boolean> consumer) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.state;
        if (i == 0) {
            // No result yet: queue the callback until the strategy request finishes
            List<Consumer<Boolean>> list = this.pendingCallbacks;
            synchronized (list) {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.pendingCallbacks.add(consumer);
            }
        } else {
            // For example, state 2 gives false and state 1 gives true.
            consumer.accept(Boolean.valueOf(i == STATE_SUCCESS));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the catalog request whose outcome drives state and the pending consumers; each call
     * sends a new request.
     */
    public void loadStrategy(ResultCallback5<Catalog> resultCallback5) {
        long currentTimeMillis = System.currentTimeMillis();
        this.client.fetchCatalog(response -> onStrategyResponse(resultCallback5, response), volleyError -> onStrategyError(resultCallback5, volleyError));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the JSON form of the strategy; errors go straight to errorListener without touching
     * state or the pending consumers.
     */
    public void fetchStrategyFromJson(ResponseCallbacks.SuccessListener<Catalog> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.client.fetchJson(jSONObject -> handleJsonResponse(successListener, jSONObject), errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow for the protobuf file reply, and like the JSON form it leaves state and the
     * pending consumers untouched.
     */
    public void fetchStrategy(ResponseCallbacks.SuccessListener<Catalog> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.client.fetchFile(response -> handleFileResponse(successListener, response), errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only delegates to refreshIfExpired with both keys; nothing is written by this method itself.
     */
    public void saveStrategy(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.repository.refreshIfExpired(str, str2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True once any catalog outcome is known, failure included, so it means finished rather than
     * succeeded; addCallback tells which.
     */
    public boolean hasStrategy() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.state != STATE_IDLE;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Affects only a consumer still waiting; one already posted by flushPending runs anyway, an
     * unknown consumer is ignored, and a consumer queued twice loses one entry per call.
     */
    public void removeCallback(Consumer<Boolean> consumer) {
        long currentTimeMillis = System.currentTimeMillis();
        List<Consumer<Boolean>> list = this.pendingCallbacks;
        synchronized (list) {
            this.pendingCallbacks.remove(consumer);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes resultCallback5 straight to CachedDownloader.load, unlike requestStrategy, which also
     * caches the keys on success.
     */
    public void fetchConfig(String str, String str2, ResultCallback5<String> resultCallback5) {
        long currentTimeMillis = System.currentTimeMillis();
        this.repository.load(str, str2, resultCallback5);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429643L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static final field means construction runs on first access to this class, under the
     * JVM's class initialization lock.
     */
    public static final class InstanceHolder {
        private static final AdStrategyManager instance = new AdStrategyManager();

        private InstanceHolder() {
        }

        public static AdStrategyManager getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdStrategyManager adStrategyManager = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429642L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adStrategyManager;
        }
    }
}
