package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import unnamed.AdModuleRegistry;
import unnamed.AlipayPlugin;
import unnamed.AppSdk;
import unnamed.AppUtils3;
import unnamed.EventParamsBean;
import unnamed.WechatLoginHandler;
import unnamed.WxApiHandler;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherComesUpThroughTheApplication() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // The launcher is read from the manifest, so the test follows whatever activity the
        // manifest names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity instanceof MainActivity);
    }

    /** The launcher reaches the main business service (its ARouter route), whose permission check opens its screen. */
    @Test
    public void launcherAsksTheMainServiceForItsPermissionScreen() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // utilcode keeps the first test's application; the screen is started through it
        com.blankj.utilcode.util.Utils.init(app);
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The start registers the pay/login modules (ClassNameRegistry) that the purchase and sign-in jobs look up. */
    @Test
    public void startRegistersThePayAndLoginModules() {
        // Getting the application runs its onCreate, where the registration happens; nothing else
        // is called.
        RuntimeEnvironment.getApplication();
        assertTrue(AdModuleRegistry.get(EventParamsBean.class) instanceof AlipayPlugin);
        assertTrue(AdModuleRegistry.get(WxApiHandler.class) instanceof WechatLoginHandler);
        assertTrue(AppSdk.getBuyFunction() != null);
    }

    /** A downloaded APK's install intent carries a content Uri from the manifest's FileProvider. */
    @Test
    public void apkInstallIntentGetsAContentUri() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "update.apk");
        // createNewFile needs the parent directory. mkdirs returning false for an existing
        // directory is harmless.
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        Intent intent = AppUtils3.getFileIntent(RuntimeEnvironment.getApplication(), apk);
        // A content Uri from the FileProvider, not a file Uri.
        assertEquals("content", intent.getData().getScheme());
    }
}
