// Stand-in for the GDT (Tencent Youlianghui) ad SDK: com.qq.e.comm.pi.IBidding (win/loss notices of client bidding).
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);
}
