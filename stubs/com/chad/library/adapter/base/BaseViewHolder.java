// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder: the served 3.x holder under its 2.x name.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;

public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }
}
