/*
 * Sends WeChat OpenSDK pay and auth requests and routes their answers. register keeps its listener
 * only after a successful send, until onResp2 gets a response of type 5; every other response, and
 * onSendResult, goes to the WxEventHandler last given by onReq or sendReq. A later sendReq reuses
 * the IWXAPI that register made.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信插件：微信支付与微信授权（WeChat OpenSDK）
 */
public class WechatLoginHandler extends BaseAppComponent implements WxApiHandler {

    /** 微信未安装或版本不支持 */
    public static final int ERR_WX_MISSING = 501;

    private Callback2 payListener;
    private WxEventHandler eventHandler;
    private IWXAPI api;

    /**
     * 用服务端下发的支付参数拉起微信支付
     */
    @Override
    public void register(Context context, String payParams, Callback2 listener) {
        PayReq req = new PayReq();
        try {
            // optString gives an empty string for a missing key, so absent fields reach WeChat
            // empty; only text that is not a JSON object reaches the catch, which reports code 500
            // with the parse message.
            JSONObject json = new JSONObject(payParams);
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
        } catch (JSONException e) {
            listener.onResult(500, e.getMessage());
            return;
        }
        api = WXAPIFactory.createWXAPI(context, req.appId, false);
        // Both an uninstalled WeChat and a refused sendReq report ERR_WX_MISSING, and the listener
        // is then not kept, so no later response reaches it.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            listener.onResult(ERR_WX_MISSING, "WeChat is not available");
            return;
        }
        payListener = listener;
    }

    /**
     * 微信回调页转来的结果
     */
    @Override
    public void onResp2(int type, BaseResp baseResp) {
        Pair<Integer, String> result = WxPayHelper.parseResponse(baseResp);
        if (payListener != null && baseResp.getType() == 5) {
            // The parsed first value picks the branch, but the failure path passes
            // baseResp.errCode with the parsed message; the listener is dropped after this one
            // answer.
            if (result.first == 0) {
                payListener.onComplete();
            } else {
                payListener.onResult(baseResp.errCode, result.second);
            }
            payListener = null;
            return;
        }
        if (eventHandler != null) {
            eventHandler.onResp(baseResp);
        }
    }

    @Override
    public void onReq(WxEventHandler wxEventHandler) {
        eventHandler = wxEventHandler;
    }

    /**
     * 发起微信授权登录；微信不可用时直接回调失败
     */
    @Override
    public void sendReq(Context context, int sendType, WxEventHandler wxEventHandler) {
        eventHandler = wxEventHandler;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, null, false);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The login type travels as the request's state string; sendType 2 becomes "2".
        req.state = String.valueOf(sendType);
        // When WeChat cannot take the request, an ERR_UNSUPPORT response is built here and handed
        // straight to the handler, the same path a real answer takes.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_UNSUPPORT;
            wxEventHandler.onResp(resp);
        }
    }

    @Override
    public void onSendResult(int type, DataRecord dataRecord) {
        if (eventHandler != null) {
            eventHandler.onAuthFinished(dataRecord);
        }
    }
}
