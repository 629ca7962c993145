/*
 * A ContentLoader whose path is the platform name it was built with and whose fetch ignores its
 * arguments and does nothing.
 */
package unnamed;

import android.content.Context;

/**
 * 未注册的广告平台：只记下平台名，不加载任何内容
 */
public class UnsupportedPlatformSpec extends ContentLoader {
    private final String platform;

    public UnsupportedPlatformSpec(String platform) {
        this.platform = platform;
    }

    @Override
    public String getPath() {
        return platform;
    }

    @Override
    public void fetch(Context context, AdConfig config) {
    }
}
