/*
 * Nests a Params class whose only field, a WebViewListener, is read through getWebViewListener.
 */
package unnamed;

/**
 * 网页缓存配置
 */
public class WebConfig {

    public static class Params {

        private WebViewListener webViewListener;

        public WebViewListener getWebViewListener() {
            return webViewListener;
        }
    }
}
