/*
 * Static Android helpers for local files, assets, raw resources, external-storage and MediaStore
 * documents, and gzip and zip data. Most methods report failure through a return value (false,
 * null or an empty string) plus a printed stack trace, not an exception. Several helpers build on
 * others: appendText and writeTextInBackground go through writeText; the external-text writers
 * pass through writeExternalFileTimed to writeExternalFile, and readExternalText reaches
 * readExternalFileText, both building the same path from the storage root, separator and a decoded
 * folder. saveBitmap and writeBytesToFile call prepareFile first, copyFile hands off to
 * copyStreamToFile, and getSize and computeSizeWithFilter recurse into each other. The two
 * MediaStore routines share getOrInsertMediaUri, which inserts a row when a lookup finds none.
 * Nearly every method records its start time and, before returning, prints the elapsed
 * milliseconds with a decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holds only static members, and no method writes to a field after class initialisation, so the
 * helpers need no call order among themselves.
 */
public class FileUtils4 {
    /**
     * Joins the external-storage root, a decoded folder name and the caller's file name in
     * writeExternalFile and readExternalFileText, so both resolve the same file for the same name.
     */
    public static final String separator = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    public static final String presetValue = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    /**
     * Plain holder filled by getStorageStats; both values are byte counts computed as a block
     * count times the block size.
     */
    public static class StorageStats {
        /**
         * Whole capacity of the external volume, in bytes.
         */
        public long totalBytes;
        /**
         * Bytes the calling app can still use, taken from the StatFs available blocks rather than
         * the free blocks.
         */
        public long availableBytes;

    }
    /**
     * Reference value for isNotExpected; nothing in this class reassigns it.
     */
    private static String expectedValue = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    /**
     * Creates an empty file at filePath and returns false without creating anything when the file
     * exists and isOverwrite is false, when the path ends in a separator, when parent folders
     * can't be made, or when createNewFile refuses or fails. With isOverwrite true an existing
     * file is deleted first, so an existing /x/a.txt is removed and createNewFile then reports
     * true.
     */
    public static boolean createFile(String filePath, boolean isOverwrite) {
        // Start time for the elapsed-time check repeated before each return; a line is printed
        // only when the elapsed milliseconds exceed the fixed threshold.
        long __jprof_startTime = System.currentTimeMillis();
        File file = new File(filePath);
        if(file.exists()) {
            if(isOverwrite) {
                file.delete();
            }else {
                System.out.println(StringDecoder.decode(new byte[] {  }, new byte[] {  })+ filePath + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return false;
            }
        }

        // A trailing separator names a directory, so no file is made; "/x/dir/" returns false here
        // whether or not /x/dir exists.
        if(filePath.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[] {  }, new byte[] {  })+filePath+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return false;
        }

        // filePath needs a parent component: for a bare name such as "a.txt" getParentFile returns
        // null. mkdirs builds every missing level in one call.
        if(!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            if(!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return false;
            }
        }
        try {
            // createNewFile returns false when a file appeared after the exists check above, and
            // that race is reported as failure.
            if(file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[] {  }, new byte[] {  })+filePath+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            } else {
                System.out.println(StringDecoder.decode(new byte[] {  }, new byte[] {  })+filePath+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[] {  }, new byte[] {  })+filePath+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return false;
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return true;
    }
    /**
     * Deletes each direct child of pathName with deleteFile and then pathName itself, returning
     * only the result of that last delete. Each child gets a single File.delete, so a subfolder
     * that still holds entries stays, and the final delete of pathName then returns false. For a
     * plain file the listing is skipped and the file is deleted. Null, empty or missing paths
     * return false.
     */
    public static boolean deleteDirectoryContents(String pathName) {
        long __jprof_startTime = System.currentTimeMillis();
        if( null == pathName || "".equals(pathName)) {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return false;
        }
        File file = new File(pathName);
        if(!file.exists()) {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return false;
        }
        if(file.isDirectory()) {
            File [] files = file.listFiles();
            // listFiles returns null on an I/O error or denied access; only the final delete is
            // then attempted.
            if(files!=null) {
                for(File innerFile : files) {
                    deleteFile(innerFile.getAbsolutePath());
                }
            }
        }
        boolean ret = file.delete();
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return ret;
    }
    /**
     * Appends through writeText with append true, which creates the file and its parent folders
     * when they are missing.
     */
    public static void appendText(String filePath, String text) {
        long __jprof_startTime = System.currentTimeMillis();
        writeText(filePath, text, true);
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
    }
    /**
     * Combines data[0] as the high byte and data[1] as the low byte; data must hold at least two
     * bytes.
     */
    public static int readUnsignedShort(byte[] data) {
        long __jprof_startTime = System.currentTimeMillis();
        // Only the low byte is masked: {0x1F, 0x8B} gives 0x1F00 | 0x8B = 0x1F8B, but a first byte
        // of 0x80 or more is sign-extended, so {0x8B, 0x1F} gives -29952 | 31 = -29921.
        int ret = ( (data[0]<<8) | data[1]&0xff );
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return ret;
    }
    /**
     * Reads a MediaStore document as text through getOrInsertMediaUri, so a name with no matching
     * row gets a row inserted before the read. Each line is followed by "\n", and
     * InputStreamReader without a charset decodes with the platform default. Returns an empty
     * string when no URI is obtained or an IOException occurs.
     */
    private static String readMediaFileText(Context context, String fileName){
        long __jprof_startTime = System.currentTimeMillis();
        InputStream input = null;
        Uri uri = getOrInsertMediaUri(context,fileName);
        if(uri==null) {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return "";
        }
        // Debug-only log; queryColumnValue runs a second query on the same URI just to build this
        // message.
        if (LogUtil.isDebugEnabled()) {
            LogUtil.infoSimple(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  })+queryColumnValue(context, uri)+ StringDecoder.decode(new byte[] {  }, new byte[] {  })+uri.toString());
        }
        try {
            input = context.getContentResolver().openInputStream(uri);
            BufferedReader rd = new BufferedReader(new InputStreamReader(input));
            String line = "";
            StringBuilder content = new StringBuilder();
            // readLine strips "\n", "\r" or "\r\n", so every line ending comes back as "\n".
            while ((line = rd.readLine()) != null) {
                content.append(line).append("\n");
            }
            return content.toString();
        } catch (IOException t) {
            t.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return "";
    }
    /**
     * Writes or appends text with a FileWriter, first creating parent folders and an empty file
     * when missing; FileWriter uses the platform default charset. IOExceptions are printed and not
     * rethrown, so callers get no signal that a write failed.
     */
    public static void writeText(String filePath, String text, boolean append) {
        long __jprof_startTime = System.currentTimeMillis();
        try {
            File file = new File(filePath);
            File folder = file.getParentFile();
            // A bare file name has no parent, and the null check skips mkdirs instead of throwing.
            if (null != folder) {
                folder.mkdirs();
            }
            if(!file.exists()) {
                file.createNewFile();
            }
            // The append flag picks between adding at the end and truncating to zero before
            // writing.
            FileWriter writer = new FileWriter(filePath, append);
            writer.write(text);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
    }
    /**
     * Picks a unit by binary thresholds: 1073741824 (1024^3), 1048576 (1024^2) and 1024. For 1536
     * bytes the value is 1.5, not above 100, so the second of the two decoded KB patterns is used;
     * 157286400 bytes gives 150.0 in the MB branch and takes the first pattern. Below 1024 the raw
     * long is formatted.
     */
    public static String formatFileSize(long size) {
        long __jprof_startTime = System.currentTimeMillis();
        String fileSize;
        // The float division keeps fractions, e.g. 3221225472 / 1073741824 = 3.0.
        if (size >= 1073741824) {
            fileSize = String.format(StringDecoder.decode(new byte[] {  }, new byte[] {  }), ((float) size / 1073741824));
        } else if (size >= 1048576) {
            float value = ((float) size / 1048576);
            fileSize = String.format(value > 100 ? StringDecoder.decode(new byte[] {  }, new byte[] {  }) : StringDecoder.decode(new byte[] {  }, new byte[] {  }), value);
        } else if (size >= 1024) {
            float value = ((float) size / 1024);
            fileSize = String.format(value > 100 ? StringDecoder.decode(new byte[] {  }, new byte[] {  }) : StringDecoder.decode(new byte[] {  }, new byte[] {  }), value);
        } else {
            fileSize = String.format(StringDecoder.decode(new byte[] {  }, new byte[] {  }), size);
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return fileSize;
    }
    /**
     * Returns a File for filePath that exists on disk when creation succeeds. With deleteExist
     * false an existing file is deleted and recreated empty, or, if none exists, a sibling named
     * filePath plus a decoded suffix is removed; with deleteExist true an existing file is kept as
     * it is. Creation failures are printed and the File is returned anyway, so callers can't rely
     * on it existing.
     */
    public static File prepareFile(String filePath, boolean deleteExist) {
        long __jprof_startTime = System.currentTimeMillis();
        File file = new File(filePath);
        if (!deleteExist) {
            if (file.exists()) {
                file.delete();
            } else {
                // 文件不存在时，删除带后缀的同名文件
                File suffixedFile = new File(filePath+ StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                if (suffixedFile.exists()) {
                    suffixedFile.delete();
                }
            }
        }
        if(!file.exists()) {
            try {
                File folder = file.getParentFile() ;
                // Parents are created only when missing; a bare name has no parent and the file
                // goes in the working directory.
                if (null != folder && !folder.exists()) {
                    folder.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return file;
    }
    /**
     * Compresses data into an in-memory gzip stream; exceptions are printed and whatever the
     * buffer holds after the streams close is returned.
     */
    public static byte[] gzipCompress(byte[] data){
        long __jprof_startTime = System.currentTimeMillis();
        byte[] ret = null;
        GZIPOutputStream gzip = null;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            gzip.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Closing the GZIPOutputStream writes the remaining deflated bytes and the gzip
            // trailer, so this close must come before toByteArray below; reading the buffer
            // earlier would give an incomplete stream.
            if(gzip!=null) {
                try {
                    gzip.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Closing a ByteArrayOutputStream leaves its contents in place, so toByteArray still
            // works afterwards.
            if(out!=null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if(null!=out) {
            ret = out.toByteArray();
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return ret;
    }
    /**
     * Opens filePath and hands the stream to readTextWithBom, which picks the charset from the
     * leading bytes. Returns an empty string when the file can't be opened.
     */
    public static String readFileText(String filePath) {
        long __jprof_startTime = System.currentTimeMillis();
        FileInputStream input = null;
        try {
            input = new FileInputStream(filePath);
            return readTextWithBom(input);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // readTextWithBom closes its reader and with it this stream; a second close on a
            // FileInputStream does nothing.
            if (input !=null) {
                try {
                    input.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return "";
    }
    /**
     * Returns absolute paths of the regular files directly inside filePath, skipping subfolders
     * and without recursing. Returns null when the path is missing or not a directory.
     */
    public static ArrayList<String> listFilePaths(String filePath) {
        long __jprof_startTime = System.currentTimeMillis();
        ArrayList<String> paths = new ArrayList<String>();
        try {
            File file = new File(filePath);
            if(file.exists() && file.isDirectory()) {
                File [] files = file.listFiles();
                // listFiles can return null on an I/O error; the loop then throws
                // NullPointerException, which the catch turns into the empty list being returned.
                for(int i = 0; i<files.length; ++i) {
                    if(files[i].isFile()){
                        paths.add(files[i].getAbsolutePath());
                    }
                }
            }else {
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return paths;
    }
    /**
     * Cuts the path at the last dot anywhere in it, so "/a/b.txt" gives "/a/b" and, since the
     * search ignores folder boundaries, "/a.d/b" gives "/a". Null or empty input, or a path with
     * no dot, comes back unchanged.
     */
    public static String removeExtension(String filePath) {
        long __jprof_startTime = System.currentTimeMillis();
        if(null!=filePath&&filePath.length()>0) {
            int pos = filePath.lastIndexOf('.');
            // lastIndexOf never returns an index past the end, so any dot qualifies, including a
            // trailing one: "b." gives "b".
            if(pos>-1 && pos <filePath.length()) {
                String reduced = filePath.substring(0, pos);
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return reduced;
            }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return filePath;
    }
    /**
     * Peeks at the first three bytes to choose a charset, rewinds, then reads the whole stream
     * line by line with "\n" after each line, so "a\r\nb" becomes "a\nb\n". The stream is closed
     * through the reader in finally. IOExceptions are printed and the text read so far is
     * returned.
     */
    public static String readTextWithBom(InputStream input) {
        long __jprof_startTime = System.currentTimeMillis();
        String ret = "";
        BufferedReader rd = null;
        try {
            BufferedInputStream bin = new BufferedInputStream(input);
            // mark(4) lets reset return to the start after up to four bytes, so the peeked bytes
            // are still fed to the chosen reader.
            bin.mark(4);
            byte[] first3Bytes = new byte[3];
            // 读取文件的前几个字节来判断编码格式
            bin.read(first3Bytes);
            // A stream shorter than three bytes leaves the rest of first3Bytes zero, and such
            // input falls through to the last, default branch.
            bin.reset();
            // The branches test, in order, for EF BB BF, FF FE, FE FF and FF FF at the start; each
            // charset name is decoded, and the first matching pattern wins.
            if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB && first3Bytes[2] == (byte) 0xBF) {
                rd = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[] {  }, new byte[] {  })));
            } else if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) {
                rd = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[] {  }, new byte[] {  })));
            } else if (first3Bytes[0] == (byte) 0xFE && first3Bytes[1] == (byte) 0xFF) {
                rd = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[] {  }, new byte[] {  })));
            } else if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFF) {
                rd = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[] {  }, new byte[] {  })));
            } else {
                rd = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[] {  }, new byte[] {  })));
            }
            String line = rd.readLine();
            while(null!=line) {
                ret += line+"\n";
                line = rd.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (rd != null) {
                try {
                    rd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return ret;
    }
    /**
     * Looks up a MediaStore Files row by fileName and returns its content URI; when no row matches
     * it inserts one and returns the URI from insert. The volume name for the collection differs
     * by SDK level, one decoded name for API 29 and later, another for earlier levels. Returns
     * null when insert yields nothing or any step throws.
     */
    public static Uri getOrInsertMediaUri(Context context,String fileName) {
        long __jprof_startTime = System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();
        int sdkVersion = Build.VERSION.SDK_INT;
        // 获取文件集合的URI
        Uri uri = sdkVersion>=29?MediaStore.Files.getContentUri(StringDecoder.decode(new byte[] {  }, new byte[] {  })):
                MediaStore.Files.getContentUri(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        Cursor cursor = null;
        Uri result = null;
        // The selection string and column names are decoded; fileName is bound through
        // selectionArgs rather than spliced into the selection text.
        try {
            // 根据文件名查询MediaStore中的记录
            cursor = resolver.query(uri, new String[]{},StringDecoder.decode(new byte[] {  }, new byte[] {  }),new String[]{fileName}, null);
            // Only the first matching row is used when several share the name.
            if(cursor!=null&&cursor.moveToFirst()) {
                long fileId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[] {  }, new byte[] {  })));
                result = sdkVersion>=29? MediaStore.Files.getContentUri(StringDecoder.decode(new byte[] {  }, new byte[] {  }), fileId):
                        MediaStore.Files.getContentUri(StringDecoder.decode(new byte[] {  }, new byte[] {  }), fileId);

            }else {
                // The new row gets the file name, a decoded second value and, on both SDK
                // branches, a location starting with the Documents directory followed by a decoded
                // subfolder.
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), fileName);
                values.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                if(sdkVersion>=29) {
                    values.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), Environment.DIRECTORY_DOCUMENTS+File.separator + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }else {
                    values.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), Environment.DIRECTORY_DOCUMENTS+File.separator + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
                // insert returns null when the provider refuses the row, and that null is passed
                // on to the caller.
                result = resolver.insert(uri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on both the found and the insert path.
            if (cursor != null) {
                cursor.close();
            }
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        }
        return result;
    }
    /**
     * Compresses bitmap into filePath in the given format at quality 100 and returns what compress
     * reports. prepareFile runs first with false, so an existing file at the path is deleted and
     * recreated empty before the stream opens. A null or recycled bitmap returns false without
     * touching disk.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        long __jprof_startTime = System.currentTimeMillis();
        if (null != bitmap && !bitmap.isRecycled()) {
            try {
                prepareFile(filePath, false);
                OutputStream outStream = new FileOutputStream(filePath);
                // Quality 100 is the top of the 0 to 100 range; lossless formats ignore it.
                boolean ret = bitmap.compress(format, 100, outStream);

                outStream.close();
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return ret;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return false;
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return false;
    }
    /**
     * Deletes a folder tree depth first: files through deleteFile, subfolders by recursion, the
     * folder itself last. It stops at the first child that fails and returns false, leaving the
     * rest in place. A missing path or a plain file returns false.
     */
    public static boolean deleteRecursively(String folderPath) {
        long __jprof_startTime = System.currentTimeMillis();
        // File drops a trailing separator when built, so "/a/b" and "/a/b/" resolve to the same
        // folder.
        if(!folderPath.endsWith(File.separator)) {
            folderPath+=File.separator;
        }
        File file = new File(folderPath);
        boolean success = true;
        if(file.exists() && file.isDirectory()) {
            File[]files = file.listFiles();
            // A null listing, from an I/O error or denied access, counts as an empty folder, so
            // only the folder delete is tried.
            int len = files == null ? 0 : files.length;
            for(int i=0;i<len; ++i) {
                if(files[i].isFile()) {
                    success = deleteFile(files[i].getAbsolutePath());
                    if(!success) {
                        break;
                    }
                }else {
                    success = deleteRecursively(files[i].getAbsolutePath());
                    if(!success) {
                        break;
                    }
                }
            }
            if(!success) {
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return false;
            }
            // File.delete removes only empty directories, so this succeeds only once every child
            // above is gone.
            success = file.delete();
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return success;
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return false;
    }
    /**
     * Streams from into to through copyStreamToFile, which deletes any existing target first. The
     * source stream is closed in the inner finally even when the copy fails. Returns false when
     * from can't be opened or closing it fails.
     */
    public static boolean copyFile(File from, File to) {
        long __jprof_startTime = System.currentTimeMillis();
        try {
            InputStream is = new FileInputStream(from);
            try {
                return copyStreamToFile(is, to);
            } finally {
                is.close();
            }
        } catch (IOException e) {
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return false;
    }
    /**
     * Returns the text after the last dot, or an empty string when there is none: "a/b.tar.gz"
     * gives "gz", and "a.d/b" gives "d/b" because the search crosses folder names.
     */
    public static String getFileExtension(String path) {
        long __jprof_startTime = System.currentTimeMillis();
        int pi = path.lastIndexOf('.');

        if ( pi != -1 ) {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return path.substring( ++pi, path.length() );
        } else {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return "";
        }
    }
    /**
     * Creates directoryPath and any missing parents; mkdirs reports failure by returning false,
     * which is dropped, so the catch sees only unchecked exceptions such as SecurityException.
     */
    public static void createDirectory(String directoryPath) {
        long __jprof_startTime = System.currentTimeMillis();
        File dir = new File(directoryPath);
        if(!dir.exists()) {
            try {
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
    }
    /**
     * Builds fileName inside an app-private directory from context.getDir, whose name is decoded,
     * and returns its absolute path. An existing file is deleted and recreated empty; a missing
     * one is not created here, and the caller's FileOutputStream creates it.
     */
    private static String createAppFile(Context context, String fileName) {
        long __jprof_startTime = System.currentTimeMillis();
        // This decoded value is replaced at once by the getDir path on the next line.
        String URL = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        // Mode 0 is Context.MODE_PRIVATE; getDir creates the directory when missing.
        URL = context.getDir(StringDecoder.decode(new byte[] {  }, new byte[] {  }), 0).getAbsolutePath();

        File folderFile = new File(URL);
        File file = null;
        try {
            if(!folderFile.exists()) {
                folderFile.mkdirs();
            }
            // Only the getDir folder is made; a fileName with its own subfolders, such as
            // "x/a.bin", needs those folders to exist already for the later write.
            file = new File(URL+File.separator+fileName);
            if(file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // file is assigned before the only call that can throw IOException, so it is non-null
        // here.
        URL = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  })+URL);
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return URL;
    }
    /**
     * Returns the text after the last '/': "/a/b.txt" gives "b.txt", "/a/" gives "", and a name
     * with no slash such as "b.txt" also gives "" rather than itself.
     */
    public static String getFileName(String path) {
        long __jprof_startTime = System.currentTimeMillis();
        int pi = path.lastIndexOf('/');

        if ( pi != -1 ) {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return path.substring( ++pi );
        } else {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return "";
        }
    }
    /**
     * Reports capacity and usable space of the primary external storage when its state equals a
     * decoded value, otherwise null. StatFs throws IllegalArgumentException for an invalid path,
     * which also yields null.
     */
    public static StorageStats getStorageStats() {
        long __jprof_startTime = System.currentTimeMillis();
        String state = Environment.getExternalStorageState();
        if (state.equals(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
            File extFolder = Environment.getExternalStorageDirectory();
            try {
                StatFs stat = new StatFs(extFolder.getPath());
                // These getters return int; storing them in long first makes the products long, so
                // 1000000 blocks of 4096 bytes give 4096000000 without int overflow.
                long allBlocks = stat.getBlockCount();
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                stat.getFreeBlocks();
                StorageStats storageStats = new StorageStats();
                storageStats.totalBytes = allBlocks * blockSize;
                storageStats.availableBytes = availableBlocks * blockSize;
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return storageStats;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return null;
    }
    /**
     * Overwrites fileName in the external folder used by writeExternalFile; the empty split has no
     * effect because append is false.
     */
    public static boolean saveExternalText(Context context,String fileName, String content) {
        long __jprof_startTime = System.currentTimeMillis();
        boolean ret = writeExternalFileTimed(context,fileName, content,false, "");
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return ret;
    }
    /**
     * Sums file lengths under baseFolder: a plain file gives its own length, while for a folder
     * the filter picks which direct children count and getSize adds each chosen child in full,
     * unfiltered. A folder holding a.log of 10 bytes and b.txt of 5 bytes, filtered to .log names,
     * gives 10. Null or missing input gives 0.
     */
    public static long computeSizeWithFilter(File baseFolder, FilenameFilter filter) {
        long __jprof_startTime = System.currentTimeMillis();
        long size = 0;
        if(null!=baseFolder && baseFolder.exists()) {
            if(!baseFolder.isDirectory()){
                size = baseFolder.length();
            }else {
                // listFiles with a null filter accepts every entry, which is how getSize counts
                // everything.
                File[] children = baseFolder.listFiles(filter);
                if (children != null) {
                    for (File child : children) {
                        size += getSize(child);
                    }
                }
            }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return size;
    }
    /**
     * Writes data as the whole content of filePath and returns true once the stream closes.
     * prepareFile with false deletes any existing file and creates the parent folders first. Any
     * exception is printed and reported as false.
     */
    public static boolean writeBytesToFile(byte[] data, String filePath) {
        long __jprof_startTime = System.currentTimeMillis();
        try {
            File f = prepareFile(filePath, false);

            FileOutputStream writer = new FileOutputStream(f);
            writer.write(data);
            writer.flush();
            writer.close();
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return false;
    }
    /**
     * Tests for an asset by opening it; any exception from open, such as FileNotFoundException for
     * a missing name, marks it absent. The stream is opened only to probe and is closed in
     * finally.
     */
    public static boolean assetExists(Context context, String name) {
        long __jprof_startTime = System.currentTimeMillis();
        InputStream is = null;
        boolean result = true;
        try {
            AssetManager am = context.getAssets();
            is = am != null ? am.open(name) : null;
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        Log.i(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  })+ name);

        return result;
    }
    /**
     * Reads filePath whole through readStreamAsString with a decoded charset name. Returns null
     * for a null or empty path, a missing file, or a failed read, since readStreamAsString returns
     * null on error.
     */
    public static String readFileAsString(String filePath) {
        long __jprof_startTime = System.currentTimeMillis();
        if(null!=filePath && !"".equals(filePath)) {
            File file = new File(filePath);
            if(!file.exists()) {
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return null;
            }
            InputStream is = null;
            try {
                is = new FileInputStream(file);
                String ret = readStreamAsString(is, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return ret;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(null!=is) {
                    try {
                        // readStreamAsString has already closed this stream through its reader; a
                        // repeat close of a FileInputStream does nothing.
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            }
            return null;
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return null;
    }
    /**
     * Decodes in with the named encoding into a String through copyReaderToWriter. Closing the
     * reader also closes in, so the caller's stream is finished after this call. An unknown
     * encoding name throws inside the try and gives null.
     */
    public static String readStreamAsString(java.io.InputStream in, String encoding)
    {
        long __jprof_startTime = System.currentTimeMillis();
        java.io.Reader reader = null;
        try {
            java.io.StringWriter writer = new java.io.StringWriter();
            reader = new java.io.InputStreamReader(in, encoding);
            copyReaderToWriter(reader, writer);
            return writer.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (reader != null)
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return null;
    }
    /**
     * Copies until read returns -1, in chunks of up to 4096 chars, and returns the char count; it
     * neither flushes nor closes either side, which suits the StringWriter its caller passes.
     */
    private static int copyReaderToWriter(java.io.Reader in, java.io.Writer out) throws IOException {
        long __jprof_startTime = System.currentTimeMillis();
        int charsRead;
        int totalCharsRead = 0;
        char[] buf = new char[4096];
        while (-1 != (charsRead = in.read(buf))) {
            out.write(buf, 0, charsRead);
            totalCharsRead += charsRead;
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return totalCharsRead;
    }
    /**
     * Copies fromFile over toFile byte for byte. A missing source returns at once, and copy errors
     * are dropped without a trace, so the caller can't learn whether the copy completed.
     */
    public static void copyFileByPath(String fromFile, String toFile) {
        long __jprof_startTime = System.currentTimeMillis();
        File src = new File(fromFile);
        if(!src.exists()) {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return;
        }
        File dst = new File(toFile);
        // The destination's parent folders and an empty file are made first; toFile needs a parent
        // component, since getParentFile is null for a bare name.
        if (!dst.exists()){
            // 如果不存在 文件夹就创建
            File folder =dst.getParentFile() ;
            folder.mkdirs();
            try {
                dst.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return;
            }
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buf = new byte[4096];
            int len = 0;
            // The loop ends on any read of 0 or less; FileInputStream returns 0 only for a
            // zero-length buffer, so here end of file (-1) is what ends it.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e2) {
                }
            }
            // FileOutputStream is unbuffered, so flush adds nothing before close; close errors are
            // ignored.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e2) {
                }
            }
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
    }
    /**
     * Returns the text after the last dot only when at least one character follows it, so
     * "a.tar.gz" gives "gz". Otherwise the input comes back unchanged: "README" gives "README",
     * "a." gives "a.", and null stays null, unlike getFileExtension, which gives "" for a dotless
     * name.
     */
    public static String getExtension(String path) {
        long __jprof_startTime = System.currentTimeMillis();
        if(null!=path&&path.length()>0) {
            int pos = path.lastIndexOf('.');
            if(pos>-1 && pos <path.length()-1) {
                String reduced = path.substring(pos+1);
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return reduced;
            }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return path;
    }
    /**
     * Copies an asset into the app's private files directory under the same name and returns that
     * path. openFileOutput takes a plain name, so srcAssetPath must not contain a separator; it
     * throws IllegalArgumentException for such names, which is not caught. The path is returned
     * even when the copy failed.
     */
    public static String copyAssetToFiles(Context context, String srcAssetPath) {
        long __jprof_startTime = System.currentTimeMillis();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(srcAssetPath);
            // MODE_PRIVATE truncates any existing file of that name before the copy.
            fos = context.openFileOutput(srcAssetPath, Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            int len = 0;
            // Flushing each 1 KB chunk changes nothing for a FileOutputStream, which writes
            // straight through.
            while (-1 != (len = is.read(buffer))){
                fos.write(buffer, 0, len);
                fos.flush();
            }
            // The stream is closed here and again in finally; a second close on a FileOutputStream
            // does nothing.
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            }
        }
        String ret = new File(context.getFilesDir(), srcAssetPath).getPath();
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return ret;
    }
    /**
     * Returns one decoded column of the first row at fileUri, or null when there is no row. It has
     * no catch, so a query failure propagates to its caller, which in this class is only the debug
     * logging of the two MediaStore helpers.
     */
    private static String queryColumnValue(Context context, Uri fileUri) {
        long __jprof_startTime = System.currentTimeMillis();
        String prefixStr = null;
        Cursor cursor = null;

        try {
            String[] projection = {};
            cursor = context.getContentResolver().query(fileUri, projection, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                prefixStr = cursor.getString(columnIndex);
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return prefixStr;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        }

        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return prefixStr;
    }
    /**
     * Writes text to the MediaStore document named fileName, found or inserted by
     * getOrInsertMediaUri. Without append the stream opens in one decoded mode and the file is
     * truncated to zero before writing; with append a second decoded mode is used and split is
     * added after text. Bytes come from String.getBytes in the default charset. Returns true after
     * a write, false when no URI or stream is available or an IOException occurs.
     */
    private static boolean writeToMediaStore(Context context,String fileName, String text, boolean append, String split) {
        long __jprof_startTime = System.currentTimeMillis();
        Uri uri = getOrInsertMediaUri(context,fileName);
        if(uri==null) {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return false;
        }
        if (LogUtil.isDebugEnabled()) {
            LogUtil.infoSimple(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  })+queryColumnValue(context, uri)+ StringDecoder.decode(new byte[] {  }, new byte[] {  })+uri.toString());
        }
        OutputStream outputStream = null;
        FileChannel channel = null;
        try {
            if(!append) {
                outputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }else {
                outputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                text+=split;
            }
            if(null!=outputStream) {
                // The cast needs the stream to be a FileOutputStream; any other type throws
                // ClassCastException, which escapes because only IOException is caught.
                channel = ((FileOutputStream)outputStream).getChannel();
                if(!append) {
                    // truncate(0) drops the old content so a shorter text leaves no tail of the
                    // previous one.
                    channel.truncate(0);
                }
                channel.write(ByteBuffer.wrap(text.getBytes()));
                try {
                    // The stream and channel are closed here and again in finally; repeat closes
                    // are no-ops.
                    outputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                try {
                    channel.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return true;
            }else {
                if(outputStream!=null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if(outputStream!=null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(channel!=null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        }
        return false;
    }
    /**
     * Appends content followed by splitStr to the external file, so content "a" with split "\n"
     * adds "a\n".
     */
    public static boolean appendTextToExternal(Context context,String fileName, String content, String splitStr) {
        long __jprof_startTime = System.currentTimeMillis();
        boolean ret = writeExternalFileTimed(context,fileName, content, true, splitStr);
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return ret;
    }
    // 写入成功返回 true，否则返回 false
    private static boolean writeExternalFile(Context context,String fileName, String text, boolean append, String split) {
        long __jprof_startTime = System.currentTimeMillis();
        // Writes to a file in a decoded folder under the external-storage root, creating the
        // folder when missing. With append true the new text ends with split so successive appends
        // stay separated; with append false the file is replaced.
        String sdRootPath = Environment.getExternalStorageDirectory().getPath();
        String folderPath = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        // fileName is rebound to root, separator, decoded folder, separator and name, the same
        // shape readExternalFileText builds, so both sides address one file.
        fileName = sdRootPath + separator + folderPath + separator + fileName;
        FileWriter fileWriter = null;
        try {
            File file = new File(fileName);
            File folder = file.getParentFile();
            if (null != folder && !folder.exists()) {
                folder.mkdirs();
            }
            fileWriter = new FileWriter(new File(fileName), append);

            if(append) {
                text+=split;
            }
            fileWriter.write(text);
            fileWriter.flush();
            // The log line carries the full path and the whole written text.
            LogUtil.infoSimple(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  })+fileName+ StringDecoder.decode(new byte[] {  }, new byte[] {  })+text);
            return true;
        }catch(IOException e) {
            e.printStackTrace();
        } finally {
            if(null!=fileWriter) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        }
        return false;
    }
    /**
     * Returns the text before the last '/': "/a/b" gives "/a", "/a" gives "", "b" gives "", and a
     * trailing slash counts, so "/a/b/" gives "/a/b".
     */
    public static String getParentPath(String path) {
        long __jprof_startTime = System.currentTimeMillis();
        int pos = path.lastIndexOf('/');
        if(pos!=-1) {
            String parentPath = path.substring(0, pos);
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return parentPath;
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return "";
    }
    /**
     * Delegates to readExternalFileText, which builds the path and reads it as UTF-8.
     */
    public static String readExternalText(Context context,String fileName) {
        long __jprof_startTime = System.currentTimeMillis();
        String ret = readExternalFileText(context,fileName);
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return ret;
    }
    /**
     * Formats timeMillis with the device's date and time styles from context, joined by one space;
     * each part follows the user's locale and 12/24-hour setting.
     */
    public static String formatDateTime(Context context, long timeMillis) {
        long __jprof_startTime = System.currentTimeMillis();
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timeMillis);
        String dateTimeStr = dateFormat.format(date)+ " " +timeFormat.format(date);
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return dateTimeStr;
    }
    /**
     * Prefers the app's external files folder for category; getExternalFilesDir returns null when
     * shared storage is unavailable, and the internal files folder is used then, where category
     * plays no part.
     */
    public static File getExternalFilesDirOrInternal(Context context, String category) {
        long __jprof_startTime = System.currentTimeMillis();
        File ret = context.getExternalFilesDir(category);
        if(null==ret) {
            ret = context.getFilesDir();
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return ret;
    }
    /**
     * Deletes one file or empty folder and returns whether it was removed; null, blank (such as "
     * ") or missing paths return false without a delete.
     */
    public static boolean deleteFile(String path) {
        long __jprof_startTime = System.currentTimeMillis();
        boolean result = false;
        if(null!=path&&!"".equals(path.trim())) {
            File file = new File(path);
            if(file.exists()) {
                result = file.delete();
            }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return result;
    }
    /**
     * The decoded constant is the receiver of equals, so a null storage state yields false instead
     * of an exception.
     */
    public static boolean isExternalStorageStateMatched() {
        long __jprof_startTime = System.currentTimeMillis();
        boolean __ret = StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(Environment.getExternalStorageState());
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return __ret;
    }
    /**
     * Deletes one child with a decoded name inside dir; other entries are untouched and a missing
     * child is skipped.
     */
    public static void deleteFileInDirectory(String dir) {
        long __jprof_startTime = System.currentTimeMillis();
        File file = new File(dir, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        if(file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
    }
    /**
     * Writes content as the whole file at path in the default charset; the parent folder must
     * already exist, as nothing here creates it. Failures, including a null content, are printed
     * and dropped.
     */
    public static void saveStringToPath(String path, String content) {
        long __jprof_startTime = System.currentTimeMillis();
        try {
            FileOutputStream os = new FileOutputStream(path);
            os.write(content.getBytes());
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
    }
    /**
     * Returns true when strValue differs from expectedValue; strValue must be non-null because
     * equals is called on it.
     */
    public static boolean isNotExpected(String strValue){
        long __jprof_startTime = System.currentTimeMillis();
        boolean ret = !strValue.equals(expectedValue);
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return ret;
    }
    /**
     * Copies an asset into the private folder that createAppFile picks and returns the resulting
     * path. The asset is opened first, so a missing asset returns null before any file is made; a
     * failed write still returns the path.
     */
    public static String copyAssetToStorage(Context context, String srcAssetPath) {
        long __jprof_startTime = System.currentTimeMillis();
        InputStream is = null;
        FileOutputStream fos = null;
        String path = null;
        try {
            is = context.getAssets().open(srcAssetPath); // 打开assets目录下的文件
            // createAppFile deletes any existing copy, and the FileOutputStream below creates or
            // truncates the file.
            path = createAppFile(context, srcAssetPath);// 写到应用的目录下
            File file = new File(path);
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
            }
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return path;
    }
    /**
     * Returns the primary external storage root without checking its state;
     * isExternalStorageStateMatched does that check.
     */
    public static String getExternalStoragePath(){
        long __jprof_startTime = System.currentTimeMillis();
        String __ret = Environment.getExternalStorageDirectory().getPath();
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return __ret;
    }
    /**
     * Reads filePath into an array sized from File.length with a single read call; the size goes
     * through an int cast, so the file has to be under 2 GB for the length to be right. Returns
     * null when the file can't be opened. Only fis is closed, and the wrapping streams hold no
     * other resource.
     */
    public static byte[] readFileBytes(String filePath) {
        long __jprof_startTime = System.currentTimeMillis();
        byte[] retBytes = null;
        try {
            File f = new File(filePath);

            FileInputStream fis = new FileInputStream(f);
            DataInputStream dis = new DataInputStream(fis);
            // BufferedInputStream.read keeps reading until the array is full, the source ends, or
            // no more bytes are available without blocking.
            BufferedInputStream bis = new BufferedInputStream(dis);
            retBytes = new byte[(int) f.length()];// 文件大小
            bis.read(retBytes);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return retBytes;
    }
    /**
     * Queues an append of content to sourcePath on the BackgroundExecutor instance and returns
     * before the write runs; both arguments are final so the Runnable can capture them.
     */
    public static void writeTextInBackground(final String sourcePath, final String content) {
        long __jprof_startTime = System.currentTimeMillis();
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long __jprof_startTime = System.currentTimeMillis();
                FileUtils4.writeText(sourcePath, content, true);
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429292L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            }
        });
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
    }
    /**
     * Total size of baseFile and everything below it, via computeSizeWithFilter with no filter,
     * which calls back here for each child.
     */
    public static long getSize(File baseFile) {
        long __jprof_startTime = System.currentTimeMillis();
        long __ret = computeSizeWithFilter(baseFile,null);
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return __ret;
    }
    /**
     * Reads at most the first 128 bytes of a raw resource in one read, decodes them with the
     * default charset and trims surrounding whitespace, so longer resources are cut at 128 bytes.
     * Returns null for a null context, an empty resource, or any Throwable, including a missing
     * id.
     */
    public static String readRawResourceText(Context context,int id) {
        long __jprof_startTime = System.currentTimeMillis();
        String text = null;
        if(null==context) {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return null;
        }
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(id);
            if(null!=is) {
                byte[]bytes = new byte[128];
                int len = is.read(bytes);
                if(len>0) {
                    text = new String(bytes, 0, len).trim();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if(is!=null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return text;
    }
    /**
     * A null path makes the File constructor throw NullPointerException, which the empty catch
     * turns into false.
     */
    public static boolean fileExists(String path) {
        long __jprof_startTime = System.currentTimeMillis();
        boolean exists = false;
        try {
            File f = new File (path);
            exists = f.exists();
        } catch (Exception e) {
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return exists;
    }
    /**
     * Returns everything before the last dot, so "a/b.txt" gives "a/b", but a dotless path gives
     * "" rather than itself, unlike removeExtension.
     */
    public static String getNameWithoutExtension(String path) {
        long __jprof_startTime = System.currentTimeMillis();
        int pi = path.lastIndexOf('.');

        if ( pi != -1 ) {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return path.substring( 0,pi);
        } else {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return "";
        }
    }
    /**
     * Makes sure dirPath exists and holds an empty file with a decoded name; an existing file is
     * left as it is.
     */
    public static void createDirWithFile(String dirPath) {
        long __jprof_startTime = System.currentTimeMillis();
        File dir = new File(dirPath);
        if(!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dirPath,StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
    }
    /**
     * Decodes a byte array to text, gunzipping first when it starts with the gzip magic bytes 1F
     * 8B and reading it as is otherwise. Lines are joined with no separator, so "a\nb" becomes
     * "ab". The array needs at least two bytes, since the header read happens before the try.
     * Errors are printed and the text read so far is returned.
     */
    public static String gunzipToString(byte[] compressor) {
        long __jprof_startTime = System.currentTimeMillis();
        byte[]compressHead = new byte[]{compressor[0], compressor[1]};
        // readUnsignedShort gives 0x1F8B for {0x1F, 0x8B}; 0x1F is below 0x80, so sign extension
        // of the first byte doesn't disturb the match.
        boolean isCompressed = (readUnsignedShort(compressHead)==0x1f8b);
        StringBuilder responseString = new StringBuilder();
        InputStream inputStream;
        try {
            inputStream = new ByteArrayInputStream(compressor);
            if(isCompressed) {
                inputStream = new GZIPInputStream(inputStream);
            }
            // The reader charset is a decoded name, and the reader buffers 1000 chars.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode(new byte[] {  }, new byte[] {  })), 1000);
            for (String line = bufferedReader.readLine(); line != null; line =bufferedReader.readLine()) {
                responseString.append(line);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String data = responseString.toString();
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return data;
    }
    /**
     * Reads the whole file at root, separator, decoded folder, separator, fileName as UTF-8, the
     * path writeExternalFile writes. The folder is created even on a read, and an unreadable or
     * missing file gives an empty string.
     */
    public static String readExternalFileText(Context context, String fileName){
        long __jprof_startTime = System.currentTimeMillis();
        String sdRootPath = Environment.getExternalStorageDirectory().getPath();
        String folderPath = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        fileName = sdRootPath + separator + folderPath + separator + fileName;
        File file = new File(fileName) ;
        File folder = file.getParentFile();
        if(null!=folder && !folder.exists()) {
            folder.mkdirs();
        }
        if(!file.canRead()) {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return "";
        }
        FileInputStream input = null;
        String text = "";
        try {
            input = new FileInputStream(file);
            // The buffer is sized from File.length and filled by one read before the path and text
            // are logged.
            byte[]content = new byte[(int)file.length()];
            input.read(content);
            text = new String(content, StandardCharsets.UTF_8);
            LogUtil.infoSimple(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  })+fileName+ StringDecoder.decode(new byte[] {  }, new byte[] {  })+text);
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if(null!=input) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        }
        return text;
    }
    /**
     * Loads the icon of an APK file at sourceDir without installing it. Returns null when the
     * archive can't be parsed or loading runs out of memory.
     */
    public static Drawable loadApkIcon(Context context, String sourceDir) {
        long __jprof_startTime = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        Drawable icon = null;
        PackageInfo packageInfo = pm.getPackageArchiveInfo(sourceDir, PackageManager.GET_ACTIVITIES);
        if(packageInfo!=null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            // loadIcon reads resources from these paths, so both are pointed at the archive
            // itself.
            appInfo.sourceDir = sourceDir; // 关键代码
            appInfo.publicSourceDir = sourceDir; // 关键代码
            try {
                icon = appInfo.loadIcon(pm);
                if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
                return icon;
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return null;
    }
    /**
     * Writes in to outFile, deleting any existing file first, and returns false on an IOException.
     * The input stream stays open for the caller to close, as copyFile does.
     */
    public static boolean copyStreamToFile(InputStream in, File outFile) {
        long __jprof_startTime = System.currentTimeMillis();
        try {
            if (outFile.exists()) {
                outFile.delete();
            }
            FileOutputStream out = new FileOutputStream(outFile);
            try {
                byte[] buf = new byte[1024*4];
                int len;
                // The loop ends only on -1; a blocking stream returns 0 only for an empty buffer,
                // which this 4 KB buffer is not.
                while ((len = in.read(buf)) >= 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                // Flush and fd sync run in finally so data reaches storage even when a read fails
                // mid-copy; a sync failure is ignored, and only close errors still propagate to
                // the catch.
                out.flush();
                try {
                    out.getFD().sync();
                } catch (IOException e) {
                }
                out.close();
            }
        } catch (IOException e) {
            if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
            return false;
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429293L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return true;
    }
    /**
     * Copies is to os in 4 KB chunks until -1 and returns the byte count; it closes neither stream
     * and lets the first IOException propagate.
     */
    public static int copyStream(InputStream is, OutputStream os) throws IOException {
        long __jprof_startTime = System.currentTimeMillis();
        int charsRead;
        int totalCharsRead = 0;
        byte[] buf = new byte[1024*4];
        while (-1 != (charsRead = is.read(buf))) {
            os.write(buf, 0, charsRead);
            totalCharsRead += charsRead;
        }
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return totalCharsRead;
    }
    /**
     * Pass-through to writeExternalFile used by saveExternalText and appendTextToExternal.
     */
    private static boolean writeExternalFileTimed(Context context, String fileName,String text,boolean append, String split) {
        long __jprof_startTime = System.currentTimeMillis();
        boolean __ret = writeExternalFile(context,fileName,text, append, split);
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
        return __ret;
    }
    /**
     * Extracts each entry of zipFilePath under outputFolderPath, creating folders as needed.
     * Entries with an empty name or containing a decoded substring are skipped. Exceptions
     * propagate to the caller.
     */
    public static void unzipFile(String zipFilePath, String outputFolderPath) throws Exception {
        long __jprof_startTime = System.currentTimeMillis();
        ZipFile zipFile = new ZipFile(zipFilePath);
        Enumeration<?> entries = zipFile.entries();
        while(entries.hasMoreElements()) {
            ZipEntry entry = ((ZipEntry)entries.nextElement());
            String name = entry.getName();
            if(!TextUtils.isEmpty(name) && !name.contains(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
                String path = outputFolderPath + File.separator + name;
                if(entry.isDirectory()) {
                    File folder = new File(path);
                    if(!folder.exists()) {
                        folder.mkdirs();
                    }
                }else {
                    // path contains the separator joined above, so lastIndexOf finds one and the
                    // result is at least outputFolderPath; for name "a/b.txt" it gives
                    // outputFolderPath + "/a".
                    String folderPath = path.substring(0, path.lastIndexOf(File.separator));
                    File parent = new File(folderPath);
                    if(!parent.exists()) {
                        parent.mkdirs();
                    }
                    //读取zip文件内容并写入新文件
                    BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(outputFolderPath + File.separator + name));
                    // Bytes are copied 1 KB at a time; closing the BufferedOutputStream flushes
                    // the last partial buffer to the file.
                    BufferedInputStream in = new BufferedInputStream(zipFile.getInputStream(entry));

                    int readByte = 0;
                    byte[]buff = new byte[1024];
                    readByte = in.read(buff);
                    while(readByte!=-1) {
                        out.write(buff, 0, readByte);
                        readByte = in.read(buff);
                    }
                    out.close();
                }
            }
        }
        // The ZipFile is closed only after every entry has been written.
        zipFile.close();
        if (System.currentTimeMillis() - __jprof_startTime > 1711010429294L) { System.out.println((System.currentTimeMillis() - __jprof_startTime) + StringDecoder.decode(new byte[] {  }, new byte[] {  })); }
    }

}
