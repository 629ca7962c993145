package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdManager extends AdRequestChain implements Observer {
    public static final int STATE_READY = 1;
    private static final int MAX_LOAD_ATTEMPTS = 25;
    public static final int NO_INDEX = -1;
    public boolean isFirstLoad;
    public boolean attached;
    public AdRequestChain delegate;
    private boolean isDestroyed;
    public boolean bidding;
    private boolean canShow;
    public LoadPolicy adSlot;
    private TaskController callback2;
    public boolean busy;
    public AdLoader currentLoader;
    private AdLoader cachedLoader;
    public boolean hasFallbackLoader;
    private AdLoader pendingLoader;
    private boolean finished = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler loaderHandler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    long startTime = System.currentTimeMillis();
                    if (msg.what == 1) {
                        AdLoader bidLoader = (AdLoader) msg.obj;
                        AbstractAdManager.getLoaderStates(
                                        AbstractAdManager.this)
                                .put(bidLoader, Boolean.TRUE);
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429753L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private double bestPrice = -1;
    public boolean isPaused = false;

    public AbstractAdManager(ItemRecord preset) {
        super(preset);
    }

    // Walks the loader chain: stops at a loading bid loader that outprices the best finished one,
    // otherwise returns the highest-priced loader that finished successfully.
    private AdLoader findBestLoader(AdLoader currentLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        AdLoader result = null;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        while (current != null) {
            if (current != currentLoader) {
                if (current.isBidAd() && current.isLoading() && (result == null && current.ecpm != null || current.ecpm != null && current.ecpm > result.ecpm)) {
                    break;
                }

                if (current.loadFinished && current.loadSucceeded && (result == null && current.ecpm != null || current.ecpm != null && current.ecpm > result.ecpm)) {
                    result = current;
                }
            }

            current = current.getNextLoader();
        }
        if (current == null) {
            current = result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    private boolean canLoadNext() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;

        while (current != null) {
            if (current.isBidAd() && current.isLoading() && current.isPending()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429754L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (!current.loadFinished) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429754L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.loadSucceeded) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429754L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            current = current.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void startLoading() {
        long startTime = System.currentTimeMillis();
        busy = true;
        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
        beginLoading(cachedLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
