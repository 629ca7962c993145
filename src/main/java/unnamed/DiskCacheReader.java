/*
 * Finds a cache entry by the MD5 hex of its key, which names two sibling files: the ".0" file
 * holds header lines and the ".1" file holds the body. The header file is scanned for a gzip
 * encoding line. The body is then returned either as a raw file stream or wrapped in an Okio gzip
 * decoder, and the caller owns and must close it.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

/**
 * Opens an entry of a disk cache directory, unzipping the body when its header file says gzip.
 */
public class DiskCacheReader {

    /**
     * The two flags double as the file name suffixes, so changing either value renames the files
     * looked up.
     */
    private static final int PLAIN_FLAG = 0;
    private static final int GZIP_FLAG = 1;

    /**
     * Returns null for an empty or null key, when either file is missing, or on any exception; a
     * null diskCacheDir throws instead, because the paths are built before the try.
     */
    public static InputStream openCachedStream(File diskCacheDir, String schemaKey) {
        if (TextUtils.isEmpty(schemaKey)) return null;

        String hashKey = ByteString.encodeUtf8(schemaKey.toString()).md5().hex();
        File entryFile = new File(diskCacheDir.getAbsolutePath(), hashKey + '.' + PLAIN_FLAG);
        File sourceFile = new File(diskCacheDir.getAbsolutePath(), hashKey + '.' + GZIP_FLAG);

        if (!entryFile.exists() || !sourceFile.exists()) return null;

        try {
            int flag = PLAIN_FLAG;
            BufferedReader br = new BufferedReader(new FileReader(entryFile), 1024);
            String line;
            //通过关键词匹配gzip
            while ((line = br.readLine()) != null) {
                // Case-sensitive substring match on a single line: "Content-Encoding: gzip" sets
                // the flag, but "content-encoding: gzip", or the two words split across lines,
                // leaves it plain.
                if ((line.contains("Content-Encoding")) && (line.contains("gzip"))) {
                    flag = GZIP_FLAG;
                    break;
                }
            }
            br.close();

            FileInputStream fis = new FileInputStream(sourceFile);
            // In the gzip case the raw stream is closed and the body is reopened through Okio,
            // which inflates the bytes as the caller reads them.
            if (flag == PLAIN_FLAG) return fis;
            fis.close();

            Source source = Okio.source(sourceFile);
            return Okio.buffer(new GzipSource(source)).inputStream();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
