/*
 * Wraps an SDK rewarded-video ad so the surrounding ad framework can load it, show it, report its
 * price and bidding result, and receive its lifecycle events. performLoad builds a listener,
 * creates the ad through createRewardVideoAd and starts loading. The listener's callbacks update
 * the loaded flag, price, statistics and ActivityAdTracker entries, then forward each event to
 * adListener. showAd(Activity) registers adTag with the tracker and plays the ad once; onADShow or
 * onError later discard that pending entry. The shared loaded and shown flags make repeated load
 * callbacks and show calls return early.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter extends RewardVideoAdapter2 {

    /**
     * Stays null until performLoad creates it. The public methods other than fetchAdJson check it
     * for null before use.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set by the first onADLoad. onError reads it to tell a failure during playback from a failure
     * while loading.
     */
    private boolean loaded = false;  // 是否加载成功
    /**
     * Set just before showAD is called, so isShown reports true even before the SDK's own hasShown
     * does.
     */
    private boolean shown = false;  // 是否已经展示
    private String adTag;
    private ArrayList<String> extraTags;

    public RewardVideoAdapter(Context context, ContentLoader loader, PositionConfigBean.PositionConfigItem config,
                              AdEventListener2 listener2,
                              AdRequestState requestState, String extra) {
        super(context, loader, config, listener2, requestState, extra);
        // Appending this instance's hashCode to the position type means separate adapters for one
        // position normally use different tracker keys.
        adTag = TagEncryption.decrypt2(new byte[]{}, new byte[]{})
                + config.getAdPositionType() + hashCode();
        // These four strings are registered together with adTag in ActivityAdTracker when the ad
        // is shown.
        extraTags = new ArrayList<>();
        extraTags.add(TagEncryption.decrypt2(new byte[]{},
                new byte[]{}));
        extraTags.add(TagEncryption.decrypt2(new byte[]{},
                new byte[]{}));
        extraTags.add(TagEncryption.decrypt2(new byte[]{},
                new byte[]{}));
        extraTags.add(TagEncryption.decrypt2(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void performLoad() {
        // Every callback logs first. Each forwarding callback checks adListener for null before
        // using it.
        RewardVideoADListener rewardVideoAdListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                LogUtil.debugChunked(logTag, TagEncryption.decrypt2(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // The repeated-position flag is refreshed before onAdClicked fires, so the
                    // listener sees the current value.
                    getStatistics().setFlag(ActivityAdTracker.getInstance().isPositionRepeated());
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() +
                        TagEncryption.decrypt2(new byte[]{}, new byte[]{})
                );
                if (adListener != null) {
                    // On close, the impression is reported first, then the flag is refreshed, and
                    // only then does onAdClosed fire.
                    adListener.onAdImpression();
                    getStatistics().setFlag(ActivityAdTracker.getInstance().isPositionRepeated());
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExpose() {
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + TagEncryption.decrypt2(
                        new byte[]{}, new byte[]{})
                        + getRequestId() + TagEncryption.decrypt2(
                        new byte[]{}, new byte[]{})
                        + adUnitId);

            }

            @Override
            public void onADLoad() {
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + TagEncryption.decrypt2(
                        new byte[]{}, new byte[]{}) + getRequestId() +
                        TagEncryption.decrypt2(new byte[]{}, new byte[]{}
                        ) + adUnitId);
                // Guards against a second onADLoad, so the price is recorded and onAdLoaded fires
                // only once per load.
                if (loaded) {
                    return;
                }
                loaded = true;
                // The SDK's eCPM and level are recorded before loadSucceeded is set and onAdLoaded
                // fires, so a listener reading the price on load gets these values.
                onPriceUpdated(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                applyExtras(rewardVideoAd.getExtraInfo());
                loadSucceeded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADShow() {
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + TagEncryption.decrypt2(
                        new byte[]{}, new byte[]{})
                        + getRequestId() + TagEncryption.decrypt2(
                        new byte[]{}, new byte[]{})
                        + adUnitId);
                // Removes the entry that showAd registered under adTag. The boolean that
                // discardPending returns is stored as the statistics debug flag.
                boolean isDebug = ActivityAdTracker.getInstance().discardPending(adTag);
                getStatistics().setDebug(isDebug);
                // Adds this ad's category3 value to a tracker set keyed by the returned string.
                // The boolean result becomes the statistics strict flag.
                boolean uniqueAdShownCounter = ActivityAdTracker.getInstance()
                        .addUniqueValue(TagEncryption.decrypt2(new byte[]{}, new byte[]{}),
                                String.valueOf(getStatistics().getCategory3()));
                getStatistics().setStrict(uniqueAdShownCounter);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onError(AdError adError) {
                // These defaults only reach the log. A null adError skips both failure paths
                // below, so no failure is reported for it.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() +
                        TagEncryption.decrypt2(new byte[]{}, new byte[]{})
                        + getRequestId() + TagEncryption.decrypt2(new byte[]{},
                        new byte[]{}) + adUnitId
                        + TagEncryption.decrypt2(new byte[]{},
                        new byte[]{}) +
                        (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // An error after a successful load drops the pending tracker entry and reports
                    // through notifyFailure. An error before any load sends a tracking request and
                    // reports through notifyLoadFailed instead.
                    if (loaded) { //要播放过程中异常回调
                        ActivityAdTracker.getInstance().discardPending(adTag);
                        setLoadFailMessage(adError.getErrorCode() + TagEncryption.decrypt2(new byte[]{},
                                new byte[]{}) + adError.getErrorMsg());
                        notifyFailure(errorCode, errorMsg);
                    } else {
                        sendTrackingRequest("", 0, 3);
                        setLoadFailMessage(adError.getErrorCode() + TagEncryption.decrypt2(new byte[]{},
                                new byte[]{}) + adError.getErrorMsg());
                        notifyLoadFailed();
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + TagEncryption.decrypt2(
                        new byte[]{}, new byte[]{}));
                // The value read from the reward map is only logged. onAdReward fires no matter
                // what that value is.
                Object bxcType = map.get(
                        TagEncryption.decrypt2(new byte[]{},
                                new byte[]{}));
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + bxcType);
                if (adListener != null) {
                    adListener.onAdReward();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtil.debugChunked(logTag, RewardVideoAdapter.this.toString() + TagEncryption.decrypt2(
                        new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoComplete() {
                LogUtil.debugChunked(logTag,
                        RewardVideoAdapter.this.toString() + TagEncryption.decrypt2(
                                new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinished();
                }
            }
        };
        // Results of loadAD arrive later through this listener's onADLoad or onError.
        rewardVideoAd = createRewardVideoAd(context, adUnitId, rewardVideoAdListener, slotId);
        rewardVideoAd.loadAD();
    }

    /**
     * Follows a chain of fields read by name through FieldReader. It starts from a field declared
     * on the grandparent class of the ad, then goes through the manager and the inner ad. It ends
     * at a field declared on the data holder's superclass, which is cast to JSONObject. A null at
     * any step throws, and so does calling this before performLoad.
     */
    public JSONObject fetchAdJson() throws Throwable {
        Object adManager = FieldReader.getFieldValue(rewardVideoAd,
                rewardVideoAd.getClass().getSuperclass().getSuperclass(),
                TagEncryption.decrypt2(new byte[]{}, new byte[]{}));

        Object innerAd = FieldReader
                .getFieldValue(adManager, adManager.getClass(),
                        TagEncryption.decrypt2(new byte[]{}, new byte[]{})
                );
        final Object adDataHolder = FieldReader
                .getFieldValue(innerAd, innerAd.getClass(),
                        TagEncryption.decrypt2(new byte[]{}, new byte[]{}));
        JSONObject pos = (JSONObject) FieldReader
                .getFieldValue(adDataHolder, adDataHolder.getClass().getSuperclass(),
                        TagEncryption.decrypt2(new byte[]{}, new byte[]{}));
        return pos;

    }

    /**
     * Sends a win notification with myPrice. Before performLoad has created the ad, it does
     * nothing.
     */
    @Override
    public void requestAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(myPrice);
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    /**
     * True if this adapter has started showing, or if the SDK reports the ad as already shown.
     */
    @Override
    public boolean isShown() {
        return shown || (rewardVideoAd != null && rewardVideoAd.hasShown());
    }

    @Override
    public boolean isLoadable() {
        return true;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        return fetchAdJson();
    }

    @Override
    public void showAd(Activity activity) {
        // The local flag is checked first, so a second call only logs a warning and never reaches
        // the SDK.
        if(shown) {
            LogUtil.warn(null, TagEncryption.decrypt2(new byte[]{},
                    new byte[]{}));
            return;
        }
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                shown = true;
                // Registration happens before showAD so that onADShow or onError can later discard
                // the entry under the same adTag.
                ActivityAdTracker.getInstance().registerPatterns(adTag, extraTags);
                rewardVideoAd.showAD();
            } else {
                LogUtil.warn(null, TagEncryption.decrypt2(new byte[]{}, new byte[]{}
                ));
            }
        }
    }

    /**
     * This overload does not display anything. It reports a loss to the SDK with the given price
     * and userId and a fixed reason value of 1.
     */
    @Override
    public void showAd(String userId, int price) {
        if (rewardVideoAd != null) {
            LogUtil.debugChunked(logTag, TagEncryption.decrypt2(
                    new byte[]{}, new byte[]{})
                    + getConfigItem().getAdPlatform()
                    + TagEncryption.decrypt2(new byte[]{},
                    new byte[]{}) + adUnitId +
                    TagEncryption.decrypt2(new byte[]{},
                            new byte[]{}) + userId
                    + TagEncryption.decrypt2(new byte[]{},
                    new byte[]{}) + price);
            rewardVideoAd.sendLossNotification(price, 1, userId);
        }
    }

}
