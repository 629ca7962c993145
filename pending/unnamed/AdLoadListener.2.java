/*
 * Callback for an ad load finishing or failing with a code; LoadState numbers idle 0 to failed 3.
 */
package unnamed;

public interface AdLoadListener {
    void onFinish();

    void onError(int errorCode, String errorMessage);

    interface LoadState {
        int STATE_IDLE = 0;
        int STATE_LOADING = STATE_IDLE + 1;
        int STATE_SUCCESS = STATE_LOADING + 1;
        int STATE_FAILED = STATE_SUCCESS + 1;
    }
}
