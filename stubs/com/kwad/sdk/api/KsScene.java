// Stand-in for the Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsScene (the request).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    public final long posId;
    public final int adNum;
    public final String bidResponse;

    KsScene(Builder b) {
        posId = b.posId;
        adNum = b.adNum;
        bidResponse = b.bidResponse;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private String bidResponse;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int n) {
            adNum = n;
            return this;
        }

        /**
         * Ignored in this stub, as is rewardCallbackExtraData; the SDK sends both with the
         * request.
         */
        public Builder width(int width) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extra) {
            return this;
        }

        public Builder setBidResponse(String response) {
            bidResponse = response;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
