/*
 * Contract for components that report running state and can pause and resume.
 */
package unnamed;

public interface Lifecycle2 {

    /**
     * 是否运行中
     */
    boolean isRunning();

    /**
     * 暂停
     */
    void onPause();

    /**
     * 恢复
     */
    void onResume();

}
