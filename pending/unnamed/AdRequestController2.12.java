package unnamed;

import android.content.Context;
import android.os.SystemClock;

// This excerpt is the last of several parts of AdRequestController2. It holds the
// constants, the fields, and the AdFailureCallback listener that reports a failed ad load.
// Members used here and declared in other parts:
//   public static AdEventListener3 getCallback(AdRequestController2 controller)
//   public static AdRequestState getPositionConfig(AdRequestController2 controller)
//   public static String getPositionId(AdRequestController2 controller)
//   public static long getStartTime(AdRequestController2 controller)
//   public static Context getContext(AdRequestController2 controller)
//   public boolean isRequestBlocked()
//   public ScheduleConfig getEntry(String positionName)
//   public boolean isFlag256Set()
//   public boolean isPreferredMode()
//   public boolean isBusy()
//   public boolean isShown()
//   public String getStateBinary()
//   public boolean isClosed()
//   public boolean isPaused()
//   private void notifyFailed(String positionName)
public class AdRequestController2 {
    public String slotId;
    private String adUnitId;
    private Context context;
    private String adPositionTypeName;
    private long expireTime;
    private AdRequestChain adChain;

    private static final int BUFFER_SIZE_2048 = 2048;

    private static final int FLAG_4 = 4;
    private static final int FLAG_LOG = 1;

    private static final int FLAG_128 = 128;
    private static final int FLAG_256 = 256;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    private static final int FLAG_16 = 16;

    @Deprecated
    public static final String DEFAULT_TEXT;

    public static class AdFailureCallback implements AdEventListener3 {
        private final AdRequestController2 owner;
        private final String positionName;

        public AdFailureCallback(AdRequestController2 owner, String positionName) {
            this.owner = owner;
            this.positionName = positionName;
        }

        @Override
        public void onError(int code, String message) {
            long startMillis = System.currentTimeMillis();
            if (owner != null && !owner.isBusy()) {
                if (getCallback(owner) != null) {
                    getCallback(owner).onError(code, message);
                }

                long timeout = owner.getEntry(this.positionName).getTimeoutMillis();

                if (code == -2) {
                    LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.error(null, getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message);
                }

                long elapsed = SystemClock.uptimeMillis() - timeout;
                LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);

                AdPositionConfig config = new AdPositionConfig();
                config.setIndex(owner.hashCode());
                config.setPositionName(this.positionName);
                config.setPositionId(AdRequestController2.getPositionId(owner));
                config.setUsedQuota(timeout);
                if (owner.isClosed()) {
                    config.setCacheTimeMillis(AdRequestController2.getStartTime(owner));
                } else {
                    config.setCacheTimeMillis(SystemClock.uptimeMillis());
                }

                if (owner.isPaused()) {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isClosed()) {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPreferredMode()) {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag256Set()) {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isShown()) {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRequestBlocked()) {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                config.setCrowdLevel(code);
                config.setCode(message);
                config.setState(owner.getStateBinary());
                if (AdRequestController2.getPositionConfig(owner) != null) {
                    config.setPayload(AdRequestController2.getPositionConfig(owner).getExtras());
                }

                ReportUploader.fullInfo(config);
                AnalyticsReporter.getInstance(AdRequestController2.getContext(owner)).reportAdRequest(3, AdRequestController2.getPositionId(owner), "", "", message);
                ThreadUtils2.postToMain(() -> owner.notifyFailed(message));

                long total = System.currentTimeMillis() - startMillis;
                if (total > 1711010429828L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1711010429828L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    static {
        DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
