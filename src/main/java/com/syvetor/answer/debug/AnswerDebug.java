/*
 * Keeps a single string setting, read here as the answer web address, in MediaStorePreferences,
 * and exposes it as one editable entry in a debug menu. createDebugModel seeds the entry with the
 * current stored value through getAnswerWebUrl, and each edit is written back through
 * setAnswerWebUrl, so the menu and the getter share the same stored value. isAnswerEnabled reads a
 * separate stored string and turns it into a boolean.
 */
package com.syvetor.answer.debug;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppHelper;
import unnamed.MediaStorePreferences;
import unnamed.StringDecoder;

public class AnswerDebug {
    private static final String answerWebUrlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String answerEnabledKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String answerEnabledDefault = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns the empty string, not null, when no value has been stored yet.
     */
    public static String getAnswerWebUrl() {
        return MediaStorePreferences.getInstance()
                .getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
    }

    public static DebugModel createDebugModel() {
        // The edit item shows the value stored at build time, so a model built before an edit
        // shows the old value until it is rebuilt.
        DebugModelItem answerWebUrlKeyDebugModelItem = DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(getAnswerWebUrl(),
                StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String str) {
                // Persists immediately; returning true tells the debug item the change was
                // accepted.
                setAnswerWebUrl(str);
                return true;
            }
        });
        // The model holds the application context rather than an activity, so it does not tie
        // itself to one screen.
        return DebugModel.newDebugModel(AppHelper.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(answerWebUrlKeyDebugModelItem);
    }

    public static void setAnswerWebUrl(String str) {
        saveAnswerWebUrl(str);
    }

    /**
     * Stores the given string under its own decoded key, apart from the web address.
     */
    private static void saveFlag(String value) {
        MediaStorePreferences.getInstance()
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    private static void saveAnswerWebUrl(String answerWebUrl) {
        MediaStorePreferences.getInstance()
                .putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), answerWebUrl);
    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case; any other stored text
     * gives false.
     */
    public static boolean isAnswerEnabled() {
        return Boolean.parseBoolean(MediaStorePreferences.getInstance()
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
}
