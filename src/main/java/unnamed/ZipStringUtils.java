/*
 * Converts strings to and from compressed bytes in two formats: raw or zlib-wrapped DEFLATE
 * through Deflater and Inflater, and a one-entry ZIP archive through the zip streams. All text is
 * encoded and decoded with the shared CHARSET constant. deflateString pairs with inflateString,
 * which needs the same nowrap flag, and zipString pairs with unzipString. Errors print a stack
 * trace and return null; null input also returns null, and so does empty input to the two
 * compressors.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipStringUtils {

    /**
     * 字符编码格式
     */
    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 解压字符串,压缩对应使用 deflateString
     */
    public static String inflateString(byte[] bytes, int length, boolean nowrap) {
        if (bytes == null) {
            return null;
        }
        try {
            // When nowrap is true, the data is raw DEFLATE with no zlib header or checksum, so
            // this flag must match the one used for compressing.
            Inflater decompresser = new Inflater(nowrap);
            decompresser.setInput(bytes);
            // 创建一个固定大小的字节数组来存储解压缩的数据
            byte[] result = new byte[2955];
            // 解压缩数据
            int resultLength = decompresser.inflate(result);
            decompresser.end();
            // 将解压缩的数据转换为字符串
            return new String(Arrays.copyOf(result, resultLength), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * zip 压缩 String
     */
    public static byte[] zipString(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ZipOutputStream zip = null;
        ByteArrayOutputStream bs;
        try {
            bs = new ByteArrayOutputStream();
            zip = new ZipOutputStream(bs);
            // The whole string goes into one entry, which is the entry unzipString reads back.
            ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            zip.putNextEntry(entry);
            zip.write(str.getBytes(CHARSET));
            zip.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 关闭流之后才取数据，保证 zip 数据完整
        return bs.toByteArray();
    }

    /**
     * 使用DEFLATE算法压缩字符串
     */
    public static byte[] deflateString(String inputStr, int level, boolean nowrap) {
        if (TextUtils.isEmpty(inputStr)) {
            return null;
        }
        try {
            byte[] input = inputStr.getBytes(CHARSET);
            // For 100 input bytes the buffer is 100 + 10 + ceil(25) = 135 bytes, because the
            // single deflate call below can write no more than output.length bytes.
            byte[] output = new byte[input.length + 10 + new Double(Math.ceil(input.length * 0.25f)).intValue()];
            // The level is a Deflater level from 0 to 9, or -1 for the default.
            Deflater compresser = new Deflater(level, nowrap);
            compresser.setInput(inputStr.getBytes(CHARSET));
            // finish must come before deflate so that this one call flushes all the input and ends
            // the stream; without it, deflate can return 0 with the data still buffered.
            compresser.finish();
            int compress = compresser.deflate(output);
            compresser.end();
            return Arrays.copyOf(output, compress);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解压缩 byte[]
     */
    public static String unzipString(byte[] input) {
        if (input == null) {
            return null;
        }
        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        ZipInputStream zip = null;
        String decompressed = null;
        try {
            out = new ByteArrayOutputStream();
            in = new ByteArrayInputStream(input);
            zip = new ZipInputStream(in);
            // After getNextEntry, read returns only this first entry's data and gives -1 at its
            // end, so any later entries are ignored.
            zip.getNextEntry(); // 这里是ZipEntry头部没有必要输出

            byte[] buffer = new byte[1024];
            int offset = -1;
            // Copies in chunks of up to 1024 bytes, using the count each read returns, until read
            // returns -1.
            while ((offset = zip.read(buffer)) != -1) {
                out.write(buffer, 0, offset);
            }

            // If an IOException occurs first, decompressed stays null, and that null is what the
            // method returns after cleanup.
            decompressed = out.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return decompressed;
    }


}
