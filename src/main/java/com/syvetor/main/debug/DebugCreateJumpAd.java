package com.syvetor.main.debug;

import android.app.Activity;

import com.yao.guang.debugtools.model.DebugModel;

/**
 * Debug page for ads: DebugMenuLauncher lists it; nothing tells its rows.
 */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        // Returns the titled page with no items appended.
        return DebugModel.newDebugModel(activity, "Show ad");
    }
}
