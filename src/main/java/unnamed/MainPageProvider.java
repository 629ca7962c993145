package unnamed;

/**
 * 主业务提供的主页面
 */
public interface MainPageProvider {
}
