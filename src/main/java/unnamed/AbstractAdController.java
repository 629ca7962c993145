/*
 * Base for ad controllers: it keeps one AdSlot2 given at construction and passes event callbacks
 * to it. Subclasses supply the readiness check, view creation and the hooks for load, show, click,
 * close, attach, pause, destroy and Activity creation and resume.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class AbstractAdController {

    /**
     * Set once in the constructor and never reassigned; if a null slot is passed, dispatchEvent
     * throws a NullPointerException.
     */
    private final AdSlot2 callback;

    public AbstractAdController(AdSlot2 callback) {
        this.callback = callback;
    }

    /**
     * 设置广告事件回调
     */
    public void dispatchEvent(AdCallback adCallback) {
        // Hands adCallback to the slot through setCallback; what happens to a callback set earlier
        // is decided by AdSlot2.
        callback.setCallback(adCallback);
    }

    /**
     * 回调
     */
    public AdSlot2 getCallback() {
        return callback;
    }

    /**
     * 判断是否加载成功
     */
    public abstract boolean isAdReady();

    /**
     * 广告装载开始
     */
    public abstract void onAdLoaded();

    /**
     * 创建广告视图
     */
    public abstract AdInfoBean createAdView();

    /**
     * 广告展示开始
     */
    public abstract void onAdShown();

    /**
     * 广告关闭
     */
    public abstract void onAdClosed();

    /**
     * 广告点击
     */
    public abstract void onAdClicked();

    /**
     * 绑定Activity
     */
    public abstract void onAdAttached(Activity activity, @NonNull AdSlot2 slot);

    public abstract void onActivityCreated(Activity activity);

    public abstract void onActivityResumed(Activity activity);

    public abstract void onAdDestroyed();

    public abstract void onAdPaused();
}
