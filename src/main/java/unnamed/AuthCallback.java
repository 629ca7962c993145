/*
 * Receives the outcome of an Alipay authorization: a bean on success, a cancel, or an error
 * message.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * 支付宝授权回调
 */
public interface AuthCallback {

    void onSuccess(AlipayAuthBean bean);

    void onCancel();

    void onError(String msg);
}
