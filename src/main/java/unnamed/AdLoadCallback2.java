/*
 * Delivers the outcome either as a TextHolder on success or as a message on error.
 */
package unnamed;

/**
 * 支付宝授权结果回调：成功时带支付宝用户 id
 */
public interface AdLoadCallback2 {

    void onResult(TextHolder result);

    void onError(String msg);
}
