/*
 * Wraps a PurchaseManager and forwards each purchase, order, VIP and user-id call to it with the
 * same arguments, timing every call with System.currentTimeMillis. Each method takes a start time,
 * calls the delegate, computes the elapsed milliseconds and prints that count followed by a
 * decoded string when it exceeds a fixed threshold. The delegate exists only after setApplication
 * has run, so that call must come first; before it innerBuy is null and each forwarding method
 * throws NullPointerException. Callbacks and handlers pass straight through untouched, and
 * getUserId returns the delegate's value after the timing check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

//耗时打印点
public final class BuyTimingProxy extends BaseAppComponent implements InnerBuyConstants {
    /**
     * Each call to setApplication replaces this with a new PurchaseManager built from the given
     * Application, dropping the previous instance.
     */
    private PurchaseManager innerBuy;//真实实现，在 setApplication 中延迟创建

    @Override
    public void queryVipInfo(Callback4<FunctionInnerBuy.VipInfo> resultCallback) {
        // Wall-clock start time; System.currentTimeMillis follows the device clock, so a clock
        // change during the call can make cost negative or inflated.
        long time = System.currentTimeMillis();
        innerBuy.queryVipInfo(resultCallback);
        // cost covers only the time until the delegate call returns; anything the delegate reports
        // later through resultCallback is outside this span.
        long cost = System.currentTimeMillis() - time;
        // The message goes to standard output only when cost exceeds this fixed millisecond
        // threshold; every method in this class repeats the same check with the same constant.
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderList(@FunctionInnerBuy.CommodityType String type, Callback4<JSONArray> resultCallback, ResultHandler resultHandler) {
        long time = System.currentTimeMillis();
        innerBuy.queryOrderList(type, resultCallback, resultHandler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyAccount(String s, Callback4<String> tokenCallback, ResultHandler tokenHandler) {
        long time = System.currentTimeMillis();
        innerBuy.verifyAccount(s, tokenCallback, tokenHandler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String userId) {
        long time = System.currentTimeMillis();
        innerBuy.setUserId(userId);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long time = System.currentTimeMillis();
        // The value is captured before the timing check so it can still be returned after the
        // optional print.
        String userId = innerBuy.getUserId();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void queryUserOrders(Callback4<JSONArray> purchasesCallback, ResultHandler purchasesHandler) {
        long time = System.currentTimeMillis();
        innerBuy.queryUserOrders(purchasesCallback, purchasesHandler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPay(Activity activity, int requestId, FunctionInnerBuy.PayInfo param, Callback4<FunctionInnerBuy.PayResult> result, ResultHandler handler) {
        long time = System.currentTimeMillis();
        innerBuy.startPay(activity, requestId, param, result, handler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payInTopActivity(FunctionInnerBuy.PayInfo param, Callback4<FunctionInnerBuy.PayResult> result, ResultHandler handler) {
        long time = System.currentTimeMillis();
        innerBuy.payInTopActivity(param, result, handler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application mApplication) {
        long time = System.currentTimeMillis();
        // The base implementation runs first, then a fresh PurchaseManager is built from the same
        // Application; the measured cost covers both steps.
        super.setApplication(mApplication);
        innerBuy = new PurchaseManager(mApplication);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payWithInstalledApp(FunctionInnerBuy.PayInfo request, Callback4<FunctionInnerBuy.PayResult> result, ResultHandler resultHandler) {
        long time = System.currentTimeMillis();
        innerBuy.payWithInstalledApp(request, result, resultHandler);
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
    public void queryAllOrders(Callback4<JSONArray> resultCallback, ResultHandler resultHandler) {
        long time = System.currentTimeMillis();
        innerBuy.queryAllOrders(resultCallback, resultHandler);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1711010429161L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
