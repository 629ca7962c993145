/*
 * Maps a URL or a bare extension to a MIME type through Android's MimeTypeMap, after reducing the
 * URL to the lowercase text after its final dot.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {

    public static String getMimeTypeFromUrl(String url) {
        // MimeTypeMap returns null when the extension is unknown, and that null is passed straight
        // back.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extractExtension(url));
        return type;
    }

    public static String getMimeTypeFromExtension2(String extension) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type;
    }

    public static String extractExtension(String uri) {
        String fileName = uri.toLowerCase();
        if(!TextUtils.isEmpty(fileName)) {
            int fragmentPos = fileName.lastIndexOf(35);
            // The > 0 test leaves a '#' or '?' at index 0 in place.
            if(fragmentPos > 0) {
                fileName = fileName.substring(0, fragmentPos);
            }

            int queryPos = fileName.lastIndexOf(63);
            if(queryPos > 0) {
                fileName = fileName.substring(0, queryPos);
            }

            int slashPos = fileName.lastIndexOf(47);
            if(slashPos >= 0) {
                fileName = fileName.substring(slashPos + 1);
            }

            if(!fileName.isEmpty()) {
                int dotPos = fileName.lastIndexOf(46);
                if(dotPos >= 0) {
                    return fileName.substring(dotPos + 1);
                }
            }
        }

        return "";
    }
}
