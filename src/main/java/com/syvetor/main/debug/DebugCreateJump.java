/*
 * Builds a debug page with one text row; a value entered there is opened as a link through an
 * ACTION_VIEW intent.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * Debug page: opens a link (http(s) or a deep link) with the app that handles it.
 */
public class DebugCreateJump {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Open link").appendItem(DebugModelItemEditFac.create(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "Link", "https://", "Opened with ACTION_VIEW") {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // NEW_TASK lets the start work from a context that is not an activity;
                        // when no installed app handles the URI, startActivity throws
                        // ActivityNotFoundException.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return true;
                    }
                }));
    }
}
