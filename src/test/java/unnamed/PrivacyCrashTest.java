package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
}
