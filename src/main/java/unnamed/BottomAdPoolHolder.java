/*
 * Wraps one bottom ad pool configuration item and hands it back unchanged; since the field is
 * final, a holder keeps the same item for its whole life.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 底部广告池持有者，封装单条 {@link BottomAdPoolConfig.BottomAdPoolConfigItem} 配置项供外部读取。
 */
public class BottomAdPoolHolder {

    /** 底部广告池配置条目 */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem configItem;

    /**
     * The item is stored as given; null is accepted and later returned as null.
     */
    public BottomAdPoolHolder(BottomAdPoolConfig.BottomAdPoolConfigItem configItem) {
        this.configItem = configItem;
    }

    /**
     * 获取持有的底部广告池配置条目。
     *
     * @return {@link BottomAdPoolConfig.BottomAdPoolConfigItem} 实例
     */
    public BottomAdPoolConfig.BottomAdPoolConfigItem getConfigItem() {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem item = this.configItem;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }
}
