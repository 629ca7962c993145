/*
 * Builds a debug page of three rows: package name, version name and version code, each read once
 * when the page is built.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

/**
 * Debug page: what app this is (package, version).
 */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel createDebugModel(Activity activity) {
        // The version code is a number and goes through String.valueOf because each row takes a
        // text value.
        return DebugModel.newDebugModel(activity, "App information")
                .appendItem(new DebugModelItem("Package", AppUtils.getAppPackageName()))
                .appendItem(new DebugModelItem("Version name", AppUtils.getAppVersionName()))
                .appendItem(new DebugModelItem("Version code", String.valueOf(AppUtils.getAppVersionCode())));
    }
}
