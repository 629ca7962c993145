/*
 * Resolves an app channel string and caches it in the public static channel field. getChannel
 * first asks ChannelSettings.getVersion. Only when that is empty does it scan the installed APK's
 * zip entries for a name with a given prefix. It splits that name and keeps the second piece only
 * if the piece parses as an integer.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannel {
    public static String channel;

    /**
     * A null value means the APK has not been scanned yet. After a scan it holds a matching entry
     * name or the empty string.
     */
    private static String entryName;
    private static final String channelMarker = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Remembers the last APK entry whose name starts with the prefix; empty string when none is found.
    private static synchronized void readChannelFromApk(Context context) {
        long logStartTime = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile file = null;
        try {
            file = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(prefix)) {
                    entryName = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            // The empty string is set even after an IOException, so getChannel never calls split
            // on null and does not rescan the APK.
            if (entryName == null) {
                entryName = "";
            }
            long logEndTime3 = System.currentTimeMillis();
            long logduration3 = logEndTime3 - logStartTime;
            if (logduration3 > 1711010429855L) {
                System.out.println(logduration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getChannel(Context context) {
        long logStartTime = System.currentTimeMillis();
        // Only a non-empty value counts as cached. An empty result therefore sends later calls
        // back through ChannelSettings.getVersion, though the APK is not rescanned once entryName
        // is set.
        if (!TextUtils.isEmpty(channel)) {
            String cached = channel;
            long duration = System.currentTimeMillis() - logStartTime;
            if (duration > 1711010429855L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        channel = ChannelSettings.getVersion(context);
        if (TextUtils.isEmpty(channel)) {
            if (entryName == null) {
                readChannelFromApk(context);
            }
            String[] split = entryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            // Example: a split whose second piece is 17 yields channel 17, while a second piece
            // such as v2 fails parseInt and leaves the empty string. An empty entryName splits
            // into one piece and also gives the empty string.
            if (split.length >= 2) {
                channel = split[1];
                try {
                    Integer.parseInt(channel);
                } catch (Exception e) {
                    channel = "";
                }
            }
        }
        String result = channel;
        long duration2 = System.currentTimeMillis() - logStartTime;
        if (duration2 > 1711010429855L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
