package unnamed;

/**
 * 刷新布局
 */
public interface RefreshLayout {
}
