/*
 * Groups int flags where 1 means on and 0 means off.
 */
package unnamed;

public class SwitchStates {
    public interface SwitchState {
        int ON = 1;
        int OFF = 0;
    }

    public interface DisplayState {
        int ON = 1;
        int OFF = 0;
    }
}
