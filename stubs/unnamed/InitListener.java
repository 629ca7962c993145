// Stand-in for the push service's init listener (push SDK served by no registry): carries the config to start
// with and receives the init result.
package unnamed;

import androidx.annotation.Nullable;

public abstract class InitListener {
    private final PushConfig config;

    public InitListener(PushConfig config) {
        this.config = config;
    }

    public PushConfig getConfig() {
        return config;
    }

    public abstract boolean onInitResult(int retCode, @Nullable String reason);
}
