/*
 * Accepts a position config item when its ad platform has been switched off in the store returned
 * by MmkvUtils.getMmkv. matches reads the item's platform and passes it to isPlatformEnabled,
 * which reads a boolean for that platform and negates it. When the result is true, matches writes
 * a block of warnings that includes the platform and the ad id. Each method measures its elapsed
 * milliseconds and prints them only when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class PositionItemFilter implements PositionFilter {

    public static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * 判断指定平台是否被禁用
     * 
     * @param platform 广告平台标识
     * @return 是否被禁用
     */
    private boolean isPlatformEnabled(String platform) {
        long __startTime = System.currentTimeMillis();
        // A null or empty platform returns false, so items with no platform never match.
        if (TextUtils.isEmpty(platform)) {
            long __durationMs = System.currentTimeMillis() - __startTime;
            if (__durationMs > 1711010429786L) {
                System.out.println(__durationMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // The key is upper-cased, so "abc" and "ABC" read the same entry. A missing key defaults
        // to true, which negates to false. Only a stored false makes this return true.
        boolean z = !MmkvUtils.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {})).getBoolean(platform.toUpperCase(), true);
        long __durationMs = System.currentTimeMillis() - __startTime;
        if (__durationMs > 1711010429786L) {
            System.out.println(__durationMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return z;
    }

    @Override
    public boolean matches(PositionConfigBean.PositionConfigItem item) {
        long __startTime = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();
        boolean check = isPlatformEnabled(adPlatform);
        // Warnings are written only for matching items; the returned value is the same either way.
        if (check) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPlatform + StringDecoder.decode(new byte[] {}, new byte[] {}) + item.getAdId());
            LogUtil.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long __durationMs = System.currentTimeMillis() - __startTime;
        if (__durationMs > 1711010429786L) {
            System.out.println(__durationMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return check;
        
    }
}
