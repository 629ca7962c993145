/*
 * Sends each AdRequest at most once per key, where the key is the request's type joined to its id.
 * A key stored as true in an MMKV store marks a past successful send, so the request is dropped. A
 * key in the in-memory pendingKeys list marks a send still in flight, so a duplicate is dropped.
 * request adds the key before it hands off to SignedRequestClient. onSuccess saves the key and
 * then clears it, while onError and an exception inside request clear it without saving, so a
 * later call can retry a failed request.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class PendingRequestManager {

    /**
     * volatile ensures that a thread reading a non-null instance outside the lock also sees it
     * fully constructed.
     */
    private static volatile PendingRequestManager instance;
    private static final String cacheId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The list is copy-on-write because network callbacks remove keys on other threads while
     * request reads and adds them.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private PendingRequestManager() {
    }

    /**
     * This uses double-checked locking: the outer test skips the lock once the instance exists,
     * and the inner test stops two threads that both saw null from each creating an instance.
     */
    public static PendingRequestManager getInstance() {
        if (instance == null) {
            synchronized (PendingRequestManager.class) {
                if (instance == null) {
                    instance = new PendingRequestManager();
                }
            }
        }
        return instance;
    }

    public void request(AdRequest adRequest) {

        // 同じリクエストを複数後方に入れないため
        final String key = adRequest.type + adRequest.id;

        try {
            // If getMmkv returns null, the already-sent check is skipped and the request goes
            // ahead, guarded only by pendingKeys.
            final MMKV mmkv = MmkvUtils.getMmkv(cacheId);
            // 送信成功済みのリクエストは再送しない
            if (mmkv != null && mmkv.decodeBool(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adRequest.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                // The request returns before touching pendingKeys, so there is nothing to remove
                // on this path.
                return;
            }

            // 同じリクエストを複数後方に入れないため
            if (pendingKeys.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adRequest.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // The key is added before sending, and each exit path (success, error, exception) must
            // remove it; otherwise every later request with the same key would be dropped.
            pendingKeys.add(key);


            // （仕様）success, error でキー削除
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adRequest.toString() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});

            // リクエスト
            SignedRequestClient srt = SignedRequestClient.getInstance();
            // Both callbacks capture key and adRequest, so each response clears exactly the key
            // its own request added.
            srt.sendRequest(adRequest, response -> {
                onSuccess(key, adRequest, response);
            }, volleyError -> {
                onError(adRequest, key, volleyError);
            });
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adRequest.toString() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Removing the key on an exception lets a later call retry the same request.
            pendingKeys.remove(key);
        }
    }

    private void onSuccess(String pendingKey, AdRequest request, JSONObject data) {

        final MMKV mmkv = MmkvUtils.getMmkv(cacheId);
        if (mmkv != null) {
            // MMKV is persistent storage, so this true flag keeps blocking the key in later
            // request calls, including after the process restarts.
            mmkv.encode(pendingKey, true);
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.toString() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        // The key is saved before it is removed from pendingKeys, so no other call can see the key
        // in neither place and send the request twice.
        pendingKeys.remove(pendingKey);
    }

    private void onError(AdRequest request, String pendingKey, VolleyError error) {

        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + request.toString() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        // Nothing is saved on error, so only the in-flight mark is cleared and the request can be
        // sent again.
        pendingKeys.remove(pendingKey);
    }
}
