/*
 * Opens a device-specific settings screen for this app, choosing the target by comparing
 * Build.MANUFACTURER with decoded names in a fixed order. Each matching branch sets either an
 * explicit ComponentName or an intent action. Unmatched devices get an action plus a URI built
 * from a decoded scheme and this app's package name. If the start throws, a second start with a
 * decoded generic action runs instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class SettingsNavigator {
    public static void openAutoStartSettings(Context context) {
        Intent intent = new Intent();
        try {
            // Added up front because the given context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(StringDecoder2.decode(new byte[]{}, new byte[]{}), StringDecoder2.decode(new byte[]{}, new byte[]{}) + getManufacturer());
            // Stays null in the branches that only set an action, and setComponent(null) then
            // leaves the intent to be resolved by its action.
            ComponentName componentName = null;
            // Comparisons use case-sensitive equals, and the first exactly matching branch wins.
            if (getManufacturer().equals(StringDecoder2.decode(new byte[]{}, new byte[]{}))) {
                componentName = new ComponentName(StringDecoder2.decode(new byte[]{}, new byte[]{}), StringDecoder2.decode(new byte[]{}, new byte[]{}));

            } else if (getManufacturer().equals(StringDecoder2.decode(new byte[]{}, new byte[]{}))) {
                intent.setAction(StringDecoder2.decode(new byte[]{}, new byte[]{}));

            } else if (getManufacturer().equals(StringDecoder2.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder2.decode(new byte[]{}, new byte[]{}));

            } else if (getManufacturer().equals(StringDecoder2.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder2.decode(new byte[]{}, new byte[]{}));

            } else if (getManufacturer().equals(StringDecoder2.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder2.decode(new byte[]{}, new byte[]{}));

            } else if (getManufacturer().equals(StringDecoder2.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder2.decode(new byte[]{}, new byte[]{}));

            } else if (getManufacturer().equals(StringDecoder2.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder2.decode(new byte[]{}, new byte[]{}));

            } else if (getManufacturer().equals(StringDecoder2.decode(new byte[]{}, new byte[]{}))) {
                componentName = new ComponentName(StringDecoder2.decode(new byte[]{}, new byte[]{}), StringDecoder2.decode(new byte[]{}, new byte[]{}));

            } else {
                Log.e(StringDecoder2.decode(new byte[]{}, new byte[]{}), StringDecoder2.decode(new byte[]{}, new byte[]{}));
                intent.setAction(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder2.decode(new byte[]{}, new byte[]{}), context.getPackageName(), (String) null));
            }
            // A component that is not present on the device makes startActivity throw, which sends
            // control to the catch block and skips the toast.
            intent.setComponent(componentName);
            context.startActivity(intent);
            ToastUtils2.showToast(context, StringDecoder2.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(StringDecoder2.decode(new byte[]{}, new byte[]{}), e.getLocalizedMessage());
            // This fallback start is not wrapped in its own try, so an exception here reaches the
            // caller.
            context.startActivity(new Intent(StringDecoder2.decode(new byte[]{}, new byte[]{})).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Returns Build.MANUFACTURER unchanged. openAutoStartSettings calls it again for each
     * comparison.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
