/*
 * Adapts one feed ad from KsAdSDK to the BidAdBase lifecycle: performLoad builds a one-ad scene
 * sized to the request container, and runWhenReady later lets loadFeedAd send it to the SDK's load
 * manager. On success the first returned ad is stored in feedAd with sound off, and an interaction
 * listener is stored and attached that forwards clicks, shows and dislikes to the inherited
 * adListener. On error or an empty result the base is told the load failed and given a message.
 * showAd only adds the ad's view once feedAd is set, so it must follow a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdPresenter extends BidAdBase {

    /**
     * Null until onFeedAdLoad gets a non-null first ad; showAd does nothing while it is null, and
     * fetchAdObject needs it set.
     */
    @Nullable
    private KsFeedAd feedAd;

    /**
     * Set only in onFeedAdLoad and kept so showAd can attach the same listener again before adding
     * the view.
     */
    @Nullable
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdPresenter(Context context, ContentLoader contentLoader,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdEventListener2 adEventListener, AdRequestState adRequestState, String str) {
        super(context, contentLoader, positionConfigItem, adEventListener, adRequestState, str);
    }

    @Override
    public void performLoad() {
        // The builder comes from the base class's buildScene and is limited to a single ad.
        KsScene.Builder builderBuildScene = buildScene();
        builderBuildScene.adNum(1);
        // The width is overridden only when the request state, its container and a non-zero width
        // all exist, so a container that is not yet laid out leaves buildScene's width as it is;
        // for example, a 1080-pixel-wide container gives width(1080).
        if (this.requestState != null && this.requestState.getContainer() != null) {
            int container_width = this.requestState.getContainer().getWidth();
            if (container_width != 0) {
                builderBuildScene.width(container_width);
            }
        }
        // The lambda captures the builder, so build() runs only when runWhenReady invokes
        // loadFeedAd.
        runWhenReady(() -> loadFeedAd(builderBuildScene));
    }

    private void loadFeedAd(KsScene.Builder builderBuildScene) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(builderBuildScene.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                // Logs the SDK code and message under the unit id, marks the load failed, and
                // stores the code followed by the message as the failure text.
                LogUtil.error(KsFeedAdPresenter.getPosIdAlt1(KsFeedAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                KsFeedAdPresenter.onLoadError(KsFeedAdPresenter.this);
                KsFeedAdPresenter.reportFailure(KsFeedAdPresenter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                LogUtil.error(KsFeedAdPresenter.getPosId(KsFeedAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first entry all count as no fill and fail
                // with a fixed message; when several ads come back, only the first is used.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    KsFeedAdPresenter.onLoadEmpty(KsFeedAdPresenter.this);
                    reportFailureAlt(KsFeedAdPresenter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Stored first, because every following step reads the ad back through getFeedAd.
                KsFeedAdPresenter.setFeedAd(KsFeedAdPresenter.this, list.get(0));
                KsFeedAdPresenter.this.reportRewardExtra(KsFeedAdPresenter.getFeedAd(KsFeedAdPresenter.this).getMediaExtraInfo());
                KsFeedAdPresenter.getFeedAd(KsFeedAdPresenter.this).setVideoSoundEnable(false);
                // A new listener is built for each successful load; the two download-tip callbacks
                // do nothing.
                KsFeedAdPresenter.setInteractionListener(KsFeedAdPresenter.this, new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onAdClicked() {
                        LogUtil.infoSimple(KsFeedAdPresenter.getPosIdAlt3(KsFeedAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Each forwarding callback checks adListener and then calls it through
                        // different helpers that read the same field, so the check and the call
                        // see the same listener.
                        if (KsFeedAdPresenter.getAdCallbackAlt3(KsFeedAdPresenter.this) != null) {
                            KsFeedAdPresenter.getAdCallbackAlt7(KsFeedAdPresenter.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtil.infoSimple(KsFeedAdPresenter.getPosIdAlt2(KsFeedAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsFeedAdPresenter.getAdCallbackAlt5(KsFeedAdPresenter.this) != null) {
                            KsFeedAdPresenter.getAdCallbackAlt1(KsFeedAdPresenter.this).onAdShowed();
                        }
                    }

                    @Override
                    public void onDislikeClicked() {
                        LogUtil.infoSimple(KsFeedAdPresenter.getPosIdAlt4(KsFeedAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsFeedAdPresenter.getAdCallbackAlt4(KsFeedAdPresenter.this) != null) {
                            // A dislike is reported to the caller as the ad being closed.
                            KsFeedAdPresenter.getAdCallbackAlt2(KsFeedAdPresenter.this).onAdClosed();
                        }
                    }
                });
                // Attaching here means interactions are reported even before showAd attaches the
                // listener again.
                KsFeedAdPresenter.getFeedAd(KsFeedAdPresenter.this).setAdInteractionListener(KsFeedAdPresenter.getInteractionListener(KsFeedAdPresenter.this));
                // onAdLoaded fires only after feedAd and the listener are both set, so a caller
                // may call showAd from inside it.
                if (KsFeedAdPresenter.getAdCallback(KsFeedAdPresenter.this) != null) {
                    KsFeedAdPresenter.getAdCallbackAlt6(KsFeedAdPresenter.this).onAdLoaded();
                }
            }
        });
    }

    // Reads the SDK's internal AdInfo through reflection.
    @Override
    public Object fetchAdObject() throws Throwable {
        // getDeclaredField searches only the ad's runtime class and not its superclasses; a
        // missing field throws NoSuchFieldException and a field of another type fails the AdInfo
        // cast, both passing up through the declared Throwable.
        Field declaredField = this.feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        return (AdInfo) declaredField.get(this.feedAd);
    }

    @Override
    public void showAd(Activity activity) {
        // Runs only when an ad is loaded, an activity is given and the feed view has no parent
        // yet; ViewGroup.addView throws IllegalStateException for a child that already has a
        // parent, so a repeat call while the view is attached does nothing.
        if (this.feedAd != null && activity != null && this.feedAd.getFeedView(activity).getParent() == null) {
            if (this.requestState != null && this.requestState.getContainer() != null) {
                // The stored listener is attached again before the view is added to the container.
                this.feedAd.setAdInteractionListener(this.interactionListener);
                this.requestState.getContainer().addView(this.feedAd.getFeedView(activity));
            }
        }
    }

    @Override
    public boolean isLoadable() {
        // Always reports that a load may be started, whatever the state.
        return true;
    }

    /**
     * getPosId and its Alt1 to Alt4 variants all return the same inherited adUnitId.
     */
    public static String getPosId(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adUnitId;
    }

    public static KsFeedAd getFeedAd(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.feedAd;
    }

    public static KsFeedAd setFeedAd(KsFeedAdPresenter ksFeedAdPresenter, KsFeedAd ksFeedAd) {
        ksFeedAdPresenter.feedAd = ksFeedAd;
        return ksFeedAdPresenter.feedAd;
    }

    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdPresenter ksFeedAdPresenter, KsFeedAd.AdInteractionListener adInteractionListener) {
        ksFeedAdPresenter.interactionListener = adInteractionListener;
        return ksFeedAdPresenter.interactionListener;
    }

    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.interactionListener;
    }

    /**
     * The error path and the empty-result path (onLoadEmpty) both reach notifyLoadFailed; only the
     * helper name differs.
     */
    public static void onLoadError(KsFeedAdPresenter ksFeedAdPresenter) {
        ksFeedAdPresenter.notifyLoadFailed();
    }

    /**
     * reportFailure and reportFailureAlt both store the text through setLoadFailMessage.
     */
    public static void reportFailure(KsFeedAdPresenter ksFeedAdPresenter, String str) {
        ksFeedAdPresenter.setLoadFailMessage(str);
    }

    /**
     * getAdCallback and its Alt1 to Alt7 variants all return the same inherited adListener, so a
     * null check through one helper holds for a call through another.
     */
    public static AdEventListener2 getAdCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    public static String getPosIdAlt1(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adUnitId;
    }

    public static void onLoadEmpty(KsFeedAdPresenter ksFeedAdPresenter) {
        ksFeedAdPresenter.notifyLoadFailed();
    }

    public static AdEventListener2 getAdCallbackAlt1(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    public static String getPosIdAlt2(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adUnitId;
    }

    public static AdEventListener2 getAdCallbackAlt2(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    public static AdEventListener2 getAdCallbackAlt3(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    public static String getPosIdAlt3(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adUnitId;
    }

    public static AdEventListener2 getAdCallbackAlt4(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    public static String getPosIdAlt4(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adUnitId;
    }

    public static void reportFailureAlt(KsFeedAdPresenter ksFeedAdPresenter, String str) {
        ksFeedAdPresenter.setLoadFailMessage(str);
    }

    public static AdEventListener2 getAdCallbackAlt5(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    /**
     * Used only for the onAdLoaded notification at the end of a successful load.
     */
    public static AdEventListener2 getAdCallbackAlt6(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    public static AdEventListener2 getAdCallbackAlt7(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }
}
