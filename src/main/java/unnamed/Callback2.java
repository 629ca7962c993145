/*
 * Declares a callback with a completion hook and a result hook that carries one of the four status
 * codes below and a placement id.
 */
package unnamed;

public interface Callback2 {

    interface Status{
        int STATUS_NONE = 0;
        int STATUS_PENDING = 1;
        int STATUS_ACTIVE = 2;
        int STATUS_DONE = 3;
    }
    void onComplete();

    void onResult(int status, String placementId);

}
