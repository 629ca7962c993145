// Stand-in for the Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsVideoPlayConfig.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private boolean soundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        soundEnable = enable;
    }

    public boolean isVideoSoundEnable() {
        return soundEnable;
    }

    public static class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
