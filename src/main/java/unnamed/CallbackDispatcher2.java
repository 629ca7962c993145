/*
 * Fans auth results and BaseResp responses out to lists of WxEventHandler listeners through two
 * dispatchers, both built once in the constructor and picked by getCallback. Each dispatcher is
 * itself a WxEventHandler. Its onAuthFinished checks the incoming DataRecord and either forwards
 * it at once or first asks UserSessionApi to update the user info, turning the callback's outcome
 * or a VolleyError into the record that gets forwarded. Delivering an auth result clears the
 * listener list, so list members receive one result and are then dropped. The lists are the
 * caller's own objects, which the dispatchers read and mutate.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.net.YGServerError;

import java.util.List;

/**
 * Holds two callback dispatchers:
 *   - BatchCallback: notifies every callback of its list
 *   - CallbackChain: notifies a main callback first, then its list
 */
public class CallbackDispatcher2 {

    /**
     * Shared by every getCallback call that selects it, so its list is the one passed as
     * batchCallbacks and is emptied by its first auth result.
     */
    private final WxEventHandler batchCallback;

    /**
     * Holds mainCallback plus chainCallbacks; unlike the list members, mainCallback survives each
     * auth dispatch and keeps receiving later results and responses.
     */
    private final WxEventHandler chainCallback;

    /**
     * Constructor — creates the BatchCallback and the CallbackChain.
     *
     * @param chainCallbacks  list for the CallbackChain
     * @param batchCallbacks    list for the BatchCallback
     * @param mainCallback the callback the CallbackChain notifies first
     */
    public CallbackDispatcher2(List<WxEventHandler> chainCallbacks,
                                  List<WxEventHandler> batchCallbacks, WxEventHandler mainCallback) {
        // Both dispatchers keep the given lists by reference. Listeners the caller adds to those
        // lists later are therefore notified, and the clear() in dispatchResult empties the
        // caller's lists too.
        this.batchCallback = new BatchCallback(batchCallbacks);
        this.chainCallback = new CallbackChain(mainCallback, chainCallbacks);
    }

    /**
     * Returns the appropriate callback dispatcher based on the key.
     *   key == 1 → BatchCallback
     *   key == 2 → CallbackChain
     *   otherwise → BatchCallback
     *
     * @param key dispatcher selector
     * @return the corresponding dispatcher
     */
    public WxEventHandler getCallback(int key) {
        long start = System.currentTimeMillis();
        // Only 2 selects the chain; 1, 0, negative or any other key falls through to the batch
        // dispatcher, so an unexpected key yields batch behaviour rather than an error.
        if (key == 1) {
            WxEventHandler cb = batchCallback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429168L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cb;
        }
        if (key == 2) {
            WxEventHandler cb = chainCallback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429168L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cb;
        }
        // Default: batch callback
        WxEventHandler cb = batchCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cb;
    }

    // -----------------------------------------------------------------------
    // BatchCallback — iterates over all callbacks, no special first element
    // -----------------------------------------------------------------------

    public static final class BatchCallback implements WxEventHandler {

        /**
         * May hold null entries, which every loop skips; a null list itself would throw a
         * NullPointerException on the first dispatch.
         */
        private final List<WxEventHandler> callbacks;

        public BatchCallback(List<WxEventHandler> callbacks) {
            this.callbacks = callbacks;
        }

        // ---- auth finished ----

