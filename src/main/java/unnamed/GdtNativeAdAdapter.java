/*
 * Adapts the NativeUnifiedAD SDK to the RewardVideoAdapter2 lifecycle: performLoad requests one
 * native ad, and its listener either stores the first result or reports a load failure. After a
 * successful load the stored NativeUnifiedADData drives everything else: win and loss price
 * notifications, the reflective JSON lookup, filling app details into NativeAdStyle29 layouts, and
 * the resume and destroy calls. Showing goes through the inherited nativeAdData item. The static
 * access methods let other code read or set the adapter's inherited fields and call
 * notifyLoadFailed and setLoadFailMessage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdAdapter extends RewardVideoAdapter2 {

    /**
     * Holds the first ad from the most recent successful load and stays null until onADLoaded
     * receives a non-empty list; every instance method that uses it checks for null, except
     * extractJsonObject.
     */
    private NativeUnifiedADData nativeAd;

    public GdtNativeAdAdapter(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem config, AdEventListener2 adListener, AdRequestState state, String slotId) {
        super(context, contentLoader, config, adListener, state, slotId);
    }

    @Override
    public void performLoad() {
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty result counts as a failed load, so the SDK's success callback
                // can still end in notifyLoadFailed.
                if (list == null || list.isEmpty()) {
                    notifyLoadFailed();
                    return;
                }
                // Only index 0 is used, matching the count of one passed to loadData below.
                nativeAd = list.get(0);
                onPriceUpdated(nativeAd.getECPM(), nativeAd.getECPMLevel());
                applyExtras(nativeAd.getExtraInfo());
                nativeAdData = new NativeUnifiedAdItem(nativeAd, adUnitId, getAdSource().getPath(), slotId, adListener);
                // loadSucceeded is set before onAdLoaded fires, so a listener that checks load
                // state from inside the callback already sees true.
                loadSucceeded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // On failure the adapter sends a tracking request, logs the SDK error code and
                // message, then stores a failure text built as code, a separator and message.
                sendTrackingRequest("", 0, 3);
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                notifyLoadFailed();
                setLoadFailMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        // A null or empty sourceId selects the three-argument constructor; otherwise sourceId is
        // passed as the fourth argument.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(sourceId) ? new NativeUnifiedAD(context, slotId, listener) :
                new NativeUnifiedAD(context, slotId, listener, sourceId);
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public void requestAd() {
        // Reports this adapter's own price, myPrice, as the winning bid; before a successful load
        // nothing is sent.
        if (nativeAd != null) {
            nativeAd.sendWinNotification(myPrice);
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        return extractJsonObject();
    }

    /**
     * Reaches into the ad data's internal fields by reflection to get its JSON object.
     */
    public JSONObject extractJsonObject() throws Throwable {
        // Reads three fields in a row, each from the object before it, and looks up the last one
        // on the superclass of mediaResp's class. Calling this before a load succeeds throws a
        // NullPointerException at nativeAd.getClass(), and the final cast fails if that field does
        // not hold a JSONObject.
        Object mObject = FieldReader.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mediaResp = FieldReader.getFieldValue(mObject, mObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) FieldReader.getFieldValue(mediaResp, mediaResp.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonObject;
    }

    @Override
    public void showAd(Activity activity) {
        if (nativeAdData != null) {
            // Replaces the item's listener with a CompositeAdListener around adListener, whose
            // impression override only forwards to super. showAdInternal still runs when
            // nativeAdData is null.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
        showAdInternal();
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public NativeAdLayout wrapListener(NativeAdLayout layout) {
        // Only NativeAdStyle29 layouts get the app details; every layout then goes through the
        // inherited wrapListener.
        if (layout instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) layout);
        }
        return super.wrapListener(layout);
    }

    @Override
    public void destroy() {
        // The inherited cleanup runs first, then the SDK ad object is released if a load ever
        // stored one.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public boolean isLoadable() {
        return true;
    }

    public void fillAppInfo(NativeAdStyle29 style) {
        if (nativeAd != null) {
            // The four fields are copied only when the SDK returns app info; otherwise the style
            // keeps whatever values it already had.
            if (nativeAd.getAppMiitInfo() != null) {
                style.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
                style.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
                style.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
                style.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
            }
        }
    }


    @Override
    public void showAd(String medisourceId, int price) {
        if (nativeAd != null) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + medisourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            nativeAd.sendLossNotification(price, 1, medisourceId);
        }
    }

    @Override
    public void resume() {
        super.resume();
        // The SDK ad resumes only after the inherited resume, and only if a load has stored one.
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    /**
     * Each static access method below wraps one field read, field write or method call between two
     * System.currentTimeMillis reads. It prints the difference only when it exceeds the fixed
     * constant, so on normal timing it prints nothing.
     */
    public static String accessAdUnitId(GdtNativeAdAdapter adapter) {
        long mObject = System.currentTimeMillis();
        String rect = adapter.adUnitId;
        long mObject1 = System.currentTimeMillis();
        long mObject2 = mObject1 - mObject;
        if (mObject2 > 1711010429375L) {
            System.out.println(mObject2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rect;
    }

    public static void accessReportFailure(GdtNativeAdAdapter adapter, String message) {
        long mObject = System.currentTimeMillis();
        adapter.setLoadFailMessage(message);
        long mObject1 = System.currentTimeMillis();
        long mObject2 = mObject1 - mObject;
        if (mObject2 > 1711010429375L) {
            System.out.println(mObject2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited slotId, the same id passed to the SDK constructor and to
     * NativeUnifiedAdItem.
     */
    public static String accessSlotId(GdtNativeAdAdapter adapter) {
        long mObject = System.currentTimeMillis();
        String rect = adapter.slotId;
        long mObject1 = System.currentTimeMillis();
        long mObject2 = mObject1 - mObject;
        if (mObject2 > 1711010429375L) {
            System.out.println(mObject2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rect;
    }

    public static AdEventListener2 accessAdListenerForItem(GdtNativeAdAdapter adapter) {
        long mObject = System.currentTimeMillis();
        AdEventListener2 listener2s = adapter.adListener;
        long mObject1 = System.currentTimeMillis();
        long mObject2 = mObject1 - mObject;
        if (mObject2 > 1711010429375L) {
            System.out.println(mObject2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2s;
    }

    public static String accessTag(GdtNativeAdAdapter adapter) {
        long mObject = System.currentTimeMillis();
        String rect = adapter.logTag;
        long mObject1 = System.currentTimeMillis();
        long mObject2 = mObject1 - mObject;
        if (mObject2 > 1711010429375L) {
            System.out.println(mObject2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rect;
    }

    /**
     * Overwrites the inherited nativeAdData and returns the value passed in; showAd uses whatever
     * item is stored here.
     */
    public static NativeAdData accessSetViewListener(GdtNativeAdAdapter adapter, NativeAdData rect) {
        long mObject = System.currentTimeMillis();
        adapter.nativeAdData = rect;
        long mObject1 = System.currentTimeMillis();
        long mObject2 = mObject1 - mObject;
        if (mObject2 > 1711010429375L) {
            System.out.println(mObject2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rect;
    }

    public static AdEventListener2 accessAdListenerForCallback(GdtNativeAdAdapter adapter) {
        long mObject = System.currentTimeMillis();
        AdEventListener2 listener2s = adapter.adListener;
        long mObject1 = System.currentTimeMillis();
        long mObject2 = mObject1 - mObject;
        if (mObject2 > 1711010429375L) {
            System.out.println(mObject2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2s;
    }

    /**
     * Sets the same loadSucceeded flag that onADLoaded sets and returns the given value unchanged.
     */
    public static boolean accessSetLoaded(GdtNativeAdAdapter adapter, boolean value) {
        long mObject = System.currentTimeMillis();
        adapter.loadSucceeded = value;
        long mObject1 = System.currentTimeMillis();
        long mObject2 = mObject1 - mObject;
        if (mObject2 > 1711010429375L) {
            System.out.println(mObject2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener2 accessAdListenerForCheck(GdtNativeAdAdapter adapter) {
        long mObject = System.currentTimeMillis();
        AdEventListener2 listener2s = adapter.adListener;
        long mObject1 = System.currentTimeMillis();
        long mObject2 = mObject1 - mObject;
        if (mObject2 > 1711010429375L) {
            System.out.println(mObject2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2s;
    }

    /**
     * Replaces the stored SDK ad; the win and loss notifications, reflection, app info, resume and
     * destroy then use the new object.
     */
    public static NativeUnifiedADData accessSetNativeAd(GdtNativeAdAdapter adapter, NativeUnifiedADData rect) {
        long mObject = System.currentTimeMillis();
        adapter.nativeAd = rect;
        long mObject1 = System.currentTimeMillis();
        long mObject2 = mObject1 - mObject;
        if (mObject2 > 1711010429375L) {
            System.out.println(mObject2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rect;
    }

    /**
     * Both this method and the next one only call notifyLoadFailed, the same call the listener
     * makes on an SDK error and on an empty result.
     */
    public static void accessDispatchNoAdOnError(GdtNativeAdAdapter adapter) {
        long mObject = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long mObject1 = System.currentTimeMillis();
        long mObject2 = mObject1 - mObject;
        if (mObject2 > 1711010429375L) {
            System.out.println(mObject2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void accessDispatchNoAdOnEmpty(GdtNativeAdAdapter adapter) {
        long mObject = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long mObject1 = System.currentTimeMillis();
        long mObject2 = mObject1 - mObject;
        if (mObject2 > 1711010429375L) {
            System.out.println(mObject2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored ad without a null check, so callers get null before any successful load.
     */
    public static NativeUnifiedADData accessNativeAd(GdtNativeAdAdapter adapter) {
        long mObject = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADDatas = adapter.nativeAd;
        long mObject1 = System.currentTimeMillis();
        long mObject2 = mObject1 - mObject;
        if (mObject2 > 1711010429375L) {
            System.out.println(mObject2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADDatas;
    }

}
