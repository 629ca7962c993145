package unnamed;

/**
 * 广告数据 bean 的基类
 */
public class BaseAdInfo {
}
