/*
 * Callback that receives an integer status change, with three numbered status constants declared
 * alongside.
 */
package unnamed;

public interface AdActionCallback {
    void onStatusChanged(int status);
    int CODE_ONE = 1;
    int CODE_TWO = 2;
    int CODE_THREE = 3;
}
