/*
 * Immutable holder for one boolean flag that is fixed at construction.
 */
package unnamed;

public class ToggleState {
    private final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
