package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdManager extends AdRequestChain implements Observer {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskController callback2;

    private AdLoader pendingLoader;

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();

        cachedResults.clear();
        AdLoader loader = headLoader;
        if (!callback2.isRunning()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoSimple(logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{})));
        while (loader != null) {
            String status;
            if (loader.isBidding()) status = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (loader.isCached()) status = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (loader.isExpired()) status = StringDecoder.decode(new byte[]{}, new byte[]{});
            else status = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.isLoading() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getConfig().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            status + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    prepared);
            loader.consume();
            getAdRequest().track(placementId);
            loader = loader.getNext();
        }
        mainHandler.postDelayed(callback2.getTask(), timestamp);
        new AdRequestController2.AdSlotProxy(request).release();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429754L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        long startTime = System.currentTimeMillis();
        if (!(arg instanceof AdRequestConfig) ){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdRequestConfig payload = (AdRequestConfig) arg;
        String action = payload.placementId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (enabled) {
                loadAsync();
            } else {
                scheduleNextShow();
            }
            loadNextAd();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            appendLog(payload.extraInfo);
            bindCallback(payload.extraInfo);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.weight);
            ThreadUtils2.postToMain(() -> onTimingEvent(payload));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (enabled) {
                loadAsync();
            } else {
                scheduleNextShow();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onLoaderChanged(AdLoader oldLoader, AdLoader newLoader);
}
