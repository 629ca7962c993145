package com.yao.guang.debugtools.model.subitem;

import android.content.Context;

/**
 * A row of a debug page: a title and a value; tapping it may act.
 */
public class DebugModelItem {

    private final String title;
    /**
     * Not final: edit rows replace it after an accepted edit, and getValue seeds their dialog.
     */
    private String value;

    public DebugModelItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** Tapped in the page; nothing by default. */
    public void onClick(Context context) {
    }
}
