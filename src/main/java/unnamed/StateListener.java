/*
 * Callback set for a process that reports its preparing, ready, completed and failed stages.
 */
package unnamed;

public interface StateListener {


    void onPrepare();

    void onReady();

    void onComplete();


    void onFail();

}
