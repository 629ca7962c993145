/*
 * Holds an always-true flag and the integer codes for player states.
 */
package unnamed;

public class PlayerConstants {
    public final static boolean ENABLED = true;

    public interface PlayerState {
        int STATE_IDLE = 0;
        int STATE_BUFFERING = 5;
        int STATE_READY = 6;
        int STATE_ENDED = 7;
    }
}
