/*
 * Feeds the ijk media player from a content URI. It opens an asset file descriptor, copies the
 * whole content into memory on the first getSize call, and serves readAt calls by copying from
 * that array; close releases the descriptor and drops the bytes.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class AssetMediaDataSource implements IMediaDataSource {
    private byte[] data;
    private AssetFileDescriptor descriptor;

    public AssetMediaDataSource(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Drains the stream in 1024-byte chunks until read returns -1.
     */
    private byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Returns null when the URI cannot be opened, so callers must check the result.
     */
    public static AssetMediaDataSource fromUri(Context context, Uri uri){
        AssetMediaDataSource source = null;
        try {
            AssetFileDescriptor afd = context.getContentResolver().openAssetFileDescriptor(uri, "");
            source = new AssetMediaDataSource(afd);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return source;
    }

    @Override
    public void close() throws IOException {
        if (descriptor != null) {
            descriptor.close();
        }

        descriptor = null;
        data = null;
    }

    @Override
    public long getSize() throws IOException {
        // readAt depends on the bytes loaded here, so getSize must run before any read. The value
        // returned is the descriptor's length, not the array's.
        long length = descriptor.getLength();

        if (data == null) {
            data = readStream(descriptor.createInputStream());
        }
        return length;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= data.length) {
            return -1;
        }

        // Near the end the count is cut to what remains: with 100 bytes, position 90 and size 20,
        // only 10 bytes are copied and 10 is returned.
        if (position + size >= data.length) {
            size = (int) (data.length - position);
            if (size > buffer.length) {
                size = buffer.length;
            }
        }

        System.arraycopy(data, (int) position, buffer, offset, size);
        return size;
    }
}
