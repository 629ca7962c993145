/*
 * Extends AdEventListener2 with one callback that receives an Object result.
 */
package unnamed;

public interface ResultCallback8 extends AdEventListener2 {
    void onResult(final Object p0);
}
