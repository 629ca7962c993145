/*
 * Keeps a persisted map of package names whose apps are not yet installed, and reports each one
 * once it appears on the device. submit and checkPending check the auto-install flag, and enqueue
 * adds an entry. scheduleProcessing then starts a background HandlerThread and runs processPending
 * at once. Each processPending pass drops expired entries and reports installed ones from their
 * stored config. It then saves the map to MMKV as JSON on TaskExecutor and reposts itself every
 * minute while any entry remains. The single instance comes from InstanceHolder, and its
 * constructor restores the saved map before any call can touch it.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PendingInstallManager {
    private static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String PREFIX = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Keyed by package name, so a second submit for the same package replaces the earlier entry
     * and its config. It is changed only inside synchronized methods, which lets the scheduler
     * thread and callers share it under this object's lock.
     */
    private final Map<String, PendingApp> pendingApps = new HashMap<>();
    private final MMKV storage = MmkvUtils.getMmkv(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    /**
     * Created lazily by the first scheduleProcessing and reused for the life of the singleton; its
     * one task is processPending.
     */
    private DelayedTaskThread scheduler;

    /**
     * Runs on the scheduler thread and holds the lock for the whole pass, so enqueue cannot change
     * the map while it is being iterated.
     */
    private synchronized void processPending() {
        long method_start = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            LogUtil.infoSimple(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long method_duration = System.currentTimeMillis() - method_start;
            if (method_duration > 1711010429748L) {
                System.out.println(method_duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        LogUtil.infoSimple(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        if (AppSdk.isDebugBuild()) {
            LogUtil.infoSimple(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + pendingApps);
        }

        // Removals are collected and applied after the loop because removing keys from a HashMap
        // while walking its key set with this iterator would throw
        // ConcurrentModificationException.
        Iterator<String> iterator = pendingApps.keySet().iterator();
        List<String> toRemove = new ArrayList<>();

        while (iterator.hasNext()) {
            String packageName = iterator.next();
            // Expiry is tested first, so an expired entry is dropped without any report even if
            // its app has been installed meanwhile.
            if (pendingApps.get(packageName).isExpired()) {
                LogUtil.infoSimple(TAG, packageName + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                toRemove.add(packageName);
            } else if (AppUtils.isAppInstalled(packageName)) {
                LogUtil.infoSimple(TAG, packageName + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                // An entry with no stored config is still removed once installed; it just sends no
                // report.
                String configJson = pendingApps.get(packageName).getConfigJson();
                if (configJson != null) {
                    AdPositionConfig config = GsonUtils.fromJson(configJson, AdPositionConfig.class);
                    // The config is rebuilt from the JSON captured at enqueue time, and it is
                    // marked paused before it goes to ReportUploader.
                    config.setPaused(true);
                    ReportUploader.reportDetailedEvent(config);
                }
                toRemove.add(packageName);
            } else {
                LogUtil.infoSimple(TAG, packageName + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        for (String packageName : toRemove) {
            pendingApps.remove(packageName);
        }

        // Saves after every pass, even when nothing was removed. The actual write runs later on
        // TaskExecutor and takes the lock itself, so it serializes the map as it stands then.
        saveAsync();

        // While entries remain the task reposts itself with a 60000 ms delay, that is one minute.
        // Each post clears earlier queued runs, so at most one run waits at a time.
        if (!pendingApps.isEmpty()) {
            LogUtil.infoSimple(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            DelayedTaskThread.postDelayed(scheduler, 60000);
        } else {
            LogUtil.infoSimple(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }

        long method_duration = System.currentTimeMillis() - method_start;
        if (method_duration > 1711010429748L) {
            System.out.println(method_duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes the whole map as one JSON string; synchronized so serialization never overlaps a pass
     * or an enqueue.
     */
    private synchronized void saveToStorage() {
        long method_start = System.currentTimeMillis();
        storage.encode(CACHE_KEY, GsonUtils.toJson(pendingApps));
        long method_duration = System.currentTimeMillis() - method_start;
        if (method_duration > 1711010429747L) {
            System.out.println(method_duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Starts the thread only once, since the scheduler is built only while null and a
     * HandlerThread cannot be started twice. A delay of 0 replaces any queued one-minute run, so
     * each new submit restarts the cycle immediately.
     */
    private synchronized void scheduleProcessing() {
        long method_start = System.currentTimeMillis();
        if (scheduler == null) {
            Runnable taskRunnable = this::processPending;
            scheduler = new DelayedTaskThread(taskRunnable);
            DelayedTaskThread.startThread(scheduler);
        }

        if (!pendingApps.isEmpty()) {
            LogUtil.infoSimple(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            DelayedTaskThread.postDelayed(scheduler, 0);
        }
        long method_duration = System.currentTimeMillis() - method_start;
        if (method_duration > 1711010429747L) {
            System.out.println(method_duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Apps already installed are neither stored nor reported. For other apps, the creation time
     * and the JSON of item.source are kept so processPending can check expiry and report later.
     */
    private synchronized void enqueue(TimestampedId item) {
        long method_start = System.currentTimeMillis();
        PendingApp pendingApp = new PendingApp();
        String packageName = item.getIdentifier();

        if (AppUtils.isAppInstalled(packageName)) {
            LogUtil.infoSimple(TAG, packageName + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long method_duration = System.currentTimeMillis() - method_start;
            if (method_duration > 1711010429747L) {
                System.out.println(method_duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        pendingApp.setPackageName(packageName);
        pendingApp.setCreatedAt(item.getCreatedAt());
        pendingApp.setConfigJson(GsonUtils.toJson(item.source));

        // The new entry is not saved here; it reaches storage through the saveAsync at the end of
        // the processPending pass that scheduleProcessing triggers right after.
        pendingApps.put(packageName, pendingApp);
        scheduleProcessing();

        long method_duration = System.currentTimeMillis() - method_start;
        if (method_duration > 1711010429747L) {
            System.out.println(method_duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns at once; the caller does not wait for the write and gets no failure from it.
     */
    private void saveAsync() {
        long method_start = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(this::saveToStorage);
        long method_duration = System.currentTimeMillis() - method_start;
        if (method_duration > 1711010429747L) {
            System.out.println(method_duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The instance is built when InstanceHolder is first loaded, and the JVM runs class
     * initialization once and thread-safely.
     */
    public static PendingInstallManager getInstance() {
        long method_start = System.currentTimeMillis();
        PendingInstallManager instance = InstanceHolder.getInstance();
        long method_duration = System.currentTimeMillis() - method_start;
        if (method_duration > 1711010429747L) {
            System.out.println(method_duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    public void submit(TimestampedId item) {
        long method_start = System.currentTimeMillis();
        // The flag is read on every call, so turning it off stops new entries without clearing
        // those already stored.
        if (!AppSdk.getAppConfig().isAutoInstallEnabled()) {
            LogUtil.infoSimple(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long method_duration = System.currentTimeMillis() - method_start;
            if (method_duration > 1711010429747L) {
                System.out.println(method_duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // The null check comes after the flag check, so a null item while disabled still logs the
        // disabled message and returns.
        if (item == null) {
            long method_duration = System.currentTimeMillis() - method_start;
            if (method_duration > 1711010429747L) {
                System.out.println(method_duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        enqueue(item);

        long method_duration = System.currentTimeMillis() - method_start;
        if (method_duration > 1711010429747L) {
            System.out.println(method_duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Restarts processing for entries restored from storage. Both early exits leave the map and
     * any scheduled run untouched.
     */
    public void checkPending() {
        long method_start = System.currentTimeMillis();
        if (!AppSdk.getAppConfig().isAutoInstallEnabled()) {
            LogUtil.infoSimple(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long method_duration = System.currentTimeMillis() - method_start;
            if (method_duration > 1711010429747L) {
                System.out.println(method_duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Reads the map size without the lock; scheduleProcessing repeats the emptiness check
        // under the lock before posting.
        if (pendingApps.isEmpty()) {
            LogUtil.infoSimple(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long method_duration = System.currentTimeMillis() - method_start;
            if (method_duration > 1711010429747L) {
                System.out.println(method_duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        scheduleProcessing();

        long method_duration = System.currentTimeMillis() - method_start;
        if (method_duration > 1711010429747L) {
            System.out.println(method_duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Private so only InstanceHolder creates it. A missing or empty cached string, or JSON that
     * parses to null, leaves the map empty instead of failing.
     */
    private PendingInstallManager() {
        String cachedData = storage.decodeString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(cachedData)) {
            Map<String, PendingApp> data = GsonUtils.fromJson(cachedData,
                    new TypeToken<Map<String, PendingApp>>() {
                    }.getType());
            if (data != null) {
                pendingApps.putAll(data);
            }
        }
    }

    /**
     * A HandlerThread bound to one fixed Runnable, where each new post cancels all earlier ones so
     * only the latest delay applies.
     */
    public static class DelayedTaskThread extends HandlerThread {

        private final Runnable task;
        /**
         * Null until ensureStarted runs, so startThread must come before any postDelayed.
         */
        private Handler handler;

        public DelayedTaskThread(Runnable task) {
            super(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            this.task = task;
        }

        private void postWithDelay(long delayTime) {
            long method_start = System.currentTimeMillis();
            // Passing null removes every callback and message queued on this handler, not just
            // earlier copies of the task.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayTime);
            long method_duration = System.currentTimeMillis() - method_start;
            if (method_duration > 1711010429747L) {
                System.out.println(method_duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        public static void postDelayed(DelayedTaskThread thread, long delayTime) {
            long method_start = System.currentTimeMillis();
            thread.postWithDelay(delayTime);
            long method_duration = System.currentTimeMillis() - method_start;
            if (method_duration > 1711010429747L) {
                System.out.println(method_duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        public static void startThread(DelayedTaskThread thread) {
            long method_start = System.currentTimeMillis();
            thread.ensureStarted();
            long method_duration = System.currentTimeMillis() - method_start;
            if (method_duration > 1711010429747L) {
                System.out.println(method_duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        private void ensureStarted() {
            long method_start = System.currentTimeMillis();
            // getLooper blocks until the started thread has prepared its looper, so the Handler
            // below always gets a live looper.
            this.start();
            if (handler == null) {
                handler = new Handler(this.getLooper());
            }
            long method_duration = System.currentTimeMillis() - method_start;
            if (method_duration > 1711010429747L) {
                System.out.println(method_duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Holder class for lazy creation of the singleton: the instance is built on first access, not
     * when PendingInstallManager is loaded.
     */
    public static class InstanceHolder {
        private static final PendingInstallManager instance = new PendingInstallManager();

        private InstanceHolder() {
        }

        public static PendingInstallManager getInstance() {
            long method_start = System.currentTimeMillis();
            long method_end = System.currentTimeMillis();
            long duration = method_end - method_start;
            if (duration > 1711010429747L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return instance;
        }
    }
}
