/*
 * A plain holder with two public, mutable fields, both null until set.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 请求链当前选中的加载器：主选与兜底
 */
public class AdLoaderPair {
    public AdLoader primaryLoader;
    public AdLoader fallbackLoader;
}
