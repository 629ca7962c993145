/*
 * Implements the FunctionInnerBuy purchase service: VIP status lookup, order binding, order
 * queries and starting payments. Each network call goes through one ApiRequestService, and results
 * come back through a Callback4 success callback or a ResultHandler error handler. The constructor
 * restores VIP expiry, last sync time, bound order id and an account key from MMKV into fields.
 * queryVipInfo and verifyAccount answer from those fields when they can; otherwise they ask the
 * server and write the reply back to both the fields and MMKV. Payment replies go to
 * PayRequestListener, which reaches back into this class through static accessors such as
 * setVipExpireTime, getApplication and logEvent.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseManager implements FunctionInnerBuy {
    /**
     * Names of the MMKV store and keys that clearCache and saveVipExpireTime use, computed once
     * when the class loads. The constructor and handleVipResponse build their keys with their own
     * StringDecoder.decode calls instead of these constants.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String vipExpireKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastSyncKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String orderIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passed to ApiRequestService, used for the installed-package check, and handed out through
     * getApplication.
     */
    private Application application;

    /**
     * VIP expiry as restored or last received; any value above 0 makes queryVipInfo answer from
     * memory.
     */
    private long vipExpireTime;
    /**
     * Time of the last completed VIP query, stamped with System.currentTimeMillis in
     * handleVipResponse. queryVipInfo skips the network while DateHelper.isSameDay accepts it
     * against now.
     */
    private long lastSyncTime;
    /**
     * Order number bound to this install. While it is non-empty, verifyAccount compares against it
     * instead of asking the server.
     */
    private String orderId;

    /**
     * Account key restored in the constructor. queryVipInfo drops all cached state when a freshly
     * built key differs from it.
     */
    private String accountKey;

    /**
     * Set only through setUserId and kept in memory. It stays null until then and is sent as is
     * with order-list, payment and installed-app requests.
     */
    private String userId;


    /**
     * Sends every network request in this class; each call receives the success and error
     * listeners that report its result.
     */
    private ApiRequestService repository;

    /**
     * Restores cached state so that the first queryVipInfo or verifyAccount can answer without a
     * request.
     */
    public PurchaseManager(Application application) {
        this.application = application;
        this.repository = new ApiRequestService(application);

        // 恢复缓存
        MMKV mmkv = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Missing entries give an expiry and last sync time of 0 and an empty order id.
        this.vipExpireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        this.lastSyncTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.orderId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The account key has no default here; the TextUtils.isEmpty check in queryVipInfo covers
        // both null and empty.
        this.accountKey = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends one tracking event with order number, pay type, result code and message through
     * SdkConfig2.trackEvent. A JSONException while filling params is only printed, and the event
     * is still sent with the fields put before it.
     */
    private void postEvent(String orderNo, int payType, int code, String message) {
        long startTime = System.currentTimeMillis();

        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderNo);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdModuleRegistry.get(SdkConfig2.class).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to the private postEvent. PayCallback and WxPayCallback use it to track a
     * payment's success as code 200 or its failure code.
     */
    public static void logEvent(PurchaseManager purchaseManager, String orderNo, int payType, int code, String message) {
        long startTime = System.currentTimeMillis();

        purchaseManager.postEvent(orderNo, payType, code, message);

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives PayRequestListener the application, which it passes to WxApiHandler.register for pay
     * type 1.
     */
    public static Application getApplication(PurchaseManager purchaseManager) {
        long startTime = System.currentTimeMillis();

        Application application = purchaseManager.application;

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return application;

    }

    /**
     * Updates lastSyncTime in memory only and returns the value given; handleVipResponse writes it
     * to MMKV itself.
     */
    public static long setLastSyncTime(PurchaseManager purchaseManager, long time) {
        long startTime = System.currentTimeMillis();

        purchaseManager.lastSyncTime = time;

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return time;

    }

    /**
     * Unlike assignVipExpireTime, this persists the expiry and the current account key through
     * saveVipExpireTime. It is called with the expiry from each payment reply.
     */
    public static void setVipExpireTime(PurchaseManager purchaseManager, long time) {
        long startTime = System.currentTimeMillis();

        purchaseManager.saveVipExpireTime(time);

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Memory only; returns the id given. Callers that need the id kept across restarts write MMKV
     * themselves, as handleVipResponse and handleBindResponse do.
     */
    public static String setOrderId(PurchaseManager purchaseManager, String orderId) {
        long startTime = System.currentTimeMillis();

        purchaseManager.orderId = orderId;

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return orderId;

    }

    /**
     * handleVipResponse reads this back when it persists the sync time it has just set.
     */
    public static long getLastSyncTime(PurchaseManager purchaseManager) {
        long startTime = System.currentTimeMillis();

        long time = purchaseManager.lastSyncTime;

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return time;

    }

    /**
     * Removes every entry of the storeName MMKV instance, not only the keys this class writes. The
     * caller resets the in-memory fields.
     */
    private void clearCache() {
        long startTime = System.currentTimeMillis();

        MMKV cache = MmkvUtils.getMmkv(storeName);
        cache.clearAll();

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new key from current device and app values on each call, rather than returning the
     * accountKey field.
     */
    public static String getAccountKey(PurchaseManager purchaseManager) {
        long startTime = System.currentTimeMillis();

        String key = purchaseManager.buildAccountKey();

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return key;

    }

    /**
     * Sets the in-memory expiry and writes it to MMKV together with a freshly built account key;
     * lastSyncTime and orderId are left unchanged.
     */
    private void saveVipExpireTime(long time) {
        long startTime = System.currentTimeMillis();

        vipExpireTime = time;

        MMKV cache = MmkvUtils.getMmkv(storeName);
        cache.encode(vipExpireKey, time);
        cache.encode(userIdKey, buildAccountKey());

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins a device-info field (empty when absent, as optString gives it), the app id and the
     * isInitStarted flag as text. With a field "d7", app id "42" and the flag true, the key is
     * "d742true". A change in any of the three parts, the flag included, makes queryVipInfo treat
     * the account as changed.
     */
    private String buildAccountKey() {
        long startTime = System.currentTimeMillis();

        String prefix = DeviceInfoHelper2.buildDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String key = prefix + AppSdk.getAppId() + AppSdk.getAppConfig().isInitStarted();

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return key;

    }

    /**
     * Memory-only counterpart of setVipExpireTime. handleVipResponse uses it and then writes MMKV
     * with its own keys.
     */
    public static long assignVipExpireTime(PurchaseManager purchaseManager, long time) {
        long startTime = System.currentTimeMillis();

        purchaseManager.vipExpireTime = time;

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return time;

    }

    // 查询vip信息
    @Override
    public void queryVipInfo(Callback4<FunctionInnerBuy.VipInfo> callback) {
        // Answers from cached state when it can and asks the server otherwise. callback.onSuccess
        // is the only outlet, and it is used even when the request fails.
        long startTime = System.currentTimeMillis();
        // 账号信息变化时清除缓存
        if (!TextUtils.isEmpty(accountKey)) {
            // Runs only when a key was restored. On a mismatch with a key built now, MMKV and the
            // cached fields are cleared, which forces the request below.
            if (!buildAccountKey().equals(accountKey)) {
                clearCache();
                vipExpireTime = 0;
                orderId = "";
                lastSyncTime = 0;
            }
        }

        // Any positive expiry is answered from memory; this step does not compare the value with
        // the current time.
        if (vipExpireTime > 0) {
            FunctionInnerBuy.VipInfo vipInfo = new FunctionInnerBuy.VipInfo();
            vipInfo.setExpireTime(vipExpireTime);
            vipInfo.setOrderId(orderId);

            callback.onSuccess(vipInfo);

            long endTime = System.currentTimeMillis();
            long threshold = 1711010429173L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        long lastSyncTime = PurchaseManager.this.lastSyncTime;

        // Reached only with an expiry of 0 or less. If a query has already completed and
        // DateHelper.isSameDay(now, lastSyncTime) is true, the cached expiry and order id are
        // returned without a request.
        if (lastSyncTime > 0 && DateHelper.isSameDay(System.currentTimeMillis(), lastSyncTime)) {
            FunctionInnerBuy.VipInfo vipInfo = new FunctionInnerBuy.VipInfo();
            vipInfo.setExpireTime(vipExpireTime);
            vipInfo.setOrderId(orderId);

            callback.onSuccess(vipInfo);

            long endTime = System.currentTimeMillis();
            long threshold = 1711010429173L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // postEmpty sends the query, and the reply arrives in one of the two listeners below.
        this.repository.postEmpty(new ResponseCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object obj) {
                long startTime = System.currentTimeMillis();
                handleVipResponse((JSONObject) obj);

                long endTime = System.currentTimeMillis();
                long threshold = 1711010429172L;
                long duration = endTime - startTime;
                if (duration > threshold) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Copies the reply into the fields, stamps lastSyncTime with now and writes all four
            // values to MMKV, all before calling callback. That order means a query made from
            // inside the callback already finds the new state. A missing expiry reads as 0 through
            // optLong.
            public void handleVipResponse(JSONObject object) {
                long startTime = System.currentTimeMillis();

                String orderId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                long expireTime = object.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));


                // An order id equal to the string from StringDecoder.decode is reported and stored
                // as empty. verifyAccount then finds no bound order and asks the server.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(orderId)) {
                    orderId = "";
                }

                final FunctionInnerBuy.VipInfo vipInfo = new FunctionInnerBuy.VipInfo();
                vipInfo.setExpireTime(expireTime);
                vipInfo.setOrderId(orderId);

                PurchaseManager.assignVipExpireTime(PurchaseManager.this, expireTime);
                PurchaseManager.setOrderId(PurchaseManager.this, orderId);
                // Stamped even when the expiry is 0; this stamp is what lets the same-day check
                // above skip the next request.
                PurchaseManager.setLastSyncTime(PurchaseManager.this, System.currentTimeMillis());

                MMKV mmkv = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), PurchaseManager.getLastSyncTime(PurchaseManager.this));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), PurchaseManager.getAccountKey(PurchaseManager.this));

                callback.onSuccess(vipInfo);

                long endTime = System.currentTimeMillis();
                long threshold = 1711010429172L;
                long duration = endTime - startTime;
                if (duration > threshold) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, new ResponseCallbacks.ErrorListener() {
            // A failed request is reported as success with expiry 0 and an empty order id. The
            // fields, MMKV and lastSyncTime are left untouched, so the next query sends a new
            // request unless the cache already answers.
            @Override
            public void onError(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();

                FunctionInnerBuy.VipInfo vipInfo = new FunctionInnerBuy.VipInfo();
                vipInfo.setExpireTime(0);
                vipInfo.setOrderId("");

                callback.onSuccess(vipInfo);

                long endTime = System.currentTimeMillis();
                long threshold = 1711010429172L;
                long duration = endTime - startTime;
                if (duration > threshold) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 查询订单列表
    @Override
    public void queryOrderList(String orderNo, Callback4<JSONArray> callback, ResultHandler handler) {
        // Sends orderNo through postOptionalField; orderNo may be null, as queryAllOrders passes
        // it.
        long startTime = System.currentTimeMillis();
        this.repository.postOptionalField(orderNo, object -> {

            long startTime1 = System.currentTimeMillis();

            JSONArray orders = object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONArray gives null when the key is missing or holds something other than an
            // array. In that case handler gets error -1 instead of callback being called.
            if (orders != null) {
                callback.onSuccess(orders);
            } else {
                ApiErrorInfo info = new ApiErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.handle(info);
            }

            long endTime1 = System.currentTimeMillis();
            long threshold1 = 1711010429173L;
            long duration1 = endTime1 - startTime1;
            if (duration1 > threshold1) {
                System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long startTime2 = System.currentTimeMillis();

            // Network failures reach handler after conversion by ApiErrorInfo.fromVolleyError.
            handler.handle(ApiErrorInfo.fromVolleyError(volleyError));

            long endTime2 = System.currentTimeMillis();
            long threshold2 = 1711010429173L;
            long duration2 = endTime2 - startTime2;
            if (duration2 > threshold2) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 验证订单号
    @Override
    public void verifyAccount(String orderNo, Callback4<String> callback, ResultHandler handler) {
        // Binds an order number to this install or checks it against the one already bound.
        // Success goes to callback with a string from StringDecoder.decode. Failures go to
        // handler: -1 for an empty number, 2 for a mismatch or server status 2, 3 for status 3, 0
        // for any other status and 500 for a network error.
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(orderNo)) {
            // An empty or null number is rejected without a request, and callback is not called.
            if (handler != null) {
                ApiErrorInfo err = new ApiErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.handle(err);
            }

            long endTime = System.currentTimeMillis();
            long threshold = 1711010429173L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        String localOrderId = this.orderId;
        // When a number is already bound, no request is sent: the same number succeeds and a
        // different one fails with code 2. With "A1" bound, asking "A1" succeeds and asking "B2"
        // fails.
        if (!TextUtils.isEmpty(localOrderId)) {
            if (localOrderId.equals(orderNo)) {
                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                handler.handle(new ApiErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            long endTime = System.currentTimeMillis();
            long threshold = 1711010429173L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // No local binding exists yet, so the server decides through postWithValue.
        this.repository.postWithValue(orderNo, new ResponseCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object obj) {
                long startTime = System.currentTimeMillis();
                handleBindResponse((JSONObject) obj);

                long endTime = System.currentTimeMillis();
                long threshold = 1711010429172L;
                long duration = endTime - startTime;
                if (duration > threshold) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleBindResponse(JSONObject response) {
                long startTime1 = System.currentTimeMillis();
                // optInt gives 0 when the status is missing, which falls to the default branch
                // with code 0.
                int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (status) {
                    // Status 1 binds the number: memory first, then MMKV so it survives restarts,
                    // then callback. Later calls with this number are answered locally.
                    case 1:
                        PurchaseManager.setOrderId(PurchaseManager.this, orderNo);
                        MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), orderNo);
                        callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        handler.handle(new ApiErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        handler.handle(new ApiErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        handler.handle(new ApiErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }

                long endTime1 = System.currentTimeMillis();
                long threshold1 = 1711010429172L;
                long duration1 = endTime1 - startTime1;
                if (duration1 > threshold1) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        }, new ResponseCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                long startTime1 = System.currentTimeMillis();
                // Network failures use code 500 with the Volley message, which may be null.
                handler.handle(new ApiErrorInfo(500, volleyError.getMessage()));

                long endTime1 = System.currentTimeMillis();
                long threshold1 = 1711010429173L;
                long duration1 = endTime1 - startTime1;
                if (duration1 > threshold1) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置用户ID
    @Override
    public void setUserId(String userId) {
        // Kept in memory only and read when later requests are built. It must be set before
        // startPay, payWithInstalledApp or queryUserOrders for it to be sent with them.
        long startTime = System.currentTimeMillis();
        this.userId = userId;

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取用户ID
    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();

        String id = userId;

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return id;

    }

    // 查询用户全部订单
    @Override
    public void queryUserOrders(Callback4<JSONArray> callback, ResultHandler handler) {
        // Reply handling matches queryOrderList, but the request is keyed by the current userId
        // through postOptionalToken. A JSON array under the expected key goes to callback, and
        // anything else goes to handler as error -1.
        long startTime = System.currentTimeMillis();
        this.repository.postOptionalToken(userId, object -> {

            long startTime1 = System.currentTimeMillis();

            JSONArray orders = object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (orders != null) {
                callback.onSuccess(orders);
            } else {
                ApiErrorInfo err = new ApiErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.handle(err);
            }

            long endTime1 = System.currentTimeMillis();
            long threshold1 = 1711010429173L;
            long duration1 = endTime1 - startTime1;
            if (duration1 > threshold1) {
                System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long startTime2 = System.currentTimeMillis();

            handler.handle(ApiErrorInfo.fromVolleyError(volleyError));

            long endTime2 = System.currentTimeMillis();
            long threshold2 = 1711010429173L;
            long duration2 = endTime2 - startTime2;
            if (duration2 > threshold2) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 发起支付
    @Override
    public void startPay(Activity activity, int payType, FunctionInnerBuy.PayInfo payInfo, Callback4<FunctionInnerBuy.PayResult> callback, ResultHandler handler) {
        // Only pay types 0, 1 and 2 are accepted; any other type is rejected with error -1 before
        // a request is sent.
        long startTime = System.currentTimeMillis();
        if (payType != 0 && payType != 1 && payType != 2) {
            ApiErrorInfo err = new ApiErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.handle(err);

            long endTime = System.currentTimeMillis();
            long threshold = 1711010429173L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // 0 is treated as 1, so PayRequestListener only ever sees 1 or 2. For example, startPay
        // with 0 ends in the WxApiHandler branch.
        if (payType == 0) {
            payType = 1;
        }

        // Sends user, product, amount, pay type and extra data. The reply goes to a
        // PayRequestListener carrying handler, callback, the normalised type and the activity, and
        // that listener starts the payment. A network failure is logged with its code and message,
        // then passed to handler without calling callback.
        this.repository.postWithFullParams(this.userId, payInfo.getProductId(), payInfo.getAmount(), payType, payInfo.getExtra(), new PayRequestListener(this, handler, payType, callback, activity), volleyError -> {
            long startTime2 = System.currentTimeMillis();

            ApiErrorInfo err = ApiErrorInfo.fromVolleyError(volleyError);
            AdStatLogger.logCode(err.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getMessage());
            handler.handle(err);

            long endTime2 = System.currentTimeMillis();
            long threshold2 = 1711010429173L;
            long duration2 = endTime2 - startTime2;
            if (duration2 > threshold2) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 在顶部Activity中发起支付
    @Override
    public void payInTopActivity(FunctionInnerBuy.PayInfo payInfo, Callback4<FunctionInnerBuy.PayResult> callback, ResultHandler handler) {
        // Always uses pay type 1, whose branch in PayRequestListener registers with the
        // application. The top activity fetched here is stored in the listener, but that branch
        // does not use it.
        long startTime = System.currentTimeMillis();
        startPay(ActivityUtils.getTopActivity(), 1, payInfo, callback, handler);

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pays through an installed app. After checking that a package named by StringDecoder.decode
     * is installed, it requests the order with pay type 2, saves the returned expiry, decrypts the
     * returned data and passes it to EventParamsBean.openUrl. callback gets the order number as
     * soon as openUrl returns, and no tracking event is posted on this path.
     */
    @Override
    public void payWithInstalledApp(FunctionInnerBuy.PayInfo payInfo, Callback4<FunctionInnerBuy.PayResult> callback, ResultHandler handler) {
        long startTime = System.currentTimeMillis();
        // Without that package, handler gets error -1 and no request is sent.
        if (!AppUtils3.isPackageInstalled(this.application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ApiErrorInfo err = new ApiErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.handle(err);

            long endTime = System.currentTimeMillis();
            long threshold = 1711010429173L;
            long duration = endTime - startTime;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        this.repository.postWithTypeAndCount(this.userId, payInfo.getProductId(), 2, new ResponseCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object obj) {
                long startTime = System.currentTimeMillis();
                handlePayResponse((JSONObject) obj);

                long endTime = System.currentTimeMillis();
                long threshold = 1711010429171L;
                long duration = endTime - startTime;
                if (duration > threshold) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handlePayResponse(JSONObject response) {
                long startTime1 = System.currentTimeMillis();
                // A null reply gives error -1, and nothing is stored.
                if (response == null) {
                    ApiErrorInfo err = new ApiErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handler.handle(err);

                    long endTime1 = System.currentTimeMillis();
                    long threshold1 = 1711010429171L;
                    long duration1 = endTime1 - startTime1;
                    if (duration1 > threshold1) {
                        System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                String encryptedData = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String order = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                long expirationTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));


                // As in PayRequestListener, the expiry is saved before decryption, so it is kept
                // even when the steps below fail.
                PurchaseManager.setVipExpireTime(PurchaseManager.this, expirationTime);
                try {
                    String order1 = CryptoHelper.decrypt(encryptedData);

                    EventParamsBean params = AdModuleRegistry.get(EventParamsBean.class);
                    params.openUrl(AppSdk.getApplication(), order1);

                    FunctionInnerBuy.PayResult info = new FunctionInnerBuy.PayResult();
                    info.setOrderNo(order);
                    callback.onSuccess(info);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    ApiErrorInfo err = new ApiErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handler.handle(err);
                }

                long endTime1 = System.currentTimeMillis();
                long threshold1 = 1711010429171L;
                long duration1 = endTime1 - startTime1;
                if (duration1 > threshold1) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, volleyError -> {
            long startTime2 = System.currentTimeMillis();

            handler.handle(ApiErrorInfo.fromVolleyError(volleyError));

            long endTime2 = System.currentTimeMillis();
            long threshold2 = 1711010429173L;
            long duration2 = endTime2 - startTime2;
            if (duration2 > threshold2) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 查询订单状态
    @Override
    public void queryOrderStatus(String orderNo, Callback4<FunctionInnerBuy.OrderStatus> callback, ResultHandler handler) {
        // Looks up one order's status through postOptionalBody and maps the whole reply onto
        // FunctionInnerBuy.OrderStatus.
        long startTime = System.currentTimeMillis();
        this.repository.postOptionalBody(orderNo, new ResponseCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object obj) {
                long startTime1 = System.currentTimeMillis();
                handleOrderStatusResponse((JSONObject) obj);

                long endTime = System.currentTimeMillis();
                long threshold = 1711010429171L;
                long duration = endTime - startTime1;
                if (duration > threshold) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleOrderStatusResponse(JSONObject response) {
                long startTime1 = System.currentTimeMillis();
                // The JSONObject is turned back into text so that fastjson can fill OrderStatus
                // fields by name. A null result goes to handler as error -1.
                FunctionInnerBuy.OrderStatus status = JSON.parseObject(response.toString(), FunctionInnerBuy.OrderStatus.class);
                if (status != null) {
                    callback.onSuccess(status);
                } else {
                    ApiErrorInfo err = new ApiErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handler.handle(err);
                }

                long endTime1 = System.currentTimeMillis();
                long threshold1 = 1711010429171L;
                long duration1 = endTime1 - startTime1;
                if (duration1 > threshold1) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, new ResponseCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                long startTime2 = System.currentTimeMillis();
                // Network failures are converted by ApiErrorInfo.fromVolleyError, as in the other
                // queries.
                handler.handle(ApiErrorInfo.fromVolleyError(volleyError));

                long endTime2 = System.currentTimeMillis();
                long threshold2 = 1711010429171L;

                long duration2 = endTime2 - startTime2;
                if (duration2 > threshold2) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 查询所有订单
    @Override
    public void queryAllOrders(Callback4<JSONArray> callback, ResultHandler handler) {
        // Passes a null order number to queryOrderList, so reply parsing and error codes are the
        // same as there.
        long startTime = System.currentTimeMillis();
        queryOrderList(null, callback, handler);

        long endTime = System.currentTimeMillis();
        long threshold = 1711010429173L;
        long duration = endTime - startTime;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
