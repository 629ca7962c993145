/*
 * Contract exposing two operations, cancel and release, for implementers to define.
 */
package unnamed;

public interface Disposable2 {

    void cancel();

    void release();

}
