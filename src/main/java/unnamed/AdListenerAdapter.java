/*
 * Overrides seven Listener2 callbacks with empty bodies, so a subclass can override only the
 * events it needs while the rest do nothing.
 */
package unnamed;

/**
 * 空实现的监听适配器
 */
public class AdListenerAdapter extends Listener2 {

    @Override
    public void onStart(AdEvent adEvent) {
    }

    @Override
    public void onProgress(AdEvent adEvent, int current, int total) {
    }

    @Override
    public void onFinish(AdEvent adEvent) {
    }

    @Override
    public void onPrepare(AdEvent adEvent) {
    }

    @Override
    public void onUpdate(AdEvent adEvent, int current, int total) {
    }

    @Override
    public void onStep(AdEvent adEvent, int current, int total) {
    }

    /**
     * Unless overridden, failures are ignored here and the throwable is neither logged nor
     * rethrown.
     */
    @Override
    public void onFailure(AdEvent adEvent, Throwable t) {
    }

}
