/*
 * Keeps process-wide on/off switches in static booleans, each read by an is getter and written by
 * a set setter that takes effect at once for every later caller. Nothing is persisted, so each
 * switch returns to its declared default whenever the class is loaded in a new process. The pause
 * switch is reached through two accessor pairs that share one field.
 */
package unnamed;

/**
 * Class: 功能开关 - 管理各功能模块的开关
 *
 */
public class FeatureFlags2 {
    // 功能开关状态
    private static boolean reportEnabled = false;
    /**
     * Of the twenty-four switches, twelve start off (report, cache, banner, interstitial, reward,
     * hook, auto refresh, page, fullscreen, click, close, adaptive) and the other twelve start on.
     */
    private static boolean cacheEnabled = false;
    private static boolean preloadEnabled = true;
    private static boolean splashEnabled = true;
    private static boolean bannerEnabled = false;
    private static boolean interstitialEnabled = false;
    private static boolean rewardEnabled = false;
    private static boolean nativeEnabled = true;
    private static boolean videoEnabled = true;
    private static boolean offlineEnabled = true;
    private static boolean gdtEnabled = true;
    /**
     * debugEnabled and testEnabled default to true, separate from AppConstants2.DEBUG, which is
     * false; nothing in this class links them.
     */
    private static boolean debugEnabled = true;
    private static boolean testEnabled = true;
    private static boolean hookEnabled = false;
    private static boolean autoRefreshEnabled = false;
    private static boolean mediaEnabled = true;
    private static boolean preconnectEnabled = true;
    /**
     * Example: after setPauseAllowed(false), isPauseEnabled() also returns false, since both pairs
     * read and write this one field.
     */
    private static boolean pauseEnabled = true;
    private static boolean pageEnabled = false;
    private static boolean fullscreenEnabled = false;
    private static boolean skipEnabled = true;
    private static boolean clickEnabled = false;
    private static boolean closeEnabled = false;
    private static boolean adaptiveEnabled = false;

    /**
     * Getters return the field as it stands, so a value read once may differ from a later read
     * after any setter call.
     */
    public static boolean isReportEnabled() {
        return reportEnabled;
    }

    /**
     * Setters overwrite without checks; calling one again with the same value changes nothing.
     */
    public static void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /**
     * Defaults to true, so this returns true until setPreloadEnabled(false) runs.
     */
    public static boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public static void setPreloadEnabled(boolean enabled) {
        preloadEnabled = enabled;
    }

    /**
     * Defaults to true; only setSplashEnabled changes it.
     */
    public static boolean isSplashEnabled() {
        return splashEnabled;
    }

    public static void setSplashEnabled(boolean enabled) {
        splashEnabled = enabled;
    }

    public static boolean isBannerEnabled() {
        return bannerEnabled;
    }

    public static void setBannerEnabled(boolean enabled) {
        bannerEnabled = enabled;
    }

    public static boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }

    public static void setInterstitialEnabled(boolean enabled) {
        interstitialEnabled = enabled;
    }

    public static boolean isRewardEnabled() {
        return rewardEnabled;
    }

    public static void setRewardEnabled(boolean enabled) {
        rewardEnabled = enabled;
    }

    public static boolean isNativeEnabled() {
        return nativeEnabled;
    }

    public static void setNativeEnabled(boolean enabled) {
        nativeEnabled = enabled;
    }

    public static boolean isVideoEnabled() {
        return videoEnabled;
    }

    public static void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
    }

    public static boolean isOfflineEnabled() {
        return offlineEnabled;
    }

    public static void setOfflineEnabled(boolean enabled) {
        offlineEnabled = enabled;
    }

    public static boolean isGdtEnabled() {
        return gdtEnabled;
    }

    public static void setGdtEnabled(boolean enabled) {
        gdtEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isTestEnabled() {
        return testEnabled;
    }

    public static void setTestEnabled(boolean enabled) {
        testEnabled = enabled;
    }

    /**
     * Defaults to false, so this returns false until setHookEnabled(true) runs.
     */
    public static boolean isHookEnabled() {
        return hookEnabled;
    }

    public static void setHookEnabled(boolean enabled) {
        hookEnabled = enabled;
    }

    /**
     * Defaults to false; setAutoRefreshEnabled(true) is the only way to turn it on.
     */
    public static boolean isAutoRefreshEnabled() {
        return autoRefreshEnabled;
    }

    public static void setAutoRefreshEnabled(boolean enabled) {
        autoRefreshEnabled = enabled;
    }

    public static boolean isMediaEnabled() {
        return mediaEnabled;
    }

    public static void setMediaEnabled(boolean enabled) {
        mediaEnabled = enabled;
    }

    public static boolean isPreconnectEnabled() {
        return preconnectEnabled;
    }

    public static void setPreconnectEnabled(boolean enabled) {
        preconnectEnabled = enabled;
    }

    public static boolean isPauseEnabled() {
        return pauseEnabled;
    }

    public static void setPauseEnabled(boolean enabled) {
        pauseEnabled = enabled;
    }

    // 与 isPauseEnabled / setPauseEnabled 读写同一个开关
    public static boolean isPauseAllowed() {
        return pauseEnabled;
    }

    public static void setPauseAllowed(boolean enabled) {
        pauseEnabled = enabled;
    }

    public static boolean isPageEnabled() {
        return pageEnabled;
    }

    public static void setPageEnabled(boolean enabled) {
        pageEnabled = enabled;
    }

    public static boolean isFullscreenEnabled() {
        return fullscreenEnabled;
    }

    public static void setFullscreenEnabled(boolean enabled) {
        fullscreenEnabled = enabled;
    }

    /**
     * Defaults to true, so this returns true until setSkipEnabled(false) runs.
     */
    public static boolean isSkipEnabled() {
        return skipEnabled;
    }

    public static void setSkipEnabled(boolean enabled) {
        skipEnabled = enabled;
    }

    /**
     * Defaults to false; returns true only after setClickEnabled(true).
     */
    public static boolean isClickEnabled() {
        return clickEnabled;
    }

    public static void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    public static boolean isCloseEnabled() {
        return closeEnabled;
    }

    public static void setCloseEnabled(boolean enabled) {
        closeEnabled = enabled;
    }

    /**
     * Defaults to false, like close and fullscreen, until its setter passes true.
     */
    public static boolean isAdaptiveEnabled() {
        return adaptiveEnabled;
    }

    public static void setAdaptiveEnabled(boolean enabled) {
        adaptiveEnabled = enabled;
    }
}
