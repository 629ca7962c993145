package unnamed;

/**
 * 通过 ServiceLocator 获取 AppHost 服务
 */
public abstract class ServiceHolder implements ServiceProvider {

    public AppHost getService() {
        long start = System.currentTimeMillis();
        AppHost appHost = ServiceLocator.get(AppHost.class);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appHost;
    }

}
