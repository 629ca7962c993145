package unnamed;

/**
 * 刷新头部
 */
public interface RefreshHeader {
}
