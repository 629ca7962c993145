package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class InfraStorageTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        if (AppHelper.getApplication() == null) {
            AppHelper.init(app);
        }
    }

    @Test
    public void mmkvValueSurvivesANewInstance() {
        MmkvUtils.initMmkv();
        MmkvUtils.getMmkv("infra").encode("count", 7L);
        MmkvUtils.initMmkv();
        assertEquals(7L, MmkvUtils.getMmkv("infra").decodeLong("count", 0L));
    }

    @Test
    public void prefsWrittenOnCommitOnly() {
        SharedPrefsHelper prefs = SharedPrefsHelper.openFourthPrefs(AppHelper.getApplication());
        prefs.putString("staged", "x");
        assertFalse(prefs.contains("staged"));
        assertTrue(NotifySwitch.getInstance().applyState(true));
        assertTrue(NotifySwitch.getInstance().isEnabled());
        assertEquals("x", prefs.getString("staged", null));
    }

    @Test
    public void timestampFollowsTheServerClock() {
        long serverTime = System.currentTimeMillis() + 3_600_000L;
        DeviceInfo2.setServerTimestamp(serverTime);
        assertTrue(Math.abs(DeviceInfo2.getTimestamp() - serverTime) < 1000L);
        assertFalse(DeviceInfo2.isSameDay(serverTime, serverTime - 86_400_000L));
    }

    // The hidden key "" is shared by every value of the store, which outlives the test: it is put back as found.
    @Test
    public void storedStringIsWrittenAtOnce() throws Exception {
        java.lang.reflect.Field field = SharedPrefsHelper.class.getDeclaredField("prefs");
        field.setAccessible(true);
        SharedPreferences store = (SharedPreferences) field.get(SharedPrefsHelper.openSecondPrefs(app));
        Object before = store.getAll().get("");
        try {
            AppPrefs.getInstance().setStoredString("12.5");
            assertEquals("12.5", store.getString("", null));
        } finally {
            SharedPreferences.Editor back = store.edit().remove("");
            if (before instanceof Boolean) back.putBoolean("", (Boolean) before);
            if (before instanceof Long) back.putLong("", (Long) before);
            if (before instanceof String) back.putString("", (String) before);
            if (before instanceof Integer) back.putInt("", (Integer) before);
            back.commit();
        }
    }

    @Test
    public void playerReadsAnAssetToItsLastByte() throws Exception {
        File file = new File(app.getFilesDir(), "clip.bin");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4, 5});
        AssetMediaDataSource source = new AssetMediaDataSource(new AssetFileDescriptor(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, 5));
        assertEquals(5, source.getSize());
        byte[] buffer = new byte[8];
        assertEquals(3, source.readAt(2, buffer, 0, 8));
        assertEquals(5, buffer[2]);
        assertEquals(-1, source.readAt(5, buffer, 0, 8));
    }

    @Test
    public void dateIsFormattedInTheAskedLocale() {
        Date monday = new Date(4 * 86_400_000L + 43_200_000L); // 5 January 1970, noon UTC
        assertEquals("Monday", DateUtils3.formatDateInLocale(monday, "EEEE", Locale.US));
        assertEquals("Montag", DateUtils3.formatDateInLocale(monday, "EEEE", Locale.GERMANY));
    }
}
