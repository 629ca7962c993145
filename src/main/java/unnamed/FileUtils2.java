/*
 * Static helpers for the file system and text. They create files along with their parent folders,
 * read a file, an asset or a possibly gzipped byte array into one string, write bytes, text or a
 * bitmap, and delete folder trees. The writers call createFile first so that missing parent
 * folders exist, and streams are closed through closeQuietly. deleteDirectoryContents and
 * deleteRecursively call each other to walk down nested folders. Exceptions are caught and printed
 * rather than thrown, so callers learn of a failure only through a null, empty or false result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils2 {

    /**
     * @param targetFolder 目标目录
     * @return 删除过子目录则为true，否则为false
     */
    public static boolean deleteDirectoryContents(String targetFolder) {
        // Returns false for a missing path or a plain file. It returns true only when at least one
        // subdirectory was found, so a folder that holds only files gives false even though those
        // files are deleted.
        File folder = new File(targetFolder);
        if (!folder.exists()) return false;
        if (!folder.isDirectory()) return false;
        String[] tempList = folder.list();
        File temp;
        boolean result = false;
        for (String s : tempList) {
            if (targetFolder.endsWith(File.separator)) {
                temp = new File(targetFolder + s);
            } else {
                temp = new File(targetFolder + File.separator + s);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                // Each subfolder is emptied and then removed. The child path for both calls is
                // built from targetFolder, a decoded string and the child name, not taken from
                // temp.
                deleteDirectoryContents(targetFolder + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + s);
                deleteRecursively(targetFolder + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + s);
                result = true;
            }
        }
        return result;
    }

    /**
     * 目录存在且可写
     */
    public static boolean isDirValid(File dir) {
        return dir != null && dir.isDirectory() && dir.canWrite();
    }

    /**
     * 创建新文件并确保其父目录存在
     */
    public static File createFile(String path) {
        // Returns null for a null or empty path, and also when creating the folders or the file
        // throws. An existing file is returned as it is, not truncated.
        if (TextUtils.isEmpty(path)) return null;
        try {
            File file = new File(path);
            File dir = file.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 读取文本文件
     */
    public static String readFileToString(String filePath) {
        // Lines are appended without separators, so the result has no line breaks. A null or
        // missing path gives null, while a read error gives whatever was read before it.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) return null;
        StringBuilder fileContents = new StringBuilder();
        InputStreamReader in = null;
        BufferedReader reader = null;
        try {
            in = new InputStreamReader(new FileInputStream(file));
            reader = new BufferedReader(in);
            String line;
            while ((line = reader.readLine()) != null) {
                fileContents.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(reader);
        }
        return fileContents.toString();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String decompressToString(byte[] bytes) {
        // Needs at least two bytes, because a shorter array throws before the try block. The gzip
        // magic number is tested on the first two bytes: for example, 0x1f and 0x8b give 0x1f00 |
        // 0x8b = 0x1f8b, and any other data is read as plain text.
        byte[] contents = {bytes[0], bytes[1]};
        boolean isGZIP = (contents[0] << 8 | contents[1] & 0xff) == 0x1f8b;
        StringBuilder fileContents = new StringBuilder();
        InputStream decryptedByInputStream = null;
        BufferedReader reader = null;

        try {
            InputStream original = new ByteArrayInputStream(bytes);

            if (isGZIP) {
                decryptedByInputStream = new GZIPInputStream(original);
            } else {
                decryptedByInputStream = original;
            }

            // Reads through a 1000-char buffer using a charset named by the decoded string. Line
            // breaks are dropped, as in readFileToString.
            reader = new BufferedReader(new InputStreamReader(decryptedByInputStream, StringDecoder.decode(new byte[] {  }, new byte[] {  })), 1000);
            String line;
            while ((line = reader.readLine()) != null) {
                fileContents.append(line);
            }
            decryptedByInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(decryptedByInputStream);
        }
        return fileContents.toString();
    }

    /**
     * 读取Asset中文本文件
     */
    public static String readAssetToString(Context context, String fileName) {
        // A null context or an empty name gives null. A missing asset makes open throw, which is
        // caught, so in that case the result is an empty string.
        if (context == null || TextUtils.isEmpty(fileName)) return null;
        StringBuilder fileContents = new StringBuilder();
        InputStreamReader in = null;
        BufferedReader reader = null;
        try {
            in = new InputStreamReader(context.getResources().getAssets().open(fileName));
            reader = new BufferedReader(in);
            String line;
            while ((line = reader.readLine()) != null) {
                fileContents.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(reader);
        }
        return fileContents.toString();
    }

    /**
     * 将二进制数据写到文件
     */
    public static boolean writeBytes(byte[] bytes, String path, boolean append) {
        if (bytes == null || TextUtils.isEmpty(path)) return false;
        boolean ret = false;
        FileOutputStream out = null;
        try {
            // If createFile returns null, the stream constructor throws, the exception is caught
            // and false is returned. The append flag chooses between adding to the file and
            // replacing its contents.
            out = new FileOutputStream(createFile(path), append);
            out.write(bytes);
            out.flush();
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
        return ret;
    }

    /**
     * 保存bitmap到文件
     */
    public static boolean saveBitmap(Bitmap mBitmap, String filePath, Bitmap.CompressFormat format) {
        if (mBitmap == null || mBitmap.isRecycled()) return false;
        if (TextUtils.isEmpty(filePath)) return false;
        if (format == null) return false;
        // Quality 100 is passed to Bitmap.compress. The result is whatever compress reports, or
        // false if opening the file throws.
        int quality = 100;
        boolean ret = false;
        FileOutputStream out = null;
        try {
            createFile(filePath);
            out = new FileOutputStream(filePath);
            ret = mBitmap.compress(format, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
        return ret;
    }

    /**
     * 将文本写到文件
     */
    public static boolean writeString(String path, String data, boolean append) {
        // Empty data is rejected, so this never creates an empty file. A true result means the
        // write call finished without throwing.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(data)) return false;
        boolean ret = false;
        FileWriter out = null;
        try {
            createFile(path);
            out = new FileWriter(path, append);
            out.write(data);
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
        return ret;
    }

    /**
     * 删除目录、文件
     */
    public static void deleteRecursively(String path) {
        // The folder is emptied first because File.delete removes a directory only when it is
        // empty. For a plain file that step returns false and the file is then deleted directly.
        try {
            deleteDirectoryContents(path);
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
