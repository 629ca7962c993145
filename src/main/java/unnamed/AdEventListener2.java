/*
 * Callbacks for one ad's lifecycle: load, show, impression, click, reward, video end or skip,
 * close, and two failure forms, one of which carries a message.
 */
package unnamed;

public interface AdEventListener2 {
    void onAdClicked();

    void onAdClosed();

    void onAdError();

    void onAdShowed();

    void onAdFailed(String str);

    void onAdImpression();

    void onAdLoaded();

    void onAdReward();

    void onVideoFinished();

    void onSkippedVideo();
}
