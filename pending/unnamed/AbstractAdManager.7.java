package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdManager extends AdRequestChain implements Observer {

    /**
     * 广告加载大师
     */
    public AdLoadManager adSlot;
    /**
     * 是否拉起了竞价广告加载
     */
    public boolean bidding;
    /**
     * 是否被绑定了
     */
    public boolean attached;
    private boolean isDestroyed = false;
    private TaskController callback2 = null;
    public boolean isFirstLoad = false;
    public AdRequestChain delegate;
    private boolean canShow = false;
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    public static final int STATE_READY = 1;

    /**
     * 加载下一个广告
     */
    @Override
    public void loadNextAd() {
        long t1 = System.currentTimeMillis(); //START 性能
        if (useAlternateFlow) {
            updateState();
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adSlot != null) {
            if (!attached) {
                LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                //END 性能
                long t;
                if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!adSlot.hasFinished) {
                if (!adSlot.validateChain()) {
                    LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //END 性能
                    long t;
                    if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            if (!attached) {
                if (!bidding) {
                    LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //END 性能
                    long t;
                    if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        //destroy过的广告位，需要看相关信息，然后做相关的操作
        if (isDestroyed) {
            // 重启的时候一定要加载广告了
            if (isFirstLoad) {
                if (takeFirst() != null) {
                    LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getAdRequest().loadAd(placementId);
                    //END 性能
                    long t;
                    if ((t = System.currentTimeMillis()- t1) > 1711010429755L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // 显示后的，表示已经消耗掉了，不需要再加载广告了
            if (!canShow) {
                LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                //END 性能
                long t;
                if ((t = System.currentTimeMillis()- t1) > 1711010429755L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (!bidding) {
            if (!validateChain()) {
                LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                //END 性能
                long t;
                if ((t = System.currentTimeMillis()- t1) > 1711010429755L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getAdRequest().loadAd(placementId);

        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429755L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAsync() {
        long t1 = System.currentTimeMillis(); //START 性能
        ThreadUtils2.runOnMain(() -> selectBestLoader(), false);
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setParent2(AdRequestChain parent) {
        long t1 = System.currentTimeMillis(); //START 性能
        this.delegate = parent;
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429755L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载下一个广告请求
     */
    public void load() {
        long t1 = System.currentTimeMillis(); //START 性能
        loadNextAd();

        tryFill(null);

        //取第一个能用的
        AdLoader loader = takeFirst();

        if (loader != null) {
            closed = true;
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            ThreadUtils2.postToMain(() -> notifyAdLoaded(loader));

        } else {
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType, prepared);
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            ThreadUtils2.postToMain(() -> reportFailure());
        }
        isFirstLoad = true;

        if (request != null) {
            request.dispatchAd(adUnitId);
        }
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否有广告加载器
     */
    public boolean hasLoader() {
        long t1 = System.currentTimeMillis(); //START 性能
        boolean found = findBestLoader2() != null;
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd() {
        long t1 = System.currentTimeMillis(); //START 性能
        callback2.cancel();
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 找到最好的广告加载器
     */
    public AdLoader findBestLoader() {
        long t1 = System.currentTimeMillis(); //START 性能
        final int maxIterations = 25;
        int count = 0;
        AdLoader bestLoader = null;
        AdLoader loader = headLoader;

        // 广告位头
        if (loader == null) {
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        //开始链表遍历，找到最合适的loader
        while (loader != null && count < maxIterations) {
            count++;

            //过滤一下
            if (isLoaderUsable(loader)) {
                if (loader.loadDone && loader.loadSuccess) {
                    //一旦found过，后面需要确保found的更好
                    if (bestLoader == null) {
                        // 没有价格的不参与
                        if (loader.price != null) {
                            bestLoader = loader;
                        }
                    } else {
                        //需要判断一下，是否需要替换
                        Double loaderPrice = loader.price;
                        if (loaderPrice != null) {
                            if (loaderPrice > bestLoader.price) {
                                bestLoader = loader;
                            }
                        }
                    }
                }
            }
            loader = loader.getNext();
        }

        //防止单链表有死循环，限制他的
        if (count == maxIterations) {
            // 这里得确保，在非生产环境下可以重现 debug没开的情况下，就不跑了
            if (LogUtil.isDebugEnabled()) {
                LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * 获取下一个最好的广告加载器
     */
    public AdLoader findNextLoader() {
        long t1 = System.currentTimeMillis(); //START 性能
        //当前链表需要是完事的状态
        if (completed && headLoader != null) {
            // 获取下一个最好的广告加载器
            AdLoader result = headLoader.peekReady();
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdRequestChain getParent2() {
        long t1 = System.currentTimeMillis(); //START 性能
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429755L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delegate;
    }

    /**
     * @param callback 回调
     */
    public void setCallback(TaskController callback) {
        long t1 = System.currentTimeMillis(); //START 性能
        this.callback2 = callback;
        isControlledCallback = callback instanceof AdLoadScheduler2 || callback instanceof AdRequestController;
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载器
     *
     * @param loader 广告加载器
     */
    public void handleLoader2(AdLoader loader) {
        long t1 = System.currentTimeMillis(); //START 性能
        //竞价请求，先填充价格
        if (bidding) {
            loader.setPrice(0.0);
        }
        loader.prepareResult();
        applyLoadResult(loader);

        if (useAlternateFlow) {
            // 加载广告
            handleLoader(loader);
        } else {
            finishLoader(loader);
        }
        if (bidding) {
            loader.setStatus(2);
        }
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 弹出广告加载器
     * @param fillIfNeeded 是否需要填充
     */
    @Override
    public AdLoader popLoader(boolean fillIfNeeded) {
        long t1 = System.currentTimeMillis(); //START 性能
        if (completed && headLoader != null) {
            // 弹出第一个广告加载器
            AdLoader result = headLoader.popReady();
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (!completed || headLoader != null || !fillIfNeeded) {
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader popped = pollLoader(false);
        if (popped != null) {
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + popped.getDescription(), prepared);
            moveToHead(popped);
            AdLoader loader = takeFirst();
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean isAllReady() {
        long t1 = System.currentTimeMillis(); //START 性能
        final int maxIterations = 25;
        AdLoader loader = headLoader;
        int count = 0;
        // 明确的循环迭代次数
        while (loader != null && count < maxIterations) {
            count++;

            Boolean isReady = loaderFlags.get(loader);
            if (!loader.isReady() || !Boolean.TRUE.equals(isReady)) {
                if (!loader.loadDone) {
                    //END 性能
                    long t;
                    if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            loader = loader.getNext();
        }

        if (count == maxIterations) {
            // 这里得确保，在非生产环境下可以重现 debug没开的情况下，就不跑了
            if (LogUtil.isDebugEnabled()) {
                LogUtil.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean isLoaderUsable(AdLoader loader) {
        long t1 = System.currentTimeMillis(); //START 性能
        if (loader.isCacheable() && loader.isReady() && loader.isValid() && !loader.consumed) {
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (loader.loadDone && loader.loadSuccess) {
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
