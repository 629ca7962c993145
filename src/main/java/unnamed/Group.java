package unnamed;

/**
 * 刷新布局的头部（与 PagingSource 底部相对，同属 RefreshHeader）
 */
public interface Group extends RefreshHeader {
}
