package unnamed;

/**
 * Settings of the app's video views (VideoPlayerManager.initConfig): player and render view factories, logging.
 */
public class PlayerConfig {

    public final boolean enableLog;
    public final boolean playOnMobileNetwork;
    public final ProviderBase<? extends VideoPlayer> playerFactory;
    public final ManagerFactory renderViewFactory;

    private PlayerConfig(Builder builder) {
        enableLog = builder.enableLog;
        playOnMobileNetwork = builder.playOnMobileNetwork;
        playerFactory = builder.playerFactory != null ? builder.playerFactory : WidgetFactory.create();
        renderViewFactory = builder.renderViewFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean enableLog;
        private boolean playOnMobileNetwork;
        private ProviderBase<? extends VideoPlayer> playerFactory;
        private ManagerFactory renderViewFactory;

        /** Turns the player's logs on (debug builds). */
        public Builder setPauseEnabled(boolean enabled) {
            enableLog = enabled;
            return this;
        }

        public Builder setContextProviderFactory(ProviderBase<? extends VideoPlayer> factory) {
            playerFactory = factory;
            return this;
        }

        public Builder setRenderViewFactory(ManagerFactory factory) {
            renderViewFactory = factory;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
