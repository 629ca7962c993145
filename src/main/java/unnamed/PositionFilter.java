/*
 * Predicate that returns true when a position config item is accepted.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public interface PositionFilter {
    boolean matches(PositionConfigBean.PositionConfigItem positionConfigItem);
}
