/*
 * Static entry point for WeChat SDK responses; the method body is empty.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信回调响应处理
 */
public final class WxResponseHandler {

    public static void handleResponse(WxEventHandler wxEventHandler, BaseResp response) {
    }
}
