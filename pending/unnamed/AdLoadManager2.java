/*
 * Fans ad-load outcomes out to a fixed list of six strategies through a lazily created singleton.
 * The private constructor fills the list once. onAdLoaded hands each strategy the loaded AdLoader
 * through load, and onAdFailed falls back to each strategy's loader-free preload. Each strategy
 * call is wrapped in its own Runnable and passed to TaskExecutor.executeTimed. Errors on either
 * path go to ConfigManager as a custom event tagged with that strategy's priority. The list is the
 * only shared state and is only read after construction, so the submitted tasks all see the same
 * items.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoadManager2 implements AdLoadListener {

    //单例持有类
    public static class Holder {
        /**
         * Built during Holder's class initialization, which the JVM runs once, on first access, so
         * the manager is created lazily and only once even if several threads call at the same
         * time.
         */
        private static final AdLoadManager2 instance = new AdLoadManager2();

        private Holder() {}

        /**
         * Returns the single instance held above; the outer getInstance delegates here.
         */
        public static AdLoadManager2 getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadManager2 adLoadManager = Holder.instance;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429841L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadManager;
        }
    }

    /**
     * Public entry point; every call yields the same object, so the strategy list is shared by all
     * callers.
     */
    public static AdLoadManager2 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadManager2 holder = Holder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711010429841L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    /**
     * Filled only in the constructor and read by both dispatch loops; adding a strategy means
     * adding it there.
     */
    private final List<AdLoadStrategy> items = new ArrayList<>();
    /**
     * 开始预加载
     */
    private void startItem(final AdLoadStrategy item) {
        // Asks the item to preload without an AdLoader; the callback only handles errors,
        // forwarding the item's priority and message to ConfigManager.
        long currentTimeMillis = System.currentTimeMillis();
        item.preload(new AdLoadStrategy.LoadCallback() {
            @Override
            public void onError(String error) {
                long currentTimeMillis2 = System.currentTimeMillis();
                ConfigManager.getInstance().reportCustomEvent(item.getPriority(), error);
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1711010429841L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis2)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis4 = System.currentTimeMillis();
        if (currentTimeMillis4 - currentTimeMillis > 1711010429841L) {
            System.out.println((currentTimeMillis4 - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载子项
     */
    private void loadItem(final AdLoadStrategy item, AdLoader adLoader) {
        // Same shape as startItem, but passes the AdLoader that just loaded, so each strategy
        // works on that specific ad.
        long currentTimeMillis = System.currentTimeMillis();
        item.load(adLoader, new AdLoadStrategy.LoadCallback() {
            @Override
            public void onError(String error) {
                long currentTimeMillis2 = System.currentTimeMillis();
                ConfigManager.getInstance().reportCustomEvent(item.getPriority(), error);
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1711010429840L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis2)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis4 = System.currentTimeMillis();
        if (currentTimeMillis4 - currentTimeMillis > 1711010429841L) {
            System.out.println((currentTimeMillis4 - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order of the adds is the order in which tasks are submitted in both loops; WalletService
     * is a shared instance, while the other five are new per manager.
     */
    private AdLoadManager2() {
        //初始化数据
        items.add(WalletService.getInstance());
        items.add(new FeedAdLoader());
        items.add(new AdLoadHandler());
        items.add(new ExpressAdLoader());
        items.add(new AdCountTracker());
        items.add(new LaunchCounter());
    }


    @Override
    public void onAdLoaded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader submits no tasks, so no strategy runs on a load event without a loader.
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429841L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //逐项提交加载任务
        for (final AdLoadStrategy item : items) {
            // One Runnable per item; the loop variable is final and adLoader is effectively final,
            // which lets the anonymous class capture both for loadItem.
            TaskExecutor.executeTimed(new Runnable() {
                @Override
                public void run() {
                    loadItem(item,adLoader);
                }
            });
        }
        long currentTimeMillis4 = System.currentTimeMillis();
        if (currentTimeMillis4 - currentTimeMillis > 1711010429841L) {
            System.out.println((currentTimeMillis4 - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed() {
        // No loader is available on failure, so every item is started through preload instead of
        // load.
        long currentTimeMillis = System.currentTimeMillis();
        //遍历启动子项
        for (final AdLoadStrategy item : items) {
            // Same one-task-per-item submission as onAdLoaded, but calling startItem.
            TaskExecutor.executeTimed(new Runnable() {
                @Override
                public void run() {
                    startItem(item);
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711010429841L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
