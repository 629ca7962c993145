// Stand-in for the GDT (Tencent Youlianghui) ad SDK: com.qq.e.comm.pi.AdData.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
