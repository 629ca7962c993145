// Stand-in for the GDT (Tencent Youlianghui) ad SDK: com.qq.e.ads.cfg.MultiProcessFlag.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    public static void setMultiProcess(boolean multi) {
    }
}
