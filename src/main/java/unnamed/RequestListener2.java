/*
 * Reports a third-party login result: the user's data, a cancel, or an error message.
 */
package unnamed;

/**
 * 第三方账号（微信）请求的回调
 */
public interface RequestListener2 {

    void onSuccess(ShareUserInfo userInfo);

    void onCancel();

    void onError(String msg);
}
