// Stand-in for Walle's ApkUtil (payload reader, served by no registry; renamed SignatureParser in the code): finds
// the APK Signing Block just before the zip central directory and splits it into its id-value pairs.
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SignatureParser {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private SignatureParser() {
    }

    private static ByteBuffer read(FileChannel channel, long position, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(position);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer) < 0) {
                throw new IOException("unexpected end of file");
            }
        }
        buffer.flip();
        return buffer;
    }

    private static long findCentralDirOffset(FileChannel channel) throws IOException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new IOException("not a zip file");
        }
        int tail = (int) Math.min(fileSize, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer end = read(channel, fileSize - tail, tail);
        for (int commentLength = 0; commentLength <= tail - EOCD_MIN_SIZE; commentLength++) {
            int eocd = tail - EOCD_MIN_SIZE - commentLength;
            if (end.getInt(eocd) == EOCD_SIGNATURE && (end.getShort(eocd + 20) & 0xffff) == commentLength) {
                return end.getInt(eocd + 16) & 0xffffffffL;
            }
        }
        throw new IOException("zip end of central directory not found");
    }

    public static SignatureInfo findSignatureBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long centralDirOffset = findCentralDirOffset(channel);
        if (centralDirOffset < 32) {
            throw new SignatureNotFoundException("APK too small for APK Signing Block");
        }
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("no APK Signing Block before the central directory");
        }
        long sizeInFooter = footer.getLong(0);
        long totalSize = sizeInFooter + 8;
        long start = centralDirOffset - totalSize;
        if (sizeInFooter < 24 || totalSize > Integer.MAX_VALUE || start < 0) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
        }
        ByteBuffer block = read(channel, start, (int) totalSize);
        if (block.getLong(0) != sizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes differ");
        }
        // Only the block comes back, without the file offset that Walle's ApkUtil returns beside
        // it in its pair.
        return new SignatureInfo(block);
    }

    public static Map<Integer, ByteBuffer> parsePairs(ByteBuffer block) throws SignatureNotFoundException {
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        pairs.limit(block.capacity() - 24);
        pairs = pairs.slice().order(ByteOrder.LITTLE_ENDIAN);
        Map<Integer, ByteBuffer> result = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("truncated id-value pair");
            }
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new SignatureNotFoundException("id-value pair length out of range: " + length);
            }
            int next = (int) (pairs.position() + length);
            int id = pairs.getInt();
            ByteBuffer value = pairs.duplicate();
            value.limit(next);
            result.put(id, value.slice());
            pairs.position(next);
        }
        return result;
    }
}
