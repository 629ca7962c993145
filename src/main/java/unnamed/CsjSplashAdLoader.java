/*
 * Loads a splash ad through TTAdNative, shows it in the container held by the request state and,
 * when the position config enables the icon option, prepares a small floating "click-eye" view
 * that follows the splash. performLoad builds the slot with buildAdSlot4 and keeps the rendered
 * CSJSplashAd in splashAd, which showAd, getBidObject and fetchAdObject read later, so showAd does
 * nothing before a render success. SDK callbacks reach the shared adListener through the static
 * accessors. The ClickEyeManager singleton holds the shared click-eye state: showAd writes its
 * view, position and size, ClickEyeListener sets showing when the view is ready and resets it on
 * close, and the splash close handler resets it when showing was never set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告加载器（可点睛）
 */
public class CsjSplashAdLoader extends BaseBidAdSource {
    
    /**
     * Created in showAd only when click-eye is enabled and the SDK returned a splash view;
     * otherwise it stays null.
     */
    public ClickEyeListener clickEye;
    /**
     * Set to the singleton only in showAd's click-eye branch; handleClickEyeClose logs nothing
     * while this is still null.
     */
    public ClickEyeManager clickEyeManager;
    /**
     * Null until onSplashRenderSuccess stores the rendered ad; showAd returns early while it is
     * null.
     */
    public CSJSplashAd splashAd;
    /**
     * Fixed at construction; it chooses the slot-building path in buildAdSlot4 and whether showAd
     * installs the click-eye listener and records sizes.
     */
    public final boolean clickEyeEnabled;
    
    public CsjSplashAdLoader(Context context, ContentLoader bidInfo, PositionConfigBean.PositionConfigItem configItem,
                             AdEventListener2 adListener, AdRequestState requestState, String resolvedPositionId) {
        super(context, bidInfo, configItem, adListener, requestState, resolvedPositionId);
        this.clickEyeEnabled = configItem.isUseIcon();
    }

