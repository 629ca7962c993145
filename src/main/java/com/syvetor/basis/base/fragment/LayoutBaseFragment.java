/*
 * Fragment base that inflates the layout id its subclass returns from layoutResID and uses it as
 * the fragment's view.
 */
package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 由布局 id 建视图的 Fragment 基类
 */
public abstract class LayoutBaseFragment extends Fragment {

    public abstract int layoutResID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself;
        // passing true would add it twice.
        return inflater.inflate(layoutResID(), container, false);
    }
}
