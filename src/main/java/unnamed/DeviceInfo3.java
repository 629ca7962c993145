/*
 * Static Android helpers that read device, SIM, network, clipboard, locale, time zone and screen
 * details, apply status bar height to views, and classify the device through a fixed order of
 * RomDetector checks. Each method stands alone and takes a Context where it needs a system
 * service. System service names, resource names, reflected class and member names, and returned
 * labels all come from StringDecoder.decode. Two lookups are kept in static caches that last for
 * the process: the status bar height and the device ID. Most methods catch failures and return a
 * default rather than throw.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo3 {
    public static final int LEVEL_1 = 1;

    public static final int LEVEL_2 = 2;

    public static final int LEVEL_3 = 3;

    public static final int LEVEL_4 = 4;

    public static final int LEVEL_5 = 5;

    public static final int LEVEL_6 = 6;

    /**
     * Stays -1 until a lookup succeeds, so a failed reflection lookup is tried again on the next
     * call.
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * Stays null until the device ID is read with permission granted; null means the next call
     * reads it again.
     */
    private static String cachedDeviceId = null;

    private static String cachedName = "";

    /**
     * The same identifier lookup runs twice, once as the non-zero guard and once to fetch the id.
     * A lookup that returns 0 means no such resource, and the height becomes 0 rather than failing
     * in getDimensionPixelSize.
     */
    public static int getNavigationBarHeight(Context context) {
        int height;
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            height = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            height = 0;
        }
        return height;
    }

    public static String getSimOperator4(Context context) {
        // Starts from a decoded default, which is returned when the context is null or the
        // TelephonyManager call throws.
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                simOperator = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            } catch (Throwable throwable) {
            }
        }
        return simOperator;
    }

    /**
     * Returns null when the service lookup or getText throws; a missing clip also gives whatever
     * getText returns.
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence text = null;
        try {
            ClipboardManager cm = (ClipboardManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            text = cm.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Returns "" when there is no active network or any call throws. Otherwise Wi-Fi, each of two
     * groups of mobile subtypes, any other mobile subtype, and any other connection type each map
     * to their own decoded label. For example, subtype HSPA falls in the second group.
     */
    public static String getNetworkType(Context context) {
        String netType = "";
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = connectMgr.getActiveNetworkInfo();
            if (info == null) {
                return netType;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    public static void requestPermissionIfNeeded(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Checks against the application context, but the request goes through the activity so
            // its permission result callback is used, with request code 0.
            int hasPermission = ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{}, 0);
            }
        }
    }

    /**
     * Reads the channel from the app-wide ComponentManager instance; the context argument is not
     * used.
     */
    public static String getChannel(Context context) {
        String channel = ComponentManager.Companion.getInstance().getAppInfoProvider().getInstallChannel();
        return channel;
    }

    // 获取当前设备的状态栏高度
    public static int getStatusBarHeight(Context context) {
        // Returns the cached value at once after the first success, so later calls skip
        // reflection.
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object object = clazz.newInstance();
            // The reflected field holds a resource id; its value is turned into a string and
            // parsed back to an int before being used as the dimension id.
            int height = Integer.parseInt(clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(object).toString());
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            // On failure the cache keeps -1, and -1 is what this call returns.
            e.printStackTrace();
        }
        return cachedStatusBarHeight;
    }

    /**
     * The order sets priority: a manufacturer match gives LEVEL_2 even if the brand pair check
     * would also match; only when neither matches is LEVEL_1 returned.
     */
    public static int getNetworkLevel() {
        boolean isManufacturerMatch = RomDetector.isManufacturerMatch();
        if (isManufacturerMatch) return LEVEL_2;
        boolean isBrandMatchingPair2 = RomDetector.isBrandMatchingPair2();
        if (isBrandMatchingPair2) return LEVEL_3;
        return DeviceInfo3.LEVEL_1;
    }

    public static void applyStatusBarHeight(Context context, View view) {
        // Below KITKAT the view is left as it is; a view with no layout params is skipped too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int height = DeviceInfo3.getStatusBarHeight(context);
            if (lp != null) {
                lp.height = height;
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * Builds a language plus country string from the decoded format. The SIM country is tried
     * first and the default locale's country is the fallback. Both parts are lowercased, so with
     * language "en" and SIM ISO "us" both arguments arrive as "en" and "us".
     */
    public static String getLocaleString(Context ctx) {
        Locale l = Locale.getDefault();
        String imcc = null;
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                imcc = tm.getSimCountryIso();
                // An empty SIM ISO is treated like null, so the fallback below runs.
                if (imcc != null && !imcc.equals("")) {
                    imcc = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage()
                            .toLowerCase(), imcc.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        if (imcc == null || imcc.equals("")) {
            imcc = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), l
                    .getCountry().toLowerCase());
        }
        if (imcc == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return imcc;
    }

    /**
     * There is no try block, so a failed service lookup or setText throws to the caller.
     */
    public static void copyToClipboard(Context context, String msg) {
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cmb.setText(msg);
    }

    public static String getTimeZoneName() {
        // false asks for the standard-time name, not the daylight one, in short form.
        return java.util.TimeZone.getDefault().getDisplayName(false, java.util.TimeZone.SHORT);
    }

    public static String getTimeZoneId() {
        return java.util.TimeZone.getDefault().getID();
    }

    /**
     * Joins width and height in pixels with a decoded separator, for example 1080, separator,
     * 2340.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                // Uses the application context for the service lookup, unlike isWifiConnected.
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().
                        getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        result = true;
                    }
                }
            } catch (NoSuchFieldError noSuchFieldError) {
                noSuchFieldError.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Calls a static method found by reflection, so the receiver passed to invoke is ignored; any
     * failure, such as a missing class or method, returns def.
     */
    private static String getSystemProperty(String name, String def) {
        try {
            Class systemProperties = Class
                    .forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = systemProperties.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) get.invoke(systemProperties, name, def);
        } catch (Exception ex) {
            return def;
        }
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Gives the width of the default display in pixels.
        int screenWidth = wm.getDefaultDisplay().getWidth();
        return screenWidth;
    }

    /**
     * Returns true on the first of seven RomDetector checks that matches, in this order, and false
     * only when none match; later checks do not run after a match.
     */
    public static boolean isVirtualDevice() {
        boolean result = RomDetector.isBrandMatch();
        if (result) return true;
        result = RomDetector.isBrandMatchingPair1();
        if (result) return true;
        result = RomDetector.isBoardOrRomMatch();
        if (result) return true;
        result = RomDetector.isBrandMatchingPair2();
        if (result) return true;
        result = RomDetector.isModelKeywordMatch();
        if (result) return true;
        result = RomDetector.isModelMatch();
        if (result) return true;
        result = RomDetector.isManufacturerMatch();
        if (result) return true;
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    // True only for a connected active network whose type is Wi-Fi; a connected
                    // mobile network gives false.
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        result = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getDeviceId(Context context) {
        // On Android Q and later, or once AppPrefs reports a stored key, "" is returned before the
        // cache is consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || AppPrefs.getInstance().hasStoredKey())
            return "";

        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (telephonyManager != null) {
            // Without the permission the cache stays null and null is returned; the next call
            // checks again.
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                cachedDeviceId = telephonyManager.getDeviceId();
            }
        }
        return cachedDeviceId;
    }

    public static String getCountryCode(Context context) {
        String location_country = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                // A null SIM ISO makes toLowerCase throw; the catch below swallows it, and the
                // locale country is used instead.
                location_country = tm.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable t) {
        }
        // An empty SIM ISO is treated like null. The result is always lowercase, for example "us".
        if (location_country == null || location_country.equals("")) {
            location_country = java.util.Locale.getDefault().getCountry().toLowerCase();
        }
        return location_country;
    }
}
