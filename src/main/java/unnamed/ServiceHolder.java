/*
 * Looks up the SdkConfig2 service from AdModuleRegistry on every call without keeping it, timing
 * the lookup and printing the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

/**
 * 通过 AdModuleRegistry 获取 SdkConfig2 服务
 */
public abstract class ServiceHolder implements AdSdk {

    public SdkConfig2 getService() {
        long start = System.currentTimeMillis();
        SdkConfig2 appHost = AdModuleRegistry.get(SdkConfig2.class);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appHost;
    }

}
