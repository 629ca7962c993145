/*
 * Static helpers for Android WebViews. initWebView applies one fixed settings profile and
 * registers the view through addWebView in a shared list of weak references, and
 * setBlockNetworkImage later walks that list to switch network image loading on every live view.
 * The other methods each work on a single view or string: posting a StatusCode on the default
 * EventBus, splicing values into a string at a marker, routing a URL to the WebView or to an
 * external Intent, posting a JSON body, running scripts and tearing a view down. The marker,
 * prefix and key strings all come from StringDecoder.decode at each call site. Each method times
 * itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper2 {
    /**
     * Registry of views touched by setBlockNetworkImage. It is null until the first addWebView
     * call and is only read or changed while holding the WebViewHelper2 class lock. Weak
     * references let the views be garbage collected while still listed, so entries that have
     * cleared are pruned lazily by the two methods that walk the list.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * A null eventData posts nothing. Otherwise the id and data travel together as one StatusCode,
     * so subscribers on the default bus receive both in a single event.
     */
    public static void postEvent(int eventId, String eventData) {
        long startTimeMs = System.currentTimeMillis();
        try {
            if (eventData == null) {
            } else {
                StatusCode statusCode = new StatusCode(eventId, eventData);
                EventBus.getDefault().post(statusCode);
            }
        } finally {
            // This finally block runs on every exit, including returns and exceptions. It prints
            // the duration followed by a decoded suffix only when the duration is above the
            // constant, and the same pattern recurs in each method below.
            long endTimeMs = System.currentTimeMillis();
            if (endTimeMs - startTimeMs > 1711010429861L) {
                System.out.println(String.valueOf(endTimeMs - startTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the same class lock as addWebView, so the list cannot change during the walk.
     */
    public static void setBlockNetworkImage(boolean blockNetworkImage) {
        synchronized (WebViewHelper2.class) {
            long startTimeMs = System.currentTimeMillis();
            try {
                if (webViews != null) {
                    // Dead or null entries are collected here and removed after the loop, because
                    // removing them from webViews while its iterator is active would throw
                    // ConcurrentModificationException.
                    ArrayList<WeakReference<WebView>> temp = new ArrayList<>();
                    Iterator<WeakReference<WebView>> iterator = webViews.iterator();
                    while (iterator.hasNext()) {
                        WeakReference<WebView> webViewWeakReference = iterator.next();
                        if (webViewWeakReference != null) {
                            WebView webView = webViewWeakReference.get();
                            if (webView != null) {
                                WebSettings webSetting = webView.getSettings();
                                if (webSetting != null) {
                                    webSetting.setBlockNetworkImage(blockNetworkImage);
                                }
                            } else {
                                temp.add(webViewWeakReference);
                            }
                        } else {
                            temp.add(webViewWeakReference);
                        }
                    }
                    // After this, webViews holds only references whose views were alive during the
                    // walk. A view can still be collected later, so the next walk may prune it.
                    webViews.removeAll(temp);
                }
            } finally {
                long endTimeMs = System.currentTimeMillis();
                if (endTimeMs - startTimeMs > 1711010429861L) {
                    System.out.println(String.valueOf(endTimeMs - startTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * A null view is ignored. A view that is already listed is not added a second time, so each
     * live view appears at most once.
     */
    public static void addWebView(WebView webView) {
        synchronized (WebViewHelper2.class) {
            long startTimeMs = System.currentTimeMillis();
            try {
                if (webView == null) {
                } else {
                    if (webViews == null) {
                        webViews = new ArrayList<>();
                    }
                    boolean isHave = false;
                    ArrayList<WeakReference<WebView>> temp = new ArrayList<>();
                    Iterator<WeakReference<WebView>> iterator = webViews.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        WeakReference<WebView> webViewWeakReference = iterator.next();
                        if (webViewWeakReference == null) {
                            temp.add(webViewWeakReference);
                        } else if (webViewWeakReference.get() == null) {
                            temp.add(webViewWeakReference);
                        } else if (webViewWeakReference.get() == webView) {
                            // The scan stops at the first match, and in that case the stale
                            // entries collected so far are not removed. Pruning happens only when
                            // the view is new.
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        webViews.removeAll(temp);
                        // New views are appended at the end, after any stale entries met during
                        // the scan have been removed.
                        webViews.add(new WeakReference<>(webView));
                    }
                }
            } finally {
                long endTimeMs = System.currentTimeMillis();
                if (endTimeMs - startTimeMs > 1711010429861L) {
                    System.out.println(String.valueOf(endTimeMs - startTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Applies the settings only when both the view and the context are non-null. A null
     * WebSettings returns early, and the finally block still runs, but the view is then never
     * registered and its interfaces are not removed. isDebug switches remote content debugging on
     * API 19 and above. That switch is process-wide, so it affects every WebView, not only v.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    @TargetApi(19)
    public static void initWebView(Context context, WebView v, boolean isDebug) {
        long startTimeMs = System.currentTimeMillis();
        try {
            if (v == null) {
            } else if (context == null) {
            } else {
                // getDir is called on the application context. The directory it returns, created
                // if it does not exist, is private to the app.
                Context appContext = context.getApplicationContext();
                if (Build.VERSION.SDK_INT >= 19) {
                    WebView.setWebContentsDebuggingEnabled(isDebug);
                }
                v.setWebChromeClient(new WebChromeClient());
                WebSettings webSetting = v.getSettings();
                if (webSetting == null) {
                    return;
                }
                webSetting.setJavaScriptEnabled(true);
                webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
                webSetting.setAppCacheEnabled(true);
                webSetting.setDomStorageEnabled(true);
                webSetting.setUseWideViewPort(true);
                webSetting.setLoadWithOverviewMode(true);
                webSetting.setSupportZoom(true);
                webSetting.setBuiltInZoomControls(true);
                webSetting.setDisplayZoomControls(false);
                webSetting.setAllowFileAccess(true);
                webSetting.setLoadsImagesAutomatically(true);
                webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
                webSetting.setSupportMultipleWindows(false);
                webSetting.setDatabaseEnabled(true);
                String dir = appContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
                webSetting.setDatabasePath(dir);
                webSetting.setGeolocationEnabled(true);
                // A fixed text zoom of 100 keeps page text at 100 percent.
                webSetting.setTextZoom(100);
                webSetting.setAllowUniversalAccessFromFileURLs(false);
                webSetting.setAllowFileAccessFromFileURLs(false);
                // The view is registered only after its settings are applied, so later
                // setBlockNetworkImage calls act on a fully configured view.
                addWebView(v);
                if (Build.VERSION.SDK_INT >= 21) {
                    webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
                removeUnsafeJavascriptInterfaces(v);
            }
        } finally {
            long endTimeMs = System.currentTimeMillis();
            if (endTimeMs - startTimeMs > 1711010429861L) {
                System.out.println(String.valueOf(endTimeMs - startTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Finds the first occurrence of a decoded marker and inserts every non-null filler in order,
     * one character after the marker's start. If the marker sits at index 3, src[0..3] is kept,
     * then the fillers, then src from index 4 on. A null, blank or marker-free src is returned
     * unchanged, as is any src when fillers is null. An empty fillers array rebuilds src
     * unchanged.
     */
    public static String fillPlaceholders(String src, Object... fillers) {
        long startTimeMs = System.currentTimeMillis();
        try {
            if (src == null || TextUtils.isEmpty(src.trim())) {
                return src;
            }
            if (fillers != null) {
                int first = src.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (first == -1) {
                    return src;
                }
                StringBuffer sb = new StringBuffer();
                sb.append(src.substring(0, first + 1));
                Object[] allFillers = fillers;
                int fillerCount = allFillers.length;
                int index = 0;
                // Counts the fillers actually appended, not array positions. For fillers (1, null,
                // 2) the null is skipped, 1 goes in bare, and the separator goes only before 2.
                int isValue = 0;
                while (true) {
                    if (index >= fillerCount) {
                        break;
                    }
                    Object filler = allFillers[index];
                    if (filler != null) {
                        if (filler instanceof String) {
                            // String fillers are wrapped in a decoded prefix and suffix. Other
                            // objects are appended through their toString.
                            filler = StringDecoder.decode(new byte[]{}, new byte[]{}) + filler + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        if (isValue == 0) {
                            sb.append(filler);
                        } else {
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(filler);
                        }
                        isValue++;
                    }
                    index++;
                }
                return sb.append(src.substring(first + 1, src.length())).toString();
            }
            return src;
        } finally {
            long endTimeMs = System.currentTimeMillis();
            if (endTimeMs - startTimeMs > 1711010429861L) {
                System.out.println(String.valueOf(endTimeMs - startTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null url counts as native. Otherwise the result is true when url starts with any of four
     * decoded prefixes.
     */
    private static boolean isNativeUrl(String url) {
        long startTimeMs = System.currentTimeMillis();
        try {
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
        } finally {
            long endTimeMs = System.currentTimeMillis();
            if (endTimeMs - startTimeMs > 1711010429861L) {
                System.out.println(String.valueOf(endTimeMs - startTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Does something only below API 17. There it removes three named JavaScript interfaces from v,
     * and on newer levels v is left untouched.
     */
    public static void removeUnsafeJavascriptInterfaces(WebView v) {
        long startTimeMs = System.currentTimeMillis();
        try {
            if (v != null) {
                if (Build.VERSION.SDK_INT < 17) {
                    v.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    v.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    v.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } finally {
            long endTimeMs = System.currentTimeMillis();
            if (endTimeMs - startTimeMs > 1711010429861L) {
                System.out.println(String.valueOf(endTimeMs - startTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The single-value form of fillPlaceholders, using the same marker and the same insertion
     * point one character after it. A String filler gets the same prefix and suffix wrapping. A
     * null filler, or a src with no marker, leaves src unchanged.
     */
    public static String replacePlaceholder(String src, Object filler) {
        long startTimeMs = System.currentTimeMillis();
        try {
            if (src == null || TextUtils.isEmpty(src.trim())) {
                return src;
            }
            if (filler != null) {
                int first = src.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (first == -1) {
                    return src;
                }
                Object fillerStr = filler;
                if (filler instanceof String) {
                    fillerStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + filler + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                return src.substring(0, first + 1) + fillerStr + src.substring(first + 1, src.length());
            }
            return src;
        } finally {
            long endTimeMs = System.currentTimeMillis();
            if (endTimeMs - startTimeMs > 1711010429861L) {
                System.out.println(String.valueOf(endTimeMs - startTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The view is detached from its parent, then its children are removed, and only then is
     * destroy called. The parent is cast to ViewGroup. The registry entry is left in place and is
     * pruned once its reference clears.
     */
    public static void destroyWebView(WebView webView) {
        long startTimeMs = System.currentTimeMillis();
        try {
            if (webView != null) {
                if (Build.VERSION.SDK_INT >= 15) {
                    ViewGroup vp = (ViewGroup) webView.getParent();
                    if (vp != null) {
                        vp.removeView(webView);
                    }
                }
                webView.removeAllViews();
                webView.destroy();
            }
        } finally {
            long endTimeMs = System.currentTimeMillis();
            if (endTimeMs - startTimeMs > 1711010429861L) {
                System.out.println(String.valueOf(endTimeMs - startTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses DWebView's one-argument evaluateJavascript. A null or whitespace-only script is
     * skipped, and any exception thrown by the call is printed instead of propagating.
     */
    public static void evaluateJs(DWebView v, String js) {
        long startTimeMs = System.currentTimeMillis();
        try {
            if (v == null || js == null) {
            } else if (!TextUtils.isEmpty(js.trim())) {
                v.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTimeMs = System.currentTimeMillis();
            if (endTimeMs - startTimeMs > 1711010429861L) {
                System.out.println(String.valueOf(endTimeMs - startTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * url must be non-null, because startsWith is called on it before isNativeUrl's null check.
     * Returns false for either of two decoded prefixes. For native URLs it returns true without
     * launching anything. Otherwise it starts an activity for a decoded action with the parsed URI
     * and returns true even when the launch throws, for example when no app handles the Intent.
     */
    public static boolean openExternalUrl(Context context, String url) {
        long startTimeMs = System.currentTimeMillis();
        try {
            if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return false;
            }
            if (isNativeUrl(url)) {
                return true;
            }
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
            }
            return true;
        } finally {
            long endTimeMs = System.currentTimeMillis();
            if (endTimeMs - startTimeMs > 1711010429861L) {
                System.out.println(String.valueOf(endTimeMs - startTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The body is a JSON object with two decoded keys set to 0 and a third holding eventJson. A
     * put failure is printed, and the partially built object is still sent. v must be non-null.
     */
    public static void postUrlWithJson(WebView v, String url, JSONObject eventJson) {
        long startTimeMs = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes without a charset encodes with the platform default charset.
        byte[] postData = params.toString().getBytes();
        v.postUrl(url, postData);
        // The same URL and bytes are handed to SensorsDataAutoTrackHelper.postUrl2 after the
        // WebView's own postUrl.
        SensorsDataAutoTrackHelper.postUrl2(v, url, postData);
        // There is no finally here, so if postUrl throws, this timing check is skipped.
        long endTimeMs = System.currentTimeMillis();
        if (endTimeMs - startTimeMs > 1711010429861L) {
            System.out.println(String.valueOf(endTimeMs - startTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a Boolean through callback. False is reported for an empty script. On API 19 and
     * above the result is whether the script's result equals a decoded constant. True is reported
     * when an exception is thrown before evaluation is queued, and also below API 19. An empty js
     * short-circuits only when callback is non-null. With a null callback, execution falls through
     * to the evaluation.
     */
    public static void evaluateJsBoolean(WebView v, String js, final ValueCallback<Boolean> callback) {
        long startTimeMs = System.currentTimeMillis();
        if (TextUtils.isEmpty(js) && callback != null) {
            callback.onReceiveValue(false);
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // replaceAll takes regular expressions, so both decoded patterns are matched as
                // regexes. The stripped script is then substituted twice into a decoded format
                // template.
                String temp = js.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                v.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), temp, temp), value -> {
                    long callbackStartTimeMs = System.currentTimeMillis();
                    try {
                        if (callback != null) {
                            // The result string arrives asynchronously, and the comparison is an
                            // exact string match, so any other value reports false.
                            callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                        }
                    } finally {
                        long callbackEndTimeMs = System.currentTimeMillis();
                        if (callbackEndTimeMs - callbackStartTimeMs > 1711010429861L) {
                            System.out.println(String.valueOf(callbackEndTimeMs - callbackStartTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } catch (Exception e) {
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else if (callback != null) {
            callback.onReceiveValue(true);
        }
        // As in postUrlWithJson, this timing check is not inside a finally block.
        long endTimeMs = System.currentTimeMillis();
        if (endTimeMs - startTimeMs > 1711010429861L) {
            System.out.println(String.valueOf(endTimeMs - startTimeMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
