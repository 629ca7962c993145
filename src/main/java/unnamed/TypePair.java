/*
 * Ties a platform's path to its loader factory class and its ContentLoader class; registerAll
 * builds one for each of four ContentLoader instances and hands it to
 * AdPlatformManager.cacheConfig.
 */
package unnamed;

/**
 * 广告源注册项：广告源的路径、它的加载器工厂与它的平台初始化类
 */
public class TypePair {
    public final String routePath;
    public final Class<? extends AdLoaderFactory5> targetClass;
    public final Class<? extends ContentLoader> sourceClass;

    public TypePair(String routePath, Class<? extends AdLoaderFactory5> targetClass, Class<? extends ContentLoader> sourceClass) {
        this.routePath = routePath;
        this.targetClass = targetClass;
        this.sourceClass = sourceClass;
    }

    /**
     * 注册四个广告网络：广点通、穿山甲、快手、百度
     */
    public static void registerAll() {
        register(new GdtPlatformAdapter(), DelegatingAdLoaderFactory.class);
        register(new TTAdInitializer(), SwitchAdLoaderFactory.class);
        register(new KsAdProvider(), AdLoaderFactory6.class);
        register(new AdSdkInitializer(), BaiduAdLoaderFactory.class);
    }

    private static void register(ContentLoader source, Class<? extends AdLoaderFactory5> factory) {
        // The path comes from the instance's getPath, while the stored class is the instance's
        // runtime class, not the parameter's declared type.
        AdPlatformManager.cacheConfig(new TypePair(source.getPath(), factory, source.getClass()));
    }
}
