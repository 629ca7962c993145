// Stand-in for Walle's Pair<ByteBuffer, Long> (payload reader, served by no registry; renamed SignatureInfo in the
// code): the APK Signing Block read from the file, and where it starts.
package unnamed;

import java.nio.ByteBuffer;

public class SignatureInfo {
    private final ByteBuffer buffer;
    private final long offset;

    public SignatureInfo(ByteBuffer buffer, long offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
