/*
 * Wraps one AdRequestController2 and fans its ad events out to a single replaceable callback plus
 * any number of added listeners. The constructor builds a proxy listener and hands it to the
 * controller. Each forwarded event goes first to the callback, if set, and then to every listener
 * in the order they were added; onLoaded and onRemoved are dropped. The public lifecycle methods
 * delegate straight to the controller. loadAd and loadAdAndShow set the showing flag, ask the
 * AdCacheManager2 singleton to load for this manager, and on a false result post a controller call
 * to the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager2 {
    /**
     * Set to true by loadAdAndShow and to false by loadAd, and read by isShowing; nothing else
     * here changes it, so it reflects only the most recent of those two calls.
     */
    private boolean showing = false;
    /**
     * May be null. The proxy reads this field each time an event fires, not once at construction,
     * so a later setCallback takes effect for the events that follow.
     */
    private AdEventListener callback;
    private final AdRequestController2 loader;//广告加载器
    /**
     * A copy-on-write list lets the proxy iterate a snapshot while another thread, or a listener
     * itself, calls addListener, without a ConcurrentModificationException.
     */
    private final List<AdEventListener> listeners = new CopyOnWriteArrayList<>();

    public AdManager2(Context context, @NonNull SessionToken sessionToken) {
        // Uses a fresh default AdRequestState and, through the next constructor, no callback.
        this(context, sessionToken, new AdRequestState());
    }

    public AdManager2(Context context, @NonNull SessionToken sessionToken, AdRequestState policy) {
        this(context, sessionToken, policy, null);
    }

    public AdManager2(Context context, @NonNull SessionToken sessionToken, AdRequestState policy, AdEventListener callback) {
        this.callback = callback;
        // Single listener given to the controller, so every controller event passes through this
        // fan-out before it reaches the callback or the listeners.
        AdEventListener callbackProxy = new AdEventListener() {
            @Override
            public void onLoaded(EmptyAdPlaceholder adPlaceholder) {
                //不处理
            }

            @Override
            public void onAdReward() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdReward();
                }
                for (AdEventListener2 listener : listeners) {
                    listener.onAdReward();
                }
            }

            @Override
            public void onSaved(LabeledId ad) {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onSaved(ad);
                }
                for (AdEventListener listener : listeners) {
                    listener.onSaved(ad);
                }
            }

            @Override
            public void onAdClicked() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdClicked();
                }
                for (AdEventListener2 listener : listeners) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdClosed();
                }
                for (AdEventListener2 listener : listeners) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onSkippedVideo();
                }
                for (AdEventListener2 listener : listeners) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoFinished() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onVideoFinished();
                }
                for (AdEventListener2 listener : listeners) {
                    listener.onVideoFinished();
                }
            }

            @Override
            public void onAdLoaded() {
                StringBuilder sb = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getPositionId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdLoaded();
                }
                for (AdEventListener2 listener : listeners) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                StringBuilder sb = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getPositionId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdFailed(reason);
                }
                for (AdEventListener2 listener : listeners) {
                    listener.onAdFailed(reason);
                }
            }

            @Override
            public void onRemoved(LabeledId ad) {
                //不处理
            }

            @Override
            public void onAdError() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdError();
                }
                for (AdEventListener2 listener : listeners) {
                    listener.onAdError();
                }
            }

            @Override
            public void onAdShowed() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdShowed();
                }
                for (AdEventListener2 listener : listeners) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onAdImpression() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdImpression();
                }
                for (AdEventListener2 listener : listeners) {
                    listener.onAdImpression();
                }
            }
        };

        // Assigned only after the proxy exists, because the controller receives the proxy at
        // construction.
        loader = new AdRequestController2(context, sessionToken, policy, callbackProxy);
    }

    /**
     * Only one callback is held at a time: this replaces the previous one, and passing null stops
     * callback delivery while listeners keep receiving events.
     */
    public void setCallback(AdEventListener callback) {
        this.callback = callback;
    }

    /**
     * Adds without checking for duplicates, so the same listener added twice receives each event
     * twice; no removal method is shown here.
     */
    public void addListener(AdEventListener listener) {
        listeners.add(listener);
    }

    public void showInActivity(Activity activity,AdRequestState policy){
        loader.show(activity,policy);
    }
    public void showAd(Activity activity) {
        loader.loadAndShow(activity, -1);
    }

    public void resume(){
        loader.destroy();
    }

    public void release(Activity activity){
        loader.loadFromActivity(activity);
    }

    public void destroy(){
        loader.handleAdClosed();
    }

    public void pause(){
        loader.initState();
    }

    public void reset(){
        loader.reset();
    }

    public void show(){
        loader.reloadWith128();
    }

    /**
     * Marks the manager as showing before the cache load starts, so isShowing already returns true
     * while the load is pending.
     */
    public void loadAdAndShow() {
        showing = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder()
                .append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cache manager is given this manager itself and reports success through the Boolean
        // callback.
        AdCacheManager2.getInstance().load(this, new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean value) {
                // The Boolean is auto-unboxed here, so a null result would throw a
                // NullPointerException rather than take either branch.
                if (value){
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringBuilder sb = new StringBuilder()
                            .append(loader.getPositionId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringBuilder sb = new StringBuilder()
                            .append(loader.getPositionId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // On a failed cache load the controller's reloadWith128 is run on the main
                    // thread rather than on the thread that delivered the result.
                    ThreadUtils2.postToMain(loader::reloadWith128);
                }
            }
        });
    }

    /**
     * Same flow as loadAdAndShow, except that the showing flag is cleared and a failed cache load
     * falls back to the controller's initState.
     */
    public void loadAd() {
        showing = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder()
                .append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdCacheManager2.getInstance().load(this, new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean value) {
                if (value){
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringBuilder sb = new StringBuilder()
                            .append(loader.getPositionId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringBuilder sb = new StringBuilder()
                            .append(loader.getPositionId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A successful cache load triggers nothing further here; only failure posts
                    // work to the main thread.
                    ThreadUtils2.postToMain(loader::initState);
                }
            }
        });
    }


    public AdLoader getAdLoader() {
        // Reached through the controller's static accessor rather than an instance method.
        return AdRequestController2.getAdLoader(loader);
    }

    public boolean isShowing() {
        return showing;
    }

    public AdRequestState getAdConfig() {
        return loader.getAdPolicy();
    }

    public AdLoadInfo getAdInfo() {
        return loader.getAdInfo();
    }

    public String getAdId() {
        return loader.getPositionId();
    }

    /**
     * Returns the live listener list itself, as a raw List, so changes made by the caller affect
     * which listeners the proxy notifies.
     */
    public static List getListeners(AdManager2 adManager2) {
        return adManager2.listeners;
    }

    public static AdEventListener getCallback(AdManager2 adManager2) {
        return adManager2.callback;
    }

    public static AdRequestController2 getLoader(AdManager2 adManager2) {
        return adManager2.loader;
    }
}
