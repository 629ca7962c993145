package unnamed;

/**
 * 通用回调接口
 */
public interface ResultCallback7 {

    /**
     * 结果回调
     *
     * @param success 是否成功
     * @param message 消息
     */
    void onResult(boolean success, String message);
}
