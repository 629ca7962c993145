/*
 * Builds a debug page with one text row whose entered value is handed to ARouter as a route path
 * and opened.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * Debug page: opens an ARouter path.
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Open route").appendItem(DebugModelItemEditFac.create(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "Route", "/group/path", "ARouter path") {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // Passing the context lets ARouter start an activity from it; an empty
                        // value makes build throw a HandlerException.
                        ARouter.getInstance().build(value).navigation(context);
                        return true;
                    }
                }));
    }
}
