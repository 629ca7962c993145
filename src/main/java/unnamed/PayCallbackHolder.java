/*
 * Eager singleton with one callback slot: setCallback replaces any previous callback, and
 * getCallback returns null until one is set.
 */
package unnamed;

/**
 * 保存进行中的微信支付回调，等待微信返回结果
 */
public class PayCallbackHolder {

    private static final PayCallbackHolder instance = new PayCallbackHolder();

    private PayCallback callback;

    public static PayCallbackHolder getInstance() {
        return instance;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
