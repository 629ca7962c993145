/*
 * Adapts a TTNativeAd from the openadsdk library to the NativeAdData shape the rest of the ad code
 * uses. The getters pass texts, icon, images and media-extra data through from the ad, and some
 * fill in defaults. bindViews registers the caller's views with the ad and turns the SDK's click
 * and show callbacks into clickAsync and showAsync. Every method puts its body in a try/finally
 * that reads the clock at entry. In finally it prints the elapsed milliseconds with a decoded
 * suffix, but only when they exceed a fixed constant, so a normal call costs just two clock reads.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TTNativeAdData extends NativeAdData<TTNativeAd> {

    public AdLoader adLoader;

    /**
     * The ad and listener go to the NativeAdData constructor, and the methods below reach the ad
     * through the inherited data field.
     */
    public TTNativeAdData(TTNativeAd ad, AdEventListener2 listener, AdLoader adLoader) {
        super(ad, listener);
        this.adLoader = adLoader;
    }

    @Override
    public String getIconUrl() {
        long op = System.currentTimeMillis();
        try {
            TTImage image = data.getIcon();
            // A missing icon gives null, not an empty string, so callers must check for null.
            if (image != null)  {
                return image.getImageUrl();
            }
            return null;
        }finally {
            // Because this is a finally block, the timing also covers early returns and thrown
            // exceptions.
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getMediaExtraValue() {
        long op = System.currentTimeMillis();
        try {
            // Starts as an empty string. If the key is missing, oe is null and the
            // NullPointerException is caught. A value that is not a JSONObject fails the cast and
            // is also caught. Either way the method returns "".
            String value = "";
            Map<String, Object> mediaExtraInfo = data.getMediaExtraInfo();
            if (mediaExtraInfo != null) {
                try {
                    JSONObject oe = (JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                   // optString returns an empty string when the inner key is absent, so a present
                   // but incomplete object also gives "".
                   value = oe.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (Exception ignored) {
                }
            }
            return value;
        }finally {
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public List<String> getImageUrls() {
        long op = System.currentTimeMillis();
        try {
            // The list is built once and cached in images, and later calls return that same list.
            // If the SDK gives a null image list, the cache holds an empty list rather than null.
            if (images == null) {
                images = new ArrayList<>();
                List<TTImage> list = data.getImageList();
                if (list != null) {
                    for (TTImage ttImage : list) {
                        images.add(ttImage.getImageUrl());
                    }
                }
            }
            return images;
        }finally {
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void bindViews(@NonNull ViewGroup layout, @NonNull List<View> listenerViews) {
        long op = System.currentTimeMillis();
        try {
            // With no ad or no views, nothing is registered, so no click or show events will ever
            // be reported for this ad.
            if (data == null || listenerViews == null || listenerViews.size() <= 0) {
                return;
            }
            // Without a container, use the first view itself or its parent
            if (layout == null) {
                // For example, a Button inside a FrameLayout makes the FrameLayout the container,
                // while a ViewGroup passed first is used as its own container. A view with no
                // parent leaves layout null, and null is then handed to the SDK.
                View root = listenerViews.get(0);
                if (root instanceof ViewGroup) {
                    layout = (ViewGroup) root;
                } else if (root.getParent() != null) {
                    layout = (ViewGroup) root.getParent();
                } else {
                    layout = null;
                }
            }
            // Each list gets its own copy, so later changes to the caller's list do not reach the
            // SDK. Both copies hold every listener view, so each view is registered for both
            // normal and creative clicks.
            final List<View> clickViews = new ArrayList<>(listenerViews);
            final List<View> creativeViews = new ArrayList<>(listenerViews);
            // Each bind sets a new download listener before registration, replacing any set by an
            // earlier bind.
            data.setDownloadListener(new AdDownloadListener());
            data.registerViewForInteraction(layout, clickViews, creativeViews, new TTNativeAd.AdInteractionListener(){

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long op = System.currentTimeMillis();
                    try {
                        // Normal clicks and creative clicks both go to clickAsync, so the two are
                        // reported the same way.
                        clickAsync();
                    }finally {
                        long t = System.currentTimeMillis() - op;
                        // The callbacks time themselves with their own op, which shadows the outer
                        // one. They use a separate threshold constant.
                        if (t > 1711010429201L) {
                            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long op = System.currentTimeMillis();
                    try {
                        clickAsync();
                    }finally {
                        long t = System.currentTimeMillis() - op;
                        if (t > 1711010429201L) {
                            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long op = System.currentTimeMillis();
                    try {
                        // Exposure is reported only when the SDK calls onAdShow, which can only
                        // happen after the registration above.
                        showAsync();
                    }finally {
                        long t = System.currentTimeMillis() - op;
                        if (t > 1711010429201L) {
                            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        }finally {
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void attachView(@NonNull ViewGroup layout, @NonNull View clickView) {
        long op = System.currentTimeMillis();
        try {
            // getDeclaredMethod searches only NativeAdData itself, not its superclasses, for a
            // method with the decoded name taking (ViewGroup, List).
            Class<?> clazz = NativeAdData.class;
            boolean expose = false;
            try {
                clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
                // If that method exists, attachView does nothing more and binds no view. Only when
                // it is missing does the single clickView get bound below, as a one-element list.
                expose = true;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            // Fall back to registering the single view as a list
            if (!expose) {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<View> views = new ArrayList<>();
                views.add(clickView);
                bindViews(layout, views);
            }
        }finally {
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getIconRes() {
        long op = System.currentTimeMillis();
        try {
            // The same drawable from this source module's resources is returned for every ad,
            // whatever its content.
            return R.drawable.ygsdk_csj_ad_tag;
        }finally {
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getButtonText() {
        long op = System.currentTimeMillis();
        try {
            String str = data.getButtonText();
            // A null or empty button text from the ad is replaced by a decoded default, so callers
            // never get an empty label.
            if (TextUtils.isEmpty(str)) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return str;
        }finally {
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getSource() {
        long op = System.currentTimeMillis();
        try {
            // Unlike getAdSource, this value comes from the ad itself, so it can differ from ad to
            // ad.
            return data.getSource();
        }finally {
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getAdView() {
        long op = System.currentTimeMillis();
        try {
            return data.getAdView();
        }finally {
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isDownloadable() {
        long op = System.currentTimeMillis();
        try {
            // Only interaction type 4 counts as downloadable. Every other type returns false.
            return data.getInteractionType() == 4;
        }finally {
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void destroy() {
        long op = System.currentTimeMillis();
        try {
            try {
                // Exceptions from the SDK's destroy are swallowed, so destroy never throws from
                // this call.
                data.destroy();
            } catch (Exception ignored) {
            }
        }finally {
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getTitle() {
        long op = System.currentTimeMillis();
        try {
            return data.getTitle();
        }finally {
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getDescription() {
        long op = System.currentTimeMillis();
        try {
            return data.getDescription();
        }finally {
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getAdSource() {
        long op = System.currentTimeMillis();
        try {
            // Returns one decoded constant whatever the ad, so every instance of this class
            // reports the same source label.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }finally {
            long t = System.currentTimeMillis() - op;
            if (t > 1711010429190L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
