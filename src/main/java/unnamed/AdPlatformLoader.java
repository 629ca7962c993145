/*
 * Wraps one ad source for a position and tolerates a missing content loader. The constructor
 * records the loader's path and the position's platform, and keeps a NoOpInterceptor when no
 * loader is given. loadAd logs the ad key, source name and platform, then hands off to the base
 * class's startLoading. getAdSourceType reports ERROR for every instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

public class AdPlatformLoader extends AdLoader {

    /**
     * Path of the supplied content loader, or an empty string when none was given, so the log line
     * in loadAd never prints null.
     */
    public String sourceName;
    public String adPlatform;
    /**
     * Never null after construction, because a missing loader is replaced. The base class still
     * receives the original, possibly null, value.
     */
    public ContentLoader platformInfo;

    public AdPlatformLoader(Context context, ContentLoader platformInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 listener, AdRequestState monitor, String positionCode) {
        super(context, platformInfo, positionConfigItem, listener, monitor, positionCode);
        sourceName = platformInfo != null ? platformInfo.getPath() : "";
        // positionConfigItem is dereferenced here with no null check, so callers must pass a
        // non-null item.
        adPlatform = positionConfigItem.getAdPlatform();
        this.platformInfo = platformInfo == null ? new NoOpInterceptor() : platformInfo;
    }

    @Override
    public ContentLoader getContentLoader() {
        long startTime = System.currentTimeMillis();
        ContentLoader platformInfo = this.platformInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformInfo;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
        // The ad key is logged twice: once through LogUtil, then again with the source name and
        // platform through logLoadDetail.
        logLoadDetail(StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Loading itself happens in the base class; this method only adds logging before it.
        startLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The same ERROR value is returned whatever the platform or the loader passed in.
        AdSourceType type = AdSourceType.ERROR;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