    /**
     * Each static accessor below just returns the base adListener or logTag, or calls release or
     * setLoadFailMessage; the anonymous SDK callbacks reach those base members through them.
     */
    public static AdEventListener2 getClickListener(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    public static String getLogTag(CsjSplashAdLoader loader) {
        return loader.logTag;
    }

    public static AdEventListener2 getThirdCloseListener(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getSkipListener(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getLoadListener(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    /**
     * Frees the base loader's resources before the failure message is recorded.
     */
    public static void releaseOnLoadFail(CsjSplashAdLoader loader) {
        loader.release();
    }

    public static String getCloseLogTag(CsjSplashAdLoader loader) {
        return loader.logTag;
    }

    /**
     * Logs the click-eye showing flag when click-eye is enabled and showAd has set the manager; in
     * debug builds a toast also appears when showing is false. With click-eye disabled it writes
     * one debug line; enabled but never shown, it does nothing.
     */
    public static void handleClickEyeClose(CsjSplashAdLoader loader) {
        boolean clickEyeEnabled = loader.clickEyeEnabled;
        ClickEyeManager manager;
        if (clickEyeEnabled && (manager = loader.clickEyeManager) != null) {
            boolean readyToShow = manager.showing;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + readyToShow;
            LogUtil.warn(null, message);
            if (AppSdk.isDebugBuild() && !readyToShow) {
                Toast.makeText(loader.context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!clickEyeEnabled) {
            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener2 getClickCallback(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getShowListener(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getLoadCallback(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getCloseListener(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getSkipCallback(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    public static String getCloseOneLogTag(CsjSplashAdLoader loader) {
        return loader.logTag;
    }

    public static String getShowLogTag(CsjSplashAdLoader loader) {
        return loader.logTag;
    }

    public static AdEventListener2 getDismissStartListener(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    public static String getSkipLogTag(CsjSplashAdLoader loader) {
        return loader.logTag;
    }

    public static AdEventListener2 getThirdCloseCallback(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    public static void releaseOnRenderFail(CsjSplashAdLoader loader) {
        loader.release();
    }

    public static AdEventListener2 getShowCallback(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    public static String getLoadFailLogTag(CsjSplashAdLoader loader) {
        return loader.logTag;
    }

    public static AdEventListener2 getCloseCallback(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    /**
     * Render and load errors both go to setLoadFailMessage, so the base class sees one failure
     * message whichever stage failed.
     */
    public static void reportRenderError(CsjSplashAdLoader loader, String message) {
        loader.setLoadFailMessage(message);
    }

    public static String getRenderSuccessLogTag(CsjSplashAdLoader loader) {
        return loader.logTag;
    }

    public static void reportLoadError(CsjSplashAdLoader loader, String message) {
        loader.setLoadFailMessage(message);
    }

    public static String getClickLogTag(CsjSplashAdLoader loader) {
        return loader.logTag;
    }

    public static String getThirdCloseLogTag(CsjSplashAdLoader loader) {
        return loader.logTag;
    }

    public static AdEventListener2 getDismissListener(CsjSplashAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getDismissCloseListener(CsjSplashAdLoader loader) {
        return loader.adListener;
    }
    
    /**
     * Loading is asynchronous: results arrive only through the listener, and 5000 ms is handed to
     * loadSplashAd as its timeout.
     */
    @Override
    public void performLoad() {
        
        AdSlot adSlot = buildAdSlot4();
        TTAdNative adNative = createAdNative2();
        
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Releases first, then records the error as the SDK code, a fixed separator and
                // the SDK message, e.g. code 20001 and message "no ad" give "20001", the
                // separator, then "no ad".
                releaseOnLoadFail(CsjSplashAdLoader.this);
                reportLoadError(CsjSplashAdLoader.this, error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                LogUtil.infoSimple(getLoadFailLogTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
                // Same pattern as a load failure: release, then record code plus message.
                releaseOnRenderFail(CsjSplashAdLoader.this);
                reportRenderError(CsjSplashAdLoader.this, error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                LogUtil.infoSimple(getLogTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                LogUtil.infoSimple(getRenderSuccessLogTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Stored before onAdLoaded fires, so a caller that calls showAd from onAdLoaded
                // finds the ad ready.
                splashAd = ad;
                // Hands the SDK's media extra map to the base class before listeners are told the
                // ad loaded.
                reportMapValues(ad.getMediaExtraInfo());
                if (getLoadListener(CsjSplashAdLoader.this) != null) {
                    getLoadCallback(CsjSplashAdLoader.this).onAdLoaded();
                }

                // 设置下载监听
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener());
                }

                // 设置广告交互监听
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        LogUtil.infoSimple(getClickLogTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCallback(CsjSplashAdLoader.this) != null) {
                            getClickListener(CsjSplashAdLoader.this).onAdClicked();
                        }
                    }
                    
                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        LogUtil.infoSimple(getCloseLogTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);

                        // 处理点睛广告关闭事件
                        handleClickEyeClose(CsjSplashAdLoader.this);

                        // Dispatch by close type: 1 and 3 each call onAdClosed; 2 and 4 call
                        // onVideoFinished then onAdClosed; any other value also calls onAdClosed.
                        // Every close type thus ends in exactly one onAdClosed when a listener is
                        // set.
                        if (closeType == 1) {
                            LogUtil.infoSimple(getCloseOneLogTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseListener(CsjSplashAdLoader.this) != null) {
                                getCloseCallback(CsjSplashAdLoader.this).onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            LogUtil.infoSimple(getSkipLogTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getDismissListener(CsjSplashAdLoader.this) != null) {
                                getDismissStartListener(CsjSplashAdLoader.this).onVideoFinished();
                                getDismissCloseListener(CsjSplashAdLoader.this).onAdClosed();
                            }
                        } else if (closeType == 3){
                            LogUtil.infoSimple(getThirdCloseLogTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getThirdCloseListener(CsjSplashAdLoader.this) != null) {
                                getThirdCloseCallback(CsjSplashAdLoader.this).onAdClosed();
                            }
                        } else {
                            if (getSkipListener(CsjSplashAdLoader.this) != null) {
                                getSkipCallback(CsjSplashAdLoader.this).onAdClosed();
                            }
                        }
                        
                        // 移除点睛广告
                        final ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
                        final boolean cached = clickEyeManager.showing;
                        if (clickEyeEnabled) {
                            if (!cached) {
                                clickEyeManager.reset();
                            }
                        }
                    }
                    
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        LogUtil.infoSimple(getShowLogTag(CsjSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowListener(CsjSplashAdLoader.this) != null) {
                            getShowCallback(CsjSplashAdLoader.this).onAdShowed();
                        }
                    }
                });
            }
            
            // Left empty; listeners learn of a loaded ad only after render success.
            @Override
            public void onSplashLoadSuccess() {
            }
        }, 5000); // 5秒超时
        
    }
    
    /**
     * For click-eye slots the size starts at 1080x1920 and is replaced by the container size when
     * it has been laid out, or by the app screen size when it reports 0, e.g. a measured 1080x2200
     * container gives 1080x2200, an unmeasured one gives the screen. A null container keeps
     * 1080x1920.
     */
    public final AdSlot buildAdSlot4() {
        AdSlot adSlot;
        // 判断是否点睛广告
        if (clickEyeEnabled) {
            // 点睛广告的广告位
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(adUnitId)
                    .setImageAcceptedSize(1080, 1920);
            
            // 如果提供了容器，使用容器的尺寸
            ViewGroup container = requestState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // A non-empty bid adm is attached so the slot loads the ad that won the bid.
            if (!TextUtils.isEmpty(bidAdm)) {// 竞价adm
                builder.withBid(bidAdm);
            }
            // Base parameters are applied last, after size and bid, just before building.
            applyBuilderParams(builder);
            adSlot = builder.build();
        } else {
            // 构建开屏广告的广告位
            adSlot = buildAdSlot();
        }
        return adSlot;
    }
    
    /**
     * Walks two nested fields of the rendered ad by reflection and calls a method on the result,
     * casting it to JSONObject; any reflection failure propagates through the declared Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }
    
    /**
     * Null until a render success has stored the ad.
     */
    @Override
    public Object getBidObject() {
        return splashAd;
    }
    
    /**
     * Returns silently when the ad, request state or container is missing, so calling before
     * render success shows nothing.
     */
    @Override
    public void showAd(Activity activity) {
        if (splashAd == null || requestState == null || requestState.getContainer() == null) {
            return;
        }

        // 显示开屏广告
        splashAd.showSplashView(requestState.getContainer());
        

        // 处理点睛广告监听器
        if (clickEyeEnabled) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final CSJSplashAd ad = this.splashAd;
            final View splashView = ad.getSplashView();
            if (splashView != null) {
                // The listener's useIcon flag comes from requestState.getPaused(); it gates
                // whether showClickEye runs when the SDK reports the click-eye ready.
                this.clickEye = new ClickEyeListener(activity, ad, requestState.getContainer(), splashView, requestState.getPaused());
                ad.setSplashClickEyeListener(this.clickEye);
                // 记录点睛广告的位置与尺寸
                clickEyeManager = ClickEyeManager.getInstance();
                final Activity act = activity;
                final View decorView = act.getWindow().getDecorView();
                // Held by soft reference, so the size lookup below must allow get() to return
                // null.
                clickEyeManager.splashAdRef = new SoftReference<>(ad);
                clickEyeManager.splashView = splashView;
                // Fills the manager's existing location array in place with the view's screen
                // coordinates.
                splashView.getLocationOnScreen(clickEyeManager.location);
                // Decor view sizes are 0 if the window has not been laid out yet.
                clickEyeManager.screenWidth = decorView.getWidth();
                clickEyeManager.screenHeight = decorView.getHeight();
                
                Context appContext = AppSdk.getApplication();
                // SDK dp sizes are converted to pixels when available; otherwise width is 30% of
                // the shorter screen side and height follows 16:9, e.g. a 1080x2340 screen gives
                // 324 by round(324*16/9)=576.
                int smallVideoWidth = 0, smallVideoHeight = 0;
                final int screenHeight = appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
                final int screenWidth = appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                final int minScreenSize = Math.min(screenHeight, screenWidth);
                // 点睛广告大小
                if (clickEyeManager.splashAdRef != null && clickEyeManager.splashAdRef.get() != null && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                    final int[] clickEyeSize = clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp();
                    smallVideoWidth = DensityUtils.dpToPx(clickEyeSize[0]);
                    smallVideoHeight = DensityUtils.dpToPx(clickEyeSize[1]);
                } else {
                    smallVideoWidth = Math.round(minScreenSize * 0.3f);
                    smallVideoHeight = Math.round((smallVideoWidth * 16) / 9f);
                }
                clickEyeManager.miniWidth = smallVideoWidth;
                clickEyeManager.miniHeight = smallVideoHeight;
                
            }
        } else {
            LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Builds the same slot as a real load and asks the SDK for a bidding token, passing true and 3
     * as given.
     */
    @Override
    public String getAdPosition() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 3);
    }
    
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
    
    /**
     * 点睛广告监听
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;
        public boolean useIcon = false;
        
        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean useIcon) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.useIcon = useIcon;
        }
        
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            final ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
            clickEyeManager.showing = true;

            if (activityRef.get() != null && splashAd != null && container != null && useIcon) {
                ClickEyeManager.getInstance().showClickEye(splashView, container, new CsjSplashCallback(ClickEyeListener.this, csjSplashAd, ClickEyeManager.getInstance()));
            }
        }
        
        /**
         * Clears the shared click-eye state whether or not the floating view was showing.
         */
        @Override
        public void onSplashClickEyeClose() {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            final ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
            boolean cached = clickEyeManager.showing;
            clickEyeManager.reset();
        }
        
        /**
         * Clicks on the floating view are only logged here.
         */
        @Override
        public void onSplashClickEyeClick() {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
