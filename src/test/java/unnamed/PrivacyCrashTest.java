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

import android.app.Dialog;
import android.view.View;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.main.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.R;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.services.function.FunctionInnerBuy;
import com.yao.guang.pack.activity.AppUnusableNoticeActivity;
import com.yao.guang.pack.dialog.PrivacyPolicyDialog;
import com.yao.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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
    /**
     * The app initializer is one instance per JVM and keeps the first test's application: the SDK is pointed at this
     * test's. Hidden names all read "": the launch time the start records (a Long, SessionTracker3) lands under the one
     * key that ConfigManager, PolicyManager and LaunchGate read as text and flags, so their constructors throw
     * ClassCastException after the start. The tests that pass through them start from a store without it.
     */
    private static void sdkOnClearedStore() {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, AppSdk.getAppConfig());
        app.getSharedPreferences("", 0).edit().clear().commit();
    }

    private static void idleUntil(CountDownLatch latch) throws InterruptedException {
        LooperWait.idleUntil(() -> latch.getCount() == 0);
        assertEquals("no answer reached the caller", 0, latch.getCount());
    }

    private static DialogCallback recordingCallback(List<String> choices) {
        return new DialogCallback() {
            @Override
            public void onChoice(int choice) {
                choices.add(String.valueOf(choice));
            }

            @Override
            public void onFinished() {
                choices.add("finished");
            }
        };
    }

    /** Shows the privacy flow's dialog: the gate waits for the server's record, one without kill flags lets it show. */
    private static Dialog showPrivacyDialog(Activity activity, List<String> choices) {
        PolicyManager.showPolicyFlow(PolicyManager.getInstance(), activity, recordingCallback(choices));
        BlackBoxRecord record = new BlackBoxRecord();
        record.code = 200;
        LaunchGate.getInstance().onRecordReceived(record);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Job: the first start shows the privacy dialog; agreeing ends the flow, and a later start skips the dialog. */
    @Test
    public void privacyDialogAgreedFinishesTheFlow() {
        sdkOnClearedStore();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> choices = new ArrayList<>();
        Dialog dialog = showPrivacyDialog(activity, choices);
        assertEquals(Collections.singletonList("0"), choices);
        dialog.findViewById(R.id.privacy_positive).performClick();
        assertEquals(java.util.Arrays.asList("0", "1", "finished"), choices);

        List<String> later = new ArrayList<>();
        PolicyManager.getInstance().requestPrivacyFlow(activity, recordingCallback(later));
        assertEquals(Collections.singletonList("finished"), later);
    }

    /** Job: refusing answers 2; confirming the revoke dialog then logs out and exits the process. */
    @Test
    public void privacyRefusedThenRevokedExits() {
        sdkOnClearedStore();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> choices = new ArrayList<>();
        showPrivacyDialog(activity, choices).findViewById(R.id.privacy_negative).performClick();
        assertEquals(java.util.Arrays.asList("0", "2"), choices);

        PolicyManager.getInstance().showRevokeDialog(activity);
        Dialog revoke = ShadowDialog.getLatestDialog();
        assertTrue(revoke instanceof RevokePrivacyPolicyDialog);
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
            revoke.findViewById(R.id.privacy_positive).performClick();
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            fail("the process should have exited");
        } catch (SecurityException expected) {
            // the exit the logout asked for
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(Collections.singletonList(0), exits);
    }

    /** Job: a server record saying the app is unusable blocks the gate: the next flow shows AppUnusableNoticeActivity. */
    @Test
    public void killSwitchShowsUnusableNotice() {
        sdkOnClearedStore();
        BlackBoxRecord record = new BlackBoxRecord();
        record.code = 200;
        record.quaternaryFlag = true;
        LaunchGate.getInstance().onRecordReceived(record);
        List<Boolean> answers = new ArrayList<>();
        try {
            LaunchGate.getInstance().addListener(new PolicyDialogListener() {
                @Override
                public void onEnabledChanged(boolean enabled) {
                    answers.add(enabled);
                }

                @Override
                public void onReset() {
                }
            });
            assertEquals(Collections.singletonList(true), answers);
            Intent notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AppUnusableNoticeActivity.class.getName(), notice.getComponent().getClassName());
        } finally {
            // the gate is one instance for the class: unlock it as the logout does
            LaunchGate.getInstance().setLocked(false);
            LaunchGate.getInstance().setLaunched(false);
        }
    }

    /** Job: the purchase check through the SDK's buy function answers unpaid (the backend is unreachable). */
    @Test
    public void purchaseCheckAnswersUnpaid() throws Exception {
        AdConfigManager.getInstance().start();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<FunctionInnerBuy.VipInfo> vip = new AtomicReference<>();
        AppSdk.getBuyFunction().queryVipInfo(info -> {
            vip.set(info);
            done.countDown();
        });
        idleUntil(done);
        assertEquals(0, vip.get().getExpireTime());
    }

    /** Job: WeChat sign-in through the registered WeChat handler, with no WeChat app, answers unsupported. */
    @Test
    public void wechatLoginWithoutWeChatAnswersUnsupported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<BaseResp> answers = new ArrayList<>();
        AdModuleRegistry.get(WxApiHandler.class).sendReq(activity, 1, new WxEventHandler() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
                fail("signed in");
            }

            @Override
            public void onResp(BaseResp baseResp) {
                answers.add(baseResp);
            }

            @Override
            public void onAuthFinished(DataRecord dataRecord) {
                fail("signed in");
            }
        });
        assertEquals(1, answers.size());
        assertEquals(BaseResp.ErrCode.ERR_UNSUPPORT, answers.get(0).errCode);
    }

    /** Job: a config reply that enables the SDK for a user who holds a token has the ad config fetched again at once. */
    @Test
    public void configEnablingTheSdkWhenLoggedInRefetchesTheAdConfig() throws Exception {
        sdkOnClearedStore();
        // the reply marks its cache under the hidden key "" that PolicyManager's constructor reads as text
        PolicyManager.getInstance();
        JsonResponseListener reply = new JsonResponseListener(ConfigManager.getInstance());
        reply.onSuccess(new JSONObject().put("token", "user-token").put("authorized", true).put("sdkEnabled", false));
        assertTrue(AppSdk.hasLoggedIn());
        AdConfigManager adConfig = AdConfigManager.getInstance();
        adConfig.allowList = null;
        reply.onSuccess(new JSONObject().put("token", "user-token").put("authorized", true).put("sdkEnabled", true));
        LooperWait.idleUntil(() -> adConfig.allowList != null);
        assertNotNull("ad config fetched", adConfig.allowList);
    }

    /** Job: the risk-config request fails (its host is a hidden name) and, after its one retry, the caller gets code 500. */
    @Test
    public void configRequestFailureReachesCallerAs500() throws Exception {
        sdkOnClearedStore();
        AdConfigManager.getInstance().start();
        ConfigManager manager = ConfigManager.getInstance();
        manager.onPermissionChanged(true);
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<BlackBoxRecord> result = new AtomicReference<>();
        manager.requestConfig(3, record -> {
            result.set(record);
            done.countDown();
        });
        idleUntil(done);
        assertEquals(500, result.get().code);
    }
}
