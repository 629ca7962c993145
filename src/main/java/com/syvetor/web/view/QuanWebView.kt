/*
 * A frame holding a DSBridge web view built in code, with JavaScript and DOM storage on and a
 * transparent background. bindHost asks ARouter for the web business service; when that yields a
 * plugin, it adds the plugin to the page as a JavaScript object and lets it attach. onDestroy
 * detaches the plugin, calls release, then destroys the web view. Subclasses hook in through
 * onPageLoaded and release.
 */
package com.syvetor.web.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import unnamed.InjectJSContainer
import unnamed.WebPageConfig
import unnamed.WebPageHost
import unnamed.WebPlugin

/**
 * 网页容器：DSBridge 网页视图，注入网页业务服务给出的 JS 接口对象
 */
open class QuanWebView : FrameLayout, InjectJSContainer {

    val webView: WebView
    var webInterface: WebPlugin? = null
    var container: ViewGroup? = null
    private var host: WebPageHost? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs for both constructors after the FrameLayout is built, so webView is always a
     * BaseWebView, which makes the casts below hold.
     */
    init {
        val view = BaseWebView(context)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.setBackgroundColor(Color.TRANSPARENT)
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                onPageLoaded()
            }
        }
        webView = view
        container = this
        // Index 0 keeps the web view beneath any child added later.
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    open fun bindHost(host: WebPageHost?, config: WebPageConfig?) {
        this.host = host
        val service = ARouter.getInstance().navigation(IWebBusinessService::class.java)
        webInterface = service?.createWebInterface()
        webInterface?.let {
            (webView as BaseWebView).addJavascriptObject(it, null)
            it.onCreate(webView as BaseWebView, this)
        }
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    open fun onPageLoaded() {
    }

    open fun onResume() {
        webView.onResume()
    }

    open fun onPause() {
        webView.onPause()
    }

    open fun onDestroy() {
        webInterface?.onDestroy(webView as BaseWebView)
        release()
        webView.destroy()
    }

    open fun release() {
    }
}
