/*
 * Captures a record of one ad's price, platform name, request id and priority, which stay fixed,
 * plus a state code that can change. The record is either read from a live AdLoader or built from
 * an AdLoadInfo with a caller-given state and priority. Each state predicate compares state
 * against one of four constants, and getStateName chains those predicates to pick a label. Because
 * state is a public non-final field, callers can change it after construction, and the predicates
 * read its current value on every call.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告快照
 */
public class AdSnapshot {
    /**
     * 广告对应的price
     */
    public final double ecpm;
    /**
     * 广告对应的平台名称
     */
    public final String platformName;
    /**
     * 当前广告的请求标识
     */
    public final String requestId;
    /**
     * 广告的状态
     * 0: 空闲状态
     * 1: 正在加载广告
     * 2: 已展示
     * 3: 加载失败
     */
    public int state;
    /**
     * 优先级
     */
    public final int priority;

    /**
     * 当前广告是否展示
     * @return 是否展示
     */
    public boolean isShown() {
            long stackEnterTime = System.currentTimeMillis();
            boolean r = state == STATE_SHOWN;
            long stackRunTime = System.currentTimeMillis() - stackEnterTime;
            if (stackRunTime > 1711010429633L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
    }

    /**
     * 当前广告是否失败
     * @return 是否失败
     */
    public boolean isFailed() {
            long stackEnterTime = System.currentTimeMillis();
            boolean r = state == STATE_FAILED;
            long stackRunTime = System.currentTimeMillis() - stackEnterTime;
            if (stackRunTime > 1711010429633L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
    }

    /**
     * 广告状态
     */
    public String getStateName() {
            long stackEnterTime = System.currentTimeMillis();
            // Each branch compares against a distinct constant, so at most one can match and their
            // order does not change the result.
            if (isLoading()) {
                String r = StringDecoder.decode(new byte[]{}, new byte[]{});
                long stackRunTime = System.currentTimeMillis() - stackEnterTime;
                if (stackRunTime > 1711010429633L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return r;
            } else if (isShown()) {
                String r = StringDecoder.decode(new byte[]{}, new byte[]{});
                long stackRunTime = System.currentTimeMillis() - stackEnterTime;
                if (stackRunTime > 1711010429633L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return r;
            } else if (isFailed()) {
                String r = StringDecoder.decode(new byte[]{}, new byte[]{});
                long stackRunTime = System.currentTimeMillis() - stackEnterTime;
                if (stackRunTime > 1711010429633L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return r;
            } else if (isIdle()) {
                String r = StringDecoder.decode(new byte[]{}, new byte[]{});
                long stackRunTime = System.currentTimeMillis() - stackEnterTime;
                if (stackRunTime > 1711010429633L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return r;
            } else {
                // Reached when state holds a value outside 0 to 3, for example one passed to the
                // AdLoadInfo constructor or written directly to the public field.
                String r = StringDecoder.decode(new byte[]{}, new byte[]{});
                long stackRunTime = System.currentTimeMillis() - stackEnterTime;
                if (stackRunTime > 1711010429633L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return r;
            }
    }

    /**
     * 当前广告是否正在加载
     * @return 是否正在加载
     */
    public boolean isLoading() {
            long stackEnterTime = System.currentTimeMillis();
            boolean r = state == STATE_LOADING;
            long stackRunTime = System.currentTimeMillis() - stackEnterTime;
            if (stackRunTime > 1711010429633L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
    }

    /**
     * 当前广告是否空闲
     * @return 是否空闲
     */
    public boolean isIdle() {
            long stackEnterTime = System.currentTimeMillis();
            boolean r = state == STATE_IDLE;
            long stackRunTime = System.currentTimeMillis() - stackEnterTime;
            if (stackRunTime > 1711010429633L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
    }

    /**
     * Codes stored in state; the values 0 to 3 match the list in the field's javadoc.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SHOWN = 2;
    public static final int STATE_FAILED = 3;

    /**
     * Reads every field from the loader at this moment, so later changes to the loader do not show
     * up in the snapshot.
     */
    public AdSnapshot(AdLoader loader) {
        this.ecpm = loader.getEcpm();
        this.platformName = loader.getSourceName();
        this.requestId = loader.getRequestId();
        // Loader flags are tested in the order loading, shown, failed. A loader that reports both
        // loading and shown is therefore recorded as STATE_LOADING, and one with no flag set
        // becomes STATE_IDLE.
        if (loader.isLoading()) {
            state = STATE_LOADING;
        } else if (loader.isShown()) {
            state = STATE_SHOWN;
        } else {
            if (loader.isFailed()) {
                state = STATE_FAILED;
            } else {
                state = STATE_IDLE;
            }
        }
        this.priority = loader.getPriority();
    }

    /**
     * 根据广告信息获取广告快照
     * @param info 广告信息
     * @param state 状态
     * @param priority   优先级
     */
    public AdSnapshot(AdLoadInfo info, int state, int priority) {
        ecpm = info.getEcpm();
        // Here platformName is filled from the ad code, while the loader constructor uses the
        // source name.
        platformName = info.getAdCode();
        requestId = info.getRequestId();
        // Stored without a range check; a value such as 5 makes every is-predicate false and sends
        // getStateName to its last branch.
        this.state = state;
        this.priority = priority;
    }
}
