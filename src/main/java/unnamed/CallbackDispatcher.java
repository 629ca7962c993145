/*
 * Delivers results to a ResultCallback5 on the main thread by posting a Runnable through
 * ThreadUtils2.postToMain. Success data goes to onSuccess and a string result goes to onFailure. A
 * null callback means nothing is posted. The method returns once the Runnable is queued, so the
 * callback runs later. Both the posting step and the callback run are timed, and the elapsed
 * milliseconds are printed only when they exceed a fixed threshold.
 */
package unnamed;

public class CallbackDispatcher {
    public static <T> void dispatchSuccess(final ResultCallback5<T> callback, final T data) {
        long s = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.postToMain(new Runnable() {

                @Override
                public void run() {
                    // This inner start time shadows the outer one, so it times only the callback
                    // itself.
                    long s = System.currentTimeMillis();
                    callback.onSuccess(data);
                    long e = System.currentTimeMillis() - s;
                    if (e > 1711010429273L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Measures only the null check and the posting, not the callback run.
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429273L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Raw ResultCallback5, so no type checking is done; despite its name, this always calls
     * onFailure.
     */
    public static void dispatchResult(final ResultCallback5 callback, final String result) {
        long s = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.postToMain(new Runnable() {

                @Override
                public void run() {
                    long s = System.currentTimeMillis();
                    callback.onFailure(result);
                    long e = System.currentTimeMillis() - s;
                    if (e > 1711010429273L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429273L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
