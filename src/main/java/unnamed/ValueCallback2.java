package unnamed;

/**
 * 接收一个结果的抽象回调。
 *
 * @param <T> 结果类型
 */
public abstract class ValueCallback2<T> {

    /**
     * 接收结果。
     *
     * @param t 结果
     */
    public abstract void accept(T t);
}
