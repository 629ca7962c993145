// Stand-in for the GDT (Tencent Youlianghui) ad SDK: com.qq.e.ads.cfg.VideoOption.
package com.qq.e.ads.cfg;

/**
 * Only autoPlayMuted is kept; the other two builder setters are ignored, unlike in the GDT SDK.
 */
public class VideoOption {
    public static final class AutoPlayPolicy {
        public static final int WIFI = 0;
        public static final int ALWAYS = 1;
        public static final int NEVER = 2;
    }

    public final boolean autoPlayMuted;

    VideoOption(Builder b) {
        autoPlayMuted = b.autoPlayMuted;
    }

    public static class Builder {
        boolean autoPlayMuted = true;

        public Builder setAutoPlayMuted(boolean muted) {
            autoPlayMuted = muted;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
