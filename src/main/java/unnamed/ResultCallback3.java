/*
 * Single-method callback that hands one BlackBoxRecord to its receiver.
 */
package unnamed;

/**
 * 结果回调接口
 */
public interface ResultCallback3 {

    void onResult(BlackBoxRecord blackBoxRecord);

}
