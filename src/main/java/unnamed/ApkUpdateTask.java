/*
 * Checks a downloaded APK against the expected update data held in the inherited callback and file
 * fields. An MD5 match is required when an MD5 is given, otherwise the archive's version code must
 * match. runTask reports the result as a boolean. release deletes the file when the check fails
 * and rethrows the error.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkUpdateTask extends FileTask {
    /**
     * verify apk file
     */
    private void verifyApk() throws Exception {
        // TextUtils.isEmpty is true for null too, so the version-code check runs whenever no MD5
        // is supplied.
        if (!TextUtils.isEmpty(callback.getMd5())) {
            checkMd5();
        } else {
            checkVersionCode();
        }
    }

    /**
     * compute md5 and check
     */
    private void checkMd5() throws Exception {
        String md5 = computeMd5(file);
        // Compared case-insensitively against the uppercase hex. If reading fails, computeMd5
        // returns an empty string, which never equals a non-empty expected value, so the check
        // still throws.
        if (!callback.getMd5().equalsIgnoreCase(md5)) {
            throw new RuntimeException(String.format("The md5 not matched between apk and update entity. apk is %s but update is %s", md5, callback.getMd5()));
        }
    }

    private String computeMd5(File file) throws IOException {
        MessageDigest digest = null;
        InputStream in = null;
        byte buffer[] = new byte[8192];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Only the len bytes actually read are fed to the digest, so a short final read adds
            // no stale buffer bytes.
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return bytesToHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (null != in) {
                // Closing happens on every path; an IOException from close propagates out of the
                // method instead of being swallowed.
                in.close();
            }
        }
    }

    private String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //convert result to hex
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Java bytes are signed, so adding 256 maps them to 0..255; byte -1 becomes 255, and
            // pads to two digits; byte 10 becomes "0a", so a 16-byte MD5 yields 32 characters.
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString().toUpperCase();
    }

    /**
     * check version
     */
    private void checkVersionCode() {
        PackageManager pm = AppContextHolder2.getInstance().getApplication().getPackageManager();
        // If the archive cannot be parsed the call yields null, and the resulting exception on the
        // next line reaches runTask or release the same way a mismatch does.
        PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(),
                PackageManager.GET_ACTIVITIES);

        if (info.versionCode != callback.getVersionCode()) {
            throw new IllegalStateException(String.format(
                    "The version code not matched between apk and update entity. apk is %s but update is %s"
                    , info.versionCode, callback.getVersionCode()));
        }
    }

    @Override
    public boolean runTask() {
        try {
            verifyApk();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void release() throws Exception {
        try {
            verifyApk();
        } catch (Exception e) {
            this.file.delete();
            throw e;
        }
    }
}
