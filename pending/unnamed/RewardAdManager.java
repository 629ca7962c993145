/*
 * Decides whether a rewarded ad may be offered, gets an ad slot id, loads the ad and posts its
 * details as JSON to a reward endpoint, then reports the outcome through a sticky StatusEvent and
 * the component reward listener. handlePendingRetry and setRetryDelay can arrive in either order:
 * a value stored earlier by setRetryDelay is used at once, otherwise a five-second timer waits for
 * it. All state lives in one lazily created singleton, and the loading flag tells setRetryDelay
 * whether a timer is waiting.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardAdManager {
    /**
     * Volatile so that getInstance's unlocked first read sees a fully constructed object.
     */
    private static volatile RewardAdManager instance;
    /**
     * Holds the value from setRetryDelay when it arrives before handlePendingRetry; 0 means
     * nothing has been received yet, NO_RETRY means no ad should be fetched, and any other value
     * becomes the ad slot id in fetchAd.
     */
    private final AtomicLong pendingRetryMillis = new AtomicLong(0L);
    /**
     * The current ad controller; fetchAd replaces it and cancelRequest closes it and sets it to
     * null.
     */
    public AbstractAdController request;
    private Disposable timerSubscription;
    /**
     * Null until isEligible first runs.
     */
    private Boolean adAllowed;
    /**
     * True only from when handlePendingRetry starts the timer until setRetryDelay or the timer's
     * expiry clears it.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Sentinel passed to setRetryDelay meaning no ad slot is available.
     */
    public static final long NO_RETRY = -1L;


    private RewardAdManager() {
    }

    /**
     * Reached only when the five-second wait ends without a setRetryDelay call.
     */
    private void onAdUnavailable() {
        postStatusEvent(false);
        ComponentManager.Companion.getInstance().getRewardListener().onRewardUnavailable();
    }

    /**
     * The sticky event carries only withRecord, while the listener receives both flags.
     */
    private void reportStatusInternal(boolean hadError, boolean withRecord) {
        postStatusEvent(withRecord);
        ComponentManager.Companion.getInstance().getRewardListener().onRewardResult(hadError, withRecord);
    }

    /**
     * Returns true only when a debug price was posted as a record, which lets fetchAd skip loading
     * a real ad.
     */
    private boolean tryRecordFromInfo() {
        if (!FeatureFlags2.isPauseEnabled()) {
            return false;
        }
        String priceTag = InformationEdit.getDebugPrice();
        // Both an empty price and a price equal to the decoded constant mean no debug record is
        // made.
        if (!TextUtils.isEmpty(priceTag) && !StringDecoder.decode(new byte[]{  }, new byte[]{  }).equals(priceTag)) {
            AdInfoBean adInfo = new AdInfoBean();
            adInfo.setAdSlot(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            adInfo.setAdId(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            adInfo.setAdSourceType(AInfoAdSourceType.REWARD_VIDEO);
            adInfo.setAdUrl(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            try {
                // A price tag of "1.5" becomes 1.5 in the posted JSON.
                double price = Double.parseDouble(priceTag);
                adInfo.setAdPrice(price);
            } catch (NumberFormatException e) {
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                // A tag that is not a number, such as "abc", returns false, so fetchAd goes on to
                // load a real ad.
                return false;
            }
            postRecordJson(adInfo);
            return true;
        }
        return false;
    }

    public static void postRecord(RewardAdManager manager, AdInfoBean adInfo) {
        manager.postRecordJson(adInfo);
    }

    /**
     * postSticky keeps the latest StatusEvent, so a subscriber registered later still receives the
     * last outcome.
     */
    private void postStatusEvent(boolean success) {
        StringDecoder.decode(new byte[]{  }, new byte[]{  });
        String message = StringDecoder.decode(new byte[]{  }, new byte[]{  }) + success;
        ComponentManager.Companion.getInstance().getStatusProvider().refreshStatus();
        EventBus.getDefault().postSticky(new StatusEvent(success));
    }

    /**
     * Called on an io thread after 5000 ms; clearing loading first means a later setRetryDelay
     * only stores its value.
     */
    private void onDelayElapsed(Long tick) throws Exception {
        StringDecoder.decode(new byte[]{  }, new byte[]{  });
        StringDecoder.decode(new byte[]{  }, new byte[]{  });
        loading.set(false);
        onAdUnavailable();
    }

    /**
     * Saves a flag and the price as text (1.5 is stored as "1.5") before reporting, so the saved
     * values are written before listeners run.
     */
    private void onPostSuccess(AdInfoBean adInfo, JSONObject json) {
        StringDecoder.decode(new byte[]{  }, new byte[]{  });
        StringDecoder.decode(new byte[]{  }, new byte[]{  });
        AppPrefs.getInstance().setBoolFlagA(true);
        AppPrefs.getInstance().setStoredString(String.valueOf(adInfo.getAdPrice()));
        reportStatusInternal(true, true);
    }

    // Waits up to five seconds for setRetryDelay before giving up.
    private void scheduleRetry() {
        // Kept in a field so setRetryDelay can cancel the wait through disposeTimer.
        timerSubscription = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(tick -> {
                    onDelayElapsed(tick);
                });
    }

    /**
     * configId is the value from handlePendingRetry or setRetryDelay and is used as the ad slot
     * id.
     */
    private void fetchAd(long configId) {
        StringDecoder.decode(new byte[]{  }, new byte[]{  });
        StringDecoder.decode(new byte[]{  }, new byte[]{  });
        if (tryRecordFromInfo()) {
            return;
        }
        // Closes any earlier controller so its callback no longer owns the request field.
        cancelRequest();
        AdSlot2 adSlot = new AdSlot2();
        adSlot.setContext(AppHelper.getApplication());
        adSlot.setId(String.valueOf(configId));
        request = ComponentManager.Companion.getInstance().getAdComponent().createAdController(adSlot);
        request.dispatchEvent(new AdCallback() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                // Reads the field when the callback fires, not when it was registered, so a later
                // cancelRequest leaves it null and the load is reported as failed.
                AbstractAdController current = request;
                if (current == null) {
                    reportStatus(RewardAdManager.this, true, false);
                    return;
                }
                AdInfoBean adInfo = current.createAdView();
                if (adInfo == null) {
                    reportStatus(RewardAdManager.this, true, false);
                    return;
                }
                postRecord(RewardAdManager.this, adInfo);
            }

            @Override
            public void onFailure(String reason) {
                super.onFailure(reason);
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                reportStatus(RewardAdManager.this, true, false);
            }
        });
        // Called only after dispatchEvent, so the callback is registered before the controller is
        // told to proceed.
        request.onAdPaused();
    }

    /**
     * Sends slot, price, source type and URL; the Volley response goes to onPostSuccess and a
     * VolleyError goes to onPostError.
     */
    private void postRecordJson(AdInfoBean adInfo) {
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), adInfo.getAdSlot());
            body.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), adInfo.getAdPrice());
            body.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), adInfo.getAdSourceType());
            body.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), adInfo.getAdUrl());
            StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String message = StringDecoder.decode(new byte[]{  }, new byte[]{  }) + body.toString();
            RewardApi.api().postJson(body,
                    response -> {
                        onPostSuccess(adInfo, response);
                    },
                    error -> {
                        onPostError(error);
                    });
        } catch (Exception e) {
            e.printStackTrace();
            reportStatus(RewardAdManager.this, true, false);
        }
    }

    private void onPostError(VolleyError err) {
        // Any network or server error gives the same (true, false) report as a failed ad load.
        StringDecoder.decode(new byte[]{  }, new byte[]{  });
        reportStatus(RewardAdManager.this, true, false);
    }

    /**
     * Static forwarders like this one and postRecord let the anonymous AdCallback reach the
     * instance methods.
     */
    public static void reportStatus(RewardAdManager manager, boolean hasErrorDialog, boolean erased) {
        manager.reportStatusInternal(hasErrorDialog, erased);
    }

    public static RewardAdManager getInstance() {
        // Copying to a local means the common path reads the volatile field only once.
        RewardAdManager reference = instance;
        if (reference == null) {
            synchronized (RewardAdManager.class) {
                reference = instance;
                if (reference == null) {
                    reference = new RewardAdManager();
                    instance = reference;
                }
            }
        }
        return reference;
    }

    /**
     * Safe to call with no request; onAdClosed runs before the field is cleared.
     */
    private void cancelRequest() {
        if (request != null) {
            StringDecoder.decode(new byte[]{  }, new byte[]{  });
            StringDecoder.decode(new byte[]{  }, new byte[]{  });
            request.onAdClosed();
            request = null;
        }
    }

    /**
     * Needs isEligible to be true; otherwise it reports (false, false) at once without fetching.
     */
    public void handlePendingRetry() {
        if (isEligible()) {
            StringDecoder.decode(new byte[]{  }, new byte[]{  });
            String message = StringDecoder.decode(new byte[]{  }, new byte[]{  }) + pendingRetryMillis.get();
            long value = pendingRetryMillis.get();
            // 0 means setRetryDelay has not been called, so loading is set before the timer
            // starts, and a setRetryDelay arriving within five seconds then takes the loading
            // branch.
            if (value == 0) {
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                loading.set(true);
                scheduleRetry();
            } else {
                if (value == NO_RETRY) {
                    StringDecoder.decode(new byte[]{  }, new byte[]{  });
                    StringDecoder.decode(new byte[]{  }, new byte[]{  });
                    loading.set(false);
                    reportStatusInternal(false, false);
                } else {
                    // For example a stored 42 loads the ad for slot id "42" right away.
                    loading.set(false);
                    fetchAd(value);
                }
            }
        } else {
            loading.set(false);
            reportStatusInternal(false, false);
        }
    }

    // The result is cached after the first check.
    public boolean isEligible() {
        // The checks run in order, so the prompt check outranks the refresh check, and the refresh
        // check outranks the account and flag checks.
        if (adAllowed == null) {
            if (!AppPrefs.getInstance().canShowPrompt()) {
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                adAllowed = false;
                return false;
            } else if (AppPrefs.getInstance().isRefreshDue()) {
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                adAllowed = true;
                return true;
            } else if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountProvider().getAccountId())
                    || AppPrefs.getInstance().isFlagOffDefault()) {
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                StringDecoder.decode(new byte[]{  }, new byte[]{  });
                adAllowed = false;
                return false;
            } else {
                adAllowed = true;
            }
        }
        return adAllowed;
    }

    /**
     * While handlePendingRetry's timer is waiting, the value is acted on at once and the timer is
     * cancelled; otherwise it is stored for handlePendingRetry.
     */
    public void setRetryDelay(long delay) {
        if (loading.get()) {
            loading.set(false);
            disposeTimer();
            if (delay != NO_RETRY) {
                fetchAd(delay);
            } else {
                reportStatusInternal(false, false);
            }
        } else {
            // A later call overwrites an earlier unused value, so only the last value counts.
            pendingRetryMillis.set(delay);
        }
    }

    /**
     * Leaves the field set; only the next scheduleRetry replaces it.
     */
    public void disposeTimer() {
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
    }

}
