package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebNoticeJobsTest {

    // Job: a template notification shows on its channel, and the channel counts as enabled.
    // The notification service's name is a hidden string (""): the test's context answers it.
    @Test
    public void templateNotificationShowsOnItsChannel() {
        Application app = RuntimeEnvironment.getApplication();
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // Only the empty name is mapped to the notification service. Every other name
                // passes through unchanged.
                return super.getSystemService(name.isEmpty() ? Context.NOTIFICATION_SERVICE : name);
            }
        };
        // From Android 12 on, a PendingIntent must state its mutability, and FLAG_IMMUTABLE
        // satisfies that.
        PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper.getInstance(context).showTemplateNotification(context, new StringPair("quiz_news", "Quiz news"),
                7, open, "New round", "Play now", null, null, 3, null, "plain");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // 7 is the notification id given to showTemplateNotification above.
        assertEquals("quiz_news", shadowOf(manager).getNotification(7).getChannelId());
        assertEquals("Quiz news", manager.getNotificationChannel("quiz_news").getName().toString());
        assertTrue(NotificationHelper2.isChannelEnabled(context, "quiz_news"));
    }

    // Job: a saved crash report is posted as a form to the report address (a server on this machine).
    // The report file CrashHandler writes stays empty (its charset is hidden) and the hidden keywords
    // mark every report as filtered, so the test starts the report thread with a report of its own.
    @Test
    public void savedCrashReportIsPostedToTheReportAddress() throws Exception {
        // Port 0 lets the system pick a free port, and the server listens on loopback only.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CompletableFuture<String> posted = new CompletableFuture<>();
        server.createContext("/", exchange -> {
            String request = exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            // The future is completed only after the response is sent, so the poster sees success
            // before the test moves on.
            posted.complete(request);
        });
        server.start();
        try {
            CrashHandler handler = CrashHandler.getInstance();
            handler.setReportUri(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/crash"));
            File report = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash.properties");
            Files.write(report.toPath(), "STACK_TRACE=boom\n".getBytes(StandardCharsets.UTF_8));
            // The test hands in its own report file, so the form body holds a known STACK_TRACE
            // entry.
            handler.startReportThread(report.getPath());
            String request = posted.get(10, TimeUnit.SECONDS);
            assertTrue(request, request.startsWith("POST ") && request.contains("STACK_TRACE=boom"));
        } finally {
            // stop(1) waits up to one second for open exchanges before closing.
            server.stop(1);
        }
    }

    // Job: a route that ARouter refuses ends in the app's toast with the error (debug switch on).
    @Test
    public void refusedRouteShowsItsErrorToast() {
        FeatureFlags2.setPauseEnabled(true); // its default; another test class turns it off
        // ARouter refuses a path that lacks the leading '/', which is the error the toast shows.
        RouterUtils.navigate("no-leading-slash", RuntimeEnvironment.getApplication());
        // The toast is posted to the main looper, and idling runs that post before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.syvetor.basis.R.id.text);
        assertTrue(text.getText().toString(), text.getText().toString().contains("start with '/'"));
    }
}
