/*
 * Switches an AdCacheMonitor on or off in response to configuration events from the default
 * EventBus. registerEvents must run before onGlobalConfig2Event can receive ConfigChecker events,
 * and unregisterEvents stops that delivery. Each event reads the request-frequency config. A
 * highPriceUnshowRecycleStatus of 1 creates, initializes and registers a monitor, and any other
 * value unregisters and destroys it. The adCacheMonitor field is the only state and holds at most
 * one monitor between events.
 */
package unnamed;

import com.yao.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheController {

    /**
     * Null while cache monitoring is off; only onGlobalConfig2Event sets or clears it.
     */
    private AdCacheMonitor adCacheMonitor;

    public void unregisterEvents() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long takeTime = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold, as the other
        // timed methods do; the check never changes what the method does.
        if (takeTime > 1711010429847L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerEvents() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429847L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the monitor is created and torn
     * down on one thread. A null holder or a null frequency config leaves the current monitor
     * untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(ConfigChecker event) {
        long startTime = System.currentTimeMillis();
        AdConfigResponse configBean = event.getHolder();
        if (configBean != null) {
            AdConfigResponse.AdReqFreqConfig adReqFreqConfig = configBean.adReqFreqConfig;
            if (adReqFreqConfig != null) {
                if (adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                    //开启高价广告回收的缓存监听
                    if (adCacheMonitor == null) {
                        adCacheMonitor = new AdCacheMonitor();
                        adCacheMonitor.init();
                        adCacheMonitor.register();
                    }
                } else {
                    //关闭高价广告回收的缓存监听
                    if (adCacheMonitor != null) {
                        adCacheMonitor.unregister();
                        adCacheMonitor.destroy();
                    }
                    // Cleared even when it is already null, so a later status of 1 builds a fresh
                    // monitor instead of reusing a destroyed one.
                    adCacheMonitor = null;
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429847L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
