/*
 * Identifies the device's customized ROM, brand, model and board, and checks whether the app may
 * draw overlays. When the class loads, the static block fills romId and romVersion once, in
 * lowercase, preferring values from a system properties file over a reflected system-property
 * getter. The public predicates then compare these cached values, or Build fields, against
 * constant keywords. isVersionSupported and isLegacyVersion pull a version number out of
 * romVersion with a pattern and combine the result with isBoardOrRomMatch. The large-screen answer
 * is computed on the first call and reused afterwards.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Detects whether the device is running a known customized Android ROM.
 * Uses system properties, build info, and screen characteristics to determine ROM variants.
 */
@SuppressLint("PrivateApi")
public class RomDetector {

    private static final String propertyKeyA = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String propertyKeyB = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String propertyKeyC = StringDecoder.decode(new byte[] {}, new byte[] {});

    // Keywords and identifiers
    private static final String versionKeyword = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String modelKeywordA = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String modelKeywordB = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String brandKeyword = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String[] boardNames = new String[] {};

    /**
     * These two fields work as a pair: screenLayoutLarge is only meaningful once
     * screenLayoutChecked is true.
     */
    private static boolean screenLayoutChecked = false;
    private static boolean screenLayoutLarge;
    /**
     * Both values are lowercased when set. Either one stays null if the lookup fails or the
     * property is absent.
     */
    private static String romId;
    private static String romVersion;

    /**
     * Brand is lowercased once at class load, so all the brand checks below are case-insensitive
     * against lowercase keywords.
     */
    private static final String brand = Build.BRAND.toLowerCase();

