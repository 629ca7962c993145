/*
 * A process-wide singleton that forwards WebView callbacks to a WebViewListener taken from
 * WebConfig.Params. Until applyConfig sets a delegate, every forwarding method does nothing or
 * returns null. onClose is the exception: it starts an AssetScanner scan without using the
 * delegate.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * Web 拦截器 - 将 WebView 相关回调委托给 WebViewListener 实现
 */
public class WebInterceptor extends BaseWebInterceptor {
    /**
     * volatile with the double check in getInstance lets other threads see a fully built instance
     * once the field is non-null.
     */
    private static volatile WebInterceptor INSTANCE;
    /**
     * Replaced on each applyConfig call with a non-null config; a config whose listener is null
     * turns forwarding back into no-ops.
     */
    private WebViewListener delegate;  // 内部委托对象

    public static WebInterceptor getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads from each creating one.
        if (INSTANCE == null) {
            synchronized (WebInterceptor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WebInterceptor();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 应用配置
     */
    public void applyConfig(WebConfig.Params config) {
        // A null config keeps the current delegate rather than clearing it.
        if (config == null) return;
        this.delegate = config.getWebViewListener();
    }

    @Override
    public void onJsMessage(String title, String currentUrl) {
        if (delegate == null) return;
        delegate.onJsMessage(title, currentUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate == null) return;
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onLoadUrl(WebView view, String url, Map<String, String> headers) {
        if (delegate == null) return;
        delegate.onLoadUrl(view, url, headers);
    }

    @Override
    public void onReload() {
        if (delegate == null) return;
        delegate.onReload();
    }

    @Override
    public InputStream openAsset(String url) {
        // Callers must handle null here, both when no delegate is set and when the delegate
        // returns none.
        if (delegate == null) return null;
        return delegate.openAsset(url);
    }

    @Override
    public void setLoading(boolean enable) {
        if (delegate == null) return;
        delegate.setLoading(enable);
    }

    @Override
    public void onClose() {
        AssetScanner.getInstance().startScan();
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (delegate == null) return null;
        return delegate.interceptRequest(url);
    }

    /**
     * Marked for API 21 and up, where WebResourceRequest exists; the request reaches the delegate
     * unchanged.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse interceptResource(WebResourceRequest request) {
        if (delegate == null) return null;
        return delegate.interceptResource(request);
    }

    @Override
    public void postUrl(String url, Map<String, String> headers, String body) {
        if (delegate == null) return;
        delegate.postUrl(url, headers, body);
    }

    @Override
    public File getCacheDir() {
        if (delegate == null) return null;
        return delegate.getCacheDir();
    }
}
