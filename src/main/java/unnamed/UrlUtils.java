/*
 * Sets query parameters on a URL string. Keys that already have a non-empty value are rewritten in
 * place by a regex replacement, and the rest are appended through Uri.Builder. Both methods time
 * themselves and print the elapsed milliseconds with decoded text when they exceed a threshold.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlUtils {
    /**
     * The url is returned unchanged when url or query is empty. query and value go into the regex
     * and its replacement as they are, so regex characters in query, or $ and backslash in value,
     * keep their regex meaning.
     */
    private static String replaceQueryValue(String url, String query, String value) {
        long timeInMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(query)) {
            url = url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + query + StringDecoder.decode(new byte[]{}, new byte[]{}), query + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1711010429856L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static String putQueryParams(String urlStr, Map<String, String> queries) {
        long timeInMillis = System.currentTimeMillis();
        Uri parse = Uri.parse(urlStr);
        Map hashMap = new HashMap();
        for (Map.Entry<String, String> entry : queries.entrySet()) {
            String key = entry.getKey();
            // A key present with an empty value counts as missing and is appended again; e.g. for
            // ?a=&b=1 with {a:2, b:3}, a is appended while b goes through replaceQueryValue.
            if (TextUtils.isEmpty(parse.getQueryParameter(key))) {
                hashMap.put(key, entry.getValue());
            } else {
                urlStr = replaceQueryValue(urlStr, key, entry.getValue());
            }
        }
        if (hashMap.size() > 0) {
            // Reparsed because the replacements may have changed the string; the appended keys
            // follow HashMap order, which is not fixed.
            parse = Uri.parse(urlStr);
            Uri.Builder buildUpon = parse.buildUpon();
            for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
                buildUpon.appendQueryParameter((String) entry2.getKey(), (String) entry2.getValue());
            }
            urlStr = buildUpon.toString();
        }
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1711010429856L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urlStr;
    }
}
