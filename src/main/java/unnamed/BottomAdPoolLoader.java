/*
 * Parses a stored JSON string into a BottomAdPoolConfig with FastJSON, passes it to the caller's
 * callback, and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolLoader {
    
    /**
     * Decoded once per instance, so each loadConfig call reparses the same string.
     */
    private final String configJson = StringDecoder.decode(new byte[]{},
            new byte[]{}); // JSON配置

    /**
     * 加载配置回调
     */
    public void loadConfig(final ResultCallback5<BottomAdPoolConfig> callback) {
        // Taken before parsing, so the measured time covers both parsing and the callback.
        final long uniqueId = System.currentTimeMillis();
        // 使用 FastJSON 解析配置
        final BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // 回调给外部
        if (callback != null) {
            // Runs synchronously on the caller's thread; a null callback still pays the parse
            // cost.
            callback.onSuccess(config);
        }
        // 记录耗时
        final long cost = System.currentTimeMillis() - uniqueId;
        // Elapsed milliseconds must exceed this constant before anything is printed.
        if (cost > 1711010429787L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
