/*
 * Callback receiving a flag's old and new boolean values when it switches.
 */
package unnamed;

public interface FlagChangeListener {

    /**
     * FLAG状态切换监听
     */
    void onFlagsChanged(boolean oldFlag, boolean newFlag);
}
