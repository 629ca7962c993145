// Stand-in for the GDT (Tencent Youlianghui) ad SDK: com.qq.e.ads.nativ.NativeUnifiedADData (a self-rendered ad; binding makes its views clickable).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adstub.StandIn;

public class NativeUnifiedADData implements IBidding {
    public static final int NATIVE_2IMAGE_2TEXT = 1;
    public static final int NATIVE_VIDEO = 2;
    public static final int NATIVE_3IMAGE = 3;
    public static final int NATIVE_1IMAGE_2TEXT = 4;

    private final String posId;
    private NativeADEventListener eventListener;

    public NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return "Ad " + posId;
    }

    public String getDesc() {
        return "Description " + posId;
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    /**
     * This is fixed in this stub for every ad.
     */
    public int getAdPatternType() {
        return NATIVE_2IMAGE_2TEXT;
    }

    public boolean isAppAd() {
        return false;
    }

    public String getButtonText() {
        return "Open";
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return new NativeUnifiedADAppMiitInfo();
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        bindAdToView(context, container, params, clickViews, null);
    }

    /**
     * The container, the params and the creative views are ignored; only the click views get
     * handlers, and exposure is posted once per bind instead of being measured on screen.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews, List<View> creativeViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(x -> {
                    if (eventListener != null) eventListener.onADClicked();
                });
            }
        }
        StandIn.post(() -> {
            if (eventListener != null) eventListener.onADExposed();
        });
    }

    /**
     * Init, loaded with 15 and start all fire at once here, and no video is played.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        if (listener != null) {
            listener.onVideoInit();
            listener.onVideoLoaded(15);
            listener.onVideoStart();
        }
    }

    public void resume() {
    }

    public void destroy() {
    }

    public int getECPM() {
        return StandIn.price(posId);
    }

    public String getECPMLevel() {
        return String.valueOf(getECPM());
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
        StandIn.record("gdt win " + posId + " " + price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        StandIn.record("gdt loss " + posId + " " + price + " " + reason + " " + winner);
    }
}
