/*
 * Contract for a WeChat SDK bridge: register it with a share app ID and listener, then route
 * requests, responses and share results through it.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 插件微信接口类
 */
public interface WxApiHandler extends AppContextHolder {

    /**
     * wx api初始化
     */
    void register(Context context, String shareAppId, Callback2 listener);

    void onResp2(int i, BaseResp baseResp);

    void onReq(WxEventHandler wxEventHandler);

    void sendReq(Context context, int sendType, WxEventHandler wxEventHandler);

    /**
     * wx 分享回调
     */
    void onSendResult(int type, DataRecord dataRecord);
}
