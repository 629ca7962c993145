/*
 * Reads channel and metadata from the app's own installed APK: each public lookup gets the APK
 * path from the application info, then hands that file to ApkParser. A missing or empty path, or
 * any error while reading it, makes the lookup return null instead of throwing. The channel
 * getters turn that null into a caller-supplied default.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkInfoUtils {

    private ApkInfoUtils() {
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        return getChannelOrDefault(context, null);
    }

    /**
     * 获取apk路径
     */
    @Nullable
    private static String getSourceDir(@NonNull Context context) {
        // Any Throwable from reading the application info is swallowed, so callers only ever get a
        // path or null.
        String sourceDir = null;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                return null;
            }
            sourceDir = info.sourceDir;
        } catch (Throwable ignored) {
        }
        return sourceDir;
    }

    @Nullable
    public static String getApkMetaValue(@NonNull Context context, @NonNull String key) {
        Map<String, String> metaMap = getApkMetaMap(context);
        if (metaMap == null) {
            return null;
        } else {
            return metaMap.get(key);
        }
    }

    /**
     * 获取apk渠道等信息
     */
    @Nullable
    public static ApkChannelInfo getApkChannelInfo(@NonNull Context context) {
        String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        } else {
            return ApkParser.parseChannelInfo(new File(sourceDir));
        }
    }

    @Nullable
    public static Map<String, String> getApkMetaMap(@NonNull Context context) {
        String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }
        return ApkParser.parseMetaMap(new File(sourceDir));
    }

    /**
     * The default covers only a missing channel-info object; if one is parsed but its channel is
     * null, that null is returned as is.
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        ApkChannelInfo apkChannelInfo = getApkChannelInfo(context);
        if (apkChannelInfo == null) {
            return defaultValue;
        }
        return apkChannelInfo.getChannel();
    }
}
