/*
 * Delivers either a value of type T or a failure described only by a message string.
 */
package unnamed;

/**
 * 异步结果回调
 */
public interface ResultCallback5<T> {
    void onSuccess(T data);

    void onFailure(String msg);
}
