package unnamed;

/**
 * 网页容器的页面配置
 */
public class WebPageConfig {
}
