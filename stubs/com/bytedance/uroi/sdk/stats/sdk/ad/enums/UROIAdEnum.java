// Stand-in for the ByteDance UROI statistics SDK: com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle, gdt, baidu, kuaishou, other
    }
}
