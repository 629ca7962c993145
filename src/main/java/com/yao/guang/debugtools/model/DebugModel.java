/*
 * Holds one debug page: a fixed title, an optional action and an item list that grows. appendItem
 * returns the model itself, so calls can be chained. Both factories ignore the Context. The
 * shorter one leaves the action null, which makes DebugToolsActivity open the page's items instead
 * of running an action.
 */
package com.yao.guang.debugtools.model;

import android.content.Context;

import com.yao.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the debug tools: a title and its items, or an action run when the title is tapped.
 */
public class DebugModel {

    private final String title;
    private final Runnable action;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title, Runnable action) {
        this.title = title;
        this.action = action;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        return new DebugModel(title, action);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getAction() {
        return action;
    }

    /**
     * Returns the list field itself, not a copy, so items a caller adds to it show up on the page.
     */
    public List<DebugModelItem> getItems() {
        return items;
    }
}
