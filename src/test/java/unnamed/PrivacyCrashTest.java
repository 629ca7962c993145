package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.util.Pair;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.main.MainActivity;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import static org.junit.Assert.assertNotNull;

// the crash handler is one instance that keeps its report folder: the report test runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class PrivacyCrashTest {

    /** Job: a crash is caught, its report written to storage, and (silent mode) passed on to the system handler. */
    @Test
    public void uncaughtCrashIsWrittenAndPassedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Throwable> passedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler system = (t, e) -> passedOn.add(e);
        Thread.setDefaultUncaughtExceptionHandler(system);
        CrashHandler.getInstance().install(app);
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        IllegalStateException crash = new IllegalStateException("boom in test");
        CrashHandler.getInstance().uncaughtException(Thread.currentThread(), crash);

        assertEquals(Collections.singletonList(crash), passedOn);
        assertSame(system, Thread.getDefaultUncaughtExceptionHandler());
        // the report's path is made from hidden strings (empty here); so is the charset its
        // properties are written in, which leaves the created report file without content
        File external = Environment.getExternalStorageDirectory();
        String reportPrefix = external.getName() + app.getPackageName();
        boolean written = false;
        for (File f : external.getParentFile().listFiles()) {
            if (f.isFile() && f.getName().startsWith(reportPrefix)) {
                written = true;
            }
        }
        assertTrue("crash report written", written);
    }

    /** Job: a crash reaching the handlers the start installs ends in a restart of the launcher and an exit. */
    @Test
    public void uncaughtCrashRestartsTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(CrashHandler.getInstance(), installed);
        List<Integer> exits = new ArrayList<>();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
        try {
            installed.uncaughtException(Thread.currentThread(), new IllegalStateException("boom in test"));
            fail("the process should have exited");
        } catch (SecurityException expected) {
            // the exit the restart asked for
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(Collections.singletonList(0), exits);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** Job: a WeChat payment where no WeChat app is installed answers failed (3) to its callback; nothing is paid. */
    @Test
    public void wechatPayWithoutWeChatAnswersFailed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateInfo pay = new UpdateInfo();
        pay.downloadUrl = "wx-test-app";
        List<Pair<Integer, String>> answers = new ArrayList<>();
        WxPayHelper.startPay(activity, pay, answers::add);
        assertEquals(1, answers.size());
        assertEquals(3, (int) answers.get(0).first);
        assertNull(PayCallbackHolder.getInstance().getCallback());
    }

    /** Job: WeChat login reaches the share SDK, which answers not signed in; Alipay authorisation without the app answers an error. */
    @Test
    public void loginAnswersNotSignedIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weixin);
        List<String> answers = new ArrayList<>();
        WeixinLoginManager.getInstance().login(activity, new RequestListener2() {
            @Override
            public void onSuccess(ShareUserInfo userInfo) {
                answers.add("wx signed in");
            }

            @Override
            public void onCancel() {
                answers.add("wx cancel");
            }

            @Override
            public void onError(String msg) {
                answers.add("wx " + msg);
            }
        });
        WeixinLoginManager.getInstance().authorize(activity, new AuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                answers.add("ali signed in");
            }

            @Override
            public void onCancel() {
                answers.add("ali cancel");
            }

            @Override
            public void onError(String msg) {
                answers.add("ali error");
            }
        });
        assertEquals(2, answers.size());
        assertTrue(answers.get(0), answers.get(0).startsWith("wx") && answers.get(0).endsWith("not signed in"));
        assertEquals("ali error", answers.get(1));
    }

    /** Job: an event given to the batching tracker lands in the Room table; a flush hands the unsent batch to the uploader. */
    @Test
    public void statEventStoredThenReported() throws Exception {
        CountDownLatch reported = new CountDownLatch(1);
        AtomicReference<JSONObject> batch = new AtomicReference<>();
        BatchedEventTracker tracker = new BatchedEventTracker(json -> {
            batch.set(json);
            reported.countDown();
        });
        tracker.report("test_event", new JSONObject().put("k", 1));
        StatDao dao = StatDatabaseProvider.getStatDao();
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        for (int i = 0; i < 100 && io.submit(dao::countPending).get() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, (int) io.submit(dao::countPending).get());
        tracker.flush();
        assertTrue("batch reported", reported.await(10, TimeUnit.SECONDS));
        assertNotNull(batch.get());
    }
}
