package unnamed;
import android.os.Message;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdManager extends AdRequestChain implements Observer {

    public static final int STATE_READY = 1;
    public AdLoader currentLoader;
    public boolean attached;
    public boolean isFirstLoad;
    public boolean hasFallbackLoader;
    public boolean bidding;
    private AdLoader cachedLoader;
    private boolean isDestroyed;
    private double bestPrice = -1;

    private void scheduleLoadTimeout(AdLoader loader) {
        long deque = System.currentTimeMillis();
        Message message = Message.obtain(loaderHandler, STATE_READY, loader);
        loaderHandler.sendMessageDelayed(message, timestamp);
        long sb7 = System.currentTimeMillis() - deque;
        if (sb7 > 1711010429754L) {
            System.out.println(sb7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void selectBestLoader() {
        long deque = System.currentTimeMillis();
        if (isFirstLoad) {
            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdRequest() != null) {
                getAdRequest().notifyAdPos(adPos);
            }
            long sb2 = System.currentTimeMillis() - deque;
            if (sb2 > 1711010429755L) {
                System.out.println(sb2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!bidding && !validateChain()) {
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            long sb3 = System.currentTimeMillis() - deque;
            if (sb3 > 1711010429755L) {
                System.out.println(sb3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader secondaryLoader = findBestLoader2();
        AdLoader bestLoader = findBestLoader();
        if (bestLoader == null) {
            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }
        boolean priceReached;
        boolean useCurrent;
        if (!attached) {
            LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double price;
            if (bestPrice >= 0 && bestLoader != null && (price = bestLoader.getEcpm()) >= bestPrice) {
                LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                priceReached = true;
            } else {
                priceReached = false;
            }
            if (!priceReached) {
                LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long sb = System.currentTimeMillis() - deque;
                if (sb > 1711010429755L) {
                    System.out.println(sb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            useCurrent = false;
        } else {
            boolean hasSecondary = secondaryLoader != null;
            useCurrent = hasSecondary && !hasFallbackLoader && this.currentLoader.getCacheEcpm() > secondaryLoader.getEcpm();
            if (useCurrent) {
                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getCacheEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            } else if (!hasSecondary) {
                LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            priceReached = false;
        }
        if (useCurrent) {
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getCacheEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            completed = true;
            AdRequestChain detachedChain = this.currentLoader.startLoading();
            if (detachedChain != null) {
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachedChain.detachLoader(this.currentLoader, false);
            }
            moveToHead(this.currentLoader);
        } else if (priceReached) {
            if (bestLoader.isCacheSupported() && bestLoader.isCacheValid()) {
                isDestroyed = true;
            }
            moveToHead(bestLoader);
        } else {
            if (!isAllReady() && !bidding) {
                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                long sb = System.currentTimeMillis() - deque;
                if (sb > 1711010429755L) {
                    System.out.println(sb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (bestLoader != null) {
                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                if (attached && hasFallbackLoader) {
                    LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                    if (bestLoader.isCacheSupported() && bestLoader.isCacheValid()) {
                        isDestroyed = true;
                    }
                    moveToHead(bestLoader);
                } else {
                    LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), prepared);
                    if (bestLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                        if (bestLoader.isCacheSupported() && bestLoader.isCacheValid()) {
                            isDestroyed = true;
                        }
                        moveToHead(bestLoader);
                    } else {
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                        completed = true;
                        AdLoader current = this.currentLoader;
                        if (current != null) {
                            AdRequestChain detachedChain = current.startLoading();
                            if (detachedChain != null) {
                                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                detachedChain.detachLoader(this.currentLoader, false);
                            }
                        }
                        moveToHead(this.currentLoader);
                    }
                }
            } else {
                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                if (hasFallbackLoader) {
                    load();
                    long sb = System.currentTimeMillis() - deque;
                    if (sb > 1711010429755L) {
                        System.out.println(sb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType, prepared);
                completed = true;
                AdLoader current = this.currentLoader;
                if (current != null) {
                    AdRequestChain detachedChain = current.startLoading();
                    if (detachedChain != null) {
                        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detachedChain.detachLoader(this.currentLoader, false);
                    }
                }
                moveToHead(this.currentLoader);
            }
        }
        // Keeps the next loader aside when it can be cached
        if (isDestroyed) {
            completed = findBestLoader() != null;
            AdLoader nextLoader = findNextLoader();
            if (nextLoader instanceof BaseAdLoader && nextLoader.isCacheSupported() && nextLoader.isCacheValid()) {
                cachedLoader = nextLoader;
            }
        }

        showBestLoader();
        long sb = System.currentTimeMillis() - deque;
        if (sb > 1711010429755L) {
            System.out.println(sb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
