/*
 * Routes load and show requests to an AdLoader, but only after checking that the loader is
 * non-null and reports itself valid; each call logs its entry and its outcome under one shared
 * tag. loadAd lets an optional override replace the ad handed to dispatchLoad, while showAd falls
 * back to the showing loader itself when no target is given. Both methods are static and keep no
 * state between calls, so they can be called in any order.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoadHelper {

    /**
     * Tag used for every log line written by both methods.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTagAlt = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * @param loadAd  执行加载的广告加载器
     * @param showAd  传给加载器的广告
     * @param forceShowAd 不为空时代替 showAd 传给加载器
     */
    public static void loadAd(AdLoader loadAd, AdLoader showAd, AdLoader forceShowAd) {
        long stackEnterTime = System.currentTimeMillis();
        String tag = logTag;
        LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null loader ends the call after one extra log line; nothing is dispatched and no
        // loader method is touched.
        if (loadAd == null) {
            LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long stackRunTime = System.currentTimeMillis() - stackEnterTime;
            if (stackRunTime > 1711010429783L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // A non-null forceShowAd always wins: with all three arguments non-null, dispatchLoad
        // receives forceShowAd, not showAd. When both are null, null is passed on as the ad.
        if (forceShowAd != null) {
            showAd = forceShowAd;
        }

        // An invalid loader is only logged with its source path, position id and request id; no
        // load is dispatched for it.
        if (loadAd.isValid()) {
            // 广告有效，交给加载器处理
            loadAd.dispatchLoad(showAd);
            LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAd.getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAd.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAd.getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAd.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAd.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long stackRunTime = System.currentTimeMillis() - stackEnterTime;
        if (stackRunTime > 1711010429783L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 展示广告
     * @param showAether 执行展示的广告加载器
     * @param tarAdLoader 传给加载器的广告，为空时使用 showAether
     */
    public static void showAd(AdLoader showAether, AdLoader tarAdLoader) {
        long stackEnterTime = System.currentTimeMillis();
        String tag = logTag;
        LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Unlike loadAd, a null showing loader returns with no log line beyond the entry one.
        if (showAether == null) {
            long stackRunTime = System.currentTimeMillis() - stackEnterTime;
            if (stackRunTime > 1711010429783L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 展示的广告为空 就以showAether 为主
        if (tarAdLoader == null) {
            // With no target the loader shows itself, so dispatchShow never receives null here.
            tarAdLoader = showAether;
        }

        // An invalid loader is logged and skipped, and the target is then left unused.
        if (showAether.isValid()) {
            // 广告有效，交给加载器展示
            showAether.dispatchShow(tarAdLoader);
            LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long stackRunTime = System.currentTimeMillis() - stackEnterTime;
        if (stackRunTime > 1711010429783L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
