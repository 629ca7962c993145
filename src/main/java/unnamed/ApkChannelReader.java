package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * APK Signature Scheme V2 Channel Reader
 * <p>
 * Reads channel information from APK Signature Scheme V2
 */
public final class ApkChannelReader {
    private ApkChannelReader() {
    }

    /**
     * Get byte[] from byteBuffer
     */
    private static byte[] copyBytes(ByteBuffer byteBuffer) {
        byte[] buf = byteBuffer.array();
        int offset = byteBuffer.arrayOffset();
        return Arrays.copyOfRange(buf, offset + byteBuffer.position(), offset + byteBuffer.limit());
    }

    /**
     * Reads the id-value pairs of the APK signing block
     */
    private static Map<Integer, ByteBuffer> readSignatureMap(File apkFile) {
        FileChannel fileChannel = null;
        RandomAccessFile fileAccess = null;
        try {
            fileAccess = new RandomAccessFile(apkFile, "");
            fileChannel = fileAccess.getChannel();

            SignatureInfo signatureInfo = SignatureParser.findSignatureBlock(fileChannel);

            // parse signature
            return SignatureParser.parsePairs((ByteBuffer) signatureInfo.getBuffer());
        } catch (IOException ignore) {
        } catch (SignatureNotFoundException ignore) {
        } finally {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignore) {
                }
            }
            if (fileAccess != null) {
                try {
                    fileAccess.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return null;
    }

    /**
     * Read channel block
     *
     * @param apkFile the APK file
     * @param id      a channel block id. like map key.
     * @return returns Could be null
     */
    public static byte[] readChannelBlock(File apkFile, int id) {
        byte[] channelBlock = null;
        Map<Integer, ByteBuffer> blockMap = readSignatureMap(apkFile);
        if (blockMap == null) {
            return channelBlock;
        }

        ByteBuffer byteBuffer = blockMap.get(id);
        if (byteBuffer == null) {
            return channelBlock;
        }
        return copyBytes(byteBuffer);
    }

    public static String readChannelString(File apkFile, int id) {
        byte[] byteArray = readChannelBlock(apkFile, id);
        if (byteArray == null) {
            return null;
        }
        try {
            return new String(byteArray, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
