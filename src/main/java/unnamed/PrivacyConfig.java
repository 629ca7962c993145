/*
 * Answers privacy and channel questions for the rest of the SDK. Settings reads consent state from
 * PolicyManager and the phone-state permission from the application context. The static checks
 * compare AppSdk's current channel name with the primary and secondary channels from AppSdk's
 * config, or with a built-in name. EnvironmentCheck combines those comparisons into broader
 * channel rules. Each check times its own body and prints only when the elapsed time passes a
 * fixed threshold, so the returned value never depends on the timing.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PrivacyConfig {

    /**
     * One shared Settings instance; it keeps no state of its own, so every call reads the current
     * values again.
     */
    public static final Settings settings = new Settings();

    /** The user's privacy choices (policy consent, phone-state permission). */
    public static class Settings {

        /**
         * Delegates to the PolicyManager singleton, so the answer follows whatever policy state
         * that manager holds at call time.
         */
        public boolean isConsentRequired() {
            return PolicyManager.getInstance().isPolicyRequired();
        }

        public boolean isAccepted() {
            return PolicyManager.getInstance().isPrivacyAgreed();
        }

        /**
         * Checks the permission against the application context, independent of consent; any
         * result other than PERMISSION_GRANTED counts as denied.
         */
        public boolean isPhoneStateDenied() {
            return ContextCompat.checkSelfPermission(AppSdk.getApplication(), Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED;
        }

        /**
         * App-list access is treated as denied exactly when the privacy policy has not been
         * agreed.
         */
        public boolean isAppListDenied() {
            return !isAccepted();
        }
    }

    /** 判断当前渠道是否是主渠道 */
    public static boolean checkPrimaryMatch() {
        long st = System.currentTimeMillis();
        // Calls equals on the channel name, so AppSdk.getChannelName() must not return null here.
        boolean result = AppSdk.getChannelName().equals(AppSdk.getAppConfig().getPrimaryChannel());
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1711010429930L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /** 判断当前渠道是否是第二渠道 */
    public static boolean checkSecondaryMatch() {
        long st = System.currentTimeMillis();
        // Same comparison as the primary check, but against the config's secondary channel.
        boolean result = AppSdk.getChannelName().equals(AppSdk.getAppConfig().getSecondaryChannel());
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1711010429930L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /** 判断当前渠道是否等于内置的渠道名 */
    public static boolean checkFallbackMatch() {
        long st = System.currentTimeMillis();
        // Compares against a fixed built-in name rather than anything from the app config.
        boolean result = AppSdk.getChannelName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1711010429930L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Channel rules built on top of the single-channel checks above.
     */
    public static class EnvironmentCheck {
        /** 渠道号在 61~72 之间且不是第二渠道时返回 false，其余情况返回 true */
        public static boolean checkVersionRange() {
            long st = System.currentTimeMillis();
            String channel = AppSdk.getChannelName();
            int version = 0;
            // A channel name that is not a plain integer leaves version at 0, which falls outside
            // 61..72 and so ends in true.
            try { version = Integer.parseInt(channel); } catch (Exception ignored) {}
            // The secondary test runs first, so a secondary channel returns true even when its
            // number lies in 61..72.
            if (PrivacyConfig.checkSecondaryMatch()) {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1711010429930L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            // Example: channel "65" that is not the secondary channel returns false, while "73" or
            // "60" returns true.
            if (version >= 61 && version <= 72) {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1711010429930L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1711010429930L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        /** 判断当前渠道是否是主渠道或第二渠道 */
        public static boolean matchesKnownValue() {
            long st = System.currentTimeMillis();
            String channel = AppSdk.getChannelName();
            AdConfig adConfig = AppSdk.getAppConfig();
            // True when the channel equals either configured channel; any other name, including
            // one matching only the built-in name, returns false.
            if (channel.equals(adConfig.getPrimaryChannel()) || channel.equals(adConfig.getSecondaryChannel())) {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1711010429930L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1711010429930L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        public static boolean checkTimingOnly() {
            // Both timestamps are taken back to back and only feed the print; the method returns
            // true in every case.
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            if (end - start > 1711010429930L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        public static boolean checkNotSecondary() {
            long st = System.currentTimeMillis();
            String channel = AppSdk.getChannelName();
            // True when the channel equals the secondary channel or the built-in fallback name,
            // false for every other channel including the primary one.
            boolean result = channel.equals(AppSdk.getAppConfig().getSecondaryChannel()) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1711010429930L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }
}