        private void dispatchResult(DataRecord dataRecord) {
            long start = System.currentTimeMillis();
            // Every listener receives the same DataRecord instance, so a listener that changes it
            // affects what later listeners see.
            for (WxEventHandler cb : callbacks) {
                if (cb != null) cb.onAuthFinished(dataRecord);
            }
            // Clearing after the loop drops every listener once it has had its auth result, so a
            // second onAuthFinished reaches no one until listeners are added again.
            callbacks.clear();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void dispatchError(VolleyError err) {
            long start = System.currentTimeMillis();
            DataRecord errDr = new DataRecord();
            // A YGServerError carries a server error code that becomes the record's count; any
            // other VolleyError gets -1, the same count onAuthFinished uses for a missing record.
            if (err instanceof YGServerError) {
                errDr.setCount(((YGServerError) err).getErrorCode());
            } else {
                errDr.setCount(-1);
            }
            // The type comes from the error message. Listeners receive this synthetic record
            // through the same dispatchResult path as a real result.
            errDr.setType(err.getMessage());
            dispatchResult(errDr);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Success path of the user-info update: the returned UserInfo is only logged, and
         * listeners still receive the original record sent for updating, not data taken from the
         * user.
         */
        private void dispatchWithUser(DataRecord originalDr, UserInfo user) {
            long start = System.currentTimeMillis();
            LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + user);
            dispatchResult(originalDr);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onAuthFinished(DataRecord dataRecord) {
            long start = System.currentTimeMillis();
            // Three cases. A record with isEmpty() and isEnabled() both true goes straight out.
            // With isEmpty() true and isEnabled() false, it waits for the user-info update. A null
            // record, or one with isEmpty() false, is forwarded at once, with null first replaced
            // by a count -1 record.
            if (dataRecord != null && dataRecord.isEmpty()) {
                if (dataRecord.isEnabled()) {
                    dispatchResult(dataRecord);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711010429167L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Update the user info first, then dispatch the result or the error
                DataRecord dr = dataRecord;
                // dr exists because dataRecord is reassigned further down and so cannot be
                // captured by a lambda. Listeners are notified only when updateUserInfo calls one
                // of the two lambdas, so if it calls neither, no auth result is delivered and the
                // list keeps its listeners.
                AdModuleRegistry
                        .get(UserSessionApi.class)
                        .updateUserInfo(dataRecord, user -> dispatchWithUser(dr, user),
                                err -> dispatchError(err));
            } else {
                // A null record becomes an error-style record with count -1, matching the count
                // dispatchError uses for non-server failures, so listeners never receive null.
                if (dataRecord == null) {
                    dataRecord = new DataRecord();
                    dataRecord.setCount(-1);
                    dataRecord.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(dataRecord);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // ---- user info: no-op ----

        @Override
        public void onUserInfo(UserInfo user) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // ---- resp: delegate to all callbacks ----

        @Override
        public void onResp(BaseResp baseResp) {
            long start = System.currentTimeMillis();
            // Responses go to the current list contents without clearing, so once an auth result
            // has emptied the list, responses reach no one in this dispatcher.
            for (WxEventHandler cb : callbacks) {
                if (cb != null) cb.onResp(baseResp);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // -----------------------------------------------------------------------
    // CallbackChain — main callback first, then the remaining list
    // -----------------------------------------------------------------------

    public static final class CallbackChain implements WxEventHandler {

        private final List<WxEventHandler> callbacks;

        /**
         * Never reassigned in this class; a null main callback is allowed and simply skipped.
         */
        private WxEventHandler mainCallback;

        public CallbackChain(WxEventHandler mainCallback,
                               List<WxEventHandler> callbacks) {
            this.callbacks = callbacks;
            this.mainCallback = mainCallback;
        }

        // ---- auth finished ----

        private void dispatchResult(DataRecord dataRecord) {
            long start = System.currentTimeMillis();
            // The main callback always hears before any list member. The clear() below does not
            // remove it, so it receives every later result as well.
            if (mainCallback != null) {
                mainCallback.onAuthFinished(dataRecord);
            }
            for (WxEventHandler cb : callbacks) {
                if (cb != null) cb.onAuthFinished(dataRecord);
            }
            callbacks.clear();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void dispatchError(VolleyError err) {
            long start = System.currentTimeMillis();
            DataRecord errDr = new DataRecord();
            if (err instanceof YGServerError) {
                errDr.setCount(((YGServerError) err).getErrorCode());
            } else {
                errDr.setCount(-1);
            }
            errDr.setType(err.getMessage());
            dispatchResult(errDr);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void dispatchWithUser(DataRecord originalDr, UserInfo user) {
            long start = System.currentTimeMillis();
            LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + user);
            dispatchResult(originalDr);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onAuthFinished(DataRecord dataRecord) {
            long start = System.currentTimeMillis();
            // Same three-way decision as in BatchCallback; only dispatchResult differs, notifying
            // the main callback before the list.
            if (dataRecord != null && dataRecord.isEmpty()) {
                if (dataRecord.isEnabled()) {
                    dispatchResult(dataRecord);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711010429167L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Update the user info first, then dispatch the result or the error
                DataRecord dr = dataRecord;
                // As in BatchCallback, dr is the capturable copy, and nothing is dispatched until
                // updateUserInfo calls one of the lambdas.
                AdModuleRegistry
                        .get(UserSessionApi.class)
                        .updateUserInfo(dataRecord, user -> dispatchWithUser(dr, user),
                                err -> dispatchError(err));
            } else {
                if (dataRecord == null) {
                    dataRecord = new DataRecord();
                    dataRecord.setCount(-1);
                    dataRecord.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(dataRecord);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // ---- user info: no-op ----

        @Override
        public void onUserInfo(UserInfo user) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // ---- resp callback ----

        @Override
        public void onResp(BaseResp baseResp) {
            long start = System.currentTimeMillis();
            // Order matches dispatchResult: main callback first, then whatever remains in the
            // list, which is empty after an auth result has been dispatched.
            if (mainCallback != null) {
                mainCallback.onResp(baseResp);
            }
            for (WxEventHandler cb : callbacks) {
                if (cb != null) cb.onResp(baseResp);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
