/*
 * Builds ad platform objects from entries in AdPlatformManager's registry, where each TypePair
 * entry carries a source class and a target class. getContent and createLoader construct the
 * source class by reflection as a ContentLoader. createAdLoader takes a ContentLoader's path,
 * finds the same entry, constructs its target class as an AdLoaderFactory5 and lets that factory
 * build the AdLoader. Lookup and construction failures end in null rather than an exception, so
 * callers must null-check every result.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告装载工厂
 */
public class AdLoaderFactory3 {

    /**
     * Builds clazz through its no-argument constructor and makes a new instance on each call. A
     * null class, a failed construction and a class that is not an AdLoaderFactory5 all yield
     * null, because the ClassCastException is also caught.
     */
    private static AdLoaderFactory5 createFactory(Class<?> clazz) {
        long __cwtStartTs = System.currentTimeMillis();

        if (clazz == null) {
            AdLoaderFactory5 result = null;
            long __cwtCost = System.currentTimeMillis() - __cwtStartTs;
            // The elapsed milliseconds are printed only when they exceed this fixed constant, and
            // each return path repeats the same check.
            if (__cwtCost > 1711010429761L) {
                System.out.println(__cwtCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            try {
                AdLoaderFactory5 result = (AdLoaderFactory5) clazz.newInstance();
                long __cwtCost = System.currentTimeMillis() - __cwtStartTs;
                if (__cwtCost > 1711010429761L) {
                    System.out.println(__cwtCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                long __cwtCost = System.currentTimeMillis() - __cwtStartTs;
                if (__cwtCost > 1711010429761L) {
                    System.out.println(__cwtCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
    }

    /**
     * Uses the same reflective construction as createFactory, but for ContentLoader, and logs the
     * new instance's path only when construction succeeds.
     */
    private static ContentLoader createContent(Class<?> clazz) {
        long __cwtStartTs = System.currentTimeMillis();

        ContentLoader result;
        if (clazz != null) {
            try {
                result = (ContentLoader) clazz.newInstance();
            } catch (Exception e) {
                result = null;
            }
        } else {
            result = null;
        }

        // The conditional expression reduces to result != null, so a failed construction is
        // returned as null without a log line.
        if ((result == null ? null : result) != null) {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        }

        long __cwtCost = System.currentTimeMillis() - __cwtStartTs;
        if (__cwtCost > 1711010429761L) {
            System.out.println(__cwtCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 按注册表创建广告源的平台对象 */
    public static ContentLoader createLoader(String sourceName) {
        // Unlike getContent, this path neither logs nor times itself. It returns null both for an
        // unregistered name and for an entry without a source class.
        TypePair pair = AdPlatformManager.getConfig(sourceName);
        if (pair == null || pair.sourceClass == null) {
            return null;
        }
        try {
            // Any construction error is swallowed and reported as null.
            return pair.sourceClass.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public static AdLoader createAdLoader(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 listener, AdRequestState requestState, String tagName) {
        long __cwtStartTs = System.currentTimeMillis();

        // The tag is used only by the warning below.
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tagName + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null contentLoader maps to the empty path, which then goes through the same registry
        // lookup as any other name.
        String sourceClassName = contentLoader != null ? contentLoader.getPath() : "";

        TypePair paramsBean = AdPlatformManager.getConfig(sourceClassName);
        // The factory comes from the entry's target class, not its source class; when there is no
        // entry, nothing is constructed.
        AdLoaderFactory5 factory = paramsBean != null ? createFactory(paramsBean.targetClass) : null;

        if ((factory == null ? null : factory) != null) {
            // All six arguments are passed through unchanged, so the factory alone decides how the
            // AdLoader is built, and whatever it returns, including null, goes back to the caller.
            AdLoader result = factory.loadAd(context, contentLoader, positionConfigItem, listener, requestState, tagName);

            long __cwtCost = System.currentTimeMillis() - __cwtStartTs;
            if (__cwtCost > 1711010429761L) {
                System.out.println(__cwtCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Reached when the path has no entry or its target class could not be constructed as a
        // factory; the warning names the path and the caller gets null.
        LogUtil.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceClassName + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long __cwtCost = System.currentTimeMillis() - __cwtStartTs;
        if (__cwtCost > 1711010429761L) {
            System.out.println(__cwtCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up the entry by name and hands its source class to createContent. An entry that exists
     * but has a null or unconstructible source class still yields null.
     */
    public static ContentLoader getContent(String sourceClassName) {
        long __cwtStartTs = System.currentTimeMillis();

        TypePair paramsBean = AdPlatformManager.getConfig(sourceClassName);

        if ((paramsBean == null ? null : paramsBean) != null) {
            ContentLoader result = createContent(paramsBean.sourceClass);

            long __cwtCost = System.currentTimeMillis() - __cwtStartTs;
            if (__cwtCost > 1711010429761L) {
                System.out.println(__cwtCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long __cwtCost = System.currentTimeMillis() - __cwtStartTs;
        if (__cwtCost > 1711010429761L) {
            System.out.println(__cwtCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
