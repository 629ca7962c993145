/*
 * Immutable player settings made by Builder; build copies the builder's current values, so one
 * builder can make several configs.
 */
package unnamed;

/**
 * 播放器全局配置（VideoPlayerManager.initConfig 设置）
 */
public class PlayerConfig {
    public final boolean enableLog;
    public final boolean playOnMobileNetwork;
    public final ProviderBase playerFactory;
    public final ManagerFactory renderViewFactory;

    private PlayerConfig(Builder builder) {
        enableLog = builder.enableLog;
        playOnMobileNetwork = builder.playOnMobileNetwork;
        // Without an explicit factory, WidgetFactory.create() supplies one.
        playerFactory = builder.playerFactory == null ? WidgetFactory.create() : builder.playerFactory;
        // renderViewFactory stays null unless it is set.
        renderViewFactory = builder.renderViewFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean enableLog;
        private boolean playOnMobileNetwork;
        private ProviderBase playerFactory;
        private ManagerFactory renderViewFactory;

        public Builder setLogEnabled(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public Builder setPlayerFactory(ProviderBase playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public Builder setRenderViewFactory(ManagerFactory renderViewFactory) {
            this.renderViewFactory = renderViewFactory;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
