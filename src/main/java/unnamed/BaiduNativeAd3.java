/*
 * Adapts a Baidu NativeResponse to the NativeAdData contract. Most getters forward fields of the
 * wrapped response, and image URLs are built once and cached. bindViews registers views with the
 * response for interaction, and its listener turns exposure into an impression record plus
 * showAsync, and a click into clickAsync. getAdView builds and renders an XNativeView once, only
 * for video ads with a positive duration, using the Context given at construction. attachView
 * sends a single target view through bindViews when NativeAdData lacks a looked-up two-argument
 * method.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument makes the base class's data field the wrapped NativeResponse, and every method
 * here except bindViews reads it without a null check.
 */
public class BaiduNativeAd3 extends NativeAdData<NativeResponse> {
    /**
     * Read only by getAdView, which returns null while this is unset.
     */
    private Context context;
    /**
     * Created at most once by getAdView and then reused; public, so callers can reach the rendered
     * video view directly.
     */
    public XNativeView nativeView;
    public BaiduNativeAd3(Context context, NativeResponse response, AdEventListener2 eventListener) {
        super(response, eventListener);
        setContext(context);
    }

    @Override
    public String getIconUrl() {
        long t = System.currentTimeMillis();
        String ret;
        ret = data.getIconUrl();
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public List<String> getImageUrls() {
        long t = System.currentTimeMillis();
        List<String> r;

        // The list is filled only on the first call, and later calls return that same list. A
        // single image URL wins over the multi-picture list, so imageUrl "a" with multi-pics [b,
        // c] gives [a]. If neither is present, an empty list is cached.
        if (images == null) {
            images = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                images.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                images.addAll(data.getMultiPicUrls());
            }
        }
        r = images;
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void bindViews(@NonNull final ViewGroup container, @NonNull List<View> clickViews) {
        long t = System.currentTimeMillis();
        // Nothing is registered when data is null or there are no click views, so no exposure or
        // click callbacks can fire.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup finalContainer = container;
            // A null container is still handled despite the annotation. The first click view is
            // used if it is a ViewGroup, otherwise its parent, otherwise null. For example, a lone
            // Button inside a LinearLayout resolves to that LinearLayout.
            if (container == null) {
                View firstView = clickViews.get(0);
                if (firstView instanceof ViewGroup) {
                    finalContainer = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    finalContainer = (ViewGroup) firstView.getParent();
                } else {
                    finalContainer = null;
                }
            }
            // An unchanging copy is needed because finalContainer is reassigned above, and the
            // anonymous listener can only capture effectively final locals.
            ViewGroup finalContainer1 = finalContainer;
            // The same clickViews list is passed as both the clickable views and the creative
            // views.
            data.registerViewForInteraction(finalContainer, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long t = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd3.this)).recordImpression(finalContainer1);
                    showAsync();
                    t = System.currentTimeMillis() - t;
                    if (t > 1711010429618L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long t = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    t = System.currentTimeMillis() - t;
                    if (t > 1711010429618L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long t = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only this callback forwards a click to the base class, and union clicks
                    // below are just logged.
                    clickAsync();
                    t = System.currentTimeMillis() - t;
                    if (t > 1711010429618L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long t = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    t = System.currentTimeMillis() - t;
                    if (t > 1711010429618L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int errorCode) {
                    long t = System.currentTimeMillis();
                    t = System.currentTimeMillis() - t;
                    if (t > 1711010429618L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachView(@NonNull final ViewGroup container, @NonNull View target) {
        long t = System.currentTimeMillis();
        // Falls back to the list-based binding when the base class lacks the looked-up method
        boolean hasDefaultFunction = false;
        try {
            // getDeclaredMethod checks only methods declared on NativeAdData itself, not inherited
            // ones, with parameters (ViewGroup, List). When the method is absent it throws
            // NoSuchMethodException, the stack trace is printed, and the flag stays false.
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            hasDefaultFunction = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasDefaultFunction) {

            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the single target so it goes through the same registration path as a list of
            // click views.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(target);
            bindViews(container, clickViews);
        }
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long t = System.currentTimeMillis();
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed bundled drawable is returned whatever the response holds.
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getBaiduLogoUrl() {
        long t = System.currentTimeMillis();
        String ret;
        // The logo URL is read from the response twice, once for the log line and once for the
        // return value.
        LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getBaiduLogoUrl());
        ret = data.getBaiduLogoUrl();
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getButtonText() {
        long t = System.currentTimeMillis();
        String ret;
        // The label comes from the application's resources, not from the stored context. It is the
        // download label when isDownloadable is true and the detail label otherwise.
        int id = isDownloadable() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        ret = AppSdk.getApplication().getResources().getString(id);
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getSource() {
        long t = System.currentTimeMillis();
        String ret;
        // The response's brand name is exposed as the ad source text.
        ret = data.getBrandName();
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setContext(Context context) {
        long t = System.currentTimeMillis();
        this.context = context;
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() {
        long t = System.currentTimeMillis();
        View ret;

        // Non-video ads return null: an empty video URL, or a duration of zero or less. A set URL
        // with duration 0 still returns null.
        if (TextUtils.isEmpty(data.getVideoUrl()) || data.getDuration() <= 0) {

            LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ret = null;
        } else {
            // A video ad still yields null without a Context, because XNativeView needs one to be
            // built.
            if (context == null) {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ret = null;
            } else {

                // Building and rendering happen only the first time, and later calls return the
                // same view without rendering again.
                if (nativeView == null) {

                    nativeView = new XNativeView(context);
                    nativeView.setShowProgress(true);

                    //progressbar的进度颜色
                    nativeView.setProgressBarColor(Color.GRAY);
                    //progress背景的颜色
                    nativeView.setProgressBackgroundColor(Color.BLACK);
                    //progress的高度，单位dp
                    nativeView.setProgressHeightInDp(1);
                    // The response must be attached before render so the view has the item to
                    // draw.
                    nativeView.setNativeItem(data);
                    nativeView.render();
                }
                ret = nativeView;

            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    @Override
    public boolean isDownloadable() {
        long t = System.currentTimeMillis();
        boolean ret;
        // Only an action type equal to 2 returns true, and that choice also selects the button
        // label in getButtonText.
        ret = data.getAdActionType() == 2;
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Static accessor that the anonymous listener uses to reach the wrapped response. It returns
     * Object, so the caller casts back to NativeResponse.
     */
    public static Object getNativeResponse(BaiduNativeAd3 abaiduNativeAd) {
        long t = System.currentTimeMillis();
        Object ret;
        ret = abaiduNativeAd.data;
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getTitle() {
        long t = System.currentTimeMillis();
        String ret;
        // Forwards the response title unchanged, including null.
        ret = data.getTitle();
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getDescription() {
        long t = System.currentTimeMillis();
        String ret;
        // The description comes from the response's getDesc field.
        ret = data.getDesc();
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAdSource() {
        long t = System.currentTimeMillis();
        String ret;
        // Returns a fixed decoded string that does not depend on the wrapped response.
        ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void destroy() {
        long t = System.currentTimeMillis();

        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
