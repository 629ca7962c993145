/*
 * Registers fixed class-to-class mappings in AdModuleRegistry, each keyed by a key class's
 * canonical name and pointing to its paired target class. The entries exist only after
 * registerAllMappings has run, and they are added one by one in the order the calls appear.
 */
package unnamed;

/**
 * 类映射名注册管理
 */
public class ClassNameRegistry {

    private static void registerMapping(Class<?> keyClass, Class<?> targetClass) {
        long __cwtStartTs = System.currentTimeMillis();

        // getCanonicalName returns null for anonymous and local classes, so such a class used as a
        // key would be registered under a null name.
        String canonicalName = keyClass.getCanonicalName();
        targetClass.getCanonicalName();
        AdModuleRegistry.register(canonicalName, targetClass);

        long __cwtCost = System.currentTimeMillis() - __cwtStartTs;
        if (__cwtCost > 1711010429162L) {
            System.out.println(__cwtCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAllMappings() {
        long __cwtStartTs = System.currentTimeMillis();

        // Five pairs are registered. If a key is registered twice, AdModuleRegistry decides the
        // outcome.
        registerMapping(EventParamsBean.class, AlipayPlugin.class);
        registerMapping(InnerBuyConstants.class, BuyTimingProxy.class);
        registerMapping(KeyConstants.class, TimedAppDelegate.class);
        registerMapping(ContextLifecycle.class, CacheCleanTask.class);
        registerMapping(WxApiHandler.class, WechatLoginHandler.class);

        long __cwtCost = System.currentTimeMillis() - __cwtStartTs;
        if (__cwtCost > 1711010429162L) {
            System.out.println(__cwtCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
