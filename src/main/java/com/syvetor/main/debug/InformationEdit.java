/*
 * Builds a debug row, and a page holding just that row, that parses entered text as key=value and
 * writes it with MediaStorePreferences.putString.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.MediaStorePreferences;

/**
 * Debug page: sets a value of the debug settings store (MediaStorePreferences), typed as key=value.
 */
public final class InformationEdit {

    private InformationEdit() {
    }

    public static DebugModelItem createDebugItem(Activity activity) {
        return DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                "", "Debug setting", "key=value", "Stored in the debug settings") {
            @Override
            public boolean onChangeValue(Context context, String value) {
                // Splits at the first '=', so "a=b=c" stores key a with value b=c and "k=" stores
                // an empty value; eq <= 0 rejects text with no '=' (-1) or with an empty key such
                // as "=x" (0), and returns false without writing.
                int eq = value.indexOf('=');
                if (eq <= 0) return false;
                MediaStorePreferences.getInstance().putString(value.substring(0, eq), value.substring(eq + 1));
                return true;
            }
        });
    }

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Debug settings").appendItem(createDebugItem(activity));
    }
}
