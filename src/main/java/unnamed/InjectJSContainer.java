package unnamed;

/**
 * 承载注入 JS 接口的网页容器
 */
public interface InjectJSContainer {
}
