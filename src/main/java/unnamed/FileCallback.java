/*
 * Single-method callback that receives one result of type T.
 */
package unnamed;

/**
 * 文件/数据读取完成的回调
 */
public interface FileCallback<T> {
    void onResult(T result);
}
