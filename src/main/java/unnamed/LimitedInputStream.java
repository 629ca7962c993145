/*
 * Wraps another stream and forwards every read, skip, mark, reset and close call to it unchanged.
 * The only method with its own logic is available, which reports the count fixed at construction
 * instead of asking the wrapped stream. Reads are not limited by that count.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {
    private final int availableBytes;
    private final InputStream wrapped;

    public LimitedInputStream(InputStream inputStream, int availableBytes) {
        this.wrapped = inputStream;
        this.availableBytes = availableBytes;
    }

    /**
     * The value never changes as bytes are read, so after some reads it can exceed what is
     * actually left.
     */
    @Override // java.io.InputStream
    public int available() {
        return this.availableBytes;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        this.wrapped.close();
    }

    @Override // java.io.InputStream
    public void mark(int readLimit) {
        this.wrapped.mark(readLimit);
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        return this.wrapped.read();
    }

    @Override // java.io.InputStream
    public void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override // java.io.InputStream
    public long skip(long count) throws IOException {
        return this.wrapped.skip(count);
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer) throws IOException {
        return this.wrapped.read(buffer);
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return this.wrapped.read(buffer, offset, length);
    }
}
