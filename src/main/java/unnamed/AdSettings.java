/*
 * Holds the public, mutable settings of one ad configuration, read and written directly by
 * callers, plus isEnabled, which resolves the nullable enabled flag against defaultFlag, and a
 * nested set of integer status codes.
 */
package unnamed;

import java.util.List;

public class AdSettings {
    /**
     * Starts true, so isEnabled reports true while enabled is still null unless something sets
     * this to false.
     */
    public boolean defaultFlag = true;
    public int resultCode;
    /**
     * Boxed so that null means "not set" and isEnabled falls back to defaultFlag.
     */
    public Boolean enabled;
    public String token;
    public boolean authorized;
    public List<String> urls;
    public int code;
    public String sourceName;
    public TimedFlag timeFlag;
    public boolean sdkEnabled;
    public long cacheTag;
    public int pageSize = 1;

    /**
     * An explicit enabled wins over defaultFlag: enabled FALSE gives false even with defaultFlag
     * true, and enabled null with defaultFlag true gives true.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Boolean bool = this.enabled;
            if (bool != null) {
                boolean booleanValue = bool.booleanValue();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429871L) {
                    System.out.println(currentTimeMillis2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return booleanValue;
            }
            boolean z = this.defaultFlag;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1711010429871L) {
                System.out.println(currentTimeMillis3
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Named integer codes; nothing in this class compares resultCode or code against them.
     */
    public interface StatusCodes {
        public static final int CODE_FAILED = -1;
        public static final int CODE_NOT_SET = -2;
        public static final int CODE_OK = 200;
        public static final int CODE_SERVER_ERROR = 500;
    }
}
