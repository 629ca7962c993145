package unnamed;

/**
 * 通用回调接口
 * @param <T> 回调数据类型
 */
public interface Callback4<T> {
    void onSuccess(T result);
}
