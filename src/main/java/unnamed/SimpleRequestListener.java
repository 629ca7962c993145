/*
 * Every callback is empty, so a subclass overrides only the results it handles and the others are
 * dropped.
 */
package unnamed;

/**
 * {@link RequestListener2} 的空实现
 */
public class SimpleRequestListener implements RequestListener2 {

    @Override
    public void onSuccess(ShareUserInfo userInfo) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String msg) {
    }
}
