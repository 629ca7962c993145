/*
 * Turns the server's reply to a create-payment request into a started payment. onSuccess casts the
 * reply to JSONObject and passes it to handleResponse. handleResponse reads the order number, an
 * encrypted parameter string and an expiry time, and saves the expiry through
 * PurchaseManager.setVipExpireTime. It then decrypts the parameters and hands them to the pay
 * channel that payType selects. The channel reports back through a WxPayCallback holding this
 * listener, which reads the public fields here to reach the error handler, success callback,
 * manager and pay type.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class PayRequestListener implements ResponseCallbacks.SuccessListener {

    public final Activity activity;
    public final ResultHandler errorHandler;
    public final PurchaseManager purchaseManager;
    public final int payType;
    public final Callback4 callback;

    public PayRequestListener(PurchaseManager purchaseManager, ResultHandler errorHandler, int payType, Callback4 callback, Activity activity) {
        this.purchaseManager = purchaseManager;
        this.errorHandler = errorHandler;
        this.payType = payType;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        long startTime = System.currentTimeMillis();

        handleResponse((JSONObject) obj);

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429170L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(JSONObject responseData) {
        long startTime = System.currentTimeMillis();
        // A null reply is reported as error -1; no expiry is stored and no payment is started.
        if (responseData == null) {
            errorHandler.handle(new ApiErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));

            long endTime = System.currentTimeMillis();
            long threshold = 1711010429170L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        String orderNo = responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String payParams = responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long expireTime = responseData.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));


        // The expiry is saved before decryption, so it stays stored even when decryption or
        // dispatch below fails.
        PurchaseManager.setVipExpireTime(purchaseManager, expireTime);

        try {
            String decryptedParams = CryptoHelper.decrypt(payParams);

            // Type 1 registers through WxApiHandler with the application, and type 2 pays through
            // EventParamsBean with the activity. Any other value starts nothing and reports
            // nothing; startPay maps 0 to 1 before it builds this listener.
            switch (payType) {
                case 1:
                    AdModuleRegistry.get(WxApiHandler.class).register(PurchaseManager.getApplication(purchaseManager), decryptedParams, new WxPayCallback(this, orderNo));
                    break;
                case 2:
                    AdModuleRegistry.get(EventParamsBean.class).pay(activity, decryptedParams, orderNo, new WxPayCallback(this, orderNo));
                    break;
            }
        } catch (Exception e) {
            AdStatLogger.logCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorHandler.handle(new ApiErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429170L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
