package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

//耗时打印点
public final class BuyTimingProxy extends BaseAppComponent implements InnerBuyConstants {
    private PurchaseManager innerBuy;//真实实现，在 setApplication 中延迟创建

    @Override
    public void fetchConfig(Callback4<FunctionInnerBuy.BuyConfig> resultCallback) {
        long time = System.currentTimeMillis();
        innerBuy.fetchConfig(resultCallback);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodities(@FunctionInnerBuy.CommodityType String type, Callback4<JSONArray> resultCallback, ResultHandler resultHandler) {
        long time = System.currentTimeMillis();
        innerBuy.queryCommodities(type, resultCallback, resultHandler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestOrderToken(String s, Callback4<String> tokenCallback, ResultHandler tokenHandler) {
        long time = System.currentTimeMillis();
        innerBuy.requestOrderToken(s, tokenCallback, tokenHandler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindUserId(String userId) {
        long time = System.currentTimeMillis();
        innerBuy.bindUserId(userId);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long time = System.currentTimeMillis();
        String userId = innerBuy.getUserId();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void queryPurchases(Callback4<JSONArray> purchasesCallback, ResultHandler purchasesHandler) {
        long time = System.currentTimeMillis();
        innerBuy.queryPurchases(purchasesCallback, purchasesHandler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(Activity activity, int requestId, FunctionInnerBuy.BuyRequest param, Callback4<FunctionInnerBuy.BuyResult> result, ResultHandler handler) {
        long time = System.currentTimeMillis();
        innerBuy.startPurchase(activity, requestId, param, result, handler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryProductDetail(FunctionInnerBuy.BuyRequest param, Callback4<FunctionInnerBuy.BuyResult> result, ResultHandler handler) {
        long time = System.currentTimeMillis();
        innerBuy.queryProductDetail(param, result, handler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application mApplication) {
        long time = System.currentTimeMillis();
        super.setApplication(mApplication);
        innerBuy = new PurchaseManager(mApplication);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payOrder(FunctionInnerBuy.BuyRequest request, Callback4<FunctionInnerBuy.BuyResult> result, ResultHandler resultHandler) {
        long time = System.currentTimeMillis();
        innerBuy.payOrder(request, result, resultHandler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, Callback4<FunctionInnerBuy.OrderStatus> resultCallback, ResultHandler resultHandler) {
        long time = System.currentTimeMillis();
        innerBuy.queryOrderStatus(orderId, resultCallback, resultHandler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryHistory(Callback4<JSONArray> resultCallback, ResultHandler resultHandler) {
        long time = System.currentTimeMillis();
        innerBuy.queryHistory(resultCallback, resultHandler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
