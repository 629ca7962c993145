/*
 * Robolectric tests that drive storage, time, media and cache helpers directly and check what each
 * one leaves behind. The setup hands the Robolectric application to AppHelper, and the tests then
 * reach MMKV, the shared preference files, DeviceInfo2 and the player, cache and update singletons
 * through it. Those stores and singletons keep their state between tests, so a test that touches a
 * shared key restores it, and tests that start work clean it up in finally blocks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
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

import xyz.doikki.videoplayer.player.MyVideoView;

@RunWith(RobolectricTestRunner.class)
public class InfraStorageTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AppHelper is initialised only while it holds no application, so the first application
        // set stays in place for later tests.
        if (AppHelper.getApplication() == null) {
            AppHelper.init(app);
        }
    }

    @Test
    public void mmkvValueSurvivesANewInstance() {
        MmkvUtils.initMmkv();
        MmkvUtils.getMmkv("infra").encode("count", 7L);
        // Calling initMmkv a second time stands in for a new instance, so the long value of 7 has
        // to come back from storage.
        MmkvUtils.initMmkv();
        assertEquals(7L, MmkvUtils.getMmkv("infra").decodeLong("count", 0L));
    }

    @Test
    public void prefsWrittenOnCommitOnly() {
        SharedPrefsHelper prefs = SharedPrefsHelper.openFourthPrefs(AppHelper.getApplication());
        prefs.putString("staged", "x");
        // The staged value is not visible yet; the assertions below expect NotifySwitch's
        // applyState commit to write it along with the switch state.
        assertFalse(prefs.contains("staged"));
        assertTrue(NotifySwitch.getInstance().applyState(true));
        assertTrue(NotifySwitch.getInstance().isEnabled());
        assertEquals("x", prefs.getString("staged", null));
    }

    @Test
    public void timestampFollowsTheServerClock() {
        // The server clock is set one hour ahead, and getTimestamp must follow it within one
        // second; two times 86,400,000 ms apart can never fall on the same day.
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
        // The old value is kept whatever its type, so the finally block can write it back under
        // the same key.
        Object before = store.getAll().get("");
        try {
            AppPrefs.getInstance().setStoredString("12.5");
            assertEquals("12.5", store.getString("", null));
        } finally {
            // The key is removed first; if it did not exist before, none of the type checks match
            // and the removal alone restores the store.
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
        // With five bytes, a read at position 2 can return only bytes 3, 4 and 5, which is three
        // bytes, and buffer[2] receives the last byte, 5.
        assertEquals(3, source.readAt(2, buffer, 0, 8));
        assertEquals(5, buffer[2]);
        // Position 5 equals the size, so the read reports the end of data with -1.
        assertEquals(-1, source.readAt(5, buffer, 0, 8));
    }

    @Test
    public void dateIsFormattedInTheAskedLocale() {
        // Four days after the epoch is Monday; noon keeps the date on Monday for time zones up to
        // eleven hours either side of UTC.
        Date monday = new Date(4 * 86_400_000L + 43_200_000L); // 5 January 1970, noon UTC
        assertEquals("Monday", DateUtils3.formatDateInLocale(monday, "EEEE", Locale.US));
        assertEquals("Montag", DateUtils3.formatDateInLocale(monday, "EEEE", Locale.GERMANY));
    }

    @Test
    public void mediaLinksOfOneFileNameAreCachedApart() {
        ProxyCacheManager.UrlFileNameGenerator names = new ProxyCacheManager.UrlFileNameGenerator();
        // Both links end in clip.mp4, so the generated names have to depend on more than the last
        // path segment.
        assertNotEquals(names.generate("http://cdn/a/clip.mp4"), names.generate("http://cdn/b/clip.mp4"));
    }

    @Test
    public void fallbackRegionCanBeDescribed() {
        assertNull(RegionLookup.findRegionOrDefault(0, "none", 1, 1.0, "").config);
        assertTrue(RegionLookup.findRegionOrDefault(0, "none", 1, 1.0, "").describe().startsWith("1.0"));
    }

    @Test
    public void sampledDecodeClosesTheFile() throws Exception {
        File image = new File(app.getFilesDir(), "pic.bin");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // The count of this process's open descriptors is taken before 20 decodes; the limit of
        // ten extra leaves slack for unrelated descriptors.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) ImageUtils.decodeSampledFile(image.getPath(), 1, 1);
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
    }

    @Test
    public void releaseAllReleasesEveryPlayer() {
        int[] released = {0};
        VideoPlayerManager.getInstance().addVideoView(new MyVideoView(app) {
            @Override
            public void release() {
                released[0]++;
            }
        }, "infra");
        VideoPlayerManager.getInstance().releaseAll();
        assertEquals(1, released[0]);
        assertNull(VideoPlayerManager.getInstance().getVideoView("infra"));
    }

    // A check after a finished download finds the update file again.
    @Test
    public void downloadedUpdateFileIsKept() throws Exception {
        UpdateInfo2 update = new UpdateInfo2();
        update.setVersionName("kept");
        CacheFileProvider store = new CacheFileProvider();
        Files.write(store.getCacheFile(update).toPath(), new byte[]{1});
        assertTrue(store.getCacheFile(update).exists());
        // Deleting through getDownloadFile succeeds only if it names the same file, and it also
        // removes the file afterwards.
        assertTrue(store.getDownloadFile(update).delete());
    }

    // Videos are enqueued on the manager's thread while pauseAll walks the tasks on this one.
    @Test
    public void pauseWhileDownloadsAreEnqueued() {
        CacheManager cache = CacheManager.getInstance();
        cache.pauseAll();
        try {
            // Port 1 on the local host is not expected to answer, so the 3000 queued downloads
            // stay in progress while pauseAll runs again and again for one second.
            for (int i = 0; i < 3000; i++) cache.download("http://127.0.0.1:1/v" + i + ".mp4", i);
            for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) cache.pauseAll();
        } finally {
            // Cancelling and resuming leaves the shared CacheManager empty and running for later
            // tests.
            cache.cancelAll();
            cache.resumeAll();
        }
    }
}
