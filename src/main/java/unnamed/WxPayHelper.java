/*
 * Connects WeChat payment to the app. startPay builds a PayReq from an UpdateInfo and registers a
 * callback in PayCallbackHolder. parseResponse turns a WeChat BaseResp into a result type and
 * text, and postPayResult broadcasts such a result as a BasePluginInfo on the default EventBus.
 * The result types used are 0 for success, 1 for cancelled, 2 for a general error and 3 for every
 * other outcome.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>微信支付工具。</p>
 */
public class WxPayHelper {

    /**
     * <p>发送微信支付回调通知。</p>
     * <br/>
     *
     * @param type 类型。
     * @param data 数据。
     */
    public static void postPayResult(int type, String data) {
        // BasePluginInfo fields carry the result: state holds the type and url holds the text.
        BasePluginInfo info = new BasePluginInfo();
        info.state = type;
        info.url = data;
        EventBus.getDefault().post(info);
    }

    /**
     * <p>解析微信返回信息。</p>
     * <br/>
     *
     * @param resp 返回信息。
     * @return 元组，结果类型和结果值。
     */
    public static Pair<Integer, String> parseResponse(BaseResp resp) {
        // Type 3 is kept for responses of any other type and for error codes without a case of
        // their own.
        int type = 3;
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 只处理微信支付的返回
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    type = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    type = 1;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    type = 2;
                    break;
                default:
                    // An unlisted code uses WeChat's own error text when it is present and
                    // non-empty, otherwise a fixed message; the type stays 3.
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        result = resp.errStr;
                    } else {
                        result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }

        return Pair.create(type, result);
    }

    /**
     * <p>开始微信支付。</p>
     * <br/>
     *
     * @param activity 界面。
     * @param pay      微信的支付参数。
     * @param callback 结果回调。
     */
    public static void startPay(Activity activity, UpdateInfo pay, PayCallback callback) {
        // UpdateInfo fields carry the payment parameters: downloadUrl holds the app id, used both
        // to create the API and in the request, and each other field is copied into the PayReq
        // field assigned below.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, pay.downloadUrl, false);
        // The callback is stored before the support check so both failure branches can read it
        // back from the holder. It must be non-null, since those branches call onResult on it
        // without a check.
        PayCallbackHolder.getInstance().setCallback(callback);
        // When the installed WeChat reports a lower supported API level, no request is sent.
        if (api.getWXAppSupportAPI() >= 0x22000001) {

            PayReq payReq = new PayReq();
            payReq.appId = pay.downloadUrl;
            payReq.partnerId = pay.packageName;
            payReq.prepayId = pay.appId;
            payReq.packageValue = pay.versionName;
            payReq.nonceStr = pay.description;
            payReq.timeStamp = pay.md5;
            payReq.sign = pay.fileName;
            // If sendReq returns false the request was not handed off, so the callback gets type 3
            // at once and is then cleared.
            if (!api.sendReq(payReq)) {
                PayCallbackHolder.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                PayCallbackHolder.getInstance().setCallback(null);
            }
        } else {
            // The caller gets a type 3 result and the user also sees a toast. The callback is
            // cleared so it cannot be called again for this attempt.
            PayCallbackHolder.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayCallbackHolder.getInstance().setCallback(null);
            ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
