/*
 * Launches activities from a Context. Scheme or URI strings become intents with the new-task flag,
 * packages are started by their launch intent, and the app store is opened with a scheme fallback.
 * Each start runs inside a try/catch, so a failure is printed and reported as false instead of
 * thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentLauncher {
    public static boolean openScheme(Context context, String scheme) {
        boolean flag = false;
        // A null context or an empty scheme returns false, and no intent is built.
        if (context != null && !TextUtils.isEmpty(scheme)) {
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + scheme);
            Intent intent = new Intent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), uri);

            // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android needs when context is not
            // an Activity.
            intent.setFlags(0x10000000);
            flag = startIntent(context, intent);
        }

        return flag;


    }

    public static boolean openUri(Context context, String uri) {
        boolean flag = false;
        if (context != null && !TextUtils.isEmpty(uri)) {
            Uri uri2 = Uri.parse(uri);
            // Guards against a null parse result before the intent is built.
            if (uri2 != null) {
                Intent intent = new Intent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), uri2);

                intent.setFlags(0x10000000);
                flag = startIntent(context, intent);
            }

        }

        return flag;
    }

    public static void buildTrackingUrl(String baseUrl, String sourceId, boolean isClickTracking,
                                        boolean isImpressionTracking, boolean isReeingTracking, boolean isWinnerTracking, boolean isLossTracking) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});


        try {
            String.format(url,
                    URLEncoder.encode(baseUrl, StringDecoder.decode(new byte[]{}, new byte[]{})), sourceId, isClickTracking, isImpressionTracking, isReeingTracking, isWinnerTracking, isLossTracking);


        } catch (Exception exception) {
        }
    }

    public static void init() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void openAppStore(Context context) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});

        boolean flag = startIntent(context, new Intent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
        // Falls back to openScheme only when the first start failed, and ignores the fallback's
        // own result; a null context fails both steps and does nothing.
        if (!flag) {
            openScheme(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean launchPackage(Context context, String pkg) {
        try {
            // Any failure, such as an unknown package, ends in the catch and returns false.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(pkg));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean startIntent(Context context, Intent intent) {
        try {
            // Catching Exception also covers ActivityNotFoundException, thrown when nothing can
            // handle the intent.
            context.startActivity(intent);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static boolean startIntentForResult(Activity activity, Intent intent, int code) {
        try {
            // The outcome arrives in the activity's onActivityResult, tagged with code.
            activity.startActivityForResult(intent, code);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static void prepare() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
