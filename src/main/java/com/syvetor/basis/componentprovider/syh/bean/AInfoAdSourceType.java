/*
 * Each constant carries a fixed int code read through getType, e.g. REWARD_VIDEO gives 5 and ERROR
 * gives -1.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 广告来源类型（回传给 H5 的 type 值）
 */
public enum AInfoAdSourceType {
    SPLASH(1), FEED(2), INTERACTION(3), FULL_VIDEO(4), REWARD_VIDEO(5), NOTIFICATION(6), BANNER(7), OTHER(0), ERROR(-1);

    private final int type;

    AInfoAdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
