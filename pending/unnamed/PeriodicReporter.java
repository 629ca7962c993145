/*
 * Runs a recurring report: scheduleReporting starts a schedule, and each tick calls sendReport,
 * which notifies the ad load manager, uploads a JSON object and logs a timestamped event. When
 * both the device and the app's targetSdkVersion are at API 31 or higher, ticks come from a
 * java.util.Timer held in the static timer field. Otherwise they come from timer id 4 of a
 * PrefsStore kept in the static scheduler field. Both paths wait 300000 ms (5 minutes) before the
 * first report and then repeat every 1500000 ms (25 minutes).
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PeriodicReporter {
    /**
     * Tag for the file logger, assigned in the static initializer before any static method can
     * run.
     */
    private static final String TAG;
    /**
     * Matches the period literal passed to both schedulers: 1500000 ms is 25 minutes between
     * reports.
     */
    private static final int REPORT_PERIOD_MS;
    /**
     * Matches the delay literal passed to both schedulers: 300000 ms is 5 minutes before the first
     * report.
     */
    private static final int START_DELAY_MS;
    /**
     * Set only on the API 31+ path; scheduleReporting cancels any previous Timer before replacing
     * it.
     */
    private static Timer timer;
    /**
     * Created once on the older-API path and then reused; its timer id 4 is stopped before each
     * reschedule.
     */
    private static PrefsStore scheduler;

    /**
     * Writes to logcat only in debug builds, and to a file log only when an app config exists and
     * enables file logging; a null config counts as disabled.
     */
    private static void logEvent(String event) {
        long startTime1 = System.currentTimeMillis();
        if (AppSdk.isDebugBuild()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        }

        boolean isFileLogEnabled = AppSdk.getAppConfig() != null ? AppSdk.getAppConfig().isFileLogEnabled() : false;
        if (isFileLogEnabled) {
            // A new logger is obtained on every call, named with TAG.
            CacheLogFile fileLogger = LogUtil.newLogger(TAG);
            fileLogger.writeLog(event);
        }

        long endTime = System.currentTimeMillis();
        long requestTime = endTime - startTime1;
        if (requestTime > 1711010429878L) {
            System.out.println(requestTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds a new SimpleDateFormat on every call because that class is not thread-safe, and this
     * method is also reached from Timer tasks running on the Timer's own thread.
     */
    public static String formatNow() {
        long startTime12 = System.currentTimeMillis();
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dateStr = sdf.format(now);
        long endTime1 = System.currentTimeMillis();
        long requestTime1 = endTime1 - startTime12;
        if (requestTime1 > 1711010429878L) {
            System.out.println(requestTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return dateStr;
    }

    private static void measureInit(Context context) {
        long startTime13 = System.currentTimeMillis();
        long endTime2 = System.currentTimeMillis();
        long requestTime2 = endTime2 - startTime13;
        if (requestTime2 > 1711010429878L) {
            System.out.println(requestTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Can be called again safely: each call first tears down its path's existing schedule, so
     * repeated calls replace the reports instead of stacking them.
     */
    public static void scheduleReporting() {
        long startTime2 = System.currentTimeMillis();
        logEvent(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both the device's API level and the app's targetSdkVersion must be 31 or higher for the
        // Timer path; if either is lower, the PrefsStore path is used.
        if (AppSdk.getApplication().getApplicationInfo().targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= 31) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            // The anonymous TimerTask below runs on this Timer's background thread, not the main
            // thread.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long startTime21 = System.currentTimeMillis();
                    PeriodicReporter.sendReport();
                    long endTime1 = System.currentTimeMillis();
                    long requestTime1 = endTime1 - startTime21;
                    if (requestTime1 > 1711010429878L) {
                        System.out.println(requestTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }, 300000L, 1500000L);
        } else {
            // An existing store is not looked up again; only its timer 4 is stopped, and then the
            // store is rescheduled.
            if (scheduler != null) {
                scheduler.stop(4);
            } else {
                scheduler = ClientRegistry.getInstance(AppSdk.getApplication()).getOrCreateStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Uses the same id 4 that the stop call above cancels, so the next call to
            // scheduleReporting replaces exactly this schedule.
            scheduler.schedule(4, 300000L, 1500000L, true, new PrefsStore.TickListener() {
                @Override
                public void onTick(int timerId) {
                    long startTime3 = System.currentTimeMillis();
                    PeriodicReporter.sendReport();
                    long endTime3 = System.currentTimeMillis();
                    long requestTime3 = endTime3 - startTime3;
                    if (requestTime3 > 1711010429878L) {
                        System.out.println(requestTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }

        long endTime2 = System.currentTimeMillis();
        long requestTime2 = endTime2 - startTime2;
        if (requestTime2 > 1711010429878L) {
            System.out.println(requestTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Does the report work only when AppSdk has an Application, but writes the timestamped log
     * event in either case.
     */
    public static void sendReport() {
        long startTime3 = System.currentTimeMillis();
        Application app = AppSdk.getApplication();
        if (app != null) {
            AdLoadManager2.getInstance().onAdFailed();
            JSONObject report = new JSONObject();
            // The object is uploaded as created, with no fields put into it.
            ReportUploader.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), report);
            measureInit(app);
        }

        logEvent(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime3 = System.currentTimeMillis();
        long requestTime3 = endTime3 - startTime3;
        if (requestTime3 > 1711010429878L) {
            System.out.println(requestTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    static {
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        START_DELAY_MS = 300000;
        REPORT_PERIOD_MS = 1500000;
        timer = null;
    }
}
