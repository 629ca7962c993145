/*
 * Holds a WebView and a page view through weak references, so an AdPage does not keep them alive.
 * The getters return null once the views are collected or after release. The context is held
 * strongly until release sets it to null.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * 使用弱引用持有 WebView 和页面
 */
public class AdPage {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public WeakReference<WebView> webViewRef;
    public WeakReference<PageView> pageRef;
    public Context context;
    /**
     * release sets this flag and nothing resets it, so callers can tell a released holder from one
     * whose views were only collected.
     */
    public boolean released = false;

    public AdPage(Context context, WebView webView, PageView adPage) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.pageRef = new WeakReference<>(adPage);
    }

    public WebView getWebView() {
        long start = System.currentTimeMillis();
        // webViewRef is null after release, which gives the same null result as a collected view.
        WebView webView = webViewRef != null ? webViewRef.get() : null;
        long end = System.currentTimeMillis();
        if ((end - start) > 1711010429258L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webView;
    }

    public PageView getPage() {
        long start = System.currentTimeMillis();
        PageView adPage = pageRef != null ? pageRef.get() : null;
        long end = System.currentTimeMillis();
        if ((end - start) > 1711010429258L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPage;
    }

    public void release() {
        long start = System.currentTimeMillis();
        released = true;
        // Clearing and nulling both references makes later getter calls return null instead of a
        // stale object.
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (pageRef != null) {
            pageRef.clear();
            pageRef = null;
        }
        context = null;
        long end = System.currentTimeMillis();
        if ((end - start) > 1711010429258L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
