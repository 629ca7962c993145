/*
 * Reports the result of a payment started by PayRequestListener, which creates one for each order
 * it dispatches with pay type 1 or 2. A failure through onResult is logged, turned into an
 * ApiErrorInfo for the listener's error handler, and tracked with its own code. Completion through
 * onComplete gives the listener's success callback a PayResult holding the order number and tracks
 * code 200 with an empty message.
 */
package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy;

public class WxPayCallback implements Callback2 {

    public final PayRequestListener requestListener;
    public final String orderNo;

    public WxPayCallback(PayRequestListener requestListener, String orderNo) {
        this.requestListener = requestListener;
        this.orderNo = orderNo;
    }

    @Override
    public void onResult(int errCode, String errMsg) {
        long startTime = System.currentTimeMillis();

        AdStatLogger.logCode(errCode, errMsg);
        // The error handler is called before the tracking event, so an exception from the handler
        // means no event is posted.
        requestListener.errorHandler.handle(new ApiErrorInfo(errCode, errMsg));
        PurchaseManager.logEvent(requestListener.purchaseManager, orderNo, requestListener.payType, errCode, errMsg);

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429170L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();

        AdStatLogger.logEvent(orderNo);
        final FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
        result.setOrderNo(orderNo);
        requestListener.callback.onSuccess(result);
        // The tracking call runs after the success callback, so an exception thrown by that
        // callback means no event is posted.
        PurchaseManager.logEvent(requestListener.purchaseManager, orderNo, requestListener.payType, 200, "");

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429170L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
