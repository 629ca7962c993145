/*
 * Declares one no-argument callback, onFinish, for implementers to supply.
 */
package unnamed;

public interface Finishable {
    void onFinish();
}
