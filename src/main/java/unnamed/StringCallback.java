/*
 * Single-method callback that hands one string result back to the caller.
 */
package unnamed;

public interface StringCallback {



    void onResult(String string);
}
