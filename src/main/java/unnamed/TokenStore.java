/*
 * Looks up a token from three sources: a content provider row, the clipboard, and a text file in
 * external storage. The first two expect text that splits into a key and a value, and return the
 * value only when the key matches, otherwise an empty string. loadOrFetchToken reads the file once
 * per process and falls back to the Android ID when nothing is stored. It appends that ID to the
 * file and keeps the result in a volatile static field shared by all callers.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TokenStore {
    private static final String tokenPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null means not loaded yet. Once it is non-null, it is returned on every later call, whatever
     * key is passed.
     */
    private static volatile String cachedToken = null;
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String queryProviderToken(Context context, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri withAppendedPath = Uri.withAppendedPath(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), "");
        String str = "";
        Cursor cursor = null;
        try {
            try {
                // Only the first row is read. A missing column makes getColumnIndexOrThrow throw,
                // and the catch turns that into a printed stack trace and an empty result.
                cursor = contentResolver.query(withAppendedPath, null,
                        null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String string = cursor.getString(
                            cursor
                                    .getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    );
                    // The value must split into exactly two parts, or it is ignored. For example,
                    // a row whose first part differs from key, or that splits into three parts,
                    // leaves the result empty. split takes a regular expression.
                    String[] split = string.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (split != null && split.length == 2) {
                        String str2 = split[0];
                        if (!TextUtils.isEmpty(str2) && str2.equals(key)) {
                            str = split[1];
                        }
                    }
                }
                // Closing here and in each catch releases the cursor whether the query succeeds,
                // fails with an Exception, or throws something else.
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429298L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis22 > 1711010429298L) {
                System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
    }

    public static String readClipboardToken(Context context, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first item of the primary clip is read, and only if it has text. Every other
        // case ends in the empty-string return at the bottom.
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                CharSequence text = primaryClip.getItemAt(0).getText();
                if (text != null) {
                    String[] split = text.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (split != null && split.length == 2) {
                        String str = split[0];
                        if (!TextUtils.isEmpty(str) && str.equals(key)) {
                            String str2 = split[1];
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1711010429298L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return str2;
                        }
                    }
                }
            }
        }
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1711010429298L) {
            System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static String loadOrFetchToken(Context context, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Double-checked locking: the unsynchronized check skips the lock once a token is cached,
        // and the second check inside the lock keeps two threads from both reading the file and
        // appending. volatile makes the cached value visible to other threads.
        if (cachedToken == null) {
            try {
                synchronized (TokenStore.class) {
                    if (cachedToken == null) {
                        String str = key + tokenPrefix;
                        String readExternalText = FileUtils4.readExternalText(context, storeName);
                        // The pattern is built around key plus tokenPrefix, and only the first
                        // match in the file is used. Newlines are stripped, the text is split on
                        // tokenPrefix as a regular expression, and the second part becomes the
                        // token.
                        Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(
                                readExternalText);
                        if (matcher.find()) {
                            String group = matcher.group();
                            if (!TextUtils.isEmpty(group)) {
                                String[] split = group.replace("\n", "").split(tokenPrefix);
                                if (split.length >= 2) {
                                    cachedToken = split[1];
                                }
                            }
                        }
                        // Nothing stored yet: take the device id and persist it for later reads
                        if (TextUtils.isEmpty(cachedToken)) {
                            // If getAndroidId gives null, the field stays null and the next call
                            // tries again. If it gives an empty string, that empty string is
                            // cached and returned from then on, and nothing is written.
                            cachedToken = DeviceInfo.getAndroidId(context);
                            if (!TextUtils.isEmpty(cachedToken)) {
                                // The line is written as key, tokenPrefix and value, the same
                                // shape the lookup above splits on, with a newline as separator.
                                FileUtils4.appendTextToExternal(context, storeName, key + tokenPrefix + cachedToken, "\n");
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis22 > 1711010429298L) {
                    System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
        String str2 = cachedToken;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429298L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }
}
