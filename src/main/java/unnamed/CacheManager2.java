/*
 * Measures, formats and clears an application's caches. The size of a cache directory path is a
 * recursive sum of file lengths, formatted with 1024-based units, and clearing deletes that same
 * path as a tree. Glide's caches are cleared separately: the memory clear runs only on the main
 * thread, and the disk clear is pushed to a new thread when called from it. Failures are caught
 * and printed, then reported through a false or fallback return value instead of being thrown.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager2 {

    /**
     * Divides by 1024 at each step and stops at the first unit where the value is below 1024, then
     * rounds half up to two decimals and appends that unit's suffix. Example: 1536 bytes gives 1.5
     * kilobytes, printed as 1.50. Below 1024 bytes the raw double is printed with no rounding.
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString gives BigDecimal the shortest decimal form, so 1.005
            // rounds up to 1.01 rather than down from its binary expansion 1.00499....
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    // 递归统计目录下所有文件的大小
    private long getFolderSize(File file) throws Exception {
        // Only regular-file lengths are added, and directories are descended recursively. A null
        // listFiles result (not a directory, or unreadable) adds 0, and an exception keeps the sum
        // gathered so far at that level.
        long size = 0;
        try {
            File[] fList = file.listFiles();
            if (fList != null)
                for (File f : fList) {
                    if (f.isDirectory()) {
                        size = size + getFolderSize(f);
                    } else {
                        size = size + f.length();
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @SuppressWarnings("UnusedReturnValue")
    private boolean deleteRecursive(String path, boolean deleteDir) {
        // Children are removed depth-first, always with true, so nested directories go once
        // emptied; the starting path itself is removed only when deleteDir is true. File.delete
        // results are ignored, so true comes back even if some deletes failed, and false only when
        // an exception escapes.
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                //noinspection ConstantConditions
                for (File child : files) {
                    // 文件删除
                    deleteRecursive(child.getAbsolutePath(), true);
                }
            }
            // 目录此时为空，可以删除
            if (deleteDir) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    //noinspection RedundantIfStatement
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除缓存：
     */
    @SuppressWarnings("UnusedReturnValue")
    public boolean clearMemoryCache(final Application application) {
        try {
            // Called off the main thread this does nothing and returns false, because Glide
            // requires clearMemory on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 磁盘缓存
     */
    @SuppressWarnings("UnusedReturnValue")
    public boolean clearDiskCache2(final Application application) {
        try {
            //必须在子线程中调用

            if (Looper.myLooper() == Looper.getMainLooper()) { //判断是否在主线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 清除app缓存
    public boolean clearCacheDir(Application application) {
        // Deletes the path built by appending two fixed segments to getCacheDir, including that
        // directory once it is empty.
        return deleteRecursive(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    // 获取app缓存大小
    public String getCacheSize(Application application) {
        // Measures the same path that clearCacheDir deletes, so the reported size matches what
        // that call would remove; any exception yields a fixed fallback string.
        try {
            return formatSize(getFolderSize(new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}
