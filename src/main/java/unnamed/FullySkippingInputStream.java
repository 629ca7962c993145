/*
 * Keeps skipping until the requested count is reached or the stream ends, because the wrapped
 * stream's skip may skip fewer bytes than asked.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FullySkippingInputStream extends FilterInputStream {

    public FullySkippingInputStream(InputStream stream) {
        super(stream);
    }

    @Override
    public long skip(long s) throws IOException {

        long toSkip = s;
        while (toSkip>0) {
            long skipped = in.skip(toSkip);
            // A zero result can mean either a stall or the end of the stream. Reading one byte
            // tells them apart, and that byte counts as skipped.
            if (skipped == 0) {

                // 底层流无法跳过时，读一个字节判断是否已到末尾
                if (read() >= 0) {
                    ++skipped;
                } else {

                    break;
                }
            }
            toSkip -= skipped;
        }
        // Returns the bytes actually skipped: skip(100) with 40 bytes left returns 40, and zero or
        // a negative request returns 0.
        return s-toSkip;
    }
}
