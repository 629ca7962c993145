/*
 * Holds one ad's raw payload of type T together with its event listener and view state; subclasses
 * supply the title, description, image and icon URLs, source, download flag and destroy, and may
 * override the many getters that return null or 0 by default. showView calls attachView at once,
 * then 200 ms later on the main-looper handler passes the view to registerViews, which calls
 * bindViews only on the first call for this instance. showAsync, clickAsync, closeAsync and
 * notifyOutcomeAsync hand delivery to ThreadUtils2.runOnMain, and each notify method reads the
 * listener only when it runs and skips a null one. toJson gathers the main text fields into a
 * JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据的抽象基类
 **/
public abstract class NativeAdData<T> {
    public static final String ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Raw ad object given to the constructor, for subclasses to read their fields from.
     */
    public T data;

    public List<String> images;

    /**
     * May be null; the notify methods read it at delivery time, so whatever listener is set by
     * then receives the callback.
     */
    public AdEventListener2 listener;

    /**
     * Bound to the main looper, so the delayed renderView from showView always runs on the main
     * thread; registerViews clears all of its pending work.
     */
    public Handler mainHandler;
    /**
     * Set to true the first time registerViews runs and never cleared in this class, so only the
     * first registration reaches bindViews.
     */
    private boolean attached;

    public NativeAdData(T data, @Nullable AdEventListener2 listener) {
        this.data = data;
        // The listener is set through setListener, so a subclass override of setListener also
        // takes effect during construction.
        setListener(listener);
        mainHandler = new Handler(Looper.getMainLooper());
        attached = false;
    }

    /**
     * Null until setAdInfo is called.
     */
    public NativeAdLayout adInfo;

    public abstract String getTitle();
    public String getSubtitle() {
        return null;
    }
    public abstract String getDescription();
    public abstract List<String> getImageUrls();
    public abstract String getIconUrl();
    /**
     * 0 means no drawable resource, because Android never assigns 0 as a resource id.
     */
    public @DrawableRes int getIconRes() {
        return 0;
    }
    public abstract String getAdSource();
    public String getAdId() {
        return null;
    }
    public String getLandingUrl() {
        return null;
    }
    public View getAdView() {
        return null;
    }
    public abstract boolean isDownloadable();
    public abstract void destroy();

    public String getSource() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public String getBaiduLogoUrl() {
        return null;
    }

    public String getMediaExtraValue() {
        return null;
    }

    public View getCloseView() {
        return null;
    }

    public int getViewType() {
        return 0;
    }

    /**
     * Called by showView before the delayed registration; in this class it does nothing with card
     * or view.
     */
    public void attachView(@NonNull ViewGroup card, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerViews(@NonNull ViewGroup adView, @NonNull List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clearing every queued handler task cancels a renderView that showView has posted but
        // that has not run yet. For example, if a subclass calls registerViews directly 100 ms
        // after showView, the 200 ms renderView is dropped.
        mainHandler.removeCallbacksAndMessages(null);
        if (!attached) {
            // The flag is set before bindViews, so the instance counts as bound even if bindViews
            // throws; any later call only logs a warning and keeps the first binding.
            attached = true;
            bindViews(adView, clickViews);
        } else {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册广告容器View和可点击的View
     * @param adView 广告的容器
     * @param clickViews 广告点击的View列表
     */
    public void bindViews(@NonNull ViewGroup adView, @NonNull List<View> clickViews) {
        // override this method
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发广告曝光
     */
    public void showAsync() {
        long currentTimeMillis = System.currentTimeMillis();
        // The async triggers all follow this pattern: the matching notify method is passed to
        // ThreadUtils2.runOnMain with false, so the listener is looked up when that task runs and
        // not when the trigger is called.
        ThreadUtils2.runOnMain(this::notifyRendered, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发广告点击
     */
    public void clickAsync() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runOnMain(this::notifyClicked, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发关闭
     */
    public void closeAsync() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runOnMain(this::notifyClosed, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发激励回调
     */
    public void notifyOutcomeAsync(LabeledId labeledId) {
        long currentTimeMillis = System.currentTimeMillis();
        // labeledId is captured by the lambda and passed unchanged to notifyOutcome.
        ThreadUtils2.runOnMain(() -> notifyOutcome(labeledId), false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void notifyClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        // A local copy makes the null check and the call use the same listener even if setListener
        // replaces the field in between.
        AdEventListener2 adEvent = this.listener;
        if (adEvent != null) {
            adEvent.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyRendered() {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEvent = this.listener;
        if (adEvent != null) {
            adEvent.onAdShowed();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyOutcome(LabeledId labeledId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEvent = this.listener;
        if (adEvent != null) {
            // An AdEventListener receives onRemoved with the labeledId; any other AdEventListener2
            // receives onAdReward, which carries no id.
            if (adEvent instanceof AdEventListener) {
                ((AdEventListener) adEvent).onRemoved(labeledId);
            } else {
                adEvent.onAdReward();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEvent = this.listener;
        if (adEvent != null) {
            adEvent.onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告的状态文本
     * @return 默认返回null
     */
    public String getStatusText() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 返回广告来源标识
     * @return 默认返回null
     */
    public String getAdLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取广告容器View的tag key
     * @return 视图TagKey
     */
    public int getTagKey() {
        long currentTimeMillis = System.currentTimeMillis();
        // The key is the fixed resource id R.id.tag_native_render unless a subclass overrides this
        // method.
        int tagKey = R.id.tag_native_render;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagKey;
    }

    /**
     * 获取广告容器,默认返回null
     * @param container 广告位的媒体View
     */
    public ViewGroup getContainer(ViewGroup container) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 将广告物料转换为JSON
     * @return 广告物料的JSON表示
     */
    public JSONObject toJson() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            // Android's JSONObject.put drops the key when the value is null, so default getters
            // such as getSubtitle leave their key out rather than storing null.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSubtitle());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdSource());
        } catch (JSONException ignore) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * 设置广告辅助信息
     * @param adInfo 广告辅助信息
     */
    public void setAdInfo(NativeAdLayout adInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adInfo = adInfo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告监听器
     * @param listener 监听器
     */
    public void setListener(AdEventListener2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Because delivery reads this field late, a listener set here also receives callbacks
        // already queued by the async triggers.
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告事件监听器
     * @return 返回内部的广告事件监听器
     */
    @Nullable
    public AdEventListener2 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = this.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public void showView(@NonNull ViewGroup adView, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // attachView runs right away on the calling thread, while registration is always deferred
        // to the main-looper handler. A showView call at time 0 therefore registers at about 200
        // ms, unless registerViews runs earlier and cancels it.
        attachView(adView, view);
        // 延迟200ms后注册点击View
        mainHandler.postDelayed(() -> renderView(view, adView), 200L);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void renderView(View view, ViewGroup adView) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the shown view becomes a click view; adView is passed on as the container.
        List<View> clickLists = new ArrayList<>();
        clickLists.add(view);
        registerViews(adView, clickLists);
        // This warning is logged after every delayed render, whether or not registerViews actually
        // bound the views.
        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429745L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
