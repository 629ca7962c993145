/*
 * Sends three POST requests for the automatic strategy: two parse protobuf replies through
 * ProtoRequest, and one takes a JSON reply through ApiRequest. Each URL is a StringDecoder.decode
 * result passed through BaseNetworkHelper's encryptPayload. Each reply or error goes straight to
 * the caller's listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 自动（价格分层）策略的服务端请求：策略目录、JSON 形式、策略文件地址
 */
public class HttpStrategyClient extends BaseNetworkHelper {

    public HttpStrategyClient(Context context) {
        super(context);
    }

    @Override // unnamed.BaseNetworkHelper
    public String getAppId() {
        // The id is produced by StringDecoder.decode on every call, not kept in a field.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void fetchCatalog(ResponseCallbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> listener, ResponseCallbacks.ErrorListener errorListener) {
        String url = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The reply type's default instance is given to ProtoRequest.builder along with the
        // context; fetchFile follows the same pattern with its own type.
        ProtoRequest.builder(appContext, AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()).url(url).method(Request.Method.POST).success(listener).fail(errorListener).build().execute();
    }

    public void fetchJson(ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        String url = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sends an empty JSON object as the body.
        ApiRequest.createBuilder(appContext).url(url).jsonParams(new JSONObject()).success(listener).fail(errorListener).method(Request.Method.POST).build().execute();
    }

    public void fetchFile(ResponseCallbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener, ResponseCallbacks.ErrorListener errorListener) {
        String url = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ProtoRequest.builder(appContext, AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()).url(url).method(Request.Method.POST).success(listener).fail(errorListener).build().execute();
    }
}
