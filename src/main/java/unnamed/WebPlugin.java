package unnamed;

import wendu.dsbridge.DWebView;

/**
 * 注入 H5 页的 JS 接口对象（IWebBusinessService.createWebInterface 提供）
 */
public interface WebPlugin {
    /**
     * Pairs with onDestroy, which receives only the DWebView.
     */
    void onCreate(DWebView view, InjectJSContainer container);

    void onDestroy(DWebView view);
}
