/*
 * Requests the device OAID through the MSA SDK and reports the outcome to a single OaidListener.
 * If initialisation returns a code other than the two accepted ones, onFailure is called at once;
 * otherwise onSuccess may be called later from the SDK callback.
 */
package com.yao.guang.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 通过移动安全联盟（MSA）SDK 获取 OAID
 */
public class MiitHelper {

    /** SDK 初始化成功，结果会回调 */
    private static final int INIT_OK = 1008610;
    /** 结果稍后通过回调返回 */
    private static final int INIT_RESULT_DELAY = 1008614;

    public interface OaidListener {
        void onSuccess(@NonNull String oaid);

        void onFailure(int code);
    }

    private final OaidListener listener;

    public MiitHelper(OaidListener listener) {
        this.listener = listener;
    }

    public void requestOaid(Context context) {
        int code;
        try {
            // InitSdk registers onSupport as its result callback. Any Throwable, whether an Error
            // or an Exception, becomes code 500, which then reaches onFailure.
            code = MdidSdkHelper.InitSdk(context, true, this::onSupport);
        } catch (Throwable t) {
            code = 500;
        }
        // Only the two accepted codes suppress the failure call. For example, 500 from the catch
        // is reported at once.
        if (code != INIT_OK && code != INIT_RESULT_DELAY) {
            listener.onFailure(code);
        }
    }

    private void onSupport(boolean isSupport, IdSupplier supplier) {
        // If support is false, the supplier is null, or the OAID is null, nothing is reported. In
        // that case the listener may never be called at all.
        if (isSupport && supplier != null && supplier.getOAID() != null) {
            listener.onSuccess(supplier.getOAID());
        }
    }
}
