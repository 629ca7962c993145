package unnamed;

/**
 * 刷新底部
 */
public interface RefreshFooter {
}
