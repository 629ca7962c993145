/*
 * Only a holder for the empty StatusMonitorCallback interface.
 */
package unnamed;

/** 下载任务的状态监视；AdEvent.TaskHandle.getMonitor() 返回其回调。 */
public class StatusMonitor {

    public interface StatusMonitorCallback {
    }
}
