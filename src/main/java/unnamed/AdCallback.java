/*
 * Every hook has an empty body, so a subclass overrides only the events it needs and the rest are
 * ignored. A failure can arrive in two forms, onAdFailed with a message or onAdError with a
 * NamedValue.
 */
package unnamed;

/**
 * 组件层的广告回调：AdSlotController 按广告事件调用，使用方按需覆盖
 */
public abstract class AdCallback {
    /** 广告已展示 */
    public void onAdPrepare() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdError(NamedValue error) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onSkippedVideo() {
    }

    public void onRewardEarned() {
    }

    public void onAdRequested() {
    }

    public void onAdPreloaded() {
    }

    public void onAdStatusChanged() {
    }

    public void onAdCreated() {
    }

    public void onAdDestroyed() {
    }

    public void onAdReady() {
    }

    public void onAdPaused() {
    }

    public void onAdResumed() {
    }
}
