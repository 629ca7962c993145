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

public class BaiduNativeAd3 extends NativeAdData<NativeResponse> {
    private Context context;
    public XNativeView nativeView;
    public BaiduNativeAd3(Context context, NativeResponse response, AdEventListener2 eventListener) {
        super(response, eventListener);
        setContext(context);
    }

    @Override
    public String getIconUrl() {
        long t = System.currentTimeMillis();
        String ret;
        ret = response.getIconUrl();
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

        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(response.getImageUrl())) {
                imageUrls.add(response.getImageUrl());
            } else if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(response.getMultiPicUrls());
            }
        }
        r = imageUrls;
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void bindViewForInteraction(@NonNull final ViewGroup container, @NonNull List<View> clickViews) {
        long t = System.currentTimeMillis();
        if (response != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup finalContainer = container;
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
            ViewGroup finalContainer1 = finalContainer;
            response.registerViewForInteraction(finalContainer, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long t = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd3.this)).recordImpression(finalContainer1);
                    notifyImpression();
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
                    notifyClick();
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
    public void bindView(@NonNull final ViewGroup container, @NonNull View target) {
        long t = System.currentTimeMillis();
        // Falls back to the list-based binding when the base class lacks the looked-up method
        boolean hasDefaultFunction = false;
        try {
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            hasDefaultFunction = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasDefaultFunction) {

            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(target);
            bindViewForInteraction(container, clickViews);
        }
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdLogoResId() {
        long t = System.currentTimeMillis();
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getBaiduLogoUrl() {
        long t = System.currentTimeMillis();
        String ret;
        LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getBaiduLogoUrl());
        ret = response.getBaiduLogoUrl();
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
        int id = isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        ret = AppSdk.getApplication().getResources().getString(id);
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getBrandName() {
        long t = System.currentTimeMillis();
        String ret;
        ret = response.getBrandName();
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
    public View getVideoView() {
        long t = System.currentTimeMillis();
        View ret;

        if (TextUtils.isEmpty(response.getVideoUrl()) || response.getDuration() <= 0) {

            LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ret = null;
        } else {
            if (context == null) {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ret = null;
            } else {

                if (nativeView == null) {

                    nativeView = new XNativeView(context);
                    nativeView.setShowProgress(true);

                    //progressbar的进度颜色
                    nativeView.setProgressBarColor(Color.GRAY);
                    //progress背景的颜色
                    nativeView.setProgressBackgroundColor(Color.BLACK);
                    //progress的高度，单位dp
                    nativeView.setProgressHeightInDp(1);
                    nativeView.setNativeItem(response);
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
    public boolean isDownloadAd() {
        long t = System.currentTimeMillis();
        boolean ret;
        ret = response.getAdActionType() == 2;
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static Object getNativeResponse(BaiduNativeAd3 abaiduNativeAd) {
        long t = System.currentTimeMillis();
        Object ret;
        ret = abaiduNativeAd.response;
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
        ret = response.getTitle();
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getDesc() {
        long t = System.currentTimeMillis();
        String ret;
        ret = response.getDesc();
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getActionText() {
        long t = System.currentTimeMillis();
        String ret;
        ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void refresh() {
        long t = System.currentTimeMillis();

        t = System.currentTimeMillis() - t;
        if (t > 1711010429619L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
