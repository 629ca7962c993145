/*
 * Wraps a com.qq.e UnifiedBannerView behind the RewardVideoAdapter2 base. performLoad needs an
 * Activity: it builds the view with an anonymous listener, and loadAD starts the request. The SDK
 * callbacks then record price and extras and pass load, exposure, click and close events to the
 * shared adListener, while onNoAD reports failure at most once through hasFailed. The static
 * accessors let that listener reach the adapter's fields. After a load, requestAd sends a win
 * notice, showAd(String, int) sends a loss notice, and showAd(Activity) puts the view in the
 * request's container, with destroy tied to its removal; extractJsonData pulls the ad's JSONObject
 * out by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtBannerAdapter extends RewardVideoAdapter2 {
    /**
     * Null until performLoad gets past its Activity check; requestAd, destroy and both showAd
     * methods check it for null first, but extractJsonData does not.
     */
    private UnifiedBannerView bannerView;
    /**
     * Guards onNoAD so that tracking, failure notice and message run once per adapter; nothing in
     * this class sets it back to false.
     */
    private boolean hasFailed;

    public GdtBannerAdapter(Context context, ContentLoader config, PositionConfigBean.PositionConfigItem sourceTag,
                            AdEventListener2 listener, AdRequestState requestState, String positionId) {
        super(context, config, sourceTag, listener, requestState, positionId);
    }

    @Override
    public void performLoad() {
        // Each method here notes its start time and prints the elapsed time with a decoded string
        // only above the fixed threshold; that check never changes a return value or a side
        // effect.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Without an Activity no view is built: the adapter logs, notifies failure, stores the
            // message and returns, so bannerView stays null.
            if (getActivity() == null) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.infoSimple(this.logTag, str);
                notifyLoadFailed();
                setLoadFailMessage(str);
                // The Toast only shows in debug builds; duration 0 is Toast.LENGTH_SHORT.
                if (AppSdk.getAppConfig().isDebug()) {
                    Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + " " + str, 0).show();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429367L) {
                    System.out.println(currentTimeMillis2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            UnifiedBannerADListener listener = new UnifiedBannerADListener() {
                @Override
                public void onADClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // The check goes through getAdClickListener and the call through
                        // getAdClickedListener, but both return the same adListener field, so the
                        // null check covers the call.
                        if (GdtBannerAdapter.getAdClickListener(GdtBannerAdapter.this) != null) {
                            GdtBannerAdapter.getAdClickedListener(GdtBannerAdapter.this).onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429367L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }

                @Override
                public void onADClosed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // Same pattern as clicks: both accessors read adListener, so the close is
                        // only forwarded when a listener is set.
                        if (GdtBannerAdapter.getAdClosedListener(GdtBannerAdapter.this) != null) {
                            GdtBannerAdapter.getAdCloseCallback(GdtBannerAdapter.this).onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429367L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }

                @Override
                public void onADExposure() {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // Exposure is forwarded to the listener as onAdShowed.
                        if (GdtBannerAdapter.getExposureListener(GdtBannerAdapter.this) != null) {
                            GdtBannerAdapter.getExposureCallback(GdtBannerAdapter.this).onAdShowed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429367L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }

                @Override
                public void onADLeftApplication() {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // Leaving the app is not forwarded to the listener; only the timing check
                        // runs.
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429367L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }

                @Override
                public void onADReceive() {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // The price and its level come from the view itself and reach
                        // onPriceUpdated before the listener's onAdLoaded, so the bid price is
                        // already set when the load is reported.
                        int eCPM = GdtBannerAdapter.getBannerView(GdtBannerAdapter.this).getECPM();
                        String eCPMLevel = GdtBannerAdapter.getBannerView(GdtBannerAdapter.this).getECPMLevel();
                        GdtBannerAdapter.this.onPriceUpdated(eCPM, eCPMLevel);
                        // The SDK's extra info goes to applyExtras before the load notice for the
                        // same reason.
                        GdtBannerAdapter.this.applyExtras(GdtBannerAdapter.getBannerView(GdtBannerAdapter.this).getExtraInfo());
                        if (GdtBannerAdapter.getAdLoadedListener(GdtBannerAdapter.this) != null) {
                            GdtBannerAdapter.getAdLoadedCallback(GdtBannerAdapter.this).onAdLoaded();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429367L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // The error code is logged on every call, even after the first failure has
                        // been handled.
                        LogUtil.infoSimple(GdtBannerAdapter.getLogTag(GdtBannerAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                        // Only the first failure runs this block: a tracking request with an empty
                        // string, 0 and 3, then the failure notice, then the message built as code
                        // plus decoded separator plus SDK message, and last hasFailed is set so a
                        // repeat callback only logs.
                        if (!GdtBannerAdapter.isFailed(GdtBannerAdapter.this)) {
                            GdtBannerAdapter.this.sendTrackingRequest("", 0, 3);
                            GdtBannerAdapter.resetState(GdtBannerAdapter.this);
                            GdtBannerAdapter.reportError(GdtBannerAdapter.this, adError.getErrorCode()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adError.getErrorMsg());
                            GdtBannerAdapter.setFailed(GdtBannerAdapter.this, true);
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429367L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            };
            Activity activity = getActivity();
            // An empty or null sourceId picks the three-argument constructor; otherwise sourceId
            // is passed to the five-argument form with null as its fourth argument.
            if (TextUtils.isEmpty(this.sourceId)) {
                this.bannerView = new UnifiedBannerView(activity, this.adUnitId, listener);
            } else {
                this.bannerView = new UnifiedBannerView(activity, this.adUnitId, listener, null, this.sourceId);
            }
            // The refresh value is set before loadAD, so it applies to this load request.
            this.bannerView.setRefresh(0);
            this.bannerView.loadAD();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1711010429367L) {
                System.out.println(currentTimeMillis3
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Each static accessor below just reads or writes one field of the given adapter so that the
     * anonymous listener can reach it; several return the same adListener field under different
     * names.
     */
    public static AdEventListener2 getAdLoadedListener(GdtBannerAdapter gdtBannerAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdEventListener2 adEventListener2 = gdtBannerAdapter.adListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adEventListener2;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static AdEventListener2 getAdClickedListener(GdtBannerAdapter gdtBannerAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdEventListener2 adEventListener2 = gdtBannerAdapter.adListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adEventListener2;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static AdEventListener2 getAdLoadedCallback(GdtBannerAdapter gdtBannerAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdEventListener2 adEventListener2 = gdtBannerAdapter.adListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adEventListener2;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static AdEventListener2 getExposureListener(GdtBannerAdapter gdtBannerAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdEventListener2 adEventListener2 = gdtBannerAdapter.adListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adEventListener2;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static String getLogTag(GdtBannerAdapter gdtBannerAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            String str = gdtBannerAdapter.logTag;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Read in onADReceive after the view exists; before performLoad builds it this returns null.
     */
    public static UnifiedBannerView getBannerView(GdtBannerAdapter gdtBannerAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            UnifiedBannerView unifiedBannerView = gdtBannerAdapter.bannerView;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return unifiedBannerView;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the value it was given, so a caller can set and test in one expression.
     */
    public static boolean setFailed(GdtBannerAdapter gdtBannerAdapter, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            gdtBannerAdapter.hasFailed = z;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static AdEventListener2 getAdClosedListener(GdtBannerAdapter gdtBannerAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdEventListener2 adEventListener2 = gdtBannerAdapter.adListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adEventListener2;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static AdEventListener2 getExposureCallback(GdtBannerAdapter gdtBannerAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdEventListener2 adEventListener2 = gdtBannerAdapter.adListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adEventListener2;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static AdEventListener2 getAdCloseCallback(GdtBannerAdapter gdtBannerAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdEventListener2 adEventListener2 = gdtBannerAdapter.adListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adEventListener2;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Stores the message only; the failure notice itself is sent by resetState.
     */
    public static void reportError(GdtBannerAdapter gdtBannerAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            gdtBannerAdapter.setLoadFailMessage(str);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    public static boolean isFailed(GdtBannerAdapter gdtBannerAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            boolean z = gdtBannerAdapter.hasFailed;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static AdEventListener2 getAdClickListener(GdtBannerAdapter gdtBannerAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdEventListener2 adEventListener2 = gdtBannerAdapter.adListener;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adEventListener2;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Despite the name, this only calls notifyLoadFailed; onNoAD calls it before reportError, the
     * same order performLoad uses.
     */
    public static void resetState(GdtBannerAdapter gdtBannerAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            gdtBannerAdapter.notifyLoadFailed();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Sends the win notice with myPrice only when a view was built; before a load, or after a
     * missing Activity, this does nothing.
     */
    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (this.bannerView != null) {
                this.bannerView.sendWinNotification(this.myPrice);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the JSONObject from extractJsonData, typed as Object; any reflection failure there
     * reaches the caller.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject extractJsonData = extractJsonData();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extractJsonData;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The base class cleanup runs first, then the log, then the view's own destroy if a view was
     * built.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            super.destroy();
            LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.bannerView != null) {
                this.bannerView.destroy();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The view is added only when it, requestState and the container all exist and the
            // view has no parent yet; Android throws IllegalStateException when a view that
            // already has a parent is added again, so a second call must not add it.
            if (!(this.bannerView == null || this.requestState == null || this.requestState.getContainer() == null || this.bannerView.getParent() != null)) {
                this.requestState.getContainer().addView(this.bannerView);
                // Removing the view from the container then calls this adapter's destroy, so the
                // SDK view is released along with it.
                ViewAttachHelper.attachRemoveListener(this.requestState.getContainer(), this.bannerView, this::destroy);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Always true, with no check on the view or Activity; performLoad handles a missing Activity
     * itself.
     */
    @Override
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Reads the ad's JSON data through a chain of private SDK fields.
    public JSONObject extractJsonData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Each step reads one named field from the previous object, sometimes looking it up on
            // the superclass or the superclass's superclass, so the chain depends on how the SDK's
            // classes are built inside. A null bannerView, or a null value at any step, throws
            // NullPointerException on getClass(), and a last value that is not a JSONObject throws
            // ClassCastException.
            Object fieldValue = FieldReader.getFieldValue(this.bannerView, this.bannerView.getClass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldValue2 = FieldReader.getFieldValue(fieldValue, fieldValue.getClass().getSuperclass().getSuperclass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldValue3 = FieldReader.getFieldValue(fieldValue2, fieldValue2.getClass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldValue4 = FieldReader.getFieldValue(fieldValue3, fieldValue3.getClass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldValue5 = FieldReader.getFieldValue(fieldValue4, fieldValue4.getClass().getSuperclass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldValue6 = FieldReader.getFieldValue(fieldValue5, fieldValue5.getClass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldValue7 = FieldReader.getFieldValue(fieldValue6, fieldValue6.getClass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldValue8 = FieldReader.getFieldValue(fieldValue7, fieldValue7.getClass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldValue9 = FieldReader.getFieldValue(fieldValue8, fieldValue8.getClass().getSuperclass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jSONObject = (JSONObject) FieldReader.getFieldValue(fieldValue9, fieldValue9.getClass().getSuperclass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONObject;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void showAd(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Only a built view can take the loss notice; otherwise nothing is logged or sent.
            if (this.bannerView != null) {
                // The log line joins the ad source path, the unit id, str and i with decoded
                // separators, in the same order the values are then used.
                LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPath()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                // i is sent as the first argument and str as the third, with a fixed 1 between
                // them.
                this.bannerView.sendLossNotification(i, 1, str);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429367L) {
                System.out.println(currentTimeMillis2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            throw th;
        }
    }
}
