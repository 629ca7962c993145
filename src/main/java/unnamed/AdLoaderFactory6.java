/*
 * Guards the creation of an ad loader. It reads the content loader's path and the position's ad
 * type, then logs them under a tag built around the string argument. Only when the path matches
 * one expected value, ignoring case, does it pass every argument on to
 * AdLoaderFactory.createLoader. Any other path returns null without calling the factory. A null
 * loader from the factory is returned as is, after a warning that carries the ad type.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 implements AdLoaderFactory5 {
    @Override
    public AdLoader loadAd(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, AdRequestState adRequestState, String str) {
        long startTime = System.currentTimeMillis();
        String position;
        // A null content loader gives an empty path, which then goes through the same
        // case-insensitive check as any real path.
        if (contentLoader != null) {
            position = contentLoader.getPath();
        } else {
            position = "";
        }
        // With no config item the ad type stays -1; it is used only in the log lines.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if (!position.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429550L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The factory's result is returned even when null; the branches below only log which case
        // happened.
        AdLoader adLoader = AdLoaderFactory.createLoader(context, contentLoader, positionConfigItem, adEventListener, adRequestState, str);
        if (adLoader != null) {
            LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            LogUtil.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429550L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
