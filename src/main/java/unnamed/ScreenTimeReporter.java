/*
 * Accumulates foreground time in seconds from SystemClock.elapsedRealtime and reports it to the
 * server through ApiClient5. onResume and onPause cancel pending handler work and call
 * updateUsage. That method starts a session when startTime is zero and otherwise adds the elapsed
 * seconds. A non-forced update also reschedules onTick for sixty seconds later, which keeps a
 * periodic cycle running while active. Requests are sent only when the AppPrefs memory flag is
 * enabled, and a successful request subtracts the seconds it sent.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 用户活跃时间上报工具类
 * <p>
 * 负责统计用户在应用内的活跃时长，并定时或在必要时机上报服务器
 */
public class ScreenTimeReporter {
    private static final String KEY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 定时延迟间隔，单位秒
    private static final int DELAY_SECONDS = 60;
    // 活动开始时间戳
    private long startTime = 0;
    // 累计活跃总时长（秒）
    private long totalSeconds = 0;
    // 定时任务Runnable，每DELAY_SECONDS累计一次时长
    private final Runnable reportRunnable = this::onTick;
    // 定时任务Handler
    private final Handler handler = new Handler();

    private ScreenTimeReporter() {
    }

    /**
     * 获取单例实例
     *
     * @return ScreenTimeReporter实例
     */
    public static ScreenTimeReporter getInstance() {
        return ScreenTimeReporter.InstanceHolder.getInstance();
    }

    /**
     * 单例持有者（静态内部类方式延迟初始化）
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which happens on the first getInstance
         * call; JVM class initialization guarantees a single instance.
         */
        private static final ScreenTimeReporter instance =
                new ScreenTimeReporter();

        private InstanceHolder() {
        }

        public static ScreenTimeReporter getInstance() {
            return instance;
        }
    }

    // 启动定时上报任务
    private void scheduleReport() {
        // 删除旧回调
        handler.removeCallbacksAndMessages(null);
        // 启动周期上报
        handler.postDelayed(reportRunnable, DELAY_SECONDS * 1000);
    }

    // 判断用户信息中的时间是否为今天
    private boolean hasReportedToday() {
        // Yields true only when user info exists and its timestamp falls on the current day; the
        // result is sent along with the report.
        UserInfo userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
        if (userInfo != null) {
            return DateUtils.isToday(userInfo.getCurrentTimeStamp());
        }
        return false;
    }

    // 执行上报服务器，force=true强制上报
    private void reportToServer(boolean force) {
        // 时间不足且不强制则暂不上报
        if (!force && totalSeconds < DELAY_SECONDS - 1) {
            // Without force, fewer than 59 accumulated seconds sends nothing: 58 returns here,
            // while 59 goes on to the request.
            return;
        }
        // Any exception thrown while starting the request is dropped, and totalSeconds stays as it
        // was.
        try {
            // The value is captured at send time so that success subtracts exactly what was sent.
            final int seconds = (int) totalSeconds;
            // 发起服务器状态上报
            ApiClient5.getInstance().sendStatusUpdate(hasReportedToday(), seconds,
                    response -> {
                        onReportSuccess(seconds, response);
                    }, error -> {
                        onReportError(seconds, error);
                    });
        } catch (Exception e) {
        }
    }

    // 上报成功后，扣除已上报的秒数
    private void onReportSuccess(int clientSeconds, JSONObject response) {
        // Seconds added while the request was in flight are kept. For example, sending 60 and then
        // adding 5 gives a total of 65, which becomes 5 after success.
        totalSeconds = totalSeconds - clientSeconds;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + clientSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    // 上报失败时不做处理
    private void onReportError(int clientSeconds, VolleyError error) {
        // Failure leaves totalSeconds unchanged, so the unsent seconds are included in the next
        // report.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + clientSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    /**
     * 清除定时任务并更新活跃时长
     */
    public void onResume() {
        // Removing pending callbacks first stops a queued onTick from adding the same interval a
        // second time.
        handler.removeCallbacksAndMessages(null);
        updateUsage(false);
    }

    /**
     * 清除定时任务并更新活跃时长（强制上报）
     */
    public void onPause() {
        handler.removeCallbacksAndMessages(null);
        // Forcing ends the session, so the time spent paused is not counted when the next resume
        // starts a new one.
        updateUsage(true);
    }

    // 更新用户活跃时长，并根据标志上报
    private void updateUsage(boolean force) {
        // A zero startTime means no session is active: the start is recorded and a tick is
        // scheduled, but no time is added.
        if (startTime == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            startTime = SystemClock.elapsedRealtime();
            scheduleReport();
            return;
        }
        // The cast applies to the millisecond difference before the division, so 90500 ms gives 90
        // seconds.
        int seconds = (int) (SystemClock.elapsedRealtime() - startTime) / 1000;
        // 校验有效性
        if (seconds < 0 || seconds > 300) {
            // An interval that is negative or longer than 300 seconds is discarded and the clock
            // restarts; for example, 400 seconds adds nothing.
            startTime = SystemClock.elapsedRealtime();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        totalSeconds = totalSeconds + seconds;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
        if (force) {
            // Zero marks the session as ended, so the next updateUsage starts a new one instead of
            // adding time.
            startTime = 0;
        } else {
            startTime = SystemClock.elapsedRealtime();
            // A non-forced update continues the session from now and queues the next tick.
            scheduleReport();
        }
        // When the flag is off, time still accumulates but is never sent.
        if (!(AppPrefs.getInstance().isMemoryFlagEnabled())) {
            return;
        }
        // 执行上报
        reportToServer(force);
    }

    // 定时任务触发回调
    private void onTick() {
        // Each tick counts the last interval, and through updateUsage(false) it reschedules
        // itself.
        updateUsage(false);
    }
}
