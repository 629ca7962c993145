/*
 * Base for fragments that show a web page. Once the view exists, it finds the first QuanWebView in
 * the fragment's view tree, binds it and loads the url argument. It then passes resume, pause and
 * view teardown on to that web view. Every call is guarded, so a layout without a QuanWebView just
 * loads nothing.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.WebPageConfig;

/**
 * 网页 Fragment：布局里的 QuanWebView 打开参数里的网址
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment {
    public static final String KEY_URL = "url";

    protected QuanWebView mQuanWebView;

    public void initWebView(@NonNull View view) {
        mQuanWebView = findQuanWebView(view);
        if (mQuanWebView != null) {
            mQuanWebView.bindHost(null, new WebPageConfig());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before loadUrl, so any JavaScript object from bindHost is in place before
        // the page starts loading.
        initWebView(view);
        String url = getArguments() != null ? getArguments().getString(KEY_URL) : null;
        if (mQuanWebView != null && url != null && !url.isEmpty()) {
            mQuanWebView.loadUrl(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQuanWebView != null) {
            mQuanWebView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // The web view is torn down before super.onDestroyView, while the view tree still holds
        // it.
        if (mQuanWebView != null) {
            mQuanWebView.onDestroy();
        }
        super.onDestroyView();
    }

    private static QuanWebView findQuanWebView(View view) {
        // Searches depth-first, the view itself before its children and children in index order,
        // so the first QuanWebView met wins; returns null when there is none.
        if (view instanceof QuanWebView) {
            return (QuanWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                QuanWebView found = findQuanWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
