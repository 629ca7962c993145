package unnamed;

import android.content.Context;
import android.view.View;

/**
 * 广告视图绑定
 */
public interface AdViewBinder<T> {
    /**
     * 创建广告视图
     * @param context 上下文
     * @return 广告视图
     */
    View createView(Context context);

    /**
     * 绑定数据
     * @param context 上下文
     * @param position 位置
     * @param data 数据
     */
    void bindView(Context context, int position, T data);
}
