// Stand-in for Walle's Pair<ByteBuffer, Long> (payload reader, served by no registry; renamed SignatureInfo in the
// code): the APK Signing Block read from the file.
package unnamed;

import java.nio.ByteBuffer;

/**
 * Unlike Walle's Pair, this stub keeps no block offset.
 */
public class SignatureInfo {
    private final ByteBuffer buffer;

    public SignatureInfo(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
