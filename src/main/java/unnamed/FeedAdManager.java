/*
 * Manages feed ads inside one FeedAdContainerView, driven by JSON requests that each name an ad by
 * a string key. loadAd creates or reuses a controller for the key and stores it in adHolders. It
 * then registers an AdCallback that writes a numeric code into one JSON object per load and hands
 * its text to the caller's StringCallback. When the ad loads, the callback adds the ad view to the
 * container and reports the view's size. updateLayout positions a loaded ad, updateVisibility and
 * the close callback take its view out of the container, and pauseAd and resumeAd call into the
 * stored controller. All three maps share the ad key, and destroy sets a flag that makes
 * onAdLoaded, onAdFailed, updateLayout and updateVisibility return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {
    private static final String LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Host view that ad views are added to, moved in and removed from; destroy sets it to null.
     */
    private FeedAdContainerView container;
    /**
     * Context for new controllers and for the placeholder FrameLayout; loadAd returns null while
     * it is null.
     */
    private Activity activity;
    /**
     * Set only by destroy and never cleared; checked by onAdLoaded, onAdFailed, updateLayout and
     * updateVisibility.
     */
    private boolean destroyed;
    /**
     * One controller per ad key, created on the first loadAd for that key and reused on later
     * loads; destroy empties it.
     */
    private HashMap<String, AbstractAdController> adHolders = new HashMap<>();
    /**
     * The container's position in the window, read once in the constructor and added to every
     * position that updateLayout passes on.
     */
    private final int[] windowLocation;
    /**
     * Per key, true once onAdLoaded has run since the latest loadAd for that key; loadAd resets it
     * to false, and updateLayout ignores keys not marked true.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Per key, the last show-close flag given to updateLayout, later passed to removeAdView; a key
     * never laid out counts as false.
     */
    private HashMap<String, Boolean> flagsById = new HashMap<>();

    /**
     * The window location is captured only here, so it reflects where the container sits when the
     * manager is built.
     */
    public FeedAdManager(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity = activity;
        windowLocation = new int[]{0, 0};
        container.getLocationInWindow(windowLocation);
    }

    /**
     * Looks up the controller named by the JSON key and calls its onAdClosed. Returns false for
     * null JSON, for a missing or empty key (optString yields an empty string, which isEmpty
     * rejects), or for a key with no controller, as after destroy has emptied the map.
     */
    public boolean pauseAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(key)) {
            AbstractAdController holder = adHolders.get(key);
            if (holder != null) {
                holder.onAdClosed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Sets destroyed before tearing anything down, so callbacks that arrive later see it. Then it
     * removes the container's views, drops the container and empties adHolders; loadedFlags,
     * flagsById and activity are left as they are.
     */
    public void destroy() {
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        if (adHolders != null) {
            adHolders.clear();
        }
    }

    /**
     * Same lookup and return rules as pauseAd, but calls the controller's onAdDestroyed.
     */
    public boolean resumeAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(key)) {
            AbstractAdController holder = adHolders.get(key);
            if (holder != null) {
                holder.onAdDestroyed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null with no side effects when the JSON or the activity is null. Otherwise returns
     * the controller for the key, new or reused, after registering a fresh AdCallback on it and
     * calling its onAdPaused.
     */
    public AbstractAdController loadAd(JSONObject jsonObject, StringCallback callback) throws JSONException {
        if (jsonObject == null || activity == null) {
            return null;
        }

        String feedAdKey = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        float adWidthDp = (float) jsonObject.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        int adWidthPx = DisplayMetricsHelper.dpToPx(adWidthDp);
        // One object per call, shared by every callback of this load. It starts with the ad key,
        // and each event adds or overwrites entries, so an entry written by an earlier event, such
        // as a size, stays in later reports unless the same name is written again.
        JSONObject callbackJson = new JSONObject();
        callbackJson.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), feedAdKey);
        AbstractAdController adHolder = adHolders.get(feedAdKey);
        // Reset before the request so that updateLayout ignores this key until the new onAdLoaded
        // arrives.
        loadedFlags.put(feedAdKey, false);
        if (adHolder == null) {
            // Placeholder view handed to the new controller through the slot; with a positive
            // width its left and right are set to 0 and that width, so getWidth reports it before
            // any layout pass.
            FrameLayout tempView = new FrameLayout(activity);
            if (adWidthPx > 0) {
                tempView.setLeft(0);
                tempView.setRight(adWidthPx);
            }
            AdSlot2 slot = new AdSlot2();
            slot.setContext(this.activity);
            slot.setId(feedAdKey);
            slot.setContainer(tempView);
            // The controller comes from the shared ad component and is stored under the key, so
            // later calls for the same key reuse it instead of building another.
            adHolder = ComponentManager.Companion.getInstance().getAdComponent().createAdController(slot);
            adHolders.put(feedAdKey, adHolder);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + feedAdKey;
        }

        adHolder.dispatchEvent(new AdCallback() {
            @Override
            public void onAdLoaded() {
                // Dropped after destroy, so a torn-down manager makes no report and does no view
                // work.
                if (destroyed) {
                    return;
                }
                // From here on, updateLayout acts on this key.
                loadedFlags.put(feedAdKey, true);
                try {
                    callbackJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 1);
                } catch (JSONException ignore) {
                }
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onResult(callbackJson.toString());
                }
                // Looked up again rather than reusing adHolder, so once the entry is gone from the
                // map, as after destroy, the view work stops here.
                AbstractAdController currAdHolder = adHolders.get(feedAdKey);
                if (currAdHolder != null) {
                    AdSlot2 adSlot = currAdHolder.getCallback();
                    if (container == null) {
                        return;
                    }
                    if (adSlot != null) {
                        ViewGroup currAdView = adSlot.getContainer();
                        if (currAdView != null) {
                            // addAdView places the ad view in the container with the requested
                            // width; the lines below use getLayoutParams without a null check, so
                            // the view must carry layout params by this point.
                            container.addAdView(adWidthPx, currAdView);
                            currAdView.removeAllViews();
                            ViewGroup.LayoutParams lp = currAdView.getLayoutParams();
                            // Example: an adWidthPx of 0 or less gives MATCH_PARENT, so the ad
                            // spans the container; a positive pixel value is used as is.
                            lp.width = (adWidthPx > 0 ? adWidthPx : ViewGroup.LayoutParams.MATCH_PARENT);
                            currAdView.setLayoutParams(lp);
                            currAdHolder.onActivityResumed(activity);
                            // Posting defers the size report until after the current message,
                            // giving the view a chance to be laid out with its new params first.
                            currAdView.post(() -> {
                                try {
                                    callbackJson.put(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), 9);
                                    callbackJson.put(StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                            DisplayMetricsHelper.pxToDp(adWidthPx));
                                    final int framHeightPx = currAdView.getHeight();
                                    if (framHeightPx <= 0) {
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        // Height is not known yet: report it once layout has happened
                                        ViewTreeObserver.OnGlobalLayoutListener listener =
                                                () -> {
                                                    // Runs on the next global layout and reports
                                                    // whatever height it reads then, even zero, with the
                                                    // width already set to 9's companion entries above.
                                                    int newHeight = currAdView.getHeight();
                                                    try {
                                                        callbackJson.put(StringDecoder.decode(new byte[]{},
                                                                new byte[]{}), 9);
                                                        callbackJson.put(StringDecoder.decode(new byte[]{},
                                                                new byte[]{}),
                                                                DisplayMetricsHelper.pxToDp(newHeight));
                                                        StringDecoder.decode(new byte[]{},
                                                                new byte[]{});
                                                        String message = StringDecoder.decode(new byte[]{},
                                                                new byte[]{}) + feedAdKey +
                                                                StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}) + adWidthPx +
                                                                StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}) + newHeight;
                                                        if (callback != null) {
                                                            callback.onResult(callbackJson.toString());
                                                        }

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // Removes the listener held in the tag and clears
                                                    // the tag, so each registration reports only once.
                                                    Object tag = currAdView.getTag();
                                                    if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                        currAdView.getViewTreeObserver().
                                                                removeOnGlobalLayoutListener
                                                                        ((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                                        currAdView.setTag(null);
                                                    }
                                                };
                                        // The view's tag serves as the slot for the pending
                                        // listener: an earlier one is unregistered first, so a
                                        // second load of the same key does not leave two listeners
                                        // waiting on the view.
                                        Object tagObj = currAdView.getTag();
                                        if (tagObj instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            currAdView.getViewTreeObserver().
                                                    removeOnGlobalLayoutListener(
                                                            (ViewTreeObserver.OnGlobalLayoutListener) tagObj);
                                        }
                                        currAdView.setTag(listener);
                                        currAdView.getViewTreeObserver().
                                                addOnGlobalLayoutListener(listener);
                                    } else {
                                        // The height is already known, so the width and height are
                                        // reported at once with no listener.
                                        callbackJson.put(StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                                DisplayMetricsHelper.pxToDp(framHeightPx));
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{});
                                        String message = StringDecoder.decode(new byte[]{},
                                                new byte[]{}) + feedAdKey
                                                + StringDecoder.decode(new byte[]{},
                                                new byte[]{}) + adWidthPx +
                                                StringDecoder.decode(new byte[]{},
                                                        new byte[]{}) + framHeightPx;
                                        if (callback != null) {
                                            callback.onResult(callbackJson.toString());
                                        }
                                    }
                                } catch (JSONException ignore) {

                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {
                // Unlike onAdLoaded and onAdFailed, this close report has no destroyed check and
                // is sent even after destroy.
                try {
                    callbackJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 6);
                } catch (JSONException ignore) {
                }
                if (callback != null) {
                    callback.onResult(callbackJson.toString());
                }
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // container is not null-checked here; destroy empties adHolders when it drops the
                // container, so right after destroy this lookup finds nothing and the removal is
                // skipped.
                AbstractAdController currAdHolder = adHolders.get(feedAdKey);
                if (currAdHolder != null) {
                    ViewGroup adView = currAdHolder.getCallback().getContainer();
                    // The flag last set by updateLayout for this key decides how removeAdView
                    // removes the view; if updateLayout never ran for the key, the null becomes
                    // false.
                    Boolean layoutFlag = flagsById.get(feedAdKey);
                    boolean layoutFlagValue = layoutFlag != null ? layoutFlag : false;
                    container.removeAdView(adView, layoutFlagValue);
                }
            }

            @Override
            public void onAdPrepare() {
                // Like the click report below, this one has no destroyed check.
                try {
                    callbackJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(callbackJson.toString());
                }
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public void onAdClicked() {
                try {
                    callbackJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(callbackJson.toString());
                }
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public void onAdFailed(String error) {
                // Failures that arrive after destroy are not reported.
                if (destroyed) {
                    return;
                }
                try {
                    callbackJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(callbackJson.toString());
                }
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error;
            }
        });
        // Called on every load, for new and reused controllers alike, just before the controller
        // is returned.
        adHolder.onAdPaused();
        return adHolder;
    }

    /**
     * Removes the key's ad view from the container using the stored show-close flag, then calls
     * onAdDestroyed on the controller. The controller stays in adHolders, so a later loadAd for
     * the key reuses it. The destroyed check comes first because destroy sets container to null.
     */
    public void updateVisibility(JSONObject jsonObject) {
        if (destroyed) {
            return;
        }
        if (adHolders == null) {
            return;
        }
        String adKey = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AbstractAdController currAdHolder = adHolders.get(adKey);
        if (currAdHolder != null) {
            ViewGroup adView = currAdHolder.getCallback().getContainer();
            Boolean layoutFlag = flagsById.get(adKey);
            boolean layoutFlagValue = layoutFlag != null ? layoutFlag : false;
            container.removeAdView(adView, layoutFlagValue);
            currAdHolder.onAdDestroyed();
        }
    }

    /**
     * Moves a loaded ad to the position given in dp, after recording its show-close flag.
     */
    public void updateLayout(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        float adXDp = (float) jsonObject.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        float adYDp = (float) jsonObject.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        int adXpx = DisplayMetricsHelper.dpToPx(adXDp);
        int adYpx = DisplayMetricsHelper.dpToPx(adYDp);
        String adKey = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean isShowClose = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean isScrollFeed = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stored before the loaded check, so a flag sent while the ad is still loading is kept for
        // later removals.
        flagsById.put(adKey, isShowClose);
        AbstractAdController adHolder = adHolders.get(adKey);
        // Boolean.TRUE.equals treats a key that was never loaded (null) the same as one still
        // loading (false).
        if (adHolder == null || !Boolean.TRUE.equals(loadedFlags.get(adKey))) {
            return;
        }

        // Checked after the map writes but before container is used, since destroy sets container
        // to null.
        if (destroyed) {
            return;
        }

        AdSlot2 adCallback = adHolder.getCallback();
        if (adCallback != null) {
            ViewGroup view = adCallback.getContainer();
            if (view != null) {
                // Offsets in the JSON are relative to the container's window position: with
                // windowLocation {0, 120} and offsets of 16 and 400 px, the ad goes to 16, 520 in
                // window coordinates.
                container.updateAdPosition(view, adXpx + windowLocation[0],
                        adYpx + windowLocation[1], isShowClose, isScrollFeed);
            }
        }
    }
}
