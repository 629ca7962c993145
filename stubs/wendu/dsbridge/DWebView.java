// Stand-in for DSBridge-Android (wendu.dsbridge.DWebView): a WebView whose page calls the Java objects added with
// addJavascriptObject through call(method, argJson) (argJson = {"data": arg, "_dscbstub": callbackName}); answers
// go back to the page as javascript, as DSBridge does.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> namespaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Neither constructor enables JavaScript or registers this object through
     * addJavascriptInterface, unlike the DSBridge DWebView, which does both during construction;
     * so in this stub the page cannot reach call until that is done elsewhere.
     */
    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addJavascriptObject(Object object, String namespace) {
        namespaces.put(namespace == null ? "" : namespace, object);
    }

    /**
     * This stub always posts the script to the main looper, even when called on the main thread;
     * DSBridge runs it at once when already on that thread and posts only from other threads.
     */
    public void evaluateJavascript(String script) {
        mainHandler.post(() -> super.evaluateJavascript(script, null));
    }

    /**
     * What the page's dsBridge.call(name, arg[, callback]) reaches: returns {"code":0,"data":ret},
     * or {"code":-1} when the method or its argument is wrong.
     */
    @JavascriptInterface
    public String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            String namespace = "";
            int dot = methodName.lastIndexOf('.');
            if (dot > 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            Object jsb = namespaces.get(namespace);
            if (jsb == null) {
                return ret.toString();
            }
            JSONObject args;
            try {
                args = new JSONObject(argStr);
            } catch (JSONException e) {
                return ret.toString();
            }
            Object arg = args.opt("data");
            String callback = args.optString("_dscbstub", null);
            Method method = find(jsb.getClass(), methodName, true);
            if (method == null && callback == null) {
                method = find(jsb.getClass(), methodName, false);
            }
            if (method == null) {
                return ret.toString();
            }
            Object result;
            if (method.getParameterTypes().length == 2) {
                result = method.invoke(jsb, arg, new CallbackHandler(callback));
            } else {
                result = method.invoke(jsb, arg);
            }
            ret.put("code", 0);
            ret.put("data", result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private static Method find(Class<?> cls, String name, boolean async) {
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)
                    && m.getParameterTypes().length == (async ? 2 : 1)
                    && (!async || m.getParameterTypes()[1] == CompletionHandler.class)) {
                return m;
            }
        }
        return null;
    }

    private class CallbackHandler implements CompletionHandler<Object> {
        private final String callback;

        CallbackHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            answer(retValue, true);
        }

        @Override
        public void complete() {
            answer(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            answer(value, false);
        }

        private void answer(Object value, boolean complete) {
            if (callback == null) {
                return;
            }
            try {
                JSONObject data = new JSONObject();
                data.put("code", 0);
                data.put("data", value);
                String script = callback + "(" + data + ".data);";
                if (complete) {
                    script += ";delete window." + callback;
                }
                evaluateJavascript(script);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
