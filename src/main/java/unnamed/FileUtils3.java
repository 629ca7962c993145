/*
 * Static helpers for files on Android: appending timestamped log lines, choosing a cache
 * directory, recursive delete and size, reading a text file into a string, and writing bitmaps to
 * a path or to the device gallery. appendLogLine builds on appendToFile, and deleteDirectory calls
 * deleteFile for plain files and itself for subfolders. getFolderSize and getFolderSizeFiltered
 * call each other. The class keeps no state between calls. Almost every method catches its own I/O
 * errors and prints or logs them, so callers mostly get no signal of failure.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtils3 {


    //追加日志为1行
    public static void appendLogLine(String tofile, String log) {
        // The line written is the current time as formatted by DateUtils3.formatDefault, then one
        // space, then the log text; appendToFile adds the line break.
        final String time = DateUtils3.formatDefault(new java.util.Date());
        appendToFile(tofile, time + " " + log);
    }

    /**
     * Returns the external cache path when the first check passes and that directory exists,
     * otherwise the internal cache path when it exists, otherwise null, so callers must handle
     * null.
     */
    public static String getDiskCacheDir(Context context) {
        String cachePath = null;
        // The external branch is tried if the storage state equals a decoded constant or if
        // external storage is not removable; either condition is enough.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(
                android.os.Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File sdccard_file = context.getExternalCacheDir();
            if ((sdccard_file != null) && (sdccard_file.exists())) {
                cachePath = sdccard_file.getPath();
            }
        }
        // Also reached when the external branch was tried but getExternalCacheDir returned null or
        // a directory that does not exist.
        if (cachePath == null) {
            File innercache_file = context.getCacheDir();
            if ((innercache_file != null) && (innercache_file.exists())) {
                cachePath = innercache_file.getPath();
            }
        }
        return cachePath;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String path) {
        // Null, empty or whitespace-only paths and paths that do not exist all give false without
        // touching the disk; otherwise the result of File.delete is returned.
        if (path != null && !"".equals(path.trim())) {
            File file = new File(path);
            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    // 创建目录及其中的固定文件
    public static void createMarkerFile(String imgFolderPath)
    {
        // mkdirs creates any missing parents too; its result is not checked, so a failure only
        // shows up when createNewFile throws below.
        final File img_folder = new File(imgFolderPath);
        if (!img_folder.exists()) {
            img_folder.mkdirs();
        }
        // The file name is a decoded constant, and the file is created only when absent, so
        // repeated calls are harmless.
        final File marker_file = new File(imgFolderPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!marker_file.exists()) {
            try {
                marker_file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 追加文件
     */
    public static void appendToFile(String infoFile_Path, String content) {
        // A missing file is created first; if creation fails the error is logged and the append
        // below is still attempted.
        File video_file = new File(infoFile_Path);
        if (!video_file.exists()) {
            try {
                video_file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        BufferedWriter bw = null;
        try {
            // The inner try catches write errors, including a null content string failing on
            // length(), while the outer finally still closes the writer whenever it was opened.
            try {
                // 以追加模式打开文件
                bw = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(video_file, true)));
                // 将内容追加到已存在的文件末尾
                bw.write(content, 0, content.length());
                // 换行
                bw.newLine();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }


    /**
     * Deletes children depth-first and then the directory itself, returning false if the path is
     * missing or is not a directory.
     */
    public static boolean deleteDirectory(String dirPath) {
        File dirFile;
        // Appending the separator does not change which File is built; a path of "a/b" becomes
        // "a/b/" before the check.
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        dirFile = new File(dirPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();// 列出这个目录下的所有文件,
        // 递归删除子文件夹.
        if (files != null) {
            // The loop stops at the first child that fails to delete, so earlier children are
            // already gone and the method returns false with the tree partly removed.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    // 删除子文件.
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag)
                        break;
                } else {
                    // 删除子目录.
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag)
                        break;
                }
            }
        }
        if (!flag)
            return false;
        // 删除当前目录.
        return dirFile.delete();
    }

    /**
     * Passing a null filter makes listFiles return every entry.
     */
    public static long getFolderSize(File folder) {
        return getFolderSizeFiltered(folder, null);
    }

    /**
     * A plain file gives its own length, a missing file or null gives 0, and a directory gives the
     * sum over its entries.
     */
    public static long getFolderSizeFiltered(File folder, FilenameFilter filter) {
        long size = 0;
        if (folder != null && folder.exists()) {
            if (!folder.isDirectory()) {
                size = folder.length();
            } else {
                // The filter applies only to the entries of this folder; each entry is summed
                // through getFolderSize, so nested folders are counted in full.
                File[] files = folder.listFiles(filter);
                if (files != null) {
                    for (File file : files) {
                        size += getFolderSize(file);
                    }

                }
            }
        }

        return size;
    }

    /**
     * 保存Bitmap到文件中去
     *
     * @param bitmap 保存的图片
     * @param filePath 文件全绝对路径
     * @param format 保存图片的格式
     */
  public static void saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
      // Creates missing parent folders and the file, then compresses the bitmap into it; errors
      // are printed and never reported to the caller.
      FileOutputStream os = null;
      try {
          //如果文件不存在
          File file = new File(filePath);
          if (!file.exists()) {
              //尝试创建目录和文件
              try {
                  File parentFile = file.getParentFile();
                  if(parentFile != null && !parentFile.exists()){
                      parentFile.mkdirs();
                  }
                  file.createNewFile();
              } catch (Exception e) {
                  e.printStackTrace();
              }
          }
          os = new FileOutputStream(filePath);
          // Quality 100 is the highest setting for lossy formats; PNG is lossless and ignores the
          // value.
          bitmap.compress(format, 100, os);
      } catch (Exception e) {
          e.printStackTrace();
      } finally {
          if (os != null) {
              try {
                  os.flush();
                  os.close();
              } catch (IOException e) {
                  e.printStackTrace();
              }
          }
      }
  }

    //读取一个文件，并转化为字符串返回
    public static String readFileToString(String path) {
        // Returns an empty string for a directory, and for a file that cannot be opened; if
        // reading fails partway, the lines read so far are returned.
        InputStream inputStream = null;
        File picfile = new File(path);
        String script_str = "";
        if (!picfile.isDirectory()) {
            try {
                inputStream = new FileInputStream(picfile);
                InputStreamReader inputreader = new InputStreamReader(
                        inputStream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                while ((line = buffreader.readLine()) != null) {
                    // Each line, including the last, gets a "\n" appended, so a file of "a" and
                    // "b" yields "a\nb\n" whatever line endings it had.
                    script_str += line + "\n";
                }
            } catch (Exception e) {
                Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
        return script_str;
    }

    /**
     * 将Bitmap保存至相册
     *
     * @param showOk 是否提示保存成功
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap,
                                           boolean showOk, String dirName,
                                           Bitmap.CompressFormat format) {
        //检查权限
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // From API 29 the image is inserted through MediaStore with content values; older
            // versions write a real file path and then register it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                ContentValues cv = new ContentValues();
                String typeDir = Environment.DIRECTORY_PICTURES;
                String suffix = format == Bitmap.CompressFormat.PNG ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                // The keys of these values are decoded constants; the suffix picked from the
                // format is reused in two of them.
                cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dirName + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
                cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
                cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dirName);
                cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeDir);
                // insert returns null when the provider refuses the row, which leads to the else
                // branch with its own toast.
                Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                if (insert != null) {
                    try (OutputStream os = resolver.openOutputStream(insert)) {
                        if (os != null) {
                            bitmap.compress(format, 100, os);
                            // This path shows a toast whenever a stream was opened, whatever
                            // showOk is; an IOException is swallowed without a toast.
                            ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } catch (IOException ignored) {
                    }
                } else {
                    ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // The default save path is external storage root plus decoded pieces around
                // dirName; the two brand checks below may replace it.
                String savePath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + dirName + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Each brand check can overwrite savePath; if both matched, the later assignment
                // would win.
                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    savePath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + dirName + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    savePath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + dirName + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                File sdCard = new File(savePath);
                try {
                    File parentFile = sdCard.getParentFile();
                    if (!parentFile.exists()) parentFile.mkdirs();
                    // Parent folders and the file are created before writing; getParentFile is not
                    // checked for null here.
                    if (!sdCard.exists()) sdCard.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    FileOutputStream fos = new FileOutputStream(sdCard);
                    boolean compress = bitmap.compress(format, 100, fos);

                    try {
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The success toast needs both a successful compress and showOk true.
                    if (compress && showOk) {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    try {
                        // 把文件插入到系统图库
                        ContentValues values = new ContentValues();
                        // Records the absolute file path and one more decoded value so the gallery
                        // can list the file; a failed insert is only printed.
                        values.put(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                sdCard.getAbsolutePath());
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        context.getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                values);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    Uri uri = Uri.fromFile(new File(sdCard.getPath()));
                    // Broadcasts an intent whose action is a decoded constant, carrying the file
                    // URI, after the file has been written and closed.
                    context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri));

                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            // Reached when the decoded permission is not granted; nothing is written.
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the part after the last delimiter, or null when the split yields no parts.
     */
    public static String getLastPathSegment(String illust_dir) {
        // split treats the decoded delimiter as a regular expression and drops trailing empty
        // results, so a trailing delimiter does not give an empty last segment.
        String[] seg = illust_dir.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (seg != null && seg.length > 0) {
            return seg[seg.length - 1];
        } else {
            return null;
        }
    }

}
