/*
 * Adapts an AdSlot2 to the AbstractAdController contract by wrapping one AdManager2, built in the
 * initializer from the slot's id, container, listener and clickable value. Lifecycle overrides
 * delegate to that manager. Two of them first route a load through AdManager.instance.runForSlot,
 * where the request is refused with onAdFailed if the ad service blocks the slot id or the
 * frequency limiter's shouldShow returns true. Manager events flow back through an AdEventListener
 * to the slot's callback, with loads and failures recorded on AdManager.instance and shows counted
 * in AdCounter. A global reward-video flag on AdManager.instance is raised when a reward-video ad
 * shows and lowered on close, on error and before each show or release call.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.yao.guang.adcore.global.AdSourceType

/**
 * 广告插槽控制器。
 * 接收 AdSlot2 配置，通过 AdManager2 管理广告的完整生命周期。
 */
class AdSlotController(slot: AdSlot2) : AbstractAdController(slot) {

    companion object {
        /**
         * Builds the banner layout for a native ad: only the context, view group and provider
         * reach BannerAdView, and the result is that view's bannerView.
         */
        private fun createBannerView(normal: AdViewProvider?, t: Int, context: Context, viewGroup: ViewGroup?, nativeAdData: NativeAdData<*>?): NativeAdLayout {
            val adView = BannerAdView(context, viewGroup, normal)
            return adView.bannerView
        }

        /**
         * Task run through runForSlot from onAdClicked. The slot id is checked in order, first
         * against the ad service's block list and then against the frequency limiter. Either hit
         * posts onAdFailed to the slot listener through ThreadUtils4.postMain and returns, so no
         * request is made. Only when both checks pass does the manager load and show in one step.
         */
        private fun loadAdOrFallback(ill: AdSlotController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ill.callback.id
            val env = ComponentManager.Companion.getInstance()
            if (env.getAdService().isAdBlocked(ill.callback.id)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ill.callback.id
                ThreadUtils4.postMain {
                    // The listener is read inside the posted block, so if it is null at that
                    // moment the failure is dropped.
                    val callback = ill.callback.callback
                    callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return
            }

            // A true result from shouldShow abandons the request just like a blocked id; only
            // false lets the load continue.
            if (AdFrequencyLimiter.getInstance().shouldShow(ill.callback.id)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ill.callback.id
                ThreadUtils4.postMain {
                    val callback = ill.callback.callback
                    callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return
            }

            ill.adController.loadAdAndShow()
        }


        /**
         * Lowers the global reward-video flag; called from the close and error events.
         */
        private fun onRewardAdClosed(ill: AdSlotController) {
            ill.clearRewardVideoFlag()
        }

        /**
         * Same construction as createBannerView, used by the request state that onAdAttached
         * builds for a newly passed slot.
         */
        private fun createBannerViewForAttach(
            normal: AdViewProvider?,
            t: Int,
            context: Context,
            viewGroup: ViewGroup?,
            nativeAdData: NativeAdData<*>?
        ): NativeAdLayout {
            val adView = BannerAdView(context, viewGroup, normal)
            return adView.bannerView
        }

        /**
         * Same two gates as loadAdOrFallback, in the same order and with the same failure path. On
         * success it only loads and leaves the show to a later call; run from onAdPaused.
         */
        private fun loadAdDelayed(ill: AdSlotController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ill.callback.id
            val env = ComponentManager.Companion.getInstance()
            if (env.getAdService().isAdBlocked(ill.callback.id)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ill.callback.id
                ThreadUtils4.postMain {
                    val callback = ill.callback.callback
                    callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return
            }

            if (AdFrequencyLimiter.getInstance().shouldShow(ill.callback.id)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ill.callback.id
                ThreadUtils4.postMain {
                    val callback = ill.callback.callback
                    callback?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return
            }

            ill.adController.loadAd()
        }

        /**
         * Raises the global reward-video flag; called when the manager reports a show.
         */
        private fun onRewardAdShown(ill: AdSlotController) {
            ill.setRewardVideoFlag()
        }
    }

    /**
     * Created once in init and never replaced; every lifecycle override delegates to it, and
     * onAdAttached hands it a new request state instead of building a new manager.
     */
    private val adController: AdManager2

    init {
        // The token is keyed by the slot id, the same id used for counting shows and recording
        // events.
        val token = SessionToken(slot.id)
        val state = AdRequestState()

        val container = slot.container
        // Without a container or listener the request state keeps its defaults; a listener becomes
        // a factory that builds a banner layout for each ad.
        if (container != null) {
            state.setContainer(container)
        }

        val provider = slot.listener
        if (provider != null) {
            state.setCallback { t: Int, context: Context, viewGroup: ViewGroup?, nativeAdData: NativeAdData<*>? -> AdSlotController.createBannerView(provider, t, context, viewGroup, nativeAdData) }
        }

        // The clickable value is passed to setMuted. Any Throwable from reading or applying it is
        // swallowed, so construction continues with the state's default.
        try {
            val flag = slot.clickable
            state.setMuted(flag)
        } catch (ignored: Throwable) {
        }

        // Every event below goes to the constructor slot's callback and is skipped when that
        // callback is null.
        adController = AdManager2(slot.context, token, state, object : AdEventListener {
            override fun onAdShowed() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.id + StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                // Order on show: the reward flag first, then the callback, then the per-slot show
                // count in AdCounter.
                onRewardAdShown(this@AdSlotController)
                val callback = slot.callback
                if (callback != null) {
                    callback.onAdPrepare()
                }
                val recorder = AdCounter.getInstance()
                recorder.incrementCount(slot.id)
            }

            override fun onAdFailed(msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.id + StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                // Failures are recorded on AdManager.instance under the slot id, the same way as
                // loads.
                AdManager.instance.recordAdEvent(slot.id)
                val callback = slot.callback
                if (callback != null) {
                    callback.onAdFailed(msg)
                }
            }

            // Listener and callback names differ: reward maps to onRewardEarned, impression to
            // onAdRequested, video finished to onAdPreloaded and onLoaded to onAdStatusChanged.
            override fun onSkippedVideo() {
                val callback = slot.callback
                if (callback != null) {
                    callback.onSkippedVideo()
                }
            }

            override fun onAdReward() {
                val callback = slot.callback
                if (callback != null) {
                    callback.onRewardEarned()
                }
            }

            override fun onAdImpression() {
                val callback = slot.callback
                if (callback != null) {
                    callback.onAdRequested()
                }
            }

            override fun onSaved(errorCode: LabeledId?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(slot.id)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(if (errorCode == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCode)
                    .toString()
                val callback = slot.callback
                if (callback != null) {
                    // Copies the error into a NamedValue. A null errorCode or a null itemId gives
                    // code 0, so an error that has a label but no item id arrives as that label
                    // with code 0.
                    val code = NamedValue()
                    code.label = errorCode?.label
                    val itemId = errorCode?.itemId
                    code.code = itemId ?: 0
                    callback.onAdError(code)
                }
            }

            // Removal events are ignored.
            override fun onRemoved(ad: LabeledId?) {
            }

            override fun onVideoFinished() {
                val callback = slot.callback
                if (callback != null) {
                    callback.onAdPreloaded()
                }
            }

            override fun onAdLoaded() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.id + StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                AdManager.instance.recordAdEvent(slot.id)
                val callback = slot.callback
                if (callback != null) {
                    callback.onAdLoaded()
                }
            }

            override fun onAdClicked() {
                val callback = slot.callback
                if (callback != null) {
                    callback.onAdClicked()
                }
            }

            // Errors only lower the reward flag and send nothing to the callback.
            override fun onAdError() {
                AdSlotController.onRewardAdClosed(this@AdSlotController)
            }

            override fun onLoaded(ad: EmptyAdPlaceholder?) {
                val callback = slot.callback
                if (callback != null) {
                    callback.onAdStatusChanged()
                }
            }

            // The flag is lowered before the callback runs, so for a reward-video ad the callback
            // already sees it false.
            override fun onAdClosed() {
                AdSlotController.onRewardAdClosed(this@AdSlotController)
                val callback = slot.callback
                if (callback != null) {
                    callback.onAdClosed()
                }
            }
        })
    }


    /**
     * Does nothing for a null source type, which occurs when the manager has no adInfo or no
     * source type yet, and for any type other than REWARD_VIDEO. In those cases the flag keeps its
     * value.
     */
    private fun clearRewardVideoFlag() {
        val adInfo = createAdView()
        val adSourceType = adInfo.adSourceType
        if (adSourceType != null) {
            if (adSourceType == AInfoAdSourceType.REWARD_VIDEO) {
                AdManager.instance.setRewardVideoFlag(false)
            }
        }
    }

    /**
     * Base hooks map to manager calls as follows: onAdLoaded resets, onAdShown resumes and
     * onAdClosed shows.
     */
    override fun onAdLoaded() {
        adController.reset()
    }

    /**
     * Builds a fresh snapshot on each call from the manager's current loader and ad info; fields
     * whose source is null keep AdInfoBean's defaults.
     */
    override fun createAdView(): AdInfoBean {
        val state = AdInfoBean()
        val ad = adController.adLoader
        if (ad != null) {
            // The ad id is the path of the loader's ad source and is null when that source is
            // null.
            val playableUrls = ad.getAdSource()
            state.adId = playableUrls?.getPath()
            val price = ad.getPrice()
            state.adPrice = price
            val title = ad.nativeAdData?.getTitle()
            state.adTitle = title
            val videoUrl = ad.nativeAdData?.getLandingUrl()
            state.adUrl = videoUrl
        }

        val request = adController.adInfo
        if (request != null) {
            val placementId = request.adCode
            state.adSlot = placementId
            val adSourceType1 = request.sourceType
            if (adSourceType1 != null) {
                // One-to-one mapping between the two source-type types. Because this when is an
                // expression without else, it must cover every AdSourceType case, so a new case
                // stops compilation until a branch is added.
                val advertId = when (adSourceType1) {
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                }
                state.adSourceType = advertId
            }
        }

        return state
    }

    override fun onAdShown() {
        adController.resume()
    }

    override fun onAdClosed() {
        adController.show()
    }

    /**
     * Does not load directly: the slot id and a task running loadAdOrFallback are handed to
     * AdManager.instance.runForSlot.
     */
    override fun onAdClicked() {
        AdManager.instance.runForSlot(
            callback.id, Runnable { AdSlotController.loadAdOrFallback(this@AdSlotController) })
    }

    /**
     * Lowers the reward flag before the manager's showAd gets the activity, so a flag left raised
     * by an earlier reward video is cleared first.
     */
    override fun onActivityCreated(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.callback.id + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        clearRewardVideoFlag()
        adController.showAd(activity)
    }

    override fun onAdDestroyed() {
        adController.destroy()
    }

    /**
     * False until the manager has a loader; after that it is the loader's own readiness.
     */
    override fun isAdReady(): Boolean {
        val ad = adController.adLoader
        if (ad != null) {
            return ad.isReady()
        } else {
            return false
        }
    }

    /**
     * Same as onAdClicked, except that the task is loadAdDelayed, which loads without showing.
     */
    override fun onAdPaused() {
        AdManager.instance.runForSlot(
            callback.id, Runnable { AdSlotController.loadAdDelayed(this@AdSlotController) })
    }


    /**
     * Lowers the reward flag, then passes the activity to the manager's release.
     */
    override fun onActivityResumed(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.callback.id + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        clearRewardVideoFlag()
        adController.release(activity)
    }

    /**
     * Mirror of clearRewardVideoFlag: it raises the flag only when the current snapshot's source
     * type is REWARD_VIDEO.
     */
    private fun setRewardVideoFlag() {
        val i = createAdView()
        val adSourceType = i.adSourceType
        if (adSourceType != null) {
            if (adSourceType == AInfoAdSourceType.REWARD_VIDEO) {
                AdManager.instance.setRewardVideoFlag(true)
            }
        }
    }

    /**
     * Shows in an activity with a request state rebuilt from the given slot's container, listener
     * and clickable value, the same way init does it. The event listener is not rebuilt, so events
     * still reach the callback of the slot passed to the constructor.
     */
    override fun onAdAttached(activity: Activity?, slot: AdSlot2) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.callback.id + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        clearRewardVideoFlag()
        val adRequestState = AdRequestState()
        val container = slot.container
        if (container != null) {
            adRequestState.setContainer(container)
        }
        val listener = slot.listener
        if (listener != null) {
            adRequestState.setCallback { t: Int, context: Context, viewGroup: ViewGroup?, nativeAdData: NativeAdData<*>? ->
                AdSlotController.createBannerViewForAttach(
                    listener,
                    t,
                    context,
                    viewGroup,
                    nativeAdData
                )
            }
        }
        // Same guarded setMuted as in init: a Throwable leaves the new state's default.
        try {
            val clickable = slot.clickable
            adRequestState.setMuted(clickable)
        } catch (ignored: Throwable) {
        }
        adController.showInActivity(activity, adRequestState)
    }
}
