// Stand-in for the push service's init options (the push SDK the app starts in AppInitializer is served by no
// registry): holds the options the app sets through its builder.
package unnamed;

public class PushConfig {
    private final boolean debug;
    private final int storageMode;
    private final int features;
    private final String tag;

    private PushConfig(Builder builder) {
        debug = builder.debug;
        storageMode = builder.storageMode;
        features = builder.features;
        tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean debug;
        private int storageMode;
        private int features;
        private String tag;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setStorageMode(int storageMode) {
            this.storageMode = storageMode;
            return this;
        }

        public Builder setFeatures(int features) {
            this.features = features;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
