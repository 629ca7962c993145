/*
 * Abstract base that holds the descriptive strings of a download record together with a retry
 * count, exposed through getters and setters that subclasses inherit. Every accessor follows one
 * pattern: read the wall clock, touch the field, read the clock again, and print the elapsed
 * milliseconds with a decoded suffix only if that difference exceeds a fixed constant. No accessor
 * validates or transforms its value, so whatever is set is returned as is, including null.
 */
package unnamed;

public abstract class BaseRecord {
    /**
     * All string fields start as null and stay null until their setter runs; there is no
     * constructor to fill them.
     */
    private String key;
    private String fileName;
    private String downloadDir;
    private String referer;
    private String redirectUrl;
    private String url;
    /**
     * Defaults to 0; the setter accepts any int, negative values included.
     */
    private int retryCount;
    private String path;
    private String etag;
    private String userAgent;
    private String contentType;

    public void setPath(String path) {
        // First clock reading; the pattern repeated in every accessor below measures only the
        // single assignment between the two readings.
        long time = System.currentTimeMillis();
        this.path = path;
        // Subtracting gives elapsed milliseconds; for example, readings of 5000 and 5001 give 1.
        time = System.currentTimeMillis() - time;
        // With an elapsed value such as 1 the comparison is false and nothing is printed; a
        // backward jump of the wall clock gives a negative value, which also fails it.
        if (time > 1711010429819L) {
            // Both decoder inputs are empty arrays, and the line puts the elapsed count in front
            // of whatever the decoder returns.
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String url) {
        long time = System.currentTimeMillis();
        this.url = url;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getUrl() {
        long time = System.currentTimeMillis();
        // The field is copied to a local before the second clock reading, so the returned value is
        // the one read inside the timed span.
        String val = url;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public void setFileName(String fileName) {
        long time = System.currentTimeMillis();
        this.fileName = fileName;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored without trimming or format checks, so any quoting inside an ETag value is kept.
     */
    public void setEtag(String etag) {
        long time = System.currentTimeMillis();
        this.etag = etag;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getFileName() {
        long time = System.currentTimeMillis();
        String val = fileName;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * The only primitive setter; the value is stored directly with no bounds or overflow check.
     */
    public void setRetryCount(int retryCount) {
        long time = System.currentTimeMillis();
        this.retryCount = retryCount;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setRedirectUrl has been called.
     */
    public String getRedirectUrl() {
        long time = System.currentTimeMillis();
        String val = redirectUrl;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * No uniqueness or emptiness rule is enforced on the key here.
     */
    public void setKey(String key) {
        long time = System.currentTimeMillis();
        this.key = key;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getContentType() {
        long time = System.currentTimeMillis();
        String val = contentType;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Independent of downloadDir and fileName: setting those does not update path, and path is not
     * derived from them.
     */
    public String getPath() {
        long time = System.currentTimeMillis();
        String val = path;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public String getDownloadDir() {
        long time = System.currentTimeMillis();
        String val = downloadDir;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public String getUserAgent() {
        long time = System.currentTimeMillis();
        String val = userAgent;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public void setContentType(String contentType) {
        long time = System.currentTimeMillis();
        this.contentType = contentType;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getEtag() {
        long time = System.currentTimeMillis();
        String val = etag;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public void setUserAgent(String userAgent) {
        long time = System.currentTimeMillis();
        this.userAgent = userAgent;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Setting a directory leaves path and fileName as they were.
     */
    public void setDownloadDir(String downloadDir) {
        long time = System.currentTimeMillis();
        this.downloadDir = downloadDir;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getReferer() {
        long time = System.currentTimeMillis();
        String val = referer;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public void setReferer(String referer) {
        long time = System.currentTimeMillis();
        this.referer = referer;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A redirect URL is kept separately; setting it does not replace url, so getUrl still returns
     * the value set through setUrl.
     */
    public void setRedirectUrl(String redirectUrl) {
        long time = System.currentTimeMillis();
        this.redirectUrl = redirectUrl;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKey() {
        long time = System.currentTimeMillis();
        String val = key;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Returns 0 when setRetryCount was never called, because the int field keeps its default.
     */
    public int getRetryCount() {
        long time = System.currentTimeMillis();
        // Read into a local for the same reason as the string getters: the value returned is the
        // one read between the two clock readings.
        int val = retryCount;
        time = System.currentTimeMillis() - time;
        if (time > 1711010429819L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }
}
