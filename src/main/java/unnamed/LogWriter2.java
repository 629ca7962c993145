package unnamed;

/**
 * 上拉加载监听
 */
public interface LogWriter2 {
}
