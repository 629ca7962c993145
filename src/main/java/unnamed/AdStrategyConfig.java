/*
 * Holds an ad strategy as plain public fields: flags for preloading and enabling, plus a list of
 * positions. Each position pairs a PositionConfigBean with a type and source ids, and can wrap
 * them into a PositionConfigHolder.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 广告策略配置类
 */
public class AdStrategyConfig
{
    public boolean preload;
    public List<AdPosition> positions;
    public boolean enabled;

    /**
     * 广告位配置内部类
     */
    public static class AdPosition
    {
        public PositionConfigBean config;
        /**
         * createRequest copies this into config, overwriting the type already stored on that bean.
         */
        public int positionType;
        public List<String> sourceIds;

        /**
         * 创建广告请求配置
         *
         * @return PositionConfigHolder 广告位配置
         */
        public PositionConfigHolder createRequest(boolean enable)
        {
            long startTime = System.currentTimeMillis();

            PositionConfigHolder holder;
            try
            {
                holder = new PositionConfigHolder();
                holder.setPositionConfig(config);
                // This changes the shared bean itself, so every holder built from this config sees
                // the latest type; a null config makes this line throw after the holder was
                // already created.
                config.setAdPositionType(positionType);
                holder.enabled = enable;
            }
            finally
            {
                long cost;
                // The finally block only measures elapsed time and prints it when it exceeds the
                // fixed threshold; it neither alters the holder nor swallows an exception.
                if ((cost = System.currentTimeMillis() - startTime) > 1711010429650L)
                {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            return holder;
        }

        @Override
        public String toString()
        {
            long startTime = System.currentTimeMillis();

            String result;
            try
            {
                // Concatenation calls toString on config and sourceIds, and prints "null" when
                // either is unset.
                result = StringDecoder.decode(new byte[]{}, new byte[]{}) + config + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceIds + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            finally
            {
                long cost;
                if ((cost = System.currentTimeMillis() - startTime) > 1711010429650L)
                {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            return result;
        }
    }
}
