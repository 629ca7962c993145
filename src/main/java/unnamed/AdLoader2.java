package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdLoader2 {
    private final AbstractAdController adProvider;
    private DelegatingListener listenerProxy;
    private Handler handler = new Handler();
    private boolean timedOut = false;
    private Dialog2.DialogConfig dialogConfig = null;
    private String tipText;

    public AdLoader2(AdSlot2 aParam) {
        adProvider = ComponentManager.Companion.getInstance().getAdComponent().createAdController(aParam);
    }

    public AdLoader2(Context context, String positionID, AdCallback adListenerAdapter) {
        AdSlot2 slot = new AdSlot2();
        slot.setContext(context);
        slot.setId(positionID);
        adProvider = ComponentManager.Companion.getInstance().getAdComponent().createAdController(slot);
        adProvider.dispatchEvent(listenerProxy = new DelegatingListener(adProvider, adListenerAdapter));
    }

    public AdLoader2(Context context, String positionID, ViewGroup bannerContainer, AdCallback adListenerAdapter) {
        AdSlot2 slot = new AdSlot2();
        slot.setContext(context);
        slot.setId(positionID);
        slot.setContainer(bannerContainer);
        adProvider = ComponentManager.Companion.getInstance().getAdComponent().createAdController(slot);
        adProvider.dispatchEvent(listenerProxy = new DelegatingListener(adProvider, adListenerAdapter));
    }

    public AdLoader2(AdSlot2 aParam, AdCallback adListenerAdapter) {
        adProvider = ComponentManager.Companion.getInstance().getAdComponent().createAdController(aParam);
        adProvider.dispatchEvent(listenerProxy = new DelegatingListener(adProvider, adListenerAdapter));
    }

    public static void preloadAd(AdSlot2 aParam,int delayedPreLoadTime) {
        if (delayedPreLoadTime > 0){
            ThreadUtils4.postMainDelayed(() -> {
                ComponentManager.Companion.getInstance().getAdComponent().createAdController(aParam).onAdClicked();
            }, delayedPreLoadTime);
        }else {
            ComponentManager.Companion.getInstance().getAdComponent().createAdController(aParam).onAdClicked();
        }
    }

    public boolean isReady() {
        return adProvider.isAdReady();
    }

    public void showAdDefault(Activity activity) {
        showAd(activity, null);
    }

    public void loadWithDefaultTimeout() {
        loadWithTimeout(5000);
    }

    private void dismissAd() {
        if (listenerProxy != null) {
            listenerProxy.onAdReady();
        }
    }

    private void showAdNow() {
        if (listenerProxy != null) {
            listenerProxy.onAdDismissed();
            listenerProxy.onAdClosed();
        }
    }

    private void showAdLater() {
        if (listenerProxy != null) {
            listenerProxy.onAdDismissed();
            listenerProxy.onAdClosed();
        }
    }

    // Reports a load timeout; a later load result is then swallowed by the listener
    private void onTimeout() {
        if (listenerProxy != null) {
            listenerProxy.onAdFailed(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        timedOut = true;
    }

    public void loadWithTimeout(long timeOutMiss) {
        handler.removeCallbacksAndMessages(null);
        if (FeatureFlags2.isPauseEnabled() && MediaStorePreferences.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils4.postMainDelayed(this::dismissAd, 2000);
            return;
        }
        adProvider.onAdPaused();
        timedOut = false;
        handler.postDelayed(this::onTimeout, timeOutMiss);
    }

    public void showAd(Activity activity, String tip) {
        handler.removeCallbacksAndMessages(null);
        if (FeatureFlags2.isPauseEnabled() && MediaStorePreferences.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils4.postMainDelayed(this::showAdLater, 1);
            return;
        }
        tipText = tip;
        adProvider.onActivityResumed(activity);
    }

    public void showAdWithTip(Activity activity, String tip) {
        handler.removeCallbacksAndMessages(null);
        if (FeatureFlags2.isPauseEnabled() && MediaStorePreferences.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils4.postMainDelayed(this::showAdNow, 1);
            return;
        }
        dialogConfig = new Dialog2.DialogConfig();
        dialogConfig.duration = -1;
        dialogConfig.message = tip;
        adProvider.onActivityResumed(activity);
    }

    public void exitManualDismiss() {
        if (AppPrefs.getInstance().canShowPrompt()) {
            adProvider.onAdClicked();
        }
    }

    public void requestAd() {
        adProvider.onAdLoaded();
    }

    public void stopAd() {
        adProvider.onAdClosed();
    }

    public void resumeAd() {
        adProvider.onAdDestroyed();
    }

    public void destroyAd() {
        adProvider.onAdShown();
    }

    public AdSlot2 getAdRequest() {
        return adProvider.getCallback();
    }

    public AdInfoBean getAdInfo() {
        return adProvider.createAdView();
    }

    public void setListener(AdCallback aListenerAdapter) {
        listenerProxy = new DelegatingListener(adProvider, aListenerAdapter);
        adProvider.getCallback().setCallback(listenerProxy);
    }

    public class DelegatingListener extends AdCallback {
        private final AdCallback delegate;
        private final AbstractAdController controller;

        public DelegatingListener(AbstractAdController controller, AdCallback aListenerAdapter) {
            this.controller = controller;
            this.delegate = aListenerAdapter;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            delegate.onAdLoaded();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            delegate.onAdClicked();
        }

        @Override
        public void onAdCreated() {
            super.onAdCreated();
            delegate.onAdCreated();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            delegate.onAdClosed();
        }

        @Override
        public void onAdError(NamedValue errorInfo) {
            super.onAdError(errorInfo);
            delegate.onAdError(errorInfo);
        }

        @Override
        public void onAdPrepare() {
            super.onAdPrepare();
            delegate.onAdPrepare();
        }

        @Override
        public void onAdDestroyed() {
            super.onAdDestroyed();
            delegate.onAdDestroyed();
        }

        @Override
        public void onAdReady() {
            super.onAdReady();
            handler.removeCallbacksAndMessages(null);
            // A result arriving after the timeout fired is not forwarded
            if (timedOut) {
                timedOut = false;
            } else {
                delegate.onAdReady();
            }
        }

        @Override
        public void onAdPaused() {
            super.onAdPaused();
            delegate.onAdPaused();
        }

        @Override
        public void onAdResumed() {
            super.onAdResumed();
            delegate.onAdResumed();
        }

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            if (controller.getCallback() != null) {
                controller.getCallback().getId();
            }
            if (!TextUtils.isEmpty(tipText)) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView adTipView = new AdTipView(activity);
                    adTipView.setup(getAdRequest().getId(), tipText, null);
                    adTipView.show(getAdRequest().getId());
                }
                tipText = null;
            } else if (dialogConfig != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    Dialog2 dialog2 = new Dialog2(activity);
                    dialog2.show(dialogConfig);
                }
                dialogConfig = null;
            }
            delegate.onAdDismissed();
        }

        @Override
        public void onAdStarted() {
            super.onAdStarted();
            delegate.onAdStarted();
        }

        @Override
        public void onAdFailed(String msg) {
            super.onAdFailed(msg);
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
            } else {
                delegate.onAdFailed(msg);
            }
        }
    }
}
