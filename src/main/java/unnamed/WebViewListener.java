/*
 * Bundles what a web page host calls back into: JS messages and page-finished events, URL loads,
 * posts and reloads, a loading flag and close, interception by URL or by WebResourceRequest, asset
 * streams and a cache directory.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * 网页缓存的回调：页面事件、资源拦截与缓存目录
 */
public interface WebViewListener {

    void onJsMessage(String url, String message);

    void onPageFinished(WebView view, String url);

    void onLoadUrl(WebView webView, String url, Map<String, String> extra);

    void onReload();

    InputStream openAsset(String path);

    void setLoading(boolean loading);

    void onClose();

    WebResourceResponse interceptRequest(String url);

    WebResourceResponse interceptResource(WebResourceRequest request);

    void postUrl(String url, Map<String, String> headers, String postParams);

    File getCacheDir();
}
