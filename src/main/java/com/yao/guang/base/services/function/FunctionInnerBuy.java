/*
 * Declares the in-app purchase service: VIP lookup, order queries and checks, the user id, and
 * payment. Every result comes back through a Callback4, and most calls also take a ResultHandler.
 * The nested classes carry the data: PayInfo is the payment input, and VipInfo, PayResult and
 * OrderStatus hold results.
 */
package com.yao.guang.base.services.function;

import android.app.Activity;

import androidx.annotation.StringDef;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.Callback4;
import unnamed.ResultHandler;

/**
 * 应用内购买（VIP）服务
 */
public interface FunctionInnerBuy {

    /** 商品类型 */
    @StringDef
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /** 查询 VIP 信息（当天已同步过则用缓存） */
    void queryVipInfo(Callback4<VipInfo> callback);

    /**
     * Takes an order string and returns the matching orders as a raw JSONArray, not as typed
     * objects.
     */
    void queryOrderList(@CommodityType String orderNo, Callback4<JSONArray> callback, ResultHandler handler);

    /** 校验并绑定订单号 */
    void verifyAccount(String orderNo, Callback4<String> callback, ResultHandler handler);

    /**
     * Pairs with getUserId; the implementation keeps the id that the other calls use.
     */
    void setUserId(String userId);

    String getUserId();

    /**
     * Like queryAllOrders, this returns raw JSON; the two differ only in name here.
     */
    void queryUserOrders(Callback4<JSONArray> callback, ResultHandler handler);

    /** @param payType 0/1 微信，2 支付宝 */
    void startPay(Activity activity, int payType, PayInfo payInfo, Callback4<PayResult> callback, ResultHandler handler);

    /**
     * Unlike startPay, this takes no Activity and no pay type.
     */
    void payInTopActivity(PayInfo payInfo, Callback4<PayResult> callback, ResultHandler handler);

    /**
     * Takes only the payment data, the callback and the handler; no Activity or pay type is
     * passed.
     */
    void payWithInstalledApp(PayInfo payInfo, Callback4<PayResult> callback, ResultHandler handler);

    void queryOrderStatus(String orderNo, Callback4<OrderStatus> callback, ResultHandler handler);

    void queryAllOrders(Callback4<JSONArray> callback, ResultHandler handler);

    /**
     * The fields are set through setters; the unit of expireTime is not fixed here.
     */
    class VipInfo {
        private long expireTime;
        private String orderId;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * Immutable: all three fields are set once in the constructor and have no setters.
     */
    class PayInfo {
        private String productId;
        private int amount;
        private String extra;

        public PayInfo(String productId, int amount, String extra) {
            this.productId = productId;
            this.amount = amount;
            this.extra = extra;
        }

        public String getProductId() {
            return productId;
        }

        public int getAmount() {
            return amount;
        }

        public String getExtra() {
            return extra;
        }
    }

    /**
     * Carries only the order number of a finished payment.
     */
    class PayResult {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }

    /** 订单状态（服务端 JSON） */
    class OrderStatus {
        /**
         * Public fields, filled straight from the server JSON; the meaning of the status values is
         * not defined here.
         */
        public String orderNo;
        public int status;
    }
}
