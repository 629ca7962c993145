/*
 * Reads and writes entries in the shared image and Downloads collections through the app's
 * ContentResolver. The insert methods first query the collection and, if a first row exists,
 * return a URI built from that row's id instead of inserting. Only when nothing comes back do they
 * insert a new row from ContentValues. The delete method goes through findDownload, and both find
 * methods use the same query-and-take-first-row steps. The class needs API 29, where
 * MediaStore.Downloads exists.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 分区储存媒体库操作类
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {
    /**
     * Base collection URIs; every returned URI is one of these with a row id appended.
     */
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

    /**
     * 插入图片到相册
     *
     * @param fileName    文件名称
     * @param fileType    文件类型
     * @param relativeDir 保存目录
     * @return 返回 uri
     */
    @Nullable
    public static Uri insertImage(String fileName, String fileType, String relativeDir) {
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
        // 检测是否已经存在相同的自己
        Uri uri = null;
        // The projection and selection args are empty arrays and the selection string comes from
        // StringDecoder; only the first row of the result is used.
        Cursor cursor = contentResolver.query(imagesUri, new String[]{}
                , StringDecoder.decode(new byte[]{}, new byte[]{})
                , new String[]{}
                , null);

        if (cursor != null && cursor.moveToFirst()) {
            int labelColumnIndex = 0;
            // Reads the id from column 0 and appends it as the last path segment, for example id
            // 42 gives imagesUri followed by /42.
            long id = cursor.getLong(labelColumnIndex);
            uri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        // The cursor is closed whether or not a row was found; a null cursor is treated like an
        // empty result.
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }

        // 不存在 则创建
        ContentValues value = new ContentValues();
        // Four values are stored: the file name, the file type, the relative directory and a
        // fourth fixed decoded value.
        value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileType);
        value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativeDir);
        value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns whatever insert gives back, which can be null, matching the @Nullable return.
        return contentResolver.insert(imagesUri, value);
    }

    /**
     * 插入文件到文件管理器
     *
     * @param fileName    文件名称
     * @param fileType    文件类型
     * @param relativeDir 保存目录
     * @return 返回 uri
     */
    @Nullable
    public static Uri insertDownload(String fileName, String fileType, String relativeDir, String primaryDir) {
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
        // 检测是否已经存在相同的自己
        Uri uri = null;
        // Same existence check as insertImage, but against the Downloads collection.
        Cursor cursor = contentResolver.query(downloadsUri, new String[]{}
                , StringDecoder.decode(new byte[]{}, new byte[]{})
                , new String[]{}
                , null);

        if (cursor != null && cursor.moveToFirst()) {
            int labelColumnIndex = 0;
            long id = cursor.getLong(labelColumnIndex);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }

        // 不存在 则创建
        ContentValues value = new ContentValues();
        value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileType);
        value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativeDir);
        // Unlike insertImage, the fourth value comes from the caller's primaryDir.
        value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryDir);
        return contentResolver.insert(downloadsUri, value);
    }

    /**
     * 删除下载文件
     *
     * @param fileName 文件名称
     */
    public static void deleteDownload(String fileName) {
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
        // 检测是否已经存在相同的自己
        Uri uri = findDownload(fileName);
        if (uri != null) {
            // Deletes by the row URI itself, so no extra selection is needed.
            contentResolver.delete(uri, null, null);
        }

    }

    /**
     * 通过名称查找图片
     *
     * @param fileName 名称
     * @return uri  null=没找到
     */
    @Nullable
    public static Uri findImage(String fileName) {
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();

        Uri uri = null;
        // 检测是否已经存在相同的自己
        Cursor cursor = contentResolver.query(imagesUri, new String[]{}
                , StringDecoder.decode(new byte[]{}, new byte[]{})
                , new String[]{}
                , null);

        if (cursor != null && cursor.moveToFirst()) {
            int labelColumnIndex = 0;
            long id = cursor.getLong(labelColumnIndex);
            uri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }

        // Null means the cursor was null or had no rows.
        return uri;
    }

    /**
     * 通过名称查找文件
     *
     * @param fileName 名称
     * @return uri  null=没找到
     */
    @Nullable
    public static Uri findDownload(String fileName) {
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();

        Uri uri = null;
        // 检测是否已经存在相同的自己
        Cursor cursor = contentResolver.query(downloadsUri, new String[]{}
                , StringDecoder.decode(new byte[]{}, new byte[]{})
                , new String[]{}
                , null);

        if (cursor != null && cursor.moveToFirst()) {
            int labelColumnIndex = 0;
            long id = cursor.getLong(labelColumnIndex);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }

        // Same contract as findImage, but for the Downloads collection.
        return uri;
    }
}
