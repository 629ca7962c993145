/*
 * Contract a hosting screen offers to web page code: its Activity and feed ad container, page
 * identifiers, container size, WebView title and screen location, reload and close, action buttons
 * from JSON, loading page and dialog control, pull-to-refresh, and switches for resume/pause
 * forwarding, reload after login, ad SDK statistic upload and back-press handling.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONObject;

public interface WebPageHost {

    FeedAdContainerView getFeedAdContainer();

    Activity getActivity();

    void reload();

    String getContainerSize();

    String getPathId();

    String getPushArriveId();

    void setActionButtons(String json);

    // 设置是否导航栏悬浮在H5上
    void updateCoveredActionBar(JSONObject params);

    int[] getWebViewLocationOnScreen();

    String getWebviewTitle();

    // 是否启用在onResume和onPause调用webview方法
    void enableOnResumeOnPause(boolean enable);

    // 是否启用登录后重新加载webview
    void enableReloadWhenLogin(boolean enable);

    void enableUploadAdSdkStatistic(boolean enable);

    void updateTipStatus(int status);

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void enableOnBackPressed(boolean enable);

    void onRefreshComplete();

    void pullToRefresh();

    void enablePullToRefresh(boolean enable);

    void close();
}
