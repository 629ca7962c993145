/*
 * Builds a read-only view of request parameters from a string map. The constructor picks three
 * entries by key into token, rawData and sessionKey. It then splits rawData into pieces and
 * matches each piece against four prefixes to fill deviceId, sessionId, userAgent and hostName.
 * stripPrefix removes the prefix and cleanValue optionally trims markers. Any field whose key or
 * prefix is never found stays null, and the getters and toString read the fields as they were
 * left.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * 请求参数
 */
public class QueryParams {

    /**
     * sessionKey, rawData and token come straight from the map, while deviceId, sessionId,
     * userAgent and hostName are only ever set by parsing rawData.
     */
    private String sessionKey;
    private String rawData;
    private String deviceId;
    private String token;
    private String sessionId;
    private String userAgent;
    private String hostName;

    /**
     * The clean flag is passed unchanged to cleanValue for every field parsed out of rawData and
     * has no effect on the three map entries.
     */
    public QueryParams(Map<String, String> parameters, boolean clean) {
        // With a null map the constructor returns at once and all seven fields stay null.
        if (parameters == null) {
            return;
        }

        // A key that matches none of the three names is ignored, and because the branches are
        // chained with else-if, each key can fill at most one field.
        for (String key : parameters.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                token = parameters.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                rawData = parameters.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                sessionKey = parameters.get(key);
            }
        }

        // Without rawData there is nothing to split, so the four parsed fields stay null.
        if (rawData == null) {
            return;
        }

        // 按前缀从 rawData 中拆出各字段
        String[] extraArray = rawData.split(StringDecoder.decode(new byte[] { 11 }, new byte[] {}));
        // Each piece is tested against the prefixes in order and only the first match is used; if
        // two pieces carry the same prefix, the later piece overwrites the earlier value.
        for (String param : extraArray) {
            if (param.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                // startsWith has already confirmed the prefix, so stripPrefix can cut exactly its
                // length without going out of range.
                deviceId = cleanValue(stripPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), param), clean);
            } else if (param.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                sessionId = cleanValue(stripPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), param), clean);
            } else if (param.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                userAgent = cleanValue(stripPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), param), clean);
            } else if (param.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                hostName = cleanValue(stripPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), param), clean);
            }
        }
    }

    /**
     * 清除解析后的参数值中不规范的标签
     */
    private String cleanValue(final String value, final boolean clean) {
        long startTime = System.currentTimeMillis();
        String ret = value;
        // A null or empty value, or clean set to false, returns the input unchanged.
        if (clean && !TextUtils.isEmpty(value)) {
            if (ret.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                // replaceFirst reads its first argument as a regular expression and removes its
                // first match, which may lie anywhere in the string.
                ret = ret.replaceFirst(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
            }
            if (ret.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                // Exactly one character is dropped here, however long the matched suffix is.
                ret = ret.substring(0, ret.length() - 1);
            }
        }

        long n = System.currentTimeMillis() - startTime;
        if (n > 1711010429164L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    private String stripPrefix(final String prefix, final String str) {
        long startTime = System.currentTimeMillis();
        // Returns everything after the first prefix.length() characters; the caller guarantees
        // that str begins with prefix.
        String retString = str.substring(prefix.length(), str.length());

        long n = System.currentTimeMillis() - startTime;
        if (n > 1711010429164L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retString;
    }

    /**
     * Each getter returns the field as the constructor left it, so the result is null whenever the
     * matching key or prefix was absent.
     */
    public String getSessionKey() {
        long startTime = System.currentTimeMillis();
        String t = sessionKey;
        long n = System.currentTimeMillis() - startTime;
        if (n > 1711010429164L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return t;
    }

    public String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String t = userAgent;
        long n = System.currentTimeMillis() - startTime;
        if (n > 1711010429164L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return t;
    }

    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String t = sessionId;
        long n = System.currentTimeMillis() - startTime;
        if (n > 1711010429164L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return t;
    }

    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String t = deviceId;
        long n = System.currentTimeMillis() - startTime;
        if (n > 1711010429164L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return t;
    }

    public String getHostName() {
        long startTime = System.currentTimeMillis();
        String t = hostName;
        long n = System.currentTimeMillis() - startTime;
        if (n > 1711010429164L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return t;
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        String t = token;
        long n = System.currentTimeMillis() - startTime;
        if (n > 1711010429164L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return t;
    }

    public String getRawData() {
        long startTime = System.currentTimeMillis();
        String t = rawData;
        long n = System.currentTimeMillis() - startTime;
        if (n > 1711010429164L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return t;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Labels and values are joined in a fixed order: userAgent, token, sessionKey, rawData.
        // String concatenation prints any null field as the text null, and deviceId, sessionId and
        // hostName are not included.
        String t = StringDecoder.decode(new byte[] {}, new byte[] {}) + userAgent + StringDecoder.decode(new byte[] {}, new byte[] {}) + token + StringDecoder.decode(new byte[] {}, new byte[] {}) + sessionKey + StringDecoder.decode(new byte[] {}, new byte[] {}) + rawData + StringDecoder.decode(new byte[] {}, new byte[] {});
        long n = System.currentTimeMillis() - startTime;
        if (n > 1711010429164L) {
            System.out.println(n + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return t;
    }
}
