/*
 * Runs a web page inside a fragment built on the common web view fragment, using its own layout,
 * and after the base setup hands a VideoQuanWebView a reference back to this fragment.
 */
package com.syvetor.answer.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.syvetor.answer.R;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.web.CommonWebViewFragment;

import unnamed.StringDecoder;

/**
 * ARouter maps this path to this fragment, so callers reach it by path rather than by class.
 */
@Route(path = "/Answer/AnswerMainFragment")
public class VideoWebViewFragment extends CommonWebViewFragment {
    /**
     * 解码内置的配置并解析为 VideoInitBean
     */
    private VideoInitBean getVideoInitBean() {
        return JSON.parseObject(StringDecoder.decode(new byte[]{}, new byte[]{}), VideoInitBean.class);
    }

    @Override
    public void initWebView(@NonNull View view) {
        // The base setup runs first, so mQuanWebView is read only after it.
        super.initWebView(view);
        // A null or other web view type fails instanceof, so no host is set.
        if (mQuanWebView instanceof VideoQuanWebView) {
            ((VideoQuanWebView) mQuanWebView).setHostFragment(this);
        }
    }

    @Override
    public int layoutResID() {
        // Supplies the layout resource that the base fragment asks for through this override.
        return R.layout.web_video_fragment_webview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Adds nothing beyond the base class behaviour.
        super.onViewCreated(view, savedInstanceState);
    }
}
