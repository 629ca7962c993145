/*
 * Keeps one process-wide WebViewListener that web components can hold while the real handler
 * changes behind it. setDelegate pulls the actual listener from WebConfig.Params, and each
 * callback then forwards to it. When no listener is set, void callbacks do nothing and
 * value-returning ones return null. onClose differs: it never forwards and instead starts an
 * AssetScanner scan.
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

public class BaseWebInterceptor implements WebViewListener {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile BaseWebInterceptor instance;

    /**
     * 获取webInterceptor
     *
     */
    public static BaseWebInterceptor getInstance() {
        if (instance == null) {
            synchronized (BaseWebInterceptor.class) {
                if (instance == null) {
                    instance = new BaseWebInterceptor();
                }
            }
        }
        return instance;
    }

    /**
     * Target of every forwarded callback except onClose; it stays null until setDelegate receives
     * params.
     */
    private WebViewListener mListener;


    /**
     * 从配置中取出实际处理回调的监听器
     *
     * @param params
     */
    public void setDelegate(WebConfig.Params params) {
        if (params != null) {
            mListener = params.getWebViewListener();
        }

    }

    @Override
    public void onJsMessage(String url, String message) {
        if (mListener == null) {
            return;
        }
        mListener.onJsMessage(url, message);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mListener == null) {
            return;
        }
        mListener.onPageFinished(view, url);
    }

    @Override
    public void onLoadUrl(WebView webView, String url, Map<String, String> extra) {
        if (mListener == null) {
            return;
        }
        mListener.onLoadUrl(webView, url, extra);
    }

    @Override
    public void onReload() {
        if (mListener == null) {
            return;
        }
        mListener.onReload();
    }

    @Override
    public InputStream openAsset(String path) {
        if (mListener == null) {
            return null;
        }
        return mListener.openAsset(path);
    }

    @Override
    public void setLoading(boolean loading) {
        if (mListener == null) {
            return;
        }
        mListener.setLoading(loading);
    }

    @Override
    public void onClose() {
        AssetScanner.getInstance().startScan();
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (mListener == null) {
            return null;
        }
        return mListener.interceptRequest(url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse interceptResource(WebResourceRequest request) {
        if (mListener == null) {
            return null;
        }
        return mListener.interceptResource(request);
    }

    @Override
    public void postUrl(String url, Map<String, String> headers, String postParams) {
        if (mListener == null) {
            return;
        }
        mListener.postUrl(url, headers, postParams);
    }

    @Override
    public File getCacheDir() {
        if (mListener == null) {
            return null;
        }
        return mListener.getCacheDir();
    }
}
