/*
 * Wraps one reward video ad from KsAdSDK behind the BidAdBase contract, turning SDK load and
 * playback callbacks into calls on the shared adListener and into statistics updates. performLoad
 * hands requestAd to runWhenReady; requestAd asks the SDK load manager for ads, and a successful
 * answer stores the first ad in rewardVideoAd and reports onAdLoaded, while an error or empty
 * answer notifies failure and records a message. showAd needs that stored ad: it attaches an
 * interaction listener, builds a portrait play config, registers cacheKey with ActivityAdTracker
 * and starts playback. The static helpers at the end read adListener, logTag, cacheKey or
 * getStatistics(), or write rewardVideoAd, for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Both isLoadable and isValid return true whatever the load state, so the only check that an ad
 * exists before playback is the null and isAdEnable test inside showAd.
 */
public class RewardVideoAdWrapper extends BidAdBase {

    /**
     * Stays null until onRewardVideoAdLoad receives a non-null, non-empty list whose first element
     * is non-null. showAd checks it for null, but fetchAdObject dereferences it directly, so
     * calling fetchAdObject before a successful load throws NullPointerException.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Built once in the constructor and then read through getCacheKey. The same key is registered
     * with ActivityAdTracker in showAd and discarded in onVideoPlayStart and onVideoPlayError, so
     * those three places must keep using this one value.
     */
    private String cacheKey;
    /**
     * Holds exactly one decoded entry, added in the constructor. showAd registers it under
     * cacheKey just before playback starts.
     */
    private ArrayList<String> cacheKeys;

    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public RewardVideoAdWrapper(Context context, ContentLoader adConfig, PositionConfigBean.PositionConfigItem adPosItem,
                                AdEventListener2 screenAdListener, AdRequestState adRequestDelegate, String extraInfo) {
        // The base constructor runs first and sets the inherited state, such as adListener and
        // logTag, that the callbacks below read through the static helpers.
        super(context, adConfig, adPosItem, screenAdListener, adRequestDelegate, extraInfo);
        // The key joins a decoded prefix, the position type and this wrapper's hashCode by string
        // concatenation. For a position type that prints as 3 and a hash code of 12345, the key
        // ends in "312345", which ties it to this instance rather than to the position alone.
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosItem.getAdPositionType() + hashCode();
        // A fresh list per wrapper, so registering patterns for one instance does not share a list
        // object with another.
        cacheKeys = new ArrayList<>();
        cacheKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void performLoad() {
        long startTime = System.currentTimeMillis();
        // requestAd is passed to runWhenReady as a callback instead of being called here, so
        // whether and when the SDK request is issued is decided by that method, possibly after
        // performLoad has returned.
        runWhenReady(() -> {
            requestAd();
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAd() {
        long startTime = System.currentTimeMillis();
        // The scene comes from the base class's buildScene(). The results arrive asynchronously
        // through the listener below, which is the only place rewardVideoAd is assigned.
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.error(getLogTag2(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                // notifyLoadFailedAlt and notifyLoadFailed both call the instance
                // notifyLoadFailed(), so the error path and the empty-result path reach the base
                // class in the same way.
                notifyLoadFailedAlt(RewardVideoAdWrapper.this);

                RewardVideoAdWrapper.reportLoadError(RewardVideoAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}
                ) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429552L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> rewardVideoAds) {
                long startTime = System.currentTimeMillis();
                LogUtil.error(getLogTag11(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                //检查有无返回：返回列表不空，且第一个对象存在
                if (rewardVideoAds != null && rewardVideoAds.size() > 0 && rewardVideoAds.get(0) != null) {
                    // The ad is stored before reportRewardExtra and onAdLoaded run, so a listener
                    // that reacts to onAdLoaded by calling showAd or fetchAdObject already finds
                    // rewardVideoAd set.
                    setRewardVideoAd(RewardVideoAdWrapper.this, rewardVideoAds.get(0));

                    // Reads the media extra info back through getRewardVideoAd, which returns the
                    // ad just stored, and passes it to the base class's reportRewardExtra.
                    RewardVideoAdWrapper.this.reportRewardExtra(RewardVideoAdWrapper.getRewardVideoAd(RewardVideoAdWrapper.this).getMediaExtraInfo());

                    // getListener3 and getListener4 both return the same adListener field, so the
                    // null check and the onAdLoaded call refer to one listener. With no listener
                    // the ad is still stored and can be shown later.
                    if (RewardVideoAdWrapper.getListener3(RewardVideoAdWrapper.this) != null) {
                        //加载完毕
                        RewardVideoAdWrapper.getListener4(RewardVideoAdWrapper.this).onAdLoaded();
                    }
                } else {
                    //请求失败的回调
                    notifyLoadFailed(RewardVideoAdWrapper.this);
                    // Reached when the list is null, empty, or starts with a null element. In each
                    // of these cases rewardVideoAd keeps its previous value, and a fixed decoded
                    // message is recorded as the failure reason.
                    RewardVideoAdWrapper.reportLoadError2(RewardVideoAdWrapper.this, StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429552L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429552L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the SDK ad's private info field via reflection
        Field adInfo1 = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        // Without this the read of a private field would fail with IllegalAccessException.
        adInfo1.setAccessible(true);
        AdInfo info = (AdInfo) adInfo1.get(rewardVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // If no ad has loaded, the SDK reports the ad as not enabled, or activity is null, the
        // method returns with no playback and no listener callback, so a caller gets no signal
        // that nothing was shown.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is attached before showRewardVideoAd so that callbacks
            // fired as soon as playback begins already reach these handlers.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    // On a click the statistics flag is refreshed from ActivityAdTracker's
                    // repeated-position state and then the listener is told. Both steps sit inside
                    // the listener check, so with no adListener the flag is not updated either.
                    long startTime = System.currentTimeMillis();
                    LogUtil.infoSimple(getLogTag4(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // getListener16 and getListener15 both read adListener, so this null check
                    // guards the onAdClicked call below.
                    if(getListener16(RewardVideoAdWrapper.this) != null){
                        // 刷新广告标记状态
                        RewardVideoAdWrapper.getAdConfig(RewardVideoAdWrapper.this).setFlag(ActivityAdTracker.getInstance().isPositionRepeated());
                        getListener15(RewardVideoAdWrapper.this).onAdClicked();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429552L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    long startTime = System.currentTimeMillis();
                    LogUtil.infoSimple(getLogTag8(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType);
                    if (rewardType == 1) {
                        // getListener9 and getListener18 both return adListener. The instanceof
                        // test alone is already false for null, so the listener must be non-null
                        // and an AdEventListener to pass.
                        if(getListener9(RewardVideoAdWrapper.this) != null && getListener18(RewardVideoAdWrapper.this) instanceof AdEventListener){
                            ((AdEventListener)RewardVideoAdWrapper.getListener(RewardVideoAdWrapper.this)).onLoaded(new EmptyAdPlaceholder());
                        }
                    } else {
                        LogUtil.warn(getLogTag1(RewardVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429552L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.infoSimple(getLogTag(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (RewardVideoAdWrapper.getListener5(RewardVideoAdWrapper.this) != null) {
                        // getAdConfig5 calls getStatistics() again rather than reusing an earlier
                        // result, so the flag lands on whatever object that call returns at
                        // dismissal time.
                        RewardVideoAdWrapper.getAdConfig5(RewardVideoAdWrapper.this).setFlag(ActivityAdTracker.getInstance().isPositionRepeated());

                        RewardVideoAdWrapper.getListener8(RewardVideoAdWrapper.this).onAdImpression();
                        //广告关闭
                        RewardVideoAdWrapper.getListener12(RewardVideoAdWrapper.this).onAdClosed();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429552L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429552L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.infoSimple(getLogTag6(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (RewardVideoAdWrapper.getListener10(RewardVideoAdWrapper.this) != null) {
                        RewardVideoAdWrapper.getListener17(RewardVideoAdWrapper.this).onAdReward();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429552L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.infoSimple(RewardVideoAdWrapper.getLogTag9(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (RewardVideoAdWrapper.getListener11(RewardVideoAdWrapper.this) != null) {
                        RewardVideoAdWrapper.getListener2(RewardVideoAdWrapper.this).onVideoFinished();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429552L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startTime = System.currentTimeMillis();
                    ActivityAdTracker.getInstance().discardPending(getCacheKey(RewardVideoAdWrapper.this));

                    LogUtil.infoSimple(getLogTag7(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);

                    // The recorded message joins code and extra with a decoded separator, so code
                    // 1 with extra 2 gives a string that starts with "1" and ends with "2". It is
                    // stored through setLoadFailMessage even though the failure happened during
                    // playback.
                    RewardVideoAdWrapper.reportError(RewardVideoAdWrapper.this,
                            code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);

                    // notifyError receives the code separately and a message built only from a
                    // decoded prefix and extra, so the code does not appear in this message text.
                    RewardVideoAdWrapper.this.notifyError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429552L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.infoSimple(getLogTag5(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // 刷新广告标记状态
                    boolean bufferEnded = ActivityAdTracker.getInstance().discardPending(getCacheKey(RewardVideoAdWrapper.this));
                    RewardVideoAdWrapper.getAdConfig4(RewardVideoAdWrapper.this).setDebug(bufferEnded);

                    // The category of the statistics object is converted with String.valueOf and
                    // passed to addUniqueValue under a decoded key; the boolean result is stored
                    // as the strict value just below.
                    boolean addUniqueValue = ActivityAdTracker.getInstance().addUniqueValue(StringDecoder.decode(
                            new byte[]{}, new byte[]{}),
                            String.valueOf(RewardVideoAdWrapper.getAdConfig2(RewardVideoAdWrapper.this).getCategory3()));

                    RewardVideoAdWrapper.getAdConfig3(RewardVideoAdWrapper.this).setStrict(addUniqueValue);

                    // getListener7 and getListener6 both return adListener, so the check guards
                    // the onAdShowed call.
                    if (RewardVideoAdWrapper.getListener7(RewardVideoAdWrapper.this) != null) {
                        RewardVideoAdWrapper.getListener6(RewardVideoAdWrapper.this).onAdShowed();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429552L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    long startTime = System.currentTimeMillis();
                    LogUtil.infoSimple(getLogTag3(RewardVideoAdWrapper.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdWrapper.getListener13(RewardVideoAdWrapper.this) != null) {
                        RewardVideoAdWrapper.getListener14(RewardVideoAdWrapper.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429552L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // showLandscape(false) requests portrait playback for every show.
            KsVideoPlayConfig videoPlayConfig = (new KsVideoPlayConfig.Builder()).showLandscape(false).build();
            //音量控制
            if(mutedMode != 0){
                videoPlayConfig.setVideoSoundEnable(mutedMode != 1);
            }

            //将位置筛选数据写入全局缓存
            ActivityAdTracker.getInstance().registerPatterns(cacheKey, cacheKeys);

            // Playback starts only inside the guarded block, after the listener, the sound setting
            // and the tracker registration are all in place.
            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends playback errors to the listener in one of two forms: an AdEventListener receives
     * onSaved with a LabeledId carrying code and message, while any other listener gets onAdError
     * with no details. With a null listener nothing is reported.
     */
    public void notifyError(int code, String message) {
        long startTime = System.currentTimeMillis();
        if(adListener != null){
            if(adListener instanceof AdEventListener){
                ((AdEventListener) adListener).onSaved(new LabeledId(code, message));
            }else{
                adListener.onAdError();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This helper and all the other getListener variants return the same inherited adListener
     * field; the callbacks use a different variant for the null check and for the call, but they
     * read one value.
     */
    public static AdEventListener2 getListener15(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns adListener; used as the null check before the click callback in onAdClicked.
     */
    public static AdEventListener2 getListener16(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns adListener for the onVideoFinished call in onVideoPlayEnd.
     */
    public static AdEventListener2 getListener2 (RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns adListener for the onAdReward call in onRewardVerify.
     */
    public static AdEventListener2 getListener17(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long j = System.currentTimeMillis() - startTime;
        if(j > 1711010429553L){
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns adListener for the instanceof test in onExtraRewardVerify, where a null result makes
     * the test false.
     */
    public static AdEventListener2 getListener18(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long j = System.currentTimeMillis() - startTime;
        if(j > 1711010429553L){
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns adListener for the onAdShowed call in onVideoPlayStart.
     */
    public static AdEventListener2 getListener6(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns adListener for the null check in onVideoPlayStart.
     */
    public static AdEventListener2 getListener7(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns adListener for the onAdImpression call in onPageDismiss.
     */
    public static AdEventListener2 getListener8(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns adListener for the null check in onExtraRewardVerify.
     */
    public static AdEventListener2 getListener9(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns adListener for the null check in onRewardVerify.
     */
    public static AdEventListener2 getListener10(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns adListener for the null check in onVideoPlayEnd.
     */
    public static AdEventListener2 getListener11(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * This and every getLogTag variant return the same inherited logTag, so all log lines from
     * this wrapper share one tag.
     */
    public static String getLogTag11(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        String l = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns logTag for the play-end log line.
     */
    public static String getLogTag9(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        String l = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }


    /**
     * Returns logTag for the extra-reward log line.
     */
    public static String getLogTag8(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        String l = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns logTag for the play-error log line.
     */
    public static String getLogTag7(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        String l = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns logTag for the reward-verify log line.
     */
    public static String getLogTag6(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        String l = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns logTag for the play-start log line.
     */
    public static String getLogTag5(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        String l = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }
    /**
     * Returns logTag for the click log line.
     */
    public static String getLogTag4(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    /**
     * Returns logTag for the skip log line.
     */
    public static String getLogTag3(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener for the onSkippedVideo call in onVideoSkipToEnd.
     */
    public static AdEventListener2 getListener14(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns adListener for the null check in onVideoSkipToEnd.
     */
    public static AdEventListener2 getListener13(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Stores msg through setLoadFailMessage. reportError and reportLoadError do the same, so the
     * three helpers differ only in where they are called from.
     */
    public static void reportLoadError2(RewardVideoAdWrapper rewardVideoAdWrapper, String msg){
        long startTime = System.currentTimeMillis();
        rewardVideoAdWrapper.setLoadFailMessage(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the onAdClosed call in onPageDismiss.
     */
    public static AdEventListener2 getListener12(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns logTag for the load-error log line in onError.
     */
    public static String getLogTag2(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        String l = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns logTag for the page-dismiss log line.
     */
    public static String getLogTag(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        String l = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns adListener for the null check in onPageDismiss.
     */
    public static AdEventListener2 getListener5(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 l = rewardVideoAdWrapper.adListener;
        long j = System.currentTimeMillis() - startTime;
        if(j > 1711010429553L){
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Each getAdConfig variant calls getStatistics() on every use instead of caching its result;
     * this one supplies the object whose flag is set on click.
     */
    public static AdPositionConfig getAdConfig(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = rewardVideoAdWrapper.getStatistics();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Calls getStatistics() for the flag update on page dismissal.
     */
    public static AdPositionConfig getAdConfig5(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = rewardVideoAdWrapper.getStatistics();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Delegates to the instance notifyLoadFailed(); onError uses it, and the static
     * notifyLoadFailed below has the same body.
     */
    public static void notifyLoadFailedAlt(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        rewardVideoAdWrapper.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the onAdLoaded call in the load callback.
     */
    public static AdEventListener2 getListener4(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Records a playback error message through setLoadFailMessage, the same setter the load paths
     * use, so a later read cannot tell a load failure from a playback failure.
     */
    public static void reportError(RewardVideoAdWrapper rewardVideoAdWrapper, String errorMsg){
        long startTime = System.currentTimeMillis();
        rewardVideoAdWrapper.setLoadFailMessage(errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the null check in the load callback.
     */
    public static AdEventListener2 getListener3(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls getStatistics() for the debug value set at playback start.
     */
    public static AdPositionConfig getAdConfig4(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdPositionConfig adConfig = rewardVideoAdWrapper.getStatistics();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    /**
     * Exposes the per-instance cacheKey to the anonymous listener, which passes it to
     * ActivityAdTracker.discardPending.
     */
    public static String getCacheKey(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        String cacheKey = rewardVideoAdWrapper.cacheKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    /**
     * Calls getStatistics() for the strict value set at playback start.
     */
    public static AdPositionConfig getAdConfig3(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdPositionConfig adConfig = rewardVideoAdWrapper.getStatistics();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }
    /**
     * Calls getStatistics() to read the category passed to addUniqueValue at playback start.
     */
    public static AdPositionConfig getAdConfig2(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = rewardVideoAdWrapper.getStatistics();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }


    /**
     * Returns logTag for the warning logged for non-matching extra reward types.
     */
    public static String getLogTag1(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }



    /**
     * Stores the code-and-message string from onError through setLoadFailMessage.
     */
    public static void reportLoadError(RewardVideoAdWrapper rewardVideoAdWrapper, String msg){
        long startTime = System.currentTimeMillis();
        rewardVideoAdWrapper.setLoadFailMessage(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the loaded ad into the instance and returns the same ad, so the load callback can
     * assign it and read it back in one expression. Passing null would make showAd skip playback.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdWrapper rewardVideoAdWrapper, KsRewardVideoAd ad){
        long startTime = System.currentTimeMillis();
        rewardVideoAdWrapper.rewardVideoAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns adListener for the cast and the onLoaded call in onExtraRewardVerify.
     */
    public static AdEventListener2 getListener(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = rewardVideoAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the stored ad, which is null until a successful load; the load callback calls it
     * only right after setRewardVideoAd, so there it is non-null.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        KsRewardVideoAd ksRewardVideoAd = rewardVideoAdWrapper.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    /**
     * Delegates to the instance notifyLoadFailed(); the empty-result branch of the load callback
     * uses it.
     */
    public static void notifyLoadFailed(RewardVideoAdWrapper rewardVideoAdWrapper){
        long startTime = System.currentTimeMillis();
        rewardVideoAdWrapper.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
