// Stand-in for Walle's payload reader exception (com.meituan.android.walle, served by no registry): thrown when
// an APK has no APK Signing Block.
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
