package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.syvetor.answer.debug.AnswerDebug;
import com.syvetor.main.debug.InformationDisplay;
import com.yao.guang.debugtools.DebugToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.android.volley.TimeoutError;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersJobsTest {

    // The Application's onCreate sets AppHelper first; a test that runs without it still has one.
    @org.junit.Before
    public void appHelperHoldsTheApplication() {
        if (AppHelper.getApplication() == null) AppHelper.init(RuntimeEnvironment.getApplication());
    }

    private static byte[] png(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    // Job: an ad view's image loads through the image loader that the start set up, from a server on this machine,
    // into its ImageView and into the disk cache.
    @Test
    public void adImageLoadsFromLocalServerIntoViewAndDiskCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] body = png(8, 6);
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad/icon.png", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad/icon.png";
            ImageView icon = new ImageView(app);
            ImageLoader.getInstance().loadImage(url, icon, ImageLoaderHelper.getConfig());
            LooperWait.idleUntil(() -> icon.getDrawable() != null);
            assertTrue(icon.getDrawable() instanceof BitmapDrawable);
            assertEquals(8, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
            assertEquals(1, requests.get());
            File cached = ImageLoader.getInstance().getConfigCache().get(url);
            assertTrue(cached.exists());
            assertTrue(cached.getAbsolutePath().startsWith(AppPaths.Cache.imageDir));
        } finally {
            server.stop(0);
        }
    }

    // Rule: a disk-cache file older than the cache's maximum age is dropped when read; a fresh one is kept.
    @Test
    public void expiredDiskCacheFileIsDropped() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "expiry");
        ExpiringFileCache cache = new ExpiringFileCache(dir, 60);
        assertTrue(cache.save("old", new ByteArrayInputStream(new byte[]{1, 2, 3}), null));
        assertTrue(cache.save("new", new ByteArrayInputStream(new byte[]{4}), null));
        File old = cache.get("old");
        assertTrue(old.exists());

        ExpiringFileCache reopened = new ExpiringFileCache(dir, 60);
        assertTrue(old.setLastModified(System.currentTimeMillis() - 61_000));
        assertFalse(reopened.get("old").exists());
        assertTrue(reopened.get("new").exists());
    }

    // Rule: the disk log strategy appends to logs_N.csv and rolls over to the next file once one is full.
    @Test
    public void logFilesRollOverWhenFull() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs");
        LogWriter writer = new LogWriter(new LogWriter.LogWriteHandler(Looper.getMainLooper(), dir.getAbsolutePath(), 20));
        writer.onResult(4, "tag", "first line, 21 bytes\n");
        writer.onResult(4, "tag", "second\n");
        writer.onResult(4, "tag", "third\n");
        shadowOf(Looper.getMainLooper()).idle();
        File first = new File(dir, "logs_0.csv");
        File second = new File(dir, "logs_1.csv");
        assertEquals("first line, 21 bytes\n", new String(java.nio.file.Files.readAllBytes(first.toPath())));
        assertEquals("second\nthird\n", new String(java.nio.file.Files.readAllBytes(second.toPath())));
        assertFalse(new File(dir, "logs_2.csv").exists());
        assertNotNull(writer);
    }

    private static ListView listOf(Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    // Job: the debug menu opens its pages; an edit row of the quiz's page stores its value.
    @Test
    public void debugMenuOpensItsPages() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdManagerHolder.getManager(app)
                .addDebugModel(InformationDisplay.createDebugModel(host))
                .addDebugModel(AnswerDebug.createDebugModel())
                .show();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugToolsActivity.class.getName(), started.getComponent().getClassName());
        DebugToolsActivity menu = Robolectric.buildActivity(DebugToolsActivity.class, started).setup().get();
        ListView pages = listOf(menu);
        assertEquals(2, pages.getCount());

        pages.performItemClick(null, 1, 1);
        Intent pageIntent = shadowOf(menu).getNextStartedActivity();
        DebugToolsActivity page = Robolectric.buildActivity(DebugToolsActivity.class, pageIntent).setup().get();
        ListView rows = listOf(page);
        assertEquals(1, rows.getCount());
        rows.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("http://127.0.0.1/quiz");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/quiz", AnswerDebug.getAnswerWebUrl());
    }

    // Job: a Volley error becomes a toast with the SDK's network message (timeout text for a timeout).
    @Test
    public void volleyTimeoutShowsTimeoutToast() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ErrorToaster.showErrorToast(app, new TimeoutError(), null));
        assertEquals(app.getString(com.yao.guang.base.R.string.yg_sdk_network_error_timeout_tips),
                ShadowToast.getTextOfLatestToast());
    }

    // Rule (download resume): the download store keeps each segment's written offset; an update reaches
    // only the segment of that task and index.
    @Test
    public void downloadStoreKeepsSegmentOffsets() {
        InMemoryDownloadStore store = new InMemoryDownloadStore();
        for (int i = 0; i < 2; i++) {
            DownloadSegment segment = new DownloadSegment();
            segment.setDownloadId(7);
            segment.setIndex(i);
            store.insertSegment(segment);
        }
        store.updateSegment(7, 1, 4096);
        store.updateSegment(8, 0, 99);
        java.util.List<DownloadSegment> segments = store.getSegments(7);
        assertEquals(2, segments.size());
        assertEquals(0, segments.get(0).getCurrentOffset());
        assertEquals(4096, segments.get(1).getCurrentOffset());
    }

    // Job: the quiz pre-caches a video through the local proxy (CacheManager.download); once fetched, the
    // cache path is the file on disk, and a second download asks the server nothing.
    @Test
    public void videoPreCacheStoresTheFileThroughTheProxy() throws Exception {
        byte[] body = new byte[64 * 1024];
        new java.util.Random(1).nextBytes(body);
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/video/1.mp4", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/video/1.mp4";
            CacheManager.getInstance().download(url, 1);
            File cached = new File(CacheManager.getInstance().getCachePath(url));
            long end = System.currentTimeMillis() + 10000;
            while (!cached.exists() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                cached = new File(CacheManager.getInstance().getCachePath(url));
            }
            assertTrue(java.util.Arrays.equals(body, java.nio.file.Files.readAllBytes(cached.toPath())));
            CacheManager.getInstance().download(url, 1);
            Thread.sleep(200);
            assertEquals(1, requests.get());
        } finally {
            server.stop(0);
        }
    }

    // Rule (app update): a downloaded APK is accepted only when its md5 matches the update's; a mismatch
    // fails the check and release deletes the file.
    @Test
    public void downloadedApkIsCheckedAgainstTheUpdateMd5() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update.apk");
        java.nio.file.Files.write(apk.toPath(), "apk".getBytes());
        UpdateInfo2 update = new UpdateInfo2();
        ApkUpdateTask task = new ApkUpdateTask();
        task.setFileAndCallback(update, apk);
        StringBuilder md5 = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest("apk".getBytes())) {
            md5.append(String.format("%02x", b));
        }
        update.setMd5(md5.toString());
        assertTrue(task.runIfFileExists());
        update.setMd5("00000000000000000000000000000000");
        assertFalse(task.runIfFileExists());
        try {
            task.release();
        } catch (RuntimeException expected) {
            assertFalse(apk.exists());
            return;
        }
        throw new AssertionError("release accepted a file with the wrong md5");
    }

    // Test host: reaches past the stop where the update notification asks for the hidden ("") service name.
    public static class UpdateHost extends Activity {
        @Override
        public Object getSystemService(String name) {
            return super.getSystemService(name.isEmpty() ? NOTIFICATION_SERVICE : name);
        }
    }

    private static HttpServer serve(String path, byte[] body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        return server;
    }

    // Runs main-looper tasks one by one until the condition holds; calls each step between.
    private static void runUntil(java.util.function.BooleanSupplier condition, Runnable step) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
            else shadowOf(Looper.getMainLooper()).runOneTask();
            step.run();
        }
    }

    // The latest dialog, once it is a new one that shows.
    private static AlertDialog nextDialog(android.app.Dialog previous, Runnable step) throws Exception {
        runUntil(() -> ShadowAlertDialog.getLatestDialog() != previous && ShadowAlertDialog.getLatestDialog() != null
                && ShadowAlertDialog.getLatestDialog().isShowing(), step);
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    // Job: an update check that answers a newer version offers the update dialog; on OK the APK downloads with
    // its progress in a notification, then the install dialog offers it and its OK starts the install intent.
    @Test
    public void updateCheckDownloadsTheApkWithNotificationAndOffersInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app);
        byte[] apk = new byte[300 * 1024];
        new java.util.Random(3).nextBytes(apk);
        StringBuilder md5 = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(apk)) md5.append(String.format("%02x", b));
        HttpServer files = serve("/app.apk", apk);
        String apkUrl = "http://127.0.0.1:" + files.getAddress().getPort() + "/app.apk";
        HttpServer check = serve("/update", ("{\"versionCode\":99,\"versionName\":\"9.9\",\"updateContent\":\"new\","
                + "\"updateUrl\":\"" + apkUrl + "\",\"md5\":\"" + md5 + "\"}").getBytes());
        try {
            UpdateHost host = Robolectric.buildActivity(UpdateHost.class).setup().get();
            RequestBuilder2.createDefault().setTagName("http://127.0.0.1:" + check.getAddress().getPort() + "/update").dispatch();
            AlertDialog offer = nextDialog(null, () -> { });
            assertEquals("new", shadowOf(offer).getMessage().toString());
            offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

            org.robolectric.shadows.ShadowNotificationManager notifications =
                    shadowOf((android.app.NotificationManager) host.getSystemService(android.content.Context.NOTIFICATION_SERVICE));
            AtomicInteger progress = new AtomicInteger(-1);
            AlertDialog install = nextDialog(offer, () -> {
                for (android.app.Notification n : notifications.getAllNotifications()) {
                    progress.set(Math.max(progress.get(), n.extras.getInt(android.app.Notification.EXTRA_PROGRESS, -1)));
                }
            });
            assertEquals(100, progress.get());
            assertEquals(0, notifications.size());
            install.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals("content", intent.getData().getScheme());
            File downloaded = new File(app.getExternalCacheDir(), "9.9");
            assertTrue(java.util.Arrays.equals(apk, java.nio.file.Files.readAllBytes(downloaded.toPath())));
        } finally {
            files.stop(0);
            check.stop(0);
        }
    }

    // Rule (download retry): a failed APK download closes its progress dialog and offers the retry dialog, whose
    // retry downloads the file again.
    @Test
    public void failedUpdateDownloadOffersRetryAndDownloadsAgain() throws Exception {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        byte[] apk = "apk".getBytes();
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            boolean first = requests.incrementAndGet() == 1;
            exchange.sendResponseHeaders(first ? 500 : 200, first ? -1 : apk.length);
            try (OutputStream os = exchange.getResponseBody()) {
                if (!first) os.write(apk);
            }
        });
        server.start();
        try {
            Robolectric.buildActivity(Activity.class).setup();
            UpdateInfo2 update = new UpdateInfo2();
            update.setVersionName("retry");
            update.setUpdateUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            update.setMd5("44b7d352026ef7177875a6cb619d638f");
            RequestDispatcher.getInstance().download(update, RequestBuilder2.createDefault().setListener(new RetryDialogHelper()));
            AlertDialog progress = nextDialog(null, () -> { });
            AlertDialog retry = nextDialog(progress, () -> { });
            assertFalse(progress.isShowing());
            retry.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            AlertDialog again = nextDialog(retry, () -> { });
            File downloaded = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "retry");
            runUntil(() -> !again.isShowing(), () -> { });
            assertEquals(2, requests.get());
            assertEquals("apk", new String(java.nio.file.Files.readAllBytes(downloaded.toPath())));
        } finally {
            server.stop(0);
        }
    }

    // Rule (strategy files): a download that the server answers with an error status fails and leaves no cache
    // file; the same key answered with 200 is saved and reported with its path.
    @Test
    public void strategyDownloadFailsOnErrorStatusAndSavesOn200() throws Exception {
        byte[] body = "strategy".getBytes();
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/strategy", exchange -> {
            boolean first = requests.incrementAndGet() == 1;
            exchange.sendResponseHeaders(first ? 404 : 200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/strategy";
            StrategyCache2 store = StrategyCache2.getInstance();
            store.deleteFile(store.getCacheFile("tab404"));
            CachedDownloader downloader = new CachedDownloader(store);
            java.util.concurrent.BlockingQueue<String> results = new java.util.concurrent.LinkedBlockingQueue<>();
            ResultCallback5<String> callback = new ResultCallback5<String>() {
                @Override
                public void onSuccess(String path) {
                    results.add("ok " + path);
                }

                @Override
                public void onFailure(String msg) {
                    results.add("failed");
                }
            };
            downloader.load("tab404", url, callback);
            assertEquals("failed", results.poll(10, java.util.concurrent.TimeUnit.SECONDS));
            assertEquals(null, store.getReadableFile("tab404"));
            downloader.load("tab404", url, callback);
            assertEquals("ok " + store.getCacheFile("tab404").getAbsolutePath(), results.poll(10, java.util.concurrent.TimeUnit.SECONDS));
            assertEquals("strategy", new String(java.nio.file.Files.readAllBytes(store.getCacheFile("tab404").toPath())));
        } finally {
            server.stop(0);
        }
    }

    // Rule (file helpers): deleting a path that names a plain file removes it when the root goes too; a text
    // saved or appended to external storage reports success and reads back.
    @Test
    public void fileHelpersDeleteAPlainFileAndReportSavedText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File plain = new File(app.getCacheDir(), "plain.txt");
        java.nio.file.Files.write(plain.toPath(), "x".getBytes());
        FileUtils.deleteRecursively(plain.getAbsolutePath(), true);
        assertFalse(plain.exists());

        assertTrue(FileUtils4.saveExternalText(app, "store.txt", "a=1"));
        assertTrue(FileUtils4.appendTextToExternal(app, "store.txt", "b=2", "\n"));
        assertEquals("a=1b=2\n", FileUtils4.readExternalText(app, "store.txt"));
    }

    // Test host: the device's media store, which takes the new picture's row and answers its address.
    public static class MediaStoreHost extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return android.net.Uri.withAppendedPath(uri, "1"); }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    // Job: a picture saved to the gallery as JPEG is written as JPEG.
    @Test
    public void galleryPictureIsWrittenInTheRequestedFormat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app);
        // Past the stop: the permission's name is hidden (""), so the test host declares and grants "".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = new String[]{""};
        shadowOf(app).grantPermissions("");
        Robolectric.setupContentProvider(MediaStoreHost.class, "media");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(
                android.net.Uri.withAppendedPath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        FileUtils3.saveBitmapToGallery(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), true, "pics", Bitmap.CompressFormat.JPEG);
        byte[] bytes = saved.toByteArray();
        assertTrue(bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8);
    }

    // Job: content that scrolls along with a refresh animation moves the way its check looked: vertically.
    @Test
    public void scrollUpdateMovesTheContentVertically() {
        Application app = RuntimeEnvironment.getApplication();
        android.widget.ScrollView content = new android.widget.ScrollView(app);
        android.view.View child = new android.view.View(app);
        child.setMinimumHeight(500);
        content.addView(child);
        content.measure(android.view.View.MeasureSpec.makeMeasureSpec(100, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(100, android.view.View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 100, 100);
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(-40, 0);
        animator.setCurrentPlayTime(animator.getDuration());
        new ScrollUpdateListener(content).createScrollListener(-40).onAnimationUpdate(animator);
        assertEquals(40, content.getScrollY());
    }

    // Job: the auto-start settings, opened from the application context, fall back to the second page
    // when the first cannot start, and the second one starts (no crash).
    @Test
    public void autoStartSettingsFallBackFromTheApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        android.content.pm.ResolveInfo page = new android.content.pm.ResolveInfo();
        page.activityInfo = new android.content.pm.ActivityInfo();
        page.activityInfo.packageName = "settings";
        page.activityInfo.name = "settings.Page";
        // The fallback page's action is hidden (""): the test host answers for it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(""), page);
        SettingsNavigator.openAutoStartSettings(app);
        assertEquals("", shadowOf(app).getNextStartedActivity().getAction());
    }

    // Job: a text wrapped to a width narrower than one character ends, each character on its own line.
    @Test
    public void wrappedTextNarrowerThanACharacterEnds() throws Exception {
        android.widget.TextView view = new android.widget.TextView(RuntimeEnvironment.getApplication());
        Thread wrap = new Thread(() -> TextFormatter.setWrappedText(view, "ab", 1));
        wrap.setDaemon(true);
        wrap.start();
        wrap.join(5000);
        assertFalse(wrap.isAlive());
        assertEquals("a\nb", view.getText().toString());
    }
}
