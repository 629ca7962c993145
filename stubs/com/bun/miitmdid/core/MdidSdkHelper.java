// Stand-in for the MSA mdid SDK (com.bun.miitmdid.core.MdidSdkHelper, native code, not served).
// The device has no OAID service: the listener hears "not supported" with no supplier.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {

    public interface IIdentifierListener {
        void OnSupport(boolean isSupport, IdSupplier supplier);
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return 1008612;
    }
}
