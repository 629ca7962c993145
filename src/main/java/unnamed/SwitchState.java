/*
 * Boolean switch whose state is applied through applyState and read through isEnabled.
 */
package unnamed;

public interface SwitchState {
    boolean applyState(boolean newState);
    boolean isEnabled();
}