    // Loads a properties file from the system directory (API < 26), then resolves the ROM id and version
    static {
        // On API 26 and above this stays empty, so every lookup falls through to the reflected
        // getter.
        Properties properties = new Properties();

        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream propertyStream = null;
            try {
                // The file is resolved under the system root directory. Any read failure is logged
                // and leaves the properties empty, but resolution still continues.
                propertyStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[] {}, new byte[] {})));
                properties.load(propertyStream);
            } catch (Exception exception) {
                Logger2.logError(StringDecoder.decode(new byte[] {}, new byte[] {}), exception, StringDecoder.decode(new byte[] {}, new byte[] {}));
            } finally {
                // Close stream safely
                TextUtils2.closeQuietly(propertyStream);
            }
        }

        // Retrieve system properties using reflection
        try {
            // If either this class or method lookup throws, getSystemProperty is never called.
            // Both romId and romVersion then stay null, even if the file held their keys.
            @SuppressLint("PrivateApi") Class systemPropertyClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Method getMethod = systemPropertyClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), String.class);

            romId = getSystemProperty(properties, getMethod, StringDecoder.decode(new byte[] {}, new byte[] {}));
            romVersion = getSystemProperty(properties, getMethod, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (Exception exception2) {
            Logger2.logError(StringDecoder.decode(new byte[] {}, new byte[] {}), exception2, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Attempts to get a system property from either the loaded properties or via reflection.
     * Falls back to the reflected getter if the key is not in the loaded properties.
     */
    @Nullable
    private static String getSystemProperty(Properties properties, Method getMethod, String propertyKey) {
        // A key present in the file wins. Reflection is used only when the file lacks the key or
        // was never read.
        String property = properties.getProperty(propertyKey);
        if (property == null) {
            try {
                property = (String) getMethod.invoke(null, propertyKey);
            } catch (Exception exception) {
                // Swallow exception silently
            }
        }
        // Lowercasing here lets the equals and contains checks below use lowercase constants. A
        // null result means the key was not found anywhere.
        return property != null ? property.toLowerCase() : null;
    }

    /**
     * The equals call runs on the constant, so a null romId simply yields false. The same holds
     * for the other variant checks.
     */
    public static boolean isRomVariantA() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romId);
    }

    public static boolean isRomVariantB() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romId);
    }

    public static boolean isRomVariantC() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romId);
    }
    public static boolean isRomVariantD() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romId);
    }
    public static boolean isRomVariantE() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romId);
    }

    /**
     * Each brand check succeeds when the cached lowercase brand contains one of the keywords as a
     * substring.
     */
    public static boolean isBrandMatchingPair1() {
        return brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean isBrandMatchingPair2() {
        return brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean isBrandMatch() {
        return brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean isBrandKeywordMatch() {
        return brand.contains(brandKeyword);
    }

    /**
     * The model is lowercased on every call. The null guard short-circuits before toLowerCase.
     */
    public static boolean isModelMatch() {
        return Build.MODEL != null
                && Build.MODEL.toLowerCase().contains(modelKeywordA);
    }

    public static boolean isModelKeywordMatch() {
        return Build.MODEL != null
                && Build.MODEL.toLowerCase().contains(modelKeywordB);
    }

    /**
     * Unlike the other checks, this requires an exact, whole-string match on the lowercased
     * manufacturer.
     */
    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase()
                .equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * This matches when the board name is in the list or romVersion contains the version keyword.
     * It serves as the common gate for both version checks.
     */
    public static boolean isBoardOrRomMatch() {
        return isBoardInList(boardNames) || hasRomVersionKeyword();
    }

    public static boolean hasRomId() {
        return !TextUtils.isEmpty(romId);
    }

    public static boolean hasRomVersionKeyword() {
        return !TextUtils.isEmpty(romVersion)
                && romVersion.contains(versionKeyword);
    }

    /**
     * Checks if the device board matches any entry in the provided list.
     */
    private static boolean isBoardInList(String[] array) {
        // The board comparison is exact and case-sensitive.
        if (Build.BOARD == null) return false;
        for (String str : array) {
            if (Build.BOARD.equals(str)) return true;
        }
        return false;
    }

    /**
     * Determines if the device has a large screen (tablet or phablet) based on screenLayout flags.
     */
    private static boolean isLargeScreen(Context context) {
        // Masking keeps only the size bits of screenLayout. The comparison then counts both LARGE
        // and XLARGE as large.
        int screenLayoutSize = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLargeScreenCached(Context context) {
        // Only the first call's configuration is evaluated. Later calls ignore their context and
        // any configuration change.
        if (screenLayoutChecked) return screenLayoutLarge;
        screenLayoutLarge = isLargeScreen(context);
        screenLayoutChecked = true;
        return screenLayoutLarge;
    }

    /**
     * Checks if an AppOps operation is allowed (used for overlay permission).
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context context, int operation) {
        // Below KITKAT this method returns false without calling anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                Class[] paramTypes = {int.class, int.class, String.class};
                // The check method is found and called by reflection with the operation code, the
                // calling UID and this app's package. Any reflection or invocation failure is
                // printed and ends in false.
                int result = (Integer) appOpsManager.getClass()
                        .getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), paramTypes)
                        .invoke(appOpsManager, operation, Binder.getCallingUid(), context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Checks whether the app has overlay (draw on top) permission.
     */
    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KITKAT onward the answer comes from the AppOps check. Older versions fall back
            // to testing a bit in the application flags.
            return checkAppOp(context, 24);
        } else {
            try {
                return (context.getApplicationInfo().flags & 0x8000000) == 0x8000000;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Checks if the board or ROM matches and the ROM version, when it has three parts, is at least 5.2.4.
     */
    public static boolean isVersionSupported() {
        boolean supported = true;
        // Defaults to supported, so an empty romVersion, no pattern match, or a version not
        // splitting into exactly three parts is never rejected here.
        if (romVersion != null && !romVersion.equals("")) {
            Matcher matcher = Pattern
                    .compile(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .matcher(romVersion);

            if (matcher.find()) {
                String version = matcher.group();
                if (version != null && !version.equals("")) {
                    // A part that is not a number makes Integer.parseInt throw
                    // NumberFormatException. Nothing here catches it, so it reaches the caller.
                    String[] parts = version.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (parts.length == 3) {
                        int major = Integer.parseInt(parts[0]);
                        if (major < 5) {
                            supported = false;
                        } else if (major == 5) {
                            int minor = Integer.parseInt(parts[1]);
                            // Example: parts 5, 2, 3 give minor 2 and patch 3 < 4, so the version
                            // is unsupported. Parts 5, 3, 0 are supported. Parts 6, 0, 0 skip the
                            // minor check entirely.
                            if (minor < 2 || (minor == 2 && Integer.parseInt(parts[2]) < 4)) {
                                supported = false;
                            }
                        }
                    }
                }
            }
        }
        // A high enough version alone is not enough; the board or ROM must also match.
        return isBoardOrRomMatch() && supported;
    }

    /**
     * Determines if the board or ROM matches and the detected ROM major version is below 8.
     */
    public static boolean isLegacyVersion() {
        boolean legacy = false;
        if (romVersion != null && !romVersion.equals("")) {
            Matcher matcher = Pattern
                    .compile(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .matcher(romVersion);

            if (matcher.find()) {
                String version = matcher.group();
                if (version != null && !version.equals("")) {
                    String[] parts = version.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // Only the first part counts, and any number of parts is accepted. For
                    // example, 7 followed by 1 gives legacy, while 8 does not.
                    if (parts.length >= 1 && Integer.parseInt(parts[0]) < 8) {
                        legacy = true;
                    }
                }
            }
        }
        // Defaults to not legacy, so a missing or unparseable romVersion makes this false whatever
        // the board match says.
        return isBoardOrRomMatch() && legacy;
    }
}
