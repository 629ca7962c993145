/*
 * Writes file data through a BufferedOutputStream layered on the file descriptor of a
 * RandomAccessFile. Because of this, seek and setLength act on the same open file that the buffer
 * writes to. The nested Factory creates one writer per file and always reports itself ready.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 基于BufferedOutputStream的IO
 */
public class BufferedFileWriter implements FileResult {
    private final BufferedOutputStream outputStream;
    private final RandomAccessFile file;
    private final FileDescriptor fileDescriptor;

    public BufferedFileWriter(File file0) throws IOException {
        this.file = new RandomAccessFile(file0, "");
        this.fileDescriptor = file.getFD();
        this.outputStream = new BufferedOutputStream(new FileOutputStream(file.getFD()));
    }

    @Override
    public void close() throws IOException {
        // The buffer is closed first, which flushes pending bytes, and only then is the
        // RandomAccessFile closed.
        this.outputStream.close();
        this.file.close();
    }

    @Override
    public void flushAndSync() throws IOException {
        this.outputStream.flush();
        // The flush must come first: sync only forces bytes the OS already holds to the device,
        // and bytes still in the buffer would be missed.
        fileDescriptor.sync();
    }

    @Override
    public void seek(long l) throws IOException {
        // Moves the file pointer shared with the stream, so bytes still buffered are written at
        // the new position when flushed; flush before seeking if they belong at the old one.
        this.file.seek(l);
    }

    @Override
    public void setLength(long l) throws IOException {
        this.file.setLength(l);
    }

    @Override
    public void write(byte[] bytes, int i, int i1) throws IOException {

        this.outputStream.write(bytes, i, i1);
    }

    /**
     * Create {@link BufferedFileWriter} factory.
     * <p>
     * 基于BufferedOutputStream的IO
     */
    public static class Factory implements DownloadUtils.FileHandler {

        @Override
        public FileResult handleFile(File file) throws IOException {
            return new BufferedFileWriter(file);
        }

        @Override
        public boolean isReady() {
            return true;
        }
    }
}
