package com.yao.guang.debugtools.model.subitem;

/**
 * A choice shown in an expanded list of a debug page.
 */
public class ExpandItem extends DebugModelItem {

    /**
     * Adds nothing to a plain row, so tapping it does nothing unless overridden.
     */
    public ExpandItem(String title, String value) {
        super(title, value);
    }
}
