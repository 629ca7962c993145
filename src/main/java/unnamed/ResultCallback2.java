package unnamed;

/**
 * 通用的回调类
 */
public interface ResultCallback2 {
    /**
     * 请求结果回调
     */
    void onResult(boolean isSuccess, String originJson);
}
