/*
 * Holds the parameters of one ad request, created through the nested Builder and then read back
 * through getters. Builder.of takes the placement ID, the chained setters fill the remaining
 * fields, and build copies all seven values into a new instance through the public static setX
 * helpers. Each helper assigns one field of the given instance and returns the value it assigned.
 * After build, prependPlacementId is the one instance method that changes state, though the static
 * helpers stay public and can rewrite any field of any instance.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载配置类
 */
public class AdRequestConfig2 {
    /**
     * Can change after build: prependPlacementId rewrites it in place, and setPlacementId can
     * replace it from anywhere.
     */
    private String placementId;// 广告位ID
    private String posId;// 广告位置ID
    private String adSource;// 广告源
    private AdLoader loader;// 加载器
    private boolean preload;// 预加载标识
    private boolean debugMode;// 调试模式
    private boolean autoLoad;// 自动加载标识

    /**
     * Private, so code outside this class gets instances only through Builder.build, which then
     * fills every field through the static helpers.
     */
    private AdRequestConfig2() {
    }

    /**
     * Returns whatever build or setAutoLoad last stored. It is false when the builder's autoLoad
     * was never called.
     */
    public boolean isAutoLoad() {
        long start = System.currentTimeMillis();
        boolean result = this.autoLoad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False unless debugMode(true) was set on the builder or setDebugMode changed it later.
     */
    public boolean isDebugMode() {
        long start = System.currentTimeMillis();
        boolean result = this.debugMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False unless preload(true) was set on the builder or setPreload changed it later.
     */
    public boolean isPreload() {
        long start = System.currentTimeMillis();
        boolean result = this.preload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same AdLoader reference the builder held, not a copy, so the config and the
     * builder share one loader object.
     */
    public AdLoader getLoader() {
        long start = System.currentTimeMillis();
        AdLoader result = this.loader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null when the builder's adSource was never called.
     */
    public String getAdSource() {
        long start = System.currentTimeMillis();
        String result = this.adSource;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reflects any earlier prependPlacementId calls. After one call with prefix "a_" on "123",
     * this returns "a_123".
     */
    public String getPlacementId() {
        long start = System.currentTimeMillis();
        String result = this.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 在placementId前拼接前缀
     */
    public void prependPlacementId(String prefix) {
        long start = System.currentTimeMillis();
        // Uses Java string concatenation, so a null side becomes the text "null": prefix "x" on a
        // null ID gives "xnull". Calls add up, and two calls with "a_" on "1" give "a_a_1". There
        // is no guard against prefixing twice.
        this.placementId = prefix + this.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null when the builder's posId was never called.
     */
    public String getPosId() {
        long start = System.currentTimeMillis();
        String result = this.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求广告配置参数构建
     */
    public static final class Builder {
        private String placementId;// 广告位ID
        private String posId;// 广告位置ID
        private String adSource;// 广告源
        private AdLoader loader;// 加载器
        private boolean preload;// 预加载标识
        private boolean debugMode;// 调试模式
        private boolean autoLoad;// 自动加载标识

        /**
         * Reachable only through of, so every builder starts with a placement ID, which may be
         * null because nothing checks it.
         */
        private Builder(String placementId) {
            this.placementId = placementId;
        }

        /**
         * Entry point of the builder chain. The argument can later be replaced through
         * placementId.
         */
        public static Builder of(String placementId) {
            long start = System.currentTimeMillis();
            Builder builder = new Builder(placementId);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429793L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * Overrides the ID passed to of. The value held when build runs is the one that is copied.
         */
        public Builder placementId(String placementId) {
            long start = System.currentTimeMillis();
            this.placementId = placementId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429793L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the reference as given. A null here gives a config whose getLoader returns null.
         */
        public Builder loader(AdLoader loader) {
            long start = System.currentTimeMillis();
            this.loader = loader;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429793L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each setter returns this so calls can be chained. An unset boolean stays at Java's
         * default of false.
         */
        public Builder preload(boolean preload) {
            long start = System.currentTimeMillis();
            this.preload = preload;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429793L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Last call wins, because repeated calls simply overwrite the flag.
         */
        public Builder debugMode(boolean debugMode) {
            long start = System.currentTimeMillis();
            this.debugMode = debugMode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429793L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Copied into the config only at build time, so calling it after build does not affect
         * configs already built.
         */
        public Builder autoLoad(boolean autoLoad) {
            long start = System.currentTimeMillis();
            this.autoLoad = autoLoad;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429793L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Nothing checks the argument. Null is kept and later copied as is.
         */
        public Builder posId(String posId) {
            long start = System.currentTimeMillis();
            this.posId = posId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429793L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Nothing checks the argument. Null is kept and later copied as is.
         */
        public Builder adSource(String adSource) {
            long start = System.currentTimeMillis();
            this.adSource = adSource;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429793L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a fresh config from the builder's current values, so one builder can
         * produce several independent configs. The builder ignores the values the static helpers
         * return.
         */
        public AdRequestConfig2 build() {
            long start = System.currentTimeMillis();
            AdRequestConfig2 config = new AdRequestConfig2();
            AdRequestConfig2.setPlacementId(config, this.placementId);
            AdRequestConfig2.setPosId(config, this.posId);
            AdRequestConfig2.setAdSource(config, this.adSource);
            AdRequestConfig2.setLoader(config, this.loader);
            AdRequestConfig2.setPreload(config, this.preload);
            AdRequestConfig2.setDebugMode(config, this.debugMode);
            AdRequestConfig2.setAutoLoad(config, this.autoLoad);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429793L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /**
     * Static with an explicit receiver so the builder can fill the private fields. Because it is
     * public, other code can change a built config too. A null receiver throws
     * NullPointerException.
     */
    public static String setAdSource(AdRequestConfig2 receiver, String value) {
        long start = System.currentTimeMillis();
        receiver.adSource = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns its argument unchanged, so it can be used as an expression. A null receiver throws
     * NullPointerException.
     */
    public static String setPosId(AdRequestConfig2 receiver, String value) {
        long start = System.currentTimeMillis();
        receiver.posId = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same pattern: assigns the receiver's autoLoad and returns the value passed in.
     */
    public static boolean setAutoLoad(AdRequestConfig2 receiver, boolean value) {
        long start = System.currentTimeMillis();
        receiver.autoLoad = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the placement ID outright, unlike prependPlacementId, which keeps the old value
     * behind the prefix.
     */
    public static String setPlacementId(AdRequestConfig2 receiver, String value) {
        long start = System.currentTimeMillis();
        receiver.placementId = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same pattern: assigns the receiver's preload and returns the value passed in.
     */
    public static boolean setPreload(AdRequestConfig2 receiver, boolean value) {
        long start = System.currentTimeMillis();
        receiver.preload = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same pattern: assigns the receiver's debugMode and returns the value passed in.
     */
    public static boolean setDebugMode(AdRequestConfig2 receiver, boolean value) {
        long start = System.currentTimeMillis();
        receiver.debugMode = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Shares the loader reference with the caller. It does not copy the loader.
     */
    public static AdLoader setLoader(AdRequestConfig2 receiver, AdLoader value) {
        long start = System.currentTimeMillis();
        receiver.loader = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
