/*
 * Loads a preset ad-strategy configuration stored as a protobuf file whose name is the app id
 * followed by configFileName, and turns it into an AdStrategyConfig. loadConfig drives the flow:
 * readBytes pulls the raw bytes from assets, parseStrategies decodes them into AdPosition objects,
 * reportStatus logs the outcome and may show a toast, and in debug builds savePresetConfig hands
 * the result to CacheFileHelper on a task. CacheFileHelper owns one JSON cache file in the
 * external cache directory and either overwrites it with the parsed positions or deletes it when
 * there are none. Nearly every method also times itself and prints the elapsed milliseconds past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 预设广告策略加载器
 */
public class AdPresetStrategyLoader {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final boolean loggingEnabled = true;
    /**
     * Suffix appended to the app id in loadConfig to form the asset name, and to the cache
     * directory path in the readBytes debug fallback.
     */
    public static final String configFileName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Returns null when no stream could be opened. It returns an empty array when the file exists
     * but is empty, which loadConfig also treats as not found.
     */
    private byte[] readBytes(String configFileName) {
        long pts = System.currentTimeMillis();

        InputStream inputStream = null;
        try {
            // The IOException is swallowed so a missing asset leaves inputStream null and lets the
            // debug fallback below run.
            inputStream = Utils.getApp().getAssets().open(configFileName);
        } catch (IOException ignored) {
        }
        boolean debugBuild = AppSdk.isDebugBuild();
        // The external cache directory is only tried in debug builds and only after the asset
        // lookup failed, so release builds rely on assets alone.
        if (debugBuild && inputStream == null) {
            try {
                // The path is built by plain string concatenation of the cache directory, a
                // decoded string and the file name. It is not built with new File(dir, name).
                String filePath = AppSdk.getApplication().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configFileName;
                LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                inputStream = new FileInputStream(filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        byte[] data = null;
        if (inputStream != null) {
            // Copies the whole stream into memory before taking the byte array.
            ByteArrayOutputStream outputStream = ConvertUtils.input2OutputStream(inputStream);
            data = outputStream.toByteArray();
        }

        // Elapsed time is printed only when it exceeds the fixed threshold. The same pattern
        // repeats in the other methods.
        long diffPts = System.currentTimeMillis() - pts;
        if (diffPts > 1711010429651L) {
            System.out.println(diffPts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Maps the load outcome onto three cases: success gives an info log and no toast,
     * found-but-unparsable gives a warning and a toast, and no file gives a warning and a
     * different toast.
     */
    public static void reportStatus(boolean foundFile, boolean success) {
        long currentTimeMillis = System.currentTimeMillis();

        String toastMessage;
        final boolean isInfo;
        String statusDesc;
        if (success) {
            isInfo = true;
            statusDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
            toastMessage = null;
        } else {
            isInfo = false;
            if (foundFile) {
                statusDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
                toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                statusDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
                toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + statusDesc;
        if (isInfo) {
            LogUtil.infoSimple(logTag, logText);
        } else {
            LogUtil.warn(logTag, logText);
        }

        // The isEmpty check also covers the success branch, where toastMessage is null. Toasts
        // appear only in debug builds.
        if (AppSdk.isDebugBuild() && !TextUtils.isEmpty(toastMessage)) {
            ToastUtils.showLong(toastMessage);
        }

        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1711010429651L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null rather than an empty list when parsing throws or yields zero entries, so
     * loadConfig can set enabled to false. A file with three entries yields three positions in the
     * same order.
     */
    private List<AdStrategyConfig.AdPosition> parseStrategies(byte[] bytes) {
        long pts = System.currentTimeMillis();
        List<AdStrategyConfig.AdPosition> positions = new ArrayList<>();

        AdPresetStrategyProto.PresetStrategyData data;
        try {
            // Any exception from parseFrom is caught, so malformed bytes end up on the same null
            // path as an empty message.
            data = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        if (data == null || data.getDataCount() == 0) {
            long diffPts = System.currentTimeMillis() - pts;
            if (diffPts > 1711010429651L) {
                System.out.println(diffPts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        for (int i = 0; i < data.getDataCount(); i++) {
            final AdStrategyConfig.AdPosition position = new AdStrategyConfig.AdPosition();

            AdPresetStrategyProto.PersetStrategy strategy = data.getData(i);
            // Only the ad config is converted. The source id list is assigned as returned by the
            // generated getter.
            position.config = AdConfigConverter.convertPositionConfig(strategy.getAdConfig());
            position.sourceIds = strategy.getAdPositionIdListList();

            // 打印一下简要信息
            if (loggingEnabled) {
                // The task captures position before positionType and the type name are set below,
                // so the logged text can show either state depending on when the task runs.
                ThreadUtils2.executeTask(() -> {
                    long pts1 = System.currentTimeMillis();

                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);

                    long diffPts1 = System.currentTimeMillis() - pts1;
                    if (diffPts1 > 1711010429651L) {
                        System.out.println(diffPts1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            // 保存 AdPositionType
            final int positionType = strategy.getAdPositionType();
            position.positionType = positionType;
            // 保存 AdPositionTypeName
            final PositionConfigBean config = position.config;
            // Checks the converted config for null before the type name from the proto entry is
            // written onto it.
            if (config != null) {
                final String positionName = strategy.getAdPositionTypeName();
                config.setAdPositionTypeName(positionName);
            }

            positions.add(position);
        }
        long diffPts = System.currentTimeMillis() - pts;
        if (diffPts > 1711010429651L) {
            System.out.println(diffPts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positions;
    }

    // 写到缓存文件(子线程)
    @WorkerThread
    private void persistStrategies(List<AdStrategyConfig.AdPosition> positions) {
        long currentTimeMillis = System.currentTimeMillis();
        // A non-empty list overwrites the cache file with JSON. A null or empty list deletes the
        // file instead, so a failed load leaves no earlier preset cache behind.
        if (positions != null && positions.size() > 0) {
            // 缓存预设策略
            CacheFileHelper.writeStrategies(positions, (File mValue) -> {
                long pts = System.currentTimeMillis();

                if (!mValue.exists()) {
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + mValue.getAbsoluteFile());
                }

                long diffPts = System.currentTimeMillis() - pts;
                if (diffPts > 1711010429651L) {
                    System.out.println(diffPts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // 清空预设策略
            CacheFileHelper.clearCache();
        }

        long diffPts = System.currentTimeMillis() - currentTimeMillis;
        if (diffPts > 1711010429651L) {
            System.out.println(diffPts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only config.positions is persisted. When parsing failed that value is null, so this call
     * clears the cache file.
     */
    private void savePresetConfig(AdStrategyConfig config) {
        long pts = System.currentTimeMillis();
        persistStrategies(config.positions);

        long diffPts = System.currentTimeMillis() - pts;
        if (diffPts > 1711010429651L) {
            System.out.println(diffPts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static-only helper with a private constructor. Every method works on the one file named
     * cacheFileName inside the external cache directory.
     */
    public static final class CacheFileHelper {
        private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});;
        /**
         * Computed once when the class initialises, from the app id and a decoded suffix.
         */
        public static final String cacheFileName = AppSdk.getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{});

        private CacheFileHelper() {
        }

        private static void deleteCacheFile() {
            long pts = System.currentTimeMillis();
            File file = getChildFile(getCacheDir(), cacheFileName);
            // The file is deleted only when it both exists and is writable. Otherwise the call
            // does nothing.
            if (file.exists() && file.canWrite()) {
                file.delete();
            }
            long diffPts = System.currentTimeMillis() - pts;
            if (diffPts > 1711010429651L) {
                System.out.println(diffPts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void clearCache() {
            long pts = System.currentTimeMillis();
            deleteCacheFile();
            long diffPts = System.currentTimeMillis() - pts;
            if (diffPts > 1711010429651L) {
                System.out.println(diffPts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void writeStrategies(List<AdStrategyConfig.AdPosition> positions, FileCallback<File> callback) {
            long pts = System.currentTimeMillis();
            writeListToFile(positions, callback);
            long diffPts = System.currentTimeMillis() - pts;
            if (diffPts > 1711010429651L) {
                System.out.println(diffPts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Despite its name, the first parameter is the parent directory. The result is simply new
         * File(parent, name).
         */
        private static File getChildFile(File child, String name) {
            long pts = System.currentTimeMillis();
            File file = new File(child, name);
            long diffPts = System.currentTimeMillis() - pts;
            if (diffPts > 1711010429651L) {
                System.out.println(diffPts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }

        /**
         * Creates the cache directory if needed, serialises the list with fastjson and overwrites
         * the file. It then calls the callback on the same thread with that file.
         */
        private static void writeListToFile(List<AdStrategyConfig.AdPosition> positions, FileCallback<File> callback) {
            long pts = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File childFile = getChildFile(cacheDir, cacheFileName);
            FileIOUtils.writeFileFromString(childFile, JSON.toJSONString(positions));
            callback.onResult(childFile);
            long diffPts = System.currentTimeMillis() - pts;
            if (diffPts > 1711010429651L) {
                System.out.println(diffPts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the application's external cache directory. readBytes uses the same directory
         * for its debug fallback.
         */
        private static File getCacheDir() {
            long pts = System.currentTimeMillis();
            File dir = AppSdk.getApplication().getExternalCacheDir();
            long diffPts = System.currentTimeMillis() - pts;
            if (diffPts > 1711010429651L) {
                System.out.println(diffPts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dir;
        }
    }

    /**
     * Never returns null. A missing file gives preload false and enabled false. A corrupt file
     * gives preload true, enabled false and positions null. A good file gives preload true and
     * enabled true.
     */
    @NonNull
    public AdStrategyConfig loadConfig(Context context) {
        long pts = System.currentTimeMillis();
        AdStrategyConfig config = new AdStrategyConfig();

        // 读取 AdAppId 对应的配置文件内容
        final byte[] bytes = readBytes(AppSdk.getAppId() + configFileName);
        // A zero-length read counts as no file, so parseStrategies is never called with empty
        // bytes.
        final boolean foundFile = bytes != null && bytes.length > 0;

        // 读取到文件 -> 解析
        final List<AdStrategyConfig.AdPosition> positions = foundFile ? parseStrategies(bytes) : null;

        config.positions = positions;
        config.preload = foundFile;
        // enabled follows parse success, not file presence. This is why parseStrategies signals
        // failure with null.
        config.enabled = positions != null;

        if (positions == null) {
            if (!foundFile) {
                // 没有配置文件
                reportStatus(false, false);
            } else {
                // 有文件, 但解析失败
                reportStatus(true, false);
            }
        } else {
            reportStatus(true, true);
        }

        final boolean debugBuild = AppSdk.isDebugBuild();
        if (debugBuild) {
            // Persisting happens only in debug builds and is handed to ThreadUtils2.executeTask,
            // so loadConfig can return before the file is written. The task shares the same config
            // object with the caller.
            ThreadUtils2.executeTask(() -> savePresetConfig(config));
        }

        long diffPts = System.currentTimeMillis() - pts;
        if (diffPts > 1711010429651L) {
            System.out.println(diffPts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }
}
