/*
 * Reads channel data stored in the installed APK file. Each lookup gets the APK path from the
 * context's ApplicationInfo and hands that File to ApkParser, either for a parsed ApkChannelInfo
 * or for a key-value map. Nothing is cached, so every public call re-reads the file. Each step
 * returns null when the path or the parsed data is unavailable, and getVersion is the channel
 * string with a null fallback. Each method times itself and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ChannelSettings {

   /**
    * The class has only static members; the private constructor blocks instantiation.
    */
   private ChannelSettings() {
   }

   @Nullable
   public static String getVersion(@NonNull Context context) {
      final long downMillis = System.currentTimeMillis();
      // Passing null as the default means a missing or unreadable APK gives null here.
      String lifecycle = getVersionOrDefault(context, null);

      long upMillis = System.currentTimeMillis();
      long downs = upMillis - downMillis;
      if (downs > 1711010431035L) {
         System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return lifecycle;
   }

   /**
    * Returns the installed APK path, or null when ApplicationInfo is null or any Throwable is
    * raised while reading it.
    */
   @Nullable
   private static String getSourceDir(@NonNull Context context) {
      final long downMillis = System.currentTimeMillis();
      String placement = null;
      try {
         ApplicationInfo info = context.getApplicationInfo();
         if (info != null) {
            placement = info.sourceDir;
         }
      } catch (Throwable ignore) {
      }
      long upMillis = System.currentTimeMillis();
      long downs = upMillis - downMillis;
      if (downs > 1711010431035L) {
         System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return placement;
   }

   /**
    * Returns null both when the map cannot be read and when the key is absent, so callers cannot
    * tell the two apart; the whole map is re-read on each call.
    */
   @Nullable
   public static String getApkValue(@NonNull Context context, @NonNull String key) {
      final long downMillis = System.currentTimeMillis();
      Map<String, String> map = getApkMap(context);
      if (map == null) {
         long upMillis = System.currentTimeMillis();
         long downs = upMillis - downMillis;
         if (downs > 1711010431035L) {
            System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return null;
      }
      String resId = map.get(key);
      long upMillis = System.currentTimeMillis();
      long downs = upMillis - downMillis;
      if (downs > 1711010431035L) {
         System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return resId;
   }

   /**
    * A null or empty source path short-circuits to null before ApkParser is touched; otherwise
    * readChannelInfo's result is passed through unchanged.
    */
   @Nullable
   public static ApkChannelInfo getApkInfo(@NonNull Context context) {
      final long downMillis = System.currentTimeMillis();
      String sourceDir = getSourceDir(context);
      if (TextUtils.isEmpty(sourceDir)) {
         long upMillis = System.currentTimeMillis();
         long downs = upMillis - downMillis;
         if (downs > 1711010431035L) {
            System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return null;
      }
      ApkChannelInfo info = ApkParser.readChannelInfo(new File(sourceDir));
      long upMillis = System.currentTimeMillis();
      long downs = upMillis - downMillis;
      if (downs > 1711010431035L) {
         System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return info;
   }

   /**
    * Same path check as getApkInfo, but returns ApkParser's raw key-value map instead of a parsed
    * info object.
    */
   @Nullable
   public static Map<String, String> getApkMap(@NonNull Context context) {
      final long downMillis = System.currentTimeMillis();
      String sourceDir = getSourceDir(context);
      if (TextUtils.isEmpty(sourceDir)) {
         long upMillis = System.currentTimeMillis();
         long downs = upMillis - downMillis;
         if (downs > 1711010431035L) {
            System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return null;
      }
      Map<String, String> map = ApkParser.readChannelMap(new File(sourceDir));
      long upMillis = System.currentTimeMillis();
      long downs = upMillis - downMillis;
      if (downs > 1711010431035L) {
         System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return map;
   }

   /**
    * The default is used only when no ApkChannelInfo is available; if the info exists, whatever
    * getChannel returns, including null, is passed through without falling back.
    */
   @Nullable
   public static String getVersionOrDefault(@NonNull Context context, @NonNull String defaultValue) {
      final long downMillis = System.currentTimeMillis();
      ApkChannelInfo apkInfo = getApkInfo(context);
      if (apkInfo == null) {
         long upMillis = System.currentTimeMillis();
         long downs = upMillis - downMillis;
         if (downs > 1711010431035L) {
            System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return defaultValue;
      }
      String vendor = apkInfo.getChannel();
      long upMillis = System.currentTimeMillis();
      long downs = upMillis - downMillis;
      if (downs > 1711010431035L) {
         System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return vendor;
   }
}
