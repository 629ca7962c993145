/*
 * Mutable holder for one ad request's state: slot and unit ids, page index, the enabled, loaded,
 * finished, paused, muted and hidden flags, an int weight array, JSON extras, the container view
 * and a view-creation callback. Callers set fields, read them back and, before reusing the object,
 * call reset. No field is guarded against concurrent access. Every method except reset wraps its
 * single field access in the same elapsed-time check, printing only when the duration passes a
 * fixed constant.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求标志类
 *
 */
public class AdRequestState {

    /**
     * 广告槽id
     */
    private String slotId;

    /**
     * 组id
     */
    private String adUnitId;

    /**
     * Defaults to false and returns to false on reset, unlike enabled.
     */
    private boolean finished;

    /**
     * Also cleared by reset, so a reused object starts out unloaded.
     */
    private boolean loaded;

    /**
     * Defaults to 0; reset leaves it unchanged.
     */
    private int pageIndex;

    /**
     * Defaults to false, so a new request reads as disabled until setEnabled(true). reset does not
     * touch it.
     */
    private boolean enabled;

    /**
     * The only one of these three flags that reset clears.
     */
    private boolean paused = false;
    /**
     * Survives reset, like hidden below.
     */
    private boolean muted = false;
    private boolean hidden = false;


    /**
     * Stored and returned by reference with no copy, so changes to the caller's array show through
     * getWeights. Null until setWeights is called.
     */
    private int[] weights;

    /**
     * Null until mergeExtras or putFlag supplies an object, and null again after clearExtras.
     */
    private JSONObject extras;

    /**
     * 容器
     */
    private ViewGroup container;

    /**
     * 视图回调
     */
    private AdViewFactory2 callback;

    public void setMuted(boolean muted) {
        final long startTime = System.currentTimeMillis();
        this.muted = muted;
        // The same start-and-elapsed check appears in every method but reset. It prints the
        // elapsed milliseconds only when they exceed the constant.
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int[] getWeights() {
        final long startTime = System.currentTimeMillis();
        // Returns the stored array itself, which may be null.
        int[] result = weights;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置任务权重
     */
    public void setWeights(int[] weights) {
        final long startTime = System.currentTimeMillis();
        // The array is kept as given, not copied.
        this.weights = weights;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHidden(boolean hidden) {
        final long startTime = System.currentTimeMillis();
        // Hidden state is not cleared by reset.
        this.hidden = hidden;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setPaused(boolean paused) {
        final long startTime = System.currentTimeMillis();
        // Paused is cleared again by reset.
        this.paused = paused;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getPaused() {
        final long startTime = System.currentTimeMillis();
        boolean result = paused;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @return pageIndex
     */
    public int getPageIndex() {
        final long startTime = System.currentTimeMillis();
        // Returns 0 if setPageIndex was never called.
        int result = pageIndex;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdUnitId() {
        final long startTime = System.currentTimeMillis();
        // Null until setAdUnitId is called.
        String result = adUnitId;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置视图创建回调
     */
    public void setCallback(AdViewFactory2 callback) {
        final long startTime = System.currentTimeMillis();
        // Only the reference is stored; nothing here invokes the callback.
        this.callback = callback;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getFinished() {
        final long startTime = System.currentTimeMillis();
        // False on a new or reset object.
        boolean result = finished;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @return enabled
     */
    public boolean getEnabled() {
        final long startTime = System.currentTimeMillis();
        // Stays false on a new object until setEnabled(true); reset does not change it.
        boolean result = enabled;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void clearExtras() {
        final long startTime = System.currentTimeMillis();
        // Drops the whole extras object, so the next mergeExtras adopts its argument directly and
        // the next putFlag starts from a fresh JSONObject.
        extras = null;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 容器
     */
    public ViewGroup getContainer() {
        final long startTime = System.currentTimeMillis();
        // Null until setContainer is called.
        ViewGroup result = this.container;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public JSONObject getExtras() {
        final long startTime = System.currentTimeMillis();
        // Returns the live object, not a copy, so edits by the caller change this state.
        JSONObject result = extras;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void mergeExtras(JSONObject params) {
        final long startTime = System.currentTimeMillis();
        // With no extras yet, the argument object itself becomes extras and is shared with the
        // caller. A null argument leaves extras null.
        if (extras == null) {
            this.extras = params;
        } else {
            // Otherwise both objects go to DeviceInfoUtil2.copyJson, argument first, and the
            // extras reference stays the same.
            DeviceInfoUtil2.copyJson(params, extras);
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getLoaded() {
        final long startTime = System.currentTimeMillis();
        // False on a new object and after reset.
        boolean result = loaded;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @return callback
     */
    public AdViewFactory2 getCallback() {
        final long startTime = System.currentTimeMillis();
        // Null until setCallback is called.
        AdViewFactory2 result = this.callback;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @return hidden
     */
    public boolean getHidden() {
        final long startTime = System.currentTimeMillis();
        // Unaffected by reset.
        boolean result = hidden;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSlotId(String slotId) {
        final long startTime = System.currentTimeMillis();
        // Stored as given, with no check for null or empty.
        this.slotId = slotId;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdUnitId(String adUnitId) {
        final long startTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotId() {
        final long startTime = System.currentTimeMillis();
        // Null until setSlotId is called.
        String result = slotId;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param loaded 设置为已加载
     */
    public void setLoaded(boolean loaded) {
        final long startTime = System.currentTimeMillis();
        this.loaded = loaded;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getMuted() {
        final long startTime = System.currentTimeMillis();
        // Unaffected by reset.
        boolean result = muted;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param container 设置容器
     */
    public void setContainer(ViewGroup container) {
        final long startTime = System.currentTimeMillis();
        this.container = container;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPageIndex(int pageIndex) {
        final long startTime = System.currentTimeMillis();
        // Any int is accepted; there is no range check.
        this.pageIndex = pageIndex;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param enabled 设置状态
     */
    public void setEnabled(boolean enabled) {
        final long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param finished 设置为已完成
     */
    public void setFinished(boolean finished) {
        final long startTime = System.currentTimeMillis();
        this.finished = finished;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 复用到新请求前清除上一次的加载状态 */
    public void reset() {
        // Only these three flags are cleared. The ids, extras, weights, container, callback,
        // enabled, muted and hidden stay as they were. Unlike every other method, reset has no
        // timing check.
        loaded = false;
        finished = false;
        paused = false;
    }

    public void putFlag() {
        final long startTime = System.currentTimeMillis();
        if (extras == null) {
            // Creates extras on demand so the flag can be stored even when nothing was merged.
            extras = new JSONObject();
        }
        try {
            // Writes true under a fixed key, replacing any earlier value there, so repeated calls
            // leave a single entry.
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            // A JSONException is only printed; the method then carries on to the timing check
            // without rethrowing.
            e.printStackTrace();
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
