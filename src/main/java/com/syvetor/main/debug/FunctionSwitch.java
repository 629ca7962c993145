/*
 * Builds a debug page of eleven on/off rows, one for each FeatureFlags2 switch. Each row shows the
 * switch's current value as the text true or false and flips the switch when tapped. The page
 * takes the Application from AppHelper as its context, so it can be built without an activity.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

import java.util.function.Consumer;
import java.util.function.Supplier;

import unnamed.AppHelper;
import unnamed.FeatureFlags2;

/**
 * Debug page: the SDK's feature switches (FeatureFlags2); tapping a row turns it over.
 */
public final class FunctionSwitch {

    private FunctionSwitch() {
    }

    /**
     * Pairs a title with a getter and a setter; the row's first text is read once here, so it
     * shows the value at the time the page is built.
     */
    private static DebugModelItem toggle(String title, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        return new DebugModelItem(title, String.valueOf(getter.get())) {
            @Override
            public void onClick(Context context) {
                // Reads back through the getter after writing, so the row shows what the flag now
                // holds: with Cache true, a tap calls setCacheEnabled(false) and the row then
                // reads false.
                setter.accept(!getter.get());
                setValue(String.valueOf(getter.get()));
            }
        };
    }

    public static DebugModel getDebugModel() {
        return DebugModel.newDebugModel(AppHelper.getApplication(), "Function switches")
                .appendItem(toggle("Debug", FeatureFlags2::isDebugEnabled, FeatureFlags2::setDebugEnabled))
                .appendItem(toggle("Test", FeatureFlags2::isTestEnabled, FeatureFlags2::setTestEnabled))
                .appendItem(toggle("Report", FeatureFlags2::isReportEnabled, FeatureFlags2::setReportEnabled))
                .appendItem(toggle("Cache", FeatureFlags2::isCacheEnabled, FeatureFlags2::setCacheEnabled))
                .appendItem(toggle("Preload", FeatureFlags2::isPreloadEnabled, FeatureFlags2::setPreloadEnabled))
                .appendItem(toggle("Splash", FeatureFlags2::isSplashEnabled, FeatureFlags2::setSplashEnabled))
                .appendItem(toggle("Banner", FeatureFlags2::isBannerEnabled, FeatureFlags2::setBannerEnabled))
                .appendItem(toggle("Interstitial", FeatureFlags2::isInterstitialEnabled, FeatureFlags2::setInterstitialEnabled))
                .appendItem(toggle("Reward", FeatureFlags2::isRewardEnabled, FeatureFlags2::setRewardEnabled))
                .appendItem(toggle("Native", FeatureFlags2::isNativeEnabled, FeatureFlags2::setNativeEnabled))
                .appendItem(toggle("Video", FeatureFlags2::isVideoEnabled, FeatureFlags2::setVideoEnabled));
    }
}
