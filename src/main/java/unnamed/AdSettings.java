package unnamed;

import java.util.List;

public class AdSettings {
    public boolean defaultFlag = true;
    public int retryCount;
    public Boolean enabled;
    public String placementId;
    public boolean needReport;
    public List<String> urls;
    public int maxRetries;
    public String sourceName;
    public TimedFlag adSource;
    public boolean closeable;
    public long expireTime;
    public int pageSize = 1;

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

    public interface StatusCodes {
        public static final int CODE_FAILED = -1;
        public static final int CODE_NOT_SET = -2;
        public static final int CODE_OK = 200;
        public static final int CODE_SERVER_ERROR = 500;
    }
}
