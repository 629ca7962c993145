package unnamed;

/**
 * 观察一次广告请求的对象
 */
public interface RequestObserver {
}
