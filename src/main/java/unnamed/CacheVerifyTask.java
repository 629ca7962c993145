/*
 * A file task that does no work when run and, on release, throws unless its file passes the
 * application's APK validity check.
 */
package unnamed;

import java.io.FileNotFoundException;

public class CacheVerifyTask extends FileTask {
    @Override
    public boolean runTask() throws Exception {
        return false;
    }

    @Override
    public void release() throws Exception {
        boolean verify = AppInfoHelper.isApkFileValid(AppHelper.getApplication(), file.getAbsolutePath());
        if (!verify) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
