package unnamed;

import androidx.annotation.NonNull;

/**
 * 过滤器
 */
public interface ItemFilter {

    /**
     * 是否接受给定对象
     *
     * @param refreshLayout 待判断的对象
     * @return 是否接受
     */
    boolean accept(@NonNull RefreshLayout refreshLayout);

}
