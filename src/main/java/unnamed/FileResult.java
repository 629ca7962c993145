/*
 * Contract for positioned file output: seek and setLength move and size it, write adds bytes.
 */
package unnamed;

import java.io.IOException;

/**
 * 下载写文件的输出流
 */
public interface FileResult {

    void write(byte[] b, int off, int len) throws IOException;

    void flushAndSync() throws IOException;

    void close() throws IOException;

    void seek(long offset) throws IOException;

    void setLength(long newLength) throws IOException;
}
