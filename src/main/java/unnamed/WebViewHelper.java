/*
 * Configures Android WebViews, tracks configured DWebViews in a shared registry, rewrites and
 * classifies URLs, and sends scripts or JSON POST bodies to pages. configureWebViewWithDatabase
 * adds its view to the weak-reference registry through registerWebView, and setNetworkImageBlocked
 * later walks that registry. configureWebView does not register its view; it installs a client
 * that forwards URL overrides and page-finished events to a WebViewCallback. URL rewriting runs
 * normalizeUrl, then matchesPattern, then encodeUrl, which falls back to defaultUrl. The fixed
 * script senders all go through executeJs, which chooses evaluateJavascript or loadUrl by API
 * level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * WebView 工具类。
 * - 清除内容
 * - 负责配置 WebView
 */
public class WebViewHelper {
    /**
     * Created lazily by registerWebView and null until the first registration, so
     * setNetworkImageBlocked does nothing before then. Weak references let views be collected
     * without being unregistered. Cleared entries are pruned only during later walks. Every read
     * and write happens under the WebViewHelper.class lock.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Returned by encodeUrl when the charset name it passes to URLEncoder is not supported.
     */
    public static final String defaultUrl = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * A null URL counts as local. Otherwise the result is true when the URL starts with any of
     * four decoded prefixes. handleUrlScheme returns true for such URLs without starting an
     * activity.
     */
    private static boolean isLocalScheme(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The boolean tells the caller whether back navigation was consumed, so on false it can fall
     * back to its own back handling.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Only views added through registerWebView are affected, such as those from
     * configureWebViewWithDatabase and not those from configureWebView. Null or cleared references
     * are dropped in the same pass.
     */
    public static void setNetworkImageBlocked(boolean blocked) {
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                return;
            }
            // Entries are collected for removal after the loop, because removing from webViews
            // inside the for-each would throw ConcurrentModificationException.
            ArrayList<WeakReference> needRemovedWebViews = new ArrayList<>();
            for (WeakReference<DWebView> webViewWeakReference : webViews) {
                if (webViewWeakReference == null) {
                    needRemovedWebViews.add(webViewWeakReference);
                    continue;
                }
                DWebView webView = webViewWeakReference.get();
                if (webView == null) {
                    needRemovedWebViews.add(webViewWeakReference);
                    continue;
                }
                WebSettings settings = webView.getSettings();
                if (settings != null) {
                    settings.setBlockNetworkImage(blocked);
                }
            }
            webViews.removeAll(needRemovedWebViews);
        }
    }

    /**
     * The script is prefixed with a decoded string. On KitKat and above it runs through
     * evaluateJavascript with no result callback. On older versions it is loaded as a URL, and the
     * same URL is also passed to the auto-track helper.
     */
    private static void executeJs(DWebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    /**
     * Null is ignored, and a view already present is not added twice. Views are compared by
     * reference identity.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            ArrayList<WeakReference> needRemovedWebViews = new ArrayList<>();
            for (WeakReference<DWebView> webViewWeakReference : webViews) {
                if (webViewWeakReference == null) {
                    needRemovedWebViews.add(webViewWeakReference);
                    continue;
                }
                if (webViewWeakReference.get() == null) {
                    needRemovedWebViews.add(webViewWeakReference);
                    continue;
                }
                // Returning here skips the removeAll below. For example, with [A, cleared, B],
                // registering B again returns at B and the cleared entry stays until a later walk.
                if (webViewWeakReference.get() == webView) {
                    return;
                }
            }
            webViews.removeAll(needRemovedWebViews);
            webViews.add(new WeakReference(webView));
        }
    }

    /**
     * Does nothing for a null view or for a script that is null or only whitespace. Any exception
     * from the view is printed and swallowed, so callers never see a failure.
     */
    public static void evaluateJavascript(BaseWebView webView, String script) {
        try {
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike configureWebView, this allows file access, enables a database in a private app
     * directory, turns geolocation on, registers the view, calls AnalyticsHelper.showWebView and
     * sets no WebViewClient. The debugging flag is static, so it applies to every WebView in the
     * process.
     */
    @TargetApi(19)
    public static void configureWebViewWithDatabase(Context context, DWebView webView, boolean enableWebContentsDebuggingEnabled) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(enableWebContentsDebuggingEnabled);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // If settings are null, the chrome client and the debugging flag set above stay in place
        // and the view is not registered.
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true); // 将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true); // 设置 WebView 是否使用预览模式加载界面
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);

        /**
         * 设置 WebView 使用缓存的模式。
         * 1、LOAD_DEFAULT，默认的缓存策略，会根据 cache-control 决定是否从网络上取数据。
         * 2、LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者 no-cache，都使用缓存中的数据。
         *    没网的时候，只读取本地的数据。
         * 3、LOAD_NO_CACHE，不使用缓存，只从网络获取数据。
         * 4、LOAD_CACHE_ONLY，不使用网络，只读取本地缓存数据
         */
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);

        // context must be non-null here. getDir with MODE_PRIVATE returns the app-private
        // directory with the decoded name and creates it if missing.
        String databasePath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(databasePath);
        settings.setGeolocationEnabled(true);

        // Registration is what makes this view reachable by setNetworkImageBlocked.
        registerWebView(webView);

        // Mixed-content mode exists only from Lollipop on, so older versions keep their platform
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(webView);

        AnalyticsHelper.showWebView(webView);

        /* 将页面的 user agent 交给设备信息工具缓存 */
        DeviceInfo.setWebUserAgent(settings.getUserAgentString());

        //以下设置可以使h5页面自动播放音视频
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * urlString must be non-null, since startsWith is called on it before anything else. When the
     * URL starts with neither of the two decoded prefixes, the result is always true. The activity
     * launch is attempted only when the URL is not local. When it does start with one of those
     * prefixes, an activity is started only for URLs ending with the decoded suffix. In that case
     * the result is true only if startActivity did not throw.
     */
    public static boolean handleUrlScheme(Context context, String urlString) {
        boolean handled = false;
        if (!urlString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !urlString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (isLocalScheme(urlString)) {
                return true;
            }
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(urlString)));
            } catch (Exception ignored) {
            }
            // True even if startActivity threw, so the caller treats the URL as consumed.
            return true;
        }
        if (urlString.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(urlString)));
                handled = true;
            } catch (Exception ignored) {
            }
        }
        return handled;
    }

    /**
     * 检测 url 是否匹配预设的正则表达式
     *
     * @param urlString url
     * @return true：匹配，false：不匹配
     */
    public static boolean matchesPattern(String urlString) {
        // The pattern is compiled on every call. matches() requires the whole trimmed URL to
        // match, not just a substring.
        String patternString = StringDecoder.decode(new byte[]{}, new byte[]{}).trim();
        Pattern r = Pattern.compile(patternString);
        Matcher m = r.matcher(urlString.trim());
        boolean matches = m.matches();
        return matches;
    }

    /**
     * 对 url 进行编码并加上前缀
     *
     * @param url 原始地址
     * @return 编码后的地址，编码失败时返回 defaultUrl
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            // The whole URL is encoded, including ':' and '/'. For example, with a charset such as
            // UTF-8, "a b/c" becomes "a+b%2Fc". The result is then appended to a decoded prefix.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return defaultUrl;
    }

    /**
     * When url starts with the first decoded prefix, a second decoded string is prepended. A
     * result that fully matches the preset pattern is returned unchanged, and anything else is
     * wrapped by encodeUrl.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (matchesPattern(url)) {
            return url;
        }
        return encodeUrl(url);
    }

    /**
     * This variant turns off file access, database and geolocation, disables over-scroll and does
     * not register the view. Its client hands URL overrides and page-finished events to
     * webViewCallback, which may be null.
     */
    @TargetApi(19)
    public static void configureWebView(DWebView webView, boolean enableWebContentsDebuggingEnabled, final WebViewCallback webViewCallback) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(enableWebContentsDebuggingEnabled);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        if (settings == null) {
            // Returning here leaves the view without the WebViewClient set at the end of this
            // method.
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不允许通过 file url 加载的 JavaScript 访问其他本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        // 不允许通过 file url 加载的 JavaScript 访问任意来源的内容
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true); // 将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true); // 设置 WebView 是否使用预览模式加载界面
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);

        /**
         * 设置 WebView 使用缓存的模式。
         * 1、LOAD_DEFAULT，默认的缓存策略，会根据 cache-control 决定是否从网络上取数据。
         * 2、LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者 no-cache，都使用缓存中的数据。
         *    没网的时候，只读取本地的数据。
         * 3、LOAD_NO_CACHE，不使用缓存，只从网络获取数据。
         * 4、LOAD_CACHE_ONLY，不使用网络，只读取本地缓存数据
         */
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        removeJsInterfaces(webView);

        /* 将页面的 user agent 交给设备信息工具缓存 */
        DeviceInfo.setWebUserAgent(settings.getUserAgentString());

        //以下设置可以使h5页面自动播放音视频
        settings.setMediaPlaybackRequiresUserGesture(false);

        // A true from the callback stops the WebView from loading the URL. Otherwise the default
        // client behavior applies. The page-finished callback runs before the superclass handler.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (webViewCallback != null && webViewCallback.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webViewCallback != null) {
                    webViewCallback.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }
        });
    }

    // 在 API 17 以下移除部分 JavaScript 接口
    public static void removeJsInterfaces(WebView webView) {
        // Null-safe. On API 17 and above nothing is removed, because the check is strictly below
        // JELLY_BEAN_MR1.
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null gives false. Otherwise the result is true if either decoded substring appears anywhere
     * in the URL.
     */
    public static boolean containsMarker(String urlString) {
        return urlString != null && (
                urlString.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || urlString.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * The view is detached from its parent before destroy. The cast assumes the parent is a
     * ViewGroup. A destroyed view that was registered stays in webViews until its reference is
     * cleared and a later walk prunes it.
     */
    public static void removeAllViewsInWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parentView = (ViewGroup) webView.getParent();
                if (parentView != null) {
                    parentView.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    // ------------------------------------------------------------------------
    //                  以下函数用于约定与 JS 脚本的调用协议
    // ------------------------------------------------------------------------

    public static void runPresetScript(DWebView webView) {
        // All four script senders pass a fixed decoded script to executeJs, so its prefix and
        // API-level branch apply to each.
        executeJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void runAltPresetScript(DWebView webView) {
        executeJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void runExtraPresetScript(DWebView webView) {
        executeJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Chooses between two decoded scripts based on enabled.
     */
    public static void runToggleScript(DWebView webView, boolean enabled) {
        executeJs(webView,
                enabled
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Implemented by callers of configureWebView. Returning true from shouldOverrideUrl means the
     * host has handled the URL and the WebView will not load it.
     */
    public interface WebViewCallback {
        boolean shouldOverrideUrl(WebView webView, String resourceUrl);

        void onPageFinished2(WebView webView, String resourceUrl);
    }


    /**
     * Builds a JSON body with two decoded keys set to 0 and a third key holding params. With
     * org.json, a null params removes that key instead of storing null. If a put throws, the
     * partly built object is still posted. webView must be non-null.
     */
    public static void deleteWeburlsFromParamsWithEncode(WebView webView, String url, JSONObject params) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON text is sent as UTF-8 bytes in a POST to url, and the same URL and body are
        // also passed to the auto-track helper.
        byte[] postData = data.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

}
