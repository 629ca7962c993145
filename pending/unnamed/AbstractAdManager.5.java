package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdManager extends AdRequestChain implements Observer {

    public static final int STATE_READY = 0x1;

    public boolean isFirstLoad;
    public boolean attached;
    public boolean bidding;
    public AdLoadManager adSlot;
    public AdLoader currentLoader;
    public boolean hasFallbackLoader;

    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private double bestPrice = -1;

    private void showBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader takeFirst = takeFirst();
        if (takeFirst != null) {
            if (takeFirst.isCached() || takeFirst.isPreloaded()) {
                onLoaderChanged(takeFirst, this.currentLoader);
            }
            takeFirst.markShown();
        }
        String str3 = "";
        if (takeFirst != null) {
            str3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + takeFirst.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + takeFirst.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + takeFirst.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3, this.prepared);
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);

        loadNextAd();
        tryFill(takeFirst);
        AdLoader removeHead = takeFirst();
        String str12 = "";
        if (removeHead != null) {
            str12 = StringDecoder.decode(new byte[]{}, new byte[]{}) + removeHead.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + removeHead.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + removeHead.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str12, this.prepared);
        ThreadUtils2.postToMain(() -> AbstractAdManager.this.reportAdLoaded());
        this.isFirstLoad = true;
        AdRequestController2 requestController = this.request;
        if (requestController != null) {
            requestController.dispatchAd(this.adUnitId);
        }
        AdLoader nextLoader = takeFirst();
        String positionId = nextLoader != null ? nextLoader.getPositionId() : "";
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void bindCallback(AdLoadManager adLoadManager) {

        long startTime = System.currentTimeMillis();
        this.adSlot = adLoadManager;
        this.attached = true;
        if (adLoadManager == null) {
            this.hasFallbackLoader = true;
        } else {
            this.currentLoader = adLoadManager.peekLoader();
            this.hasFallbackLoader = this.currentLoader == null;
        }

        String str;
        if (validateChain() || this.bidding) {
            if (this.enabled) {
                loadAsync();
            } else {
                scheduleNextShow();
            }
        } else {
            str = this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(this.logKey, str, this.prepared);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the loader chain and picks the usable loader with the highest bid price.
    private AdLoader findBestLoader2() {
        long startTime = System.currentTimeMillis();
        AdLoader head = this.headLoader;
        if (head == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader bestLoader = null;
        AdLoader loader = head;
        while (loader != null) {
            if (isLoaderUsable(loader) && ((bestLoader == null && loader.bidEcpm != null) || ((loader.bidEcpm != null && loader.bidEcpm > bestLoader.bidEcpm)))) {
                bestLoader = loader;
            }
            loader = loader.getNextLoader();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }


    private void setFloorPrice(double d) {
        long startTime = System.currentTimeMillis();
        this.bestPrice = d;
        if (this.isFirstLoad) {
            LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.bidding) {
            LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!isAllReady()) {
            LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader bestLoader = findBestLoader();
        if (bestLoader != null) {
            if (bestLoader.getEcpm() >= d && d >= 0.0d) {
                LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                moveToHead(bestLoader);
                showBestLoader();
            } else {
                LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderStates(AbstractAdManager abstractAdManager) {

        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = abstractAdManager.loaderFlags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void appendLog(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        StringBuffer logBuffer = adLoadManager != null ? adLoadManager.getLogBuffer() : null;
        if (logBuffer != null) {
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.debugLog.append(logBuffer);
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
