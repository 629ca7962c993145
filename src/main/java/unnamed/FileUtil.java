package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {

    /**
     * Private so the class is used only through its static helpers.
     */
    private FileUtil() {

    }

    /**
     * 通过FileProvider创建一个content类型的Uri
     */
    public static Uri toProviderUri(Context context, File file) {
        // The authority is the package name plus a decoded suffix. It has to name a FileProvider
        // declared for this app, and getUriForFile throws IllegalArgumentException for a file
        // outside that provider's configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    public static Uri toUri(Context context, File file) {
        return Build.VERSION.SDK_INT >= 24 ? FileUtil.toProviderUri(context, file) : Uri.fromFile(file);
    }

    /**
     * 创建文件
     *
     * @param path     文件所在目录
     * @param fileName 文件名
     * @return 文件
     */
    public static File createFile(String path, String fileName) {
        File file = new File(path + File.separator + fileName);
        // An existing file is returned as it is, without being truncated or recreated.
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    // The result of mkdirs is not checked; if it fails, createNewFile below throws
                    // and ends up in the catch.
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                // Failures are printed and swallowed, so the returned File may not exist on disk.
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 通过Intent.setDataAndType将uri以及相关参数保存起来
     *
     * @param intent   intent
     * @param mimeType mimeType
     * @param uri      uri
     * @param donate   是否授予写的权限
     */
    public static void setIntentData(Intent intent, String mimeType, Uri uri, boolean donate) {
        // Grant flags matter only for the content URIs used from API 24; the write grant is added
        // only when donate is true.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 读
            if (donate) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 写
            }
        }
        // setDataAndType sets both together, because calling setData or setType alone clears the
        // other.
        intent.setDataAndType(uri, mimeType);
    }

    /**
     * 添加Flags
     *
     * @param intent intent
     * @param donate 是否授予写的权限
     */
    public static void addFlags(Intent intent, boolean donate) {
        // Same flags as setIntentData, but the intent's data is left alone for callers that set it
        // themselves.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 读
            if (donate) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 写
            }
        }
    }

    /**
     * 简化Uri获取步骤，通过Intent.setDataAndType将uri以及相关参数保存起来
     *
     * @param context      context
     * @param intent       intent
     * @param mimeType     mimeType
     * @param file         file
     * @param isDonateAuth 是否授予写的权限
     */
    public static void setIntentDataForFile(Context context, Intent intent, String mimeType, File file, boolean isDonateAuth) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(toProviderUri(context, file), mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isDonateAuth) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeType);
        }
    }

}
