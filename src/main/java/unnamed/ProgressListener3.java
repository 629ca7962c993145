/*
 * Callback that receives a progress value as an int.
 */
package unnamed;

/**
 * 进度监听器
 */
public interface ProgressListener3 {

    void onProgress(int progress);
}
